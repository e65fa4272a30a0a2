// Stand-in for Minecraft's recipe book.
package net.minecraft.client.gui.screens.recipebook;

public class RecipeBookComponent {
}
