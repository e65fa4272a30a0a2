/*
 * Takes over the creative inventory's search refresh. For a non-blank query it fills the item
 * picker with the engine's ranked results and cancels the screen's own search. For a blank query
 * it empties the list and lets the original refresh run. In both cases the scroll position is
 * reset to the top afterwards.
 */
package com.torbelix.mixin;

import com.torbelix.search.TorbeLixEngine;

import java.util.List;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeModeInventoryScreenMixin extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
	@Shadow
	private EditBox searchBox;

	@Shadow
	private float scrollOffs;

	/**
	 * Needed only so the class compiles against its superclass; Mixin does not run this
	 * constructor.
	 */
	private CreativeModeInventoryScreenMixin(CreativeModeInventoryScreen.ItemPickerMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	@Inject(method = "refreshSearchResults", at = @At("HEAD"), cancellable = true)
	private void torbelix$replaceCreativeSearch(CallbackInfo ci) {
		String query = this.searchBox.getValue();
		// Cleared before either branch, so a blank query hands the original method an empty list
		// to refill.
		this.menu.items.clear();

		if (!query.isBlank()) {
			List<ItemStack> results = TorbeLixEngine.searchItems(query);
			this.menu.items.addAll(results);
			// Cancelling only stops the original method after this injector returns, so the scroll
			// reset below still runs on this path too.
			ci.cancel();
		}

		// The shadowed offset and the menu's own scroll are both set to 0 so they agree on a list
		// whose length may have changed.
		this.scrollOffs = 0.0F;
		this.menu.scrollTo(0.0F);
	}
}
