// Stand-in for Minecraft 1.16.5's client: its player, open screen, font, textures and keyboard.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
	/** The scaled size of the stand-in's window: 854 by 480 pixels at GUI scale 2. */
	public static final int WIDTH = 427, HEIGHT = 240;
	private static Minecraft instance;
	public ClientPlayerEntity field_71439_g;
	public Screen field_71462_r;
	public final KeyboardListener field_195559_v = new KeyboardListener();
	public final FontRenderer field_71466_p = new FontRenderer();
	private final TextureManager textureManager = new TextureManager();
	/** The single-player game's integrated server. */
	public final MinecraftServer integratedServer;

	public Minecraft(MinecraftServer integratedServer) {
		this.integratedServer = integratedServer;
		instance = this;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	public void func_147108_a(Screen screen) {
		if (field_71462_r != null)
			field_71462_r.func_231164_f_();
		field_71462_r = screen;
		if (screen != null)
			screen.func_231158_b_(this, WIDTH, HEIGHT);
	}
}
