// Stand-in for Minecraft's creative inventory screen.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen {
	public static class ItemPickerMenu {
		public final List<ItemStack> items = new ArrayList<>();

		/**
		 * Empty here; in Minecraft it fills the visible grid slots starting from the row this
		 * position selects.
		 */
		public void scrollTo(float position) {
		}
	}
}
