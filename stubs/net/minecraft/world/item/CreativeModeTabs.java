// Stand-in for Minecraft's creative tabs.
package net.minecraft.world.item;

public final class CreativeModeTabs {
	private static final CreativeModeTab SEARCH = new CreativeModeTab();

	private CreativeModeTabs() {
	}

	public static CreativeModeTab searchTab() {
		// One shared tab made at class load, not looked up in a creative tab registry as in
		// Minecraft.
		return SEARCH;
	}
}
