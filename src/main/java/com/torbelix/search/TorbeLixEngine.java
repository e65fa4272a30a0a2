/*
 * Ranks items, or any caller-supplied entries, by building one searchable text per entry and
 * scoring it with SearchScore; only positive scores count as matches. Item search collects stacks
 * from the creative search tab, or from the item registry if that tab is empty. It then builds
 * text from the display name, the registry id and the enchantments. Both searches sort by
 * descending score, with ties broken by name.
 */
package com.torbelix.search;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class TorbeLixEngine {
	private TorbeLixEngine() {
	}

	public static List<ItemStack> searchItems(String query) {
		// A null or blank query yields an immutable empty list, not every item.
		if (query == null || query.isBlank()) {
			return List.of();
		}

		List<RankedEntry<ItemStack>> results = new ArrayList<>();

		for (ItemStack stack : getCreativeSearchStacks()) {
			if (stack.isEmpty()) {
				continue;
			}

			Item item = stack.getItem();
			String searchableText = buildItemSearchText(stack, item);
			int score = SearchScore.score(query, searchableText);

			// Scores of zero or below are dropped; the hover name is kept only to order equal
			// scores.
			if (score > 0) {
				results.add(new RankedEntry<>(stack, score, stack.getHoverName().getString()));
			}
		}

		return sortAndUnwrap(results);
	}

	public static <T> List<T> searchRecipeEntries(
		String query,
		List<T> entries,
		Function<T, String> searchTextGetter,
		Function<T, String> fallbackNameGetter
	) {
		// Unlike searchItems, a blank query or an empty list returns the given list instance
		// unfiltered.
		if (query == null || query.isBlank() || entries.isEmpty()) {
			return entries;
		}

		List<RankedEntry<T>> results = new ArrayList<>();

		for (T entry : entries) {
			String searchableText = searchTextGetter.apply(entry);
			int score = SearchScore.score(query, searchableText);

			if (score > 0) {
				String fallbackName = fallbackNameGetter.apply(entry);
				results.add(new RankedEntry<>(entry, score, fallbackName));
			}
		}

		return sortAndUnwrap(results);
	}

	public static int scoreText(String query, String searchableText) {
		return SearchScore.score(query, searchableText);
	}

	/**
	 * Uses the same positive-score threshold as both searches, so a text matches here exactly when
	 * it would be kept there.
	 */
	public static boolean matchesText(String query, String searchableText) {
		return SearchScore.score(query, searchableText) > 0;
	}

	private static List<ItemStack> getCreativeSearchStacks() {
		// LinkedHashSet keeps the tab's order, which the stable sort later preserves among entries
		// with equal score and name.
		Set<ItemStack> stacks = new LinkedHashSet<>();
		Collection<ItemStack> searchTabStacks = CreativeModeTabs.searchTab().getDisplayItems();
		stacks.addAll(searchTabStacks);

		// Fall back to every registered item when the search tab has not been populated
		if (stacks.isEmpty()) {
			for (Item item : BuiltInRegistries.ITEM) {
				ItemStack stack = item.getDefaultInstance();

				// Items whose default stack is empty are skipped.
				if (!stack.isEmpty()) {
					stacks.add(stack);
				}
			}
		}

		return new ArrayList<>(stacks);
	}

	private static String buildItemSearchText(ItemStack stack, Item item) {
		StringBuilder builder = new StringBuilder();
		String displayName = stack.getHoverName().getString();

		builder.append(displayName).append(' ');

		// String.valueOf gives the key's text form, or "null" if no key is returned.
		String itemId = String.valueOf(BuiltInRegistries.ITEM.getKey(item));
		appendId(builder, itemId);

		// Regular and stored enchantments are both added, so enchanted books also match by
		// enchantment name.
		appendEnchantments(builder, stack.get(DataComponents.ENCHANTMENTS));
		appendEnchantments(builder, stack.get(DataComponents.STORED_ENCHANTMENTS));

		return builder.toString();
	}

	private static void appendEnchantments(StringBuilder builder, ItemEnchantments enchantments) {
		if (enchantments == null || enchantments.isEmpty()) {
			return;
		}

		for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
			Holder<Enchantment> holder = entry.getKey();
			Enchantment enchantment = holder.value();

			builder.append(enchantment.description().getString()).append(' ');

			// Key words are added only when the holder has a key; the key text is also split into
			// loose words.
			holder.unwrapKey().ifPresent(key -> {
				String keyText = key.toString();
				builder.append(keyText).append(' ');
				appendLoosePathParts(builder, keyText);
			});
		}
	}

	/**
	 * Adds the id in several forms, e.g. "minecraft:oak_log" appends "minecraft:oak_log minecraft
	 * oak_log oak log", so partial words can match.
	 */
	private static void appendId(StringBuilder builder, String id) {
		builder.append(id).append(' ');

		int separatorIndex = id.indexOf(':');

		if (separatorIndex >= 0) {
			String namespace = id.substring(0, separatorIndex);
			String path = id.substring(separatorIndex + 1);

			builder.append(namespace).append(' ');
			builder.append(path).append(' ');
			appendLoosePathParts(builder, path);
		} else {
			// With no colon, the whole id stands in for the path and is appended twice before
			// being split.
			builder.append(id).append(' ');
			appendLoosePathParts(builder, id);
		}
	}

	private static void appendLoosePathParts(StringBuilder builder, String value) {
		// Each listed separator becomes a space, e.g. "oak_log" becomes "oak log"; neighbouring
		// separators leave several spaces.
		String cleaned = value
			.replace('[', ' ')
			.replace(']', ' ')
			.replace('/', ' ')
			.replace(':', ' ')
			.replace('_', ' ')
			.replace('-', ' ')
			.replace('.', ' ');

		builder.append(cleaned).append(' ');
	}

	/**
	 * Sorts in place by score descending, then by name ascending, so names must not be null. E.g.
	 * (500 "Stone"), (1000 "Oak Log"), (500 "Andesite") gives Oak Log, Andesite, Stone.
	 */
	private static <T> List<T> sortAndUnwrap(List<RankedEntry<T>> results) {
		results.sort(
			Comparator
				.comparingInt(RankedEntry<T>::score)
				.reversed()
				.thenComparing(RankedEntry::fallbackName)
		);

		List<T> entries = new ArrayList<>();

		for (RankedEntry<T> result : results) {
			entries.add(result.value());
		}

		return entries;
	}

	/**
	 * Pairs a result with its score and the name used to order ties.
	 */
	private record RankedEntry<T>(T value, int score, String fallbackName) {
	}
}
