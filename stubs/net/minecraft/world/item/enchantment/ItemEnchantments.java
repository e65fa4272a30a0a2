// Stand-in for Minecraft's enchantments on a stack.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;

import net.minecraft.core.Holder;

public final class ItemEnchantments {
	private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> levels = new Object2IntLinkedOpenHashMap<>();

	public boolean isEmpty() {
		return this.levels.isEmpty();
	}

	public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
		return this.levels.object2IntEntrySet();
	}

	/**
	 * Mutates in place; Minecraft's ItemEnchantments is immutable and changed through
	 * ItemEnchantments.Mutable.
	 */
	public void set(Holder<Enchantment> enchantment, int level) {
		this.levels.put(enchantment, level);
	}
}
