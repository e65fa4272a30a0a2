// Stand-in for the Minecraft client as Fabric Loader starts it.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torbelix.search.TorbeLixEngine;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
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

public final class Main {
	private Main() {
	}

	/**
	 * Minecraft's Main parses launch options and starts the game; this one runs the
	 * fabric.mod.json client entrypoints, adds one search-tab item per id=name argument (four
	 * parts add a stored enchantment), and prints matches for each standard-input line.
	 */
	public static void main(String[] args) throws Exception {
		JsonObject mod = new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")), JsonObject.class);

		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
		}

		List<String> names = new ArrayList<>();

		for (String arg : args) {
			String[] parts = arg.split("=");
			ItemStack stack = BuiltInRegistries.ITEM.register(parts[0], new Item(Component.literal(parts[1]))).getDefaultInstance();

			if (parts.length > 3) {
				ItemEnchantments enchantments = new ItemEnchantments();
				enchantments.set(new Holder<>(new Enchantment(Component.literal(parts[3])), "minecraft:enchantment", parts[2]), 1);
				stack.set(DataComponents.STORED_ENCHANTMENTS, enchantments);
			}

			CreativeModeTabs.searchTab().getDisplayItems().add(stack);
			names.add(parts[1]);
		}

		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(query -> {
			System.out.println("creative \"" + query + "\": " + TorbeLixEngine.searchItems(query).stream().map(stack -> stack.getHoverName().getString()).toList());
			System.out.println("recipe book \"" + query + "\": " + names.stream().filter(name -> TorbeLixEngine.matchesText(query, name)).toList());
		});
	}
}
