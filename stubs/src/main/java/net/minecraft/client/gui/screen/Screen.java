// Stand-in for Minecraft 1.16.5's Screen: its buttons and children, set up by init and drawn by render.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FocusableGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public abstract class Screen extends FocusableGui implements IRenderable {
	public final ITextComponent title;
	public int field_230708_k_;
	public int field_230709_l_;
	protected Minecraft field_230706_i_;
	protected FontRenderer field_230712_o_;
	protected final List<IGuiEventListener> field_230705_e_ = new ArrayList<>();
	protected final List<Widget> field_230710_m_ = new ArrayList<>();

	protected Screen(ITextComponent title) {
		this.title = title;
	}

	/**
	 * Minecraft's then runs the screen's own init and posts Forge's init events; this stub does
	 * neither.
	 */
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		this.field_230706_i_ = minecraft;
		this.field_230712_o_ = minecraft.field_71466_p;
		this.field_230708_k_ = width;
		this.field_230709_l_ = height;
		this.field_230710_m_.clear();
		this.field_230705_e_.clear();
		this.func_231035_a_(null);
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		for (Widget button : field_230710_m_)
			button.func_230430_a_(ms, mouseX, mouseY, partialTicks);
	}

	public void func_230446_a_(MatrixStack ms) {
	}

	public void func_231023_e_() {
	}

	public void func_231164_f_() {
	}

	protected <T extends Widget> T func_230480_a_(T button) {
		field_230710_m_.add(button);
		field_230705_e_.add(button);
		return button;
	}

	/** A dedicated server has no client classes: there this fails as their loading does. */
	public static boolean func_231173_s_() {
		if (!FMLEnvironment.dist.isClient())
			throw new NoClassDefFoundError("net/minecraft/client/gui/screen/Screen");
		// Minecraft's reports whether a Shift key is held; on the client this stub always answers
		// false.
		return false;
	}

	public List<Widget> buttons() {
		return field_230710_m_;
	}

	public List<IGuiEventListener> children() {
		return field_230705_e_;
	}
}
