/*
 * Client-only container screen on a 210 by 152 panel for moving a portal, with three level buttons
 * (indices 0 to 2), a distance text field and an Apply button (index 3). Every button handler
 * sends a PortalAppsMovePortalGui.ButtonPressedMessage to the server with its index and the
 * container's coordinates, then runs handleButtonAction locally with the same values. The Level 2
 * and Level 3 buttons are drawn and act only while IfLevel2Procedure or IfLevel3Procedure returns
 * true for the player. The text field is created in func_231158_b_ and stored in
 * PortalAppsMovePortalGui.guistate; the draw, key and tick overrides all dereference it, so they
 * rely on that setup having run first.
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
public class PortalAppsMovePortalGuiWindow extends ContainerScreen<PortalAppsMovePortalGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Null until func_231158_b_ assigns it; replaced with a new widget each time that method runs.
	 */
	TextFieldWidget moveDistance;
	public PortalAppsMovePortalGuiWindow(PortalAppsMovePortalGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Smaller than the level screens; used as both region and texture size in the background
		// draw.
		this.field_146999_f = 210;
		this.field_147000_g = 152;
	}
	private static final ResourceLocation texture = new ResourceLocation("survivalimmersiveportals:textures/portal_apps_move_portal.png");
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
		// The text field is drawn separately after the superclass pass and func_230459_a_, so it
		// is painted over them.
		moveDistance.func_230430_a_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// State is set before binding the texture and blending is disabled afterwards so later
		// drawing does not inherit it.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel: with 400 by 300, k = (400 - 210) / 2 = 95 and l = (300 - 152) / 2 =
		// 74.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is checked before the text field, so it closes via func_71053_j even while
		// the field reports func_230999_j_ as true.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		// While the field reports true, keys go only to the field and not to the superclass.
		if (moveDistance.func_230999_j_())
			return moveDistance.func_231046_a_(key, b, c);
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
		// Tick is passed on to the text field each time this runs.
		moveDistance.func_146178_a();
	}
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Two fixed labels: the title at 77, 9 and a section heading at 59, 54 above the text
		// field row.
		this.field_230712_o_.func_238421_b_(ms, "Portal Tool", 77, 9, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Move Portal Options", 59, 54, -12829636);
	}
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Clears the flag that func_231158_b_ sets to true.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Level 1 has no condition and always sends index 0.
		this.func_230480_a_(new Button(this.field_147003_i + 5, this.field_147009_r + 27, 60, 20, new StringTextComponent("Level 1"), e -> {
			SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsMovePortalGui.ButtonPressedMessage(0, x, y, z));
			PortalAppsMovePortalGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 72, this.field_147009_r + 27, 60, 20, new StringTextComponent("Level 2"), e -> {
			// The check is repeated at click time, so while IfLevel2Procedure returns false a
			// click does nothing even though the button is still registered.
			if (IfLevel2Procedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsMovePortalGui.ButtonPressedMessage(1, x, y, z));
				PortalAppsMovePortalGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// The button is drawn only while the same check passes; otherwise it is invisible
				// but still present.
				if (IfLevel2Procedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 140, this.field_147009_r + 27, 60, 20, new StringTextComponent("Level 3"), e -> {
			// Same gating as Level 2, using IfLevel3Procedure and index 2.
			if (IfLevel3Procedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsMovePortalGui.ButtonPressedMessage(2, x, y, z));
				PortalAppsMovePortalGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (IfLevel3Procedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Positioned at 14, 81 from the panel origin, on the same row as Apply.
		moveDistance = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 14, this.field_147009_r + 81, 120, 20, new StringTextComponent("Move Distance")) {
			{
				// Initial placeholder, set before any text is entered.
				this.func_195612_c("Move Distance");
			}
			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				// After the superclass call, the placeholder is shown only while the text from
				// func_146179_b is empty and cleared with null otherwise, so it never overlaps
				// typed text.
				if (this.func_146179_b().isEmpty()) {
					this.func_195612_c("Move Distance");
				} else {
					this.func_195612_c(null);
				}
			}
			@Override
			public void func_146190_e(int pos) {
				super.func_146190_e(pos);
				// Same placeholder rule after func_146190_e, keeping both overrides consistent.
				if (this.func_146179_b().isEmpty()) {
					this.func_195612_c("Move Distance");
				} else {
					this.func_195612_c(null);
				}
			}
		};
		// Stored in the static guistate map under "text:moveDistance"; each setup overwrites the
		// entry with the new widget.
		PortalAppsMovePortalGui.guistate.put("text:moveDistance", moveDistance);
		// Limit of 32767 characters; the field does not restrict input to numbers.
		moveDistance.func_146203_f(32767);
		// Added to field_230705_e_ directly because it is not added through func_230480_a_ like
		// the buttons.
		this.field_230705_e_.add(this.moveDistance);
		// Apply sends index 3; only the index and coordinates go in the message, not the field's
		// text.
		this.func_230480_a_(new Button(this.field_147003_i + 140, this.field_147009_r + 81, 50, 20, new StringTextComponent("Apply"), e -> {
			SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsMovePortalGui.ButtonPressedMessage(3, x, y, z));
			PortalAppsMovePortalGui.handleButtonAction(entity, 3, x, y, z);
		}));
	}
}
