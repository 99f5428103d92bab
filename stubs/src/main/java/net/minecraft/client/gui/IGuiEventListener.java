// Stand-in for Minecraft 1.16.5's IGuiEventListener: keys and typed characters.
package net.minecraft.client.gui;

public interface IGuiEventListener {
	default boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	default boolean func_231042_a_(char codePoint, int modifiers) {
		return false;
	}
}
