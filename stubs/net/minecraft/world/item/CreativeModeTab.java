// Stand-in for Minecraft's creative tab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;

public final class CreativeModeTab {
	private final Collection<ItemStack> displayItems = new ArrayList<>();

	/**
	 * Filled only by callers here; Minecraft's tab fills this collection itself when its contents
	 * are built.
	 */
	public Collection<ItemStack> getDisplayItems() {
		return this.displayItems;
	}
}
