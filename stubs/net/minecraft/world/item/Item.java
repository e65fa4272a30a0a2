// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class Item {
	final Component name;

	/**
	 * Takes the display name directly; Minecraft's Item is built from Item.Properties instead.
	 */
	public Item(Component name) {
		this.name = name;
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}
}
