// Stand-in for Minecraft's text box.
package net.minecraft.client.gui.components;

public class EditBox {
	private String value = "";

	/**
	 * The value stays empty here, while Minecraft's holds typed text.
	 */
	public String getValue() {
		return this.value;
	}
}
