// Stand-in for Minecraft 1.16.5's Widget: its message and focus; render paints nothing but marks it shown.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui implements IRenderable, IGuiEventListener {
	private final ITextComponent message;
	protected boolean field_230686_c_;
	/** Whether this widget's own render ran in the last frame; the host clears it before each frame. */
	public boolean shown;

	public Widget(int x, int y, int width, int height, ITextComponent title) {
		this.message = title;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		shown = true;
	}

	public boolean func_230999_j_() {
		return field_230686_c_;
	}

	public ITextComponent func_230458_i_() {
		return message;
	}
}
