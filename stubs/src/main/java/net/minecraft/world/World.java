// Stand-in for Minecraft 1.16.5's World: the server's world, or the client's remote copy of it.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class World implements IWorld {
	public final boolean field_72995_K;
	private final MinecraftServer server;

	public World(boolean isRemote, MinecraftServer server) {
		this.field_72995_K = isRemote;
		this.server = server;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}

	/** Every chunk of the stand-in's world is loaded, so only the build height and the world's border limit this. */
	public boolean func_175667_e(BlockPos pos) {
		return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && Math.abs(pos.func_177958_n()) < 30000000
				&& Math.abs(pos.func_177952_p()) < 30000000;
	}
}
