/*
 * Swaps the String.contains text test inside the recipe book's collection update for the engine's
 * scored match, reading the query straight from the search box; require = 0 lets loading continue
 * if no such call is found.
 */
package com.torbelix.mixin;

import com.torbelix.search.TorbeLixEngine;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(RecipeBookComponent.class)
public abstract class RecipeBookComponentMixin {
	@Shadow
	private EditBox searchBox;

	@Redirect(
		method = "updateCollections",
		at = @At(
			value = "INVOKE",
			target = "Ljava/lang/String;contains(Ljava/lang/CharSequence;)Z"
		),
		require = 0
	)
	private boolean torbelix$replaceRecipeBookTextMatch(String searchableText, CharSequence vanillaQuery) {
		// Null text never matches, so neither branch below dereferences it.
		if (searchableText == null) {
			return false;
		}

		String query = "";

		if (this.searchBox != null) {
			query = this.searchBox.getValue();
		}

		// With no usable box text, behaviour falls back to the plain substring test on the
		// argument the original call received.
		if (query == null || query.isBlank()) {
			return vanillaQuery != null && searchableText.contains(vanillaQuery);
		}

		return TorbeLixEngine.matchesText(query, searchableText);
	}
}
