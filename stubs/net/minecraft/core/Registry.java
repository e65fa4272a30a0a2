// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Registry<T> implements Iterable<T> {
	private final Map<T, String> keys = new LinkedHashMap<>();

	/**
	 * Accepts any id at any time and overwrites a repeated value's id; Minecraft's registries
	 * reject duplicates and refuse writes once frozen.
	 */
	public T register(String id, T value) {
		this.keys.put(value, id);
		return value;
	}

	public String getKey(T value) {
		return this.keys.get(value);
	}

	@Override
	public Iterator<T> iterator() {
		return this.keys.keySet().iterator();
	}
}
