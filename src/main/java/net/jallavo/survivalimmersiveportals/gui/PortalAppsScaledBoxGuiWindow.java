/*
 * Client-side container screen with three level buttons, six coordinate fields in two columns (x1,
 * y1, z1 and x2, y2, z2), a scale field and an Apply button. The constructor copies the world,
 * block position and player from the container, and func_231158_b_ builds every widget. Each
 * button click sends a ButtonPressedMessage to the server and also runs
 * PortalAppsScaledBoxGui.handleButtonAction locally with the same index and position. The text
 * fields are stored in the shared PortalAppsScaledBoxGui.guistate under "text:" keys. Rendering,
 * key input and ticking all use the seven fields, so they depend on func_231158_b_ having assigned
 * them first.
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

/**
 * The annotation keeps this class to the client distribution, so server-only code must not refer
 * to it.
 */
@OnlyIn(Dist.CLIENT)
public class PortalAppsScaledBoxGuiWindow extends ContainerScreen<PortalAppsScaledBoxGui.GuiContainerMod> {
    /**
     * Copied once from the container in the constructor and never reassigned; the button lambdas
     * read these values when they are clicked.
     */
    private World world;
    private int x, y, z;
    private PlayerEntity entity;
    /**
     * Each field stays null until func_231158_b_ runs, and is replaced by a new widget each time
     * that method runs again.
     */
    TextFieldWidget x1;
    TextFieldWidget y1;
    TextFieldWidget z1;
    TextFieldWidget x2;
    TextFieldWidget y2;
    TextFieldWidget z2;
    TextFieldWidget scale;

    /**
     * Takes world, x, y, z and entity from the container rather than from the inventory, so both
     * sides agree on the block position sent in button messages.
     */
    public PortalAppsScaledBoxGuiWindow(PortalAppsScaledBoxGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // Sets the 270 by 190 size that func_230450_a_ uses both to centre the texture and as its
        // drawn and sheet size.
        this.field_146999_f = 270;
        this.field_147000_g = 190;
    }

