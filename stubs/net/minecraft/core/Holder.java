// Stand-in for Minecraft's registry holder.
package net.minecraft.core;

import java.util.Optional;

public record Holder<T>(T value, String registry, String location) {
	/**
	 * Gives a String rather than a ResourceKey, and is never empty, unlike direct holders in
	 * Minecraft.
	 */
	public Optional<String> unwrapKey() {
		return Optional.of("ResourceKey[" + this.registry + " / " + this.location + "]");
	}
}
