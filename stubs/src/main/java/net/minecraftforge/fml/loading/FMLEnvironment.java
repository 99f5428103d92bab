// Stand-in for Forge 36's FMLEnvironment: the physical side this game runs on, the client unless set to the dedicated server.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	public static Dist dist = Dist.CLIENT;
}
