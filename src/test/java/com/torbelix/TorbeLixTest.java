/*
 * Runs the mod's start-up and search paths and checks their results: the first client entrypoint
 * in fabric.mod.json must construct and initialise, the mixin config must list both screen mixins
 * under their package, and text scores, creative search, recipe-book matching and recipe ranking
 * must give fixed expected values. Items registered here go into a static registry and search tab,
 * so they remain for tests that run later in the same JVM.
 */
package com.torbelix;

import static com.torbelix.search.TorbeLixEngine.scoreText;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torbelix.mixin.CreativeModeInventoryScreenMixin;
import com.torbelix.mixin.RecipeBookComponentMixin;
import com.torbelix.search.TorbeLixEngine;

import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.junit.jupiter.api.Test;

class TorbeLixTest {
	@Test
	void startsAsFabricLoaderJoinsIt() throws Exception {
		JsonObject mod = read("fabric.mod.json");
		// Only the first client entrypoint is loaded, and the cast fails if that class is not a
		// ClientModInitializer.
		Class<?> entrypoint = Class.forName(mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString());
		((ClientModInitializer) entrypoint.getDeclaredConstructor().newInstance()).onInitializeClient();

		JsonObject mixins = read(mod.getAsJsonArray("mixins").get(0).getAsString());
		String names = "[\"" + CreativeModeInventoryScreenMixin.class.getSimpleName() + "\",\"" + RecipeBookComponentMixin.class.getSimpleName() + "\"]";

		// Gson prints a JsonArray compactly, as ["A","B"], so this one comparison checks the
		// package and the exact order of the client mixins.
		assertEquals(CreativeModeInventoryScreenMixin.class.getPackageName() + names, mixins.get("package").getAsString() + mixins.get("client"));
	}

	@Test
	void scoresByTheConfigRules() {
		// STONE against Stone shows case is ignored; Stonecutter starts with the query, Red
		// Stonebrick has a later word starting with it, Redstone only contains it, and Diamond
		// only holds d, m, n, d in order.
		assertEquals(List.of(1300, 800, 650, 550, 400), List.of(scoreText("STONE", "Stone"), scoreText("stone", "Stonecutter"), scoreText("stone", "Red Stonebrick"), scoreText("stone", "Redstone"), scoreText("dmnd", "Diamond")));
		// A null or blank query is expected to score 0, and so is dmnd x y, since x and y appear
		// nowhere in Diamond.
		assertEquals(List.of(2300, 850, 0, 0, 0), List.of(scoreText("diamond sword", "Diamond Sword"), scoreText("diamond axe", "Diamond Sword"), scoreText("dmnd x y", "Diamond"), scoreText(null, "Stone"), scoreText(" ", "Stone")));
	}

	@Test
	void searchesTheCreativeTab() {
		item("minecraft:diamond_sword", "Diamond Sword");
		item("minecraft:stone_sword", "Stone Sword");
		// Stone Sword must rank first, as only it holds both words; Diamond Sword is still listed
		// because it holds sword.
		assertEquals(List.of("Stone Sword", "Diamond Sword"), names("stone sword"));

		ItemStack book = item("minecraft:enchanted_book", "Enchanted Book");
		ItemEnchantments enchantments = new ItemEnchantments();
		// Sharpness appears only in the stored enchantment, never in the book's name, so the
		// search below can find the book only through it.
		enchantments.set(new Holder<>(new Enchantment(Component.literal("Sharpness")), "minecraft:enchantment", "minecraft:sharpness"), 5);
		book.set(DataComponents.STORED_ENCHANTMENTS, enchantments);
		// Only this stack is put into the search tab; the swords above are only registered.
		CreativeModeTabs.searchTab().getDisplayItems().add(book);

		assertEquals(List.of("Enchanted Book"), names("sharpness"));
		assertEquals(List.of(), names(" "));
	}

	@Test
	void matchesRecipeBookText() {
		assertEquals(List.of(true, false), List.of(TorbeLixEngine.matchesText("dia swo", "Diamond Sword"), TorbeLixEngine.matchesText("emerald", "Bread")));
	}

	@Test
	void ranksRecipeEntries() {
		List<String> entries = List.of("Swordfish", "Stone Sword", "Bread", "Diamond Sword");

		// Bread is expected to drop out and Swordfish, where sword only starts a word, to rank
		// below both exact sword matches.
		assertEquals(List.of("Diamond Sword", "Stone Sword", "Swordfish"), TorbeLixEngine.searchRecipeEntries("sword", entries, String::toString, String::toString));
		// A blank query is expected to hand back every entry in its input order.
		assertEquals(entries, TorbeLixEngine.searchRecipeEntries(" ", entries, String::toString, String::toString));
	}

	private static JsonObject read(String resource) {
		// Resources are read from the classpath root; a missing one makes getResourceAsStream
		// return null, and the reader constructor then throws.
		return new Gson().fromJson(new InputStreamReader(TorbeLixTest.class.getResourceAsStream("/" + resource)), JsonObject.class);
	}

	private static ItemStack item(String id, String name) {
		// The returned stack is not added to any tab; callers that need it searchable add it
		// themselves.
		return BuiltInRegistries.ITEM.register(id, new Item(Component.literal(name))).getDefaultInstance();
	}

	private static List<String> names(String query) {
		// Results are mapped to display names so assertions compare plain strings in ranked order.
		return TorbeLixEngine.searchItems(query).stream().map(stack -> stack.getHoverName().getString()).toList();
	}
}
