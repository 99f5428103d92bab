/*
 * Client-only container screen that draws a 260 by 166 textured panel with four buttons for
 * connecting and removing ceiling and floor links. The constructor copies the world, block
 * coordinates and player from the container. Each button's handler sends a
 * PortalAppsLevel3Gui.ButtonPressedMessage to the server with the button's index (0 to 3) and
 * those coordinates, then calls PortalAppsLevel3Gui.handleButtonAction locally with the same
 * values. A flag on minecraft.field_195559_v is set true during setup and back to false in
 * func_231164_f_.
 */
package net.jallavo.survivalimmersiveportals.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsMod;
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
public class PortalAppsLevel3GuiWindow extends ContainerScreen<PortalAppsLevel3Gui.GuiContainerMod> {
	private World world;
	/**
	 * Fixed at construction and sent unchanged with every button index, so every action targets
	 * the container's own block.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	public PortalAppsLevel3GuiWindow(PortalAppsLevel3Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The same width and height are passed as both region size and texture size in the
		// background draw below.
		this.field_146999_f = 260;
		this.field_147000_g = 166;
	}
	private static final ResourceLocation texture = new ResourceLocation("survivalimmersiveportals:textures/portal_apps_level_3.png");
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Colour and blend state are set before the texture is bound and blending is disabled
		// after the draw, so later drawing starts from the disabled state.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel: for an area of 320 by 240, k = (320 - 260) / 2 = 30 and l = (240 -
		// 166) / 2 = 37 (integer division rounds down).
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 runs func_71053_j on the player and is consumed here; any other key goes to
		// the superclass.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Title text at offset 84, 7 with a fixed colour.
		this.field_230712_o_.func_238421_b_(ms, "Portal Tool Level 3", 84, 7, -12829636);
	}
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Paired with the false set in func_231164_f_.
		minecraft.field_195559_v.func_197967_a(true);
		// Top row, index 0. Positions are offsets from field_147003_i and field_147009_r so the
		// buttons follow the centred panel.
		this.func_230480_a_(new Button(this.field_147003_i + 3, this.field_147009_r + 25, 75, 20, new StringTextComponent("Connect Ceil"), e -> {
			SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsLevel3Gui.ButtonPressedMessage(0, x, y, z));
			PortalAppsLevel3Gui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Top row, index 1.
		this.func_230480_a_(new Button(this.field_147003_i + 88, this.field_147009_r + 25, 75, 20, new StringTextComponent("Connect Floor"), e -> {
			SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsLevel3Gui.ButtonPressedMessage(1, x, y, z));
			PortalAppsLevel3Gui.handleButtonAction(entity, 1, x, y, z);
		}));
		// Index 2 sits alone on the second row (offset 52), while index 3 below is in the top row;
		// the index, not the position, decides the action.
		this.func_230480_a_(new Button(this.field_147003_i + 3, this.field_147009_r + 52, 75, 20, new StringTextComponent("Remove C Floor"), e -> {
			SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsLevel3Gui.ButtonPressedMessage(2, x, y, z));
			PortalAppsLevel3Gui.handleButtonAction(entity, 2, x, y, z);
		}));
		// Index 3, third slot of the top row at offset 174.
		this.func_230480_a_(new Button(this.field_147003_i + 174, this.field_147009_r + 25, 75, 20, new StringTextComponent("Remove C Ceil"), e -> {
			SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsLevel3Gui.ButtonPressedMessage(3, x, y, z));
			PortalAppsLevel3Gui.handleButtonAction(entity, 3, x, y, z);
		}));
	}
}