    /**
     * Only one texture is used, bound again each time before the background draw.
     */
    private static final ResourceLocation texture = new ResourceLocation("survivalimmersiveportals:textures/portal_apps_scaled_box.png");

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        // Runs before the super call so the text fields, rendered afterwards at the end, appear on
        // top of what super draws.
        this.func_230446_a_(ms);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.func_230459_a_(ms, mouseX, mouseY);
        // The text fields are forwarded the same render call by hand in a fixed order; a new field
        // must be added here as well or it will not be drawn.
        this.x1.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.y1.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.z1.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.x2.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.y2.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.z2.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.scale.func_230430_a_(ms, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
        RenderSystem.color4f(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        int k = (this.field_230708_k_ - this.field_146999_f) / 2;
        int l = (this.field_230709_l_ - this.field_147000_g) / 2;
        // Passes the 270 by 190 size both as the drawn size and as the texture size, so the whole
        // image maps one to one from its origin.
        func_238463_a_(ms, k, l, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int b, int c) {
        // Key code 256 is handled before any field, so it is never passed to a text field even
        // while one would accept keys.
        if (key == 256) {
            this.field_230706_i_.field_71439_g.func_71053_j();
            return true;
        }
        // Fields are checked in a fixed order and only the first one whose func_230999_j_ is true
        // receives the key; its result is returned without reaching super.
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
        if (scale.func_230999_j_())
            return scale.func_231046_a_(key, b, c);
        // Only reached when no field claimed the key.
        return super.func_231046_a_(key, b, c);
    }

    @Override
    public void func_231023_e_() {
        // After the super call, each of the seven text fields gets func_146178_a once per call of
        // this method.
        super.func_231023_e_();
        x1.func_146178_a();
        y1.func_146178_a();
        z1.func_146178_a();
        x2.func_146178_a();
        y2.func_146178_a();
        z2.func_146178_a();
        scale.func_146178_a();
    }

    @Override
    protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
        // Labels use coordinates relative to the screen origin, with one shared colour constant
        // for both lines.
        this.field_230712_o_.func_238421_b_(ms, "Portal Tool", 107, 28, -12829636);
        this.field_230712_o_.func_238421_b_(ms, "Scaled Box Options", 89, 73, -12829636);
    }

    @Override
    public void func_231164_f_() {
        super.func_231164_f_();
        // Undoes the func_197967_a(true) call made in func_231158_b_, so the two must stay paired.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        super.func_231158_b_(minecraft, width, height);
        // Counterpart of the func_197967_a(false) call in func_231164_f_.
        minecraft.field_195559_v.func_197967_a(true);
        // Level 1 has no condition: every click sends index 0 to the server and also applies it
        // locally.
        this.func_230480_a_(new Button(this.field_147003_i + 35, this.field_147009_r + 46, 60, 20, new StringTextComponent("Level 1"), e -> {
            SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsScaledBoxGui.ButtonPressedMessage(0, x, y, z));
            // The local call mirrors the message with the same index and position, so client and
            // server act on one action code.
            PortalAppsScaledBoxGui.handleButtonAction(entity, 0, x, y, z);
        }));
        this.func_230480_a_(new Button(this.field_147003_i + 102, this.field_147009_r + 46, 60, 20, new StringTextComponent("Level 2"), e -> {
            // The condition is evaluated again on every click, with a map holding only the player
            // under the key "entity"; when false, nothing is sent.
            if (IfLevel2Procedure.executeProcedure(ImmutableMap.of("entity", entity))) {
                SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsScaledBoxGui.ButtonPressedMessage(1, x, y, z));
                PortalAppsScaledBoxGui.handleButtonAction(entity, 1, x, y, z);
            }
        }) {
            // Skips drawing entirely when the Level 2 check fails, so the button is hidden; the
            // click handler above repeats the check itself.
            @Override
            public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
                if (IfLevel2Procedure.executeProcedure(ImmutableMap.of("entity", entity)))
                    super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
            }
        });
        // Same pattern as Level 2, but gated by IfLevel3Procedure and sending index 2.
        this.func_230480_a_(new Button(this.field_147003_i + 170, this.field_147009_r + 46, 60, 20, new StringTextComponent("Level 3"), e -> {
            if (IfLevel3Procedure.executeProcedure(ImmutableMap.of("entity", entity))) {
                SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsScaledBoxGui.ButtonPressedMessage(2, x, y, z));
                PortalAppsScaledBoxGui.handleButtonAction(entity, 2, x, y, z);
            }
        }) {
            @Override
            public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
                if (IfLevel3Procedure.executeProcedure(ImmutableMap.of("entity", entity)))
                    super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
            }
        });
        // First column at x offset 8 holds x1, y1 and z1, with rows 27 pixels apart (82, 109,
        // 136); the second column uses offset 134.
        x1 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 8, this.field_147009_r + 82, 120, 20, new StringTextComponent("1X")) {
            {
                // Sets the placeholder at creation, while the text is still empty.
                func_195612_c("1X");
            }

            @Override
            public void func_146191_b(String text) {
                super.func_146191_b(text);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("1X");
                else
                    func_195612_c(null);
            }

            @Override
            public void func_146190_e(int pos) {
                super.func_146190_e(pos);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("1X");
                else
                    func_195612_c(null);
            }
        };
        // Registers the widget under "text:x1" in the shared state so code outside this screen can
        // read what was typed.
        PortalAppsScaledBoxGui.guistate.put("text:x1", x1);
        // Raises the length limit to 32767 characters for long coordinate values.
        x1.func_146203_f(32767);
        // Adding the field to field_230705_e_ is what gives it the screen's default input handling
        // beyond the explicit key forwarding above.
        this.field_230705_e_.add(this.x1);
        // Same pattern as x1 with placeholder and key "1Y" / "text:y1", one row lower.
        y1 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 8, this.field_147009_r + 109, 120, 20, new StringTextComponent("1Y")) {
            {
                func_195612_c("1Y");
            }

            @Override
            public void func_146191_b(String text) {
                super.func_146191_b(text);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("1Y");
                else
                    func_195612_c(null);
            }

            @Override
            public void func_146190_e(int pos) {
                super.func_146190_e(pos);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("1Y");
                else
                    func_195612_c(null);
            }
        };
        PortalAppsScaledBoxGui.guistate.put("text:y1", y1);
        y1.func_146203_f(32767);
        this.field_230705_e_.add(this.y1);
        // Same pattern with "1Z" and "text:z1" on the third row.
        z1 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 8, this.field_147009_r + 136, 120, 20, new StringTextComponent("1Z")) {
            {
                func_195612_c("1Z");
            }

            @Override
            public void func_146191_b(String text) {
                super.func_146191_b(text);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("1Z");
                else
                    func_195612_c(null);
            }

            @Override
            public void func_146190_e(int pos) {
                super.func_146190_e(pos);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("1Z");
                else
                    func_195612_c(null);
            }
        };
        PortalAppsScaledBoxGui.guistate.put("text:z1", z1);
        z1.func_146203_f(32767);
        this.field_230705_e_.add(this.z1);
        // Second column starts here, repeating the pattern with "2X" and "text:x2".
        x2 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 134, this.field_147009_r + 82, 120, 20, new StringTextComponent("2X")) {
            {
                func_195612_c("2X");
            }

            @Override
            public void func_146191_b(String text) {
                super.func_146191_b(text);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("2X");
                else
                    func_195612_c(null);
            }

            @Override
            public void func_146190_e(int pos) {
                super.func_146190_e(pos);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("2X");
                else
                    func_195612_c(null);
            }
        };
        PortalAppsScaledBoxGui.guistate.put("text:x2", x2);
        x2.func_146203_f(32767);
        this.field_230705_e_.add(this.x2);
        y2 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 134, this.field_147009_r + 109, 120, 20, new StringTextComponent("2Y")) {
            {
                func_195612_c("2Y");
            }

            @Override
            public void func_146191_b(String text) {
                super.func_146191_b(text);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("2Y");
                else
                    func_195612_c(null);
            }

            @Override
            public void func_146190_e(int pos) {
                super.func_146190_e(pos);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("2Y");
                else
                    func_195612_c(null);
            }
        };
        PortalAppsScaledBoxGui.guistate.put("text:y2", y2);
        y2.func_146203_f(32767);
        this.field_230705_e_.add(this.y2);
        z2 = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 134, this.field_147009_r + 136, 120, 20, new StringTextComponent("2Z")) {
            {
                func_195612_c("2Z");
            }

            @Override
            public void func_146191_b(String text) {
                super.func_146191_b(text);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("2Z");
                else
                    func_195612_c(null);
            }

            @Override
            public void func_146190_e(int pos) {
                super.func_146190_e(pos);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("2Z");
                else
                    func_195612_c(null);
            }
        };
        PortalAppsScaledBoxGui.guistate.put("text:z2", z2);
        z2.func_146203_f(32767);
        this.field_230705_e_.add(this.z2);
        // Apply sends index 3 with no condition; the values it uses come from the guistate
        // entries, not from this lambda.
        this.func_230480_a_(new Button(this.field_147003_i + 170, this.field_147009_r + 163, 50, 20, new StringTextComponent("Apply"), e -> {
            SurvivalimmersiveportalsMod.PACKET_HANDLER.sendToServer(new PortalAppsScaledBoxGui.ButtonPressedMessage(3, x, y, z));
            PortalAppsScaledBoxGui.handleButtonAction(entity, 3, x, y, z);
        }));
        // Scale field shares the bottom row with Apply and follows the same placeholder,
        // registration and length rules.
        scale = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 8, this.field_147009_r + 163, 120, 20, new StringTextComponent("Scale")) {
            {
                func_195612_c("Scale");
            }

            @Override
            public void func_146191_b(String text) {
                super.func_146191_b(text);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("Scale");
                else
                    func_195612_c(null);
            }

            @Override
            public void func_146190_e(int pos) {
                super.func_146190_e(pos);
                if (this.func_146179_b().isEmpty())
                    func_195612_c("Scale");
                else
                    func_195612_c(null);
            }
        };
        // Registered last, after the Apply button, under "text:scale".
        PortalAppsScaledBoxGui.guistate.put("text:scale", scale);
        scale.func_146203_f(32767);
        this.field_230705_e_.add(this.scale);
    }
}
