// Stand-in for Minecraft 1.16.5's IRenderable.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public interface IRenderable {
	void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks);
}
