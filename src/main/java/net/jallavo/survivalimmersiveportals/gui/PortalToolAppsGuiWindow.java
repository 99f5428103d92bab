/*
 * Client-side container screen with a 210×65 panel holding a title and three level buttons. Each
 * press sends a PortalToolAppsGui.ButtonPressedMessage with id 0, 1 or 2 and the container's x, y,
 * z to the server, and runs PortalToolAppsGui.handleButtonAction locally with the same arguments.
 * Level 2 and Level 3 are drawn and acted on only while IfLevel2Procedure or IfLevel3Procedure
 * returns true for the player. Key repeat is turned on in init and off again when the screen
 * closes.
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
public class PortalToolAppsGuiWindow extends ContainerScreen<PortalToolAppsGui.GuiContainerMod> {
	/**
	 * Copied from the container once; x, y, z are passed unchanged in every message.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;

	public PortalToolAppsGuiWindow(PortalToolAppsGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 210×65 is used both for centring and as the full texture size in blit, so the background
		// is drawn 1:1.
		this.field_146999_f = 210;
		this.field_147000_g = 65;
	}

	private static final ResourceLocation texture = new ResourceLocation("survivalimmersiveportals:textures/portal_tool_apps.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centring example: a screen 400 wide and 240 high places the panel at k = 95 and l = 87
		// (integer division of 175 / 2).
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen through the player and is reported as handled; all other
		// keys go to the inherited handling.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	/**
	 * Only delegates, because this screen has no text fields that need ticking.
	 */
	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// The title is drawn at panel-relative (77, 6), above the button row at y 19.
		this.field_230712_o_.func_238421_b_(ms, "Portal Tool", 77, 6, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns off the key repeat that init turned on; the two calls must stay paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The buttons are 60 wide at panel x 5, 72 and 140, all on the row at y 19.
		this.func_230480_a_(new Button(this.field_147003_i + 5, this.field_147009_r + 19, 60, 20, new StringTextComponent("Level 1"), e -> {
			SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalToolAppsGui.ButtonPressedMessage(0, x, y, z));
			PortalToolAppsGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// The press handler repeats the level check, because the render override below only skips
		// drawing and does not stop the button from being pressed.
		this.func_230480_a_(new Button(this.field_147003_i + 72, this.field_147009_r + 19, 60, 20, new StringTextComponent("Level 2"), e -> {
			if (IfLevel2Procedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalToolAppsGui.ButtonPressedMessage(1, x, y, z));
				PortalToolAppsGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			// The button is drawn only when IfLevel2Procedure returns true, and this check runs on
			// every frame.
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (IfLevel2Procedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Same pattern as Level 2, but gated on IfLevel3Procedure and sending id 2.
		this.func_230480_a_(new Button(this.field_147003_i + 140, this.field_147009_r + 19, 60, 20, new StringTextComponent("Level 3"), e -> {
			if (IfLevel3Procedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalToolAppsGui.ButtonPressedMessage(2, x, y, z));
				PortalToolAppsGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (IfLevel3Procedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
	}
}
