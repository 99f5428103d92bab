// Stand-in for Forge 36's NetworkHooks: opens a container on the server and its screen on the client.
package net.minecraftforge.fml.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

/**
 * Unlike Forge, opens the screen locally and never sends a packet or sets the player's open
 * container.
 */
public class NetworkHooks {
	private static int windowId;

	public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos) {
		Container container = containerSupplier.createMenu(++windowId, player.field_71071_by, player);
		PacketBuffer extraData = new PacketBuffer(Unpooled.buffer()).func_179255_a(pos);
		ScreenManager.open(container.func_216957_a(), windowId, extraData, containerSupplier.func_145748_c_());
	}
}
