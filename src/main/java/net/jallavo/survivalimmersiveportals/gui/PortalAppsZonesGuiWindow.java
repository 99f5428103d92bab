/*
 * Client-side container screen for zone options: it draws a 270×190 panel centred on the screen,
 * three level buttons, six coordinate text fields in two columns and an Apply button. Each press
 * sends a ButtonPressedMessage carrying an id (0 to 2 for the levels, 3 for Apply) and the
 * container's x, y, z to the server, and runs PortalAppsZonesGui.handleButtonAction locally with
 * the same values. The text fields are built in init, stored in PortalAppsZonesGui.guistate and
 * added to the screen's children. Render, tick and key handling all use those fields, so init must
 * run before any of them. The Level 2 and Level 3 buttons are drawn and acted on only while
 * IfLevel2Procedure or IfLevel3Procedure returns true for the player.
 */
package net.jallavo.survivalimmersiveportals.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsMod;
import net.jallavo.survivalimmersiveportals.procedures.IfLevel2Procedure;
import net.jallavo.survivalimmersiveportals.procedures.IfLevel3Procedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PortalAppsZonesGuiWindow extends ContainerScreen<PortalAppsZonesGui.GuiContainerMod> {
	/**
	 * Copied once from the container in the constructor; x, y, z are forwarded unchanged in every
	 * button message.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * The six coordinate fields stay null until init creates them, and init replaces them each
	 * time it runs.
	 */
	TextFieldWidget x1;
	TextFieldWidget y1;
	TextFieldWidget z1;
	TextFieldWidget x2;
	TextFieldWidget y2;
	TextFieldWidget z2;

	public PortalAppsZonesGuiWindow(PortalAppsZonesGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size 270×190; the same pair is passed to blit as both region and texture size, so
		// the image is drawn 1:1 without scaling.
		this.field_146999_f = 270;
		this.field_147000_g = 190;
	}

	private static final ResourceLocation texture = new ResourceLocation("survivalimmersiveportals:textures/portal_apps_zones.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
		// The fields are drawn after the hovered tooltip, so they paint over any tooltip that
		// overlaps them.
		this.x1.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.y1.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.z1.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.x2.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.y2.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.z2.func_230430_a_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel, e.g. a 480-wide screen gives k = (480 − 270) / 2 = 105, and a
		// 270-high screen gives l = (270 − 190) / 2 = 40.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen through the player and is reported as handled before any
		// text field sees it.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		// The focused field's result is returned directly, even when it is false, so the inherited
		// key handling never runs while any field has focus.
		if (x1.func_230999_j_())
			return x1.func_231046_a_(key, b, c);
		if (y1.func_230999_j_())
			return y1.func_231046_a_(key, b, c);
		if (z1.func_230999_j_())
			return z1.func_231046_a_(key, b, c);
		if (x2.func_230999_j_())
			return x2.func_231046_a_(key, b, c);
		if (y2.func_230999_j_())
			return y2.func_231046_a_(key, b, c);
		if (z2.func_230999_j_())
			return z2.func_231046_a_(key, b, c);
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
		// Each field has to be ticked here every screen tick, because the fields are not ticked by
		// anything else on this screen.
		x1.func_146178_a();
		y1.func_146178_a();
		z1.func_146178_a();
		x2.func_146178_a();
		y2.func_146178_a();
		z2.func_146178_a();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner.
		this.field_230712_o_.func_238421_b_(ms, "Portal Tool", 107, 28, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Zones Options", 102, 73, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Switches key repeat back off so it does not stay enabled after this screen closes; it is
		// paired with the call in init.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Key repeat is enabled while the screen is open so that holding a key repeats it in the
		// text fields.
		minecraft.field_195559_v.func_197967_a(true);
		// The three 60-wide level buttons sit at panel x 35, 102 and 170, with 7–8 px gaps between
		// them.
		this.func_230480_a_(new Button(this.field_147003_i + 35, this.field_147009_r + 46, 60, 20, new StringTextComponent("Level 1"), e -> {
			SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsZonesGui.ButtonPressedMessage(0, x, y, z));
			PortalAppsZonesGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 102, this.field_147009_r + 46, 60, 20, new StringTextComponent("Level 2"), e -> {
			// Hiding the button only skips drawing, so the press handler checks the level
			// condition again before sending anything.
			if (IfLevel2Procedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsZonesGui.ButtonPressedMessage(1, x, y, z));
				PortalAppsZonesGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			// The button is drawn only while IfLevel2Procedure returns true; this check builds a
			// new one-entry map keyed "entity" on every frame.
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (IfLevel2Procedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 170, this.field_147009_r + 46, 60, 20, new StringTextComponent("Level 3"), e -> {
			if (IfLevel3Procedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsZonesGui.ButtonPressedMessage(2, x, y, z));
				PortalAppsZonesGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (IfLevel3Procedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// The left column (x1, y1, z1) is at panel x 8, and its rows are at y 82, 109 and 136,
		// which is 27 px apart for 20 px tall fields.
		x1 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 8, this.field_147009_r + 82, 120, 20, new StringTextComponent("1X")) {
			{
				// The field starts empty, so the placeholder "1X" is set straight away.
				this.func_195612_c("1X");
			}

			// After each insertion the placeholder is shown only while the text is empty, so it
			// never overlaps typed text.
			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (func_146179_b().isEmpty())
					this.func_195612_c("1X");
				else
					this.func_195612_c(null);
			}

			// Cursor moves also re-evaluate the placeholder, which covers text changes that do not
			// go through the insertion method.
			@Override
			public void func_146190_e(int cursorPosition) {
				super.func_146190_e(cursorPosition);
				if (func_146179_b().isEmpty())
					this.func_195612_c("1X");
				else
					this.func_195612_c(null);
			}
		};
		// Published in the shared guistate map under "text:x1"; init runs again on resize, and the
		// new widget then replaces the old one under the same key.
		PortalAppsZonesGui.guistate.put("text:x1", x1);
		// Raises the length limit to 32767 characters.
		x1.func_146203_f(32767);
		// Added only as a child so that it receives focus and input; it isn't registered as a
		// button, so render draws it explicitly.
		this.field_230705_e_.add(this.x1);
		y1 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 8, this.field_147009_r + 109, 120, 20, new StringTextComponent("1Y")) {
			{
				this.func_195612_c("1Y");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (func_146179_b().isEmpty())
					this.func_195612_c("1Y");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int cursorPosition) {
				super.func_146190_e(cursorPosition);
				if (func_146179_b().isEmpty())
					this.func_195612_c("1Y");
				else
					this.func_195612_c(null);
			}
		};
		PortalAppsZonesGui.guistate.put("text:y1", y1);
		y1.func_146203_f(32767);
		this.field_230705_e_.add(this.y1);
		z1 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 8, this.field_147009_r + 136, 120, 20, new StringTextComponent("1Z")) {
			{
				this.func_195612_c("1Z");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (func_146179_b().isEmpty())
					this.func_195612_c("1Z");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int cursorPosition) {
				super.func_146190_e(cursorPosition);
				if (func_146179_b().isEmpty())
					this.func_195612_c("1Z");
				else
					this.func_195612_c(null);
			}
		};
		PortalAppsZonesGui.guistate.put("text:z1", z1);
		z1.func_146203_f(32767);
		this.field_230705_e_.add(this.z1);
		// The right column (x2, y2, z2) repeats the left one at panel x 134, with the same rows
		// and placeholder logic.
		x2 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 134, this.field_147009_r + 82, 120, 20, new StringTextComponent("2X")) {
			{
				this.func_195612_c("2X");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (func_146179_b().isEmpty())
					this.func_195612_c("2X");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int cursorPosition) {
				super.func_146190_e(cursorPosition);
				if (func_146179_b().isEmpty())
					this.func_195612_c("2X");
				else
					this.func_195612_c(null);
			}
		};
		PortalAppsZonesGui.guistate.put("text:x2", x2);
		x2.func_146203_f(32767);
		this.field_230705_e_.add(this.x2);
		y2 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 134, this.field_147009_r + 109, 120, 20, new StringTextComponent("2Y")) {
			{
				this.func_195612_c("2Y");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (func_146179_b().isEmpty())
					this.func_195612_c("2Y");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int cursorPosition) {
				super.func_146190_e(cursorPosition);
				if (func_146179_b().isEmpty())
					this.func_195612_c("2Y");
				else
					this.func_195612_c(null);
			}
		};
		PortalAppsZonesGui.guistate.put("text:y2", y2);
		y2.func_146203_f(32767);
		this.field_230705_e_.add(this.y2);
		z2 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 134, this.field_147009_r + 136, 120, 20, new StringTextComponent("2Z")) {
			{
				this.func_195612_c("2Z");
			}

			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (func_146179_b().isEmpty())
					this.func_195612_c("2Z");
				else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int cursorPosition) {
				super.func_146190_e(cursorPosition);
				if (func_146179_b().isEmpty())
					this.func_195612_c("2Z");
				else
					this.func_195612_c(null);
			}
		};
		PortalAppsZonesGui.guistate.put("text:z2", z2);
		z2.func_146203_f(32767);
		this.field_230705_e_.add(this.z2);
		// Apply sends id 3 with only the stored position; the typed coordinates are not part of
		// the message.
		this.func_230480_a_(new Button(this.field_147003_i + 107, this.field_147009_r + 163, 50, 20, new StringTextComponent("Apply"), e -> {
			SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsZonesGui.ButtonPressedMessage(3, x, y, z));
			PortalAppsZonesGui.handleButtonAction(entity, 3, x, y, z);
		}));
	}
}
