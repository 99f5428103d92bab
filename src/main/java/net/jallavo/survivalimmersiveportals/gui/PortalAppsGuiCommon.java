/*
 * Holds the parts shared by every Portal Tool screen: a container that reads the block position
 * sent with the open request, a callback type for button presses, and a message that carries a
 * button id plus that position. Each screen's element subclasses the container and the message and
 * supplies its own handleButtonAction as the ButtonAction.
 */
package net.jallavo.survivalimmersiveportals.gui;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

/** The container and the button message that each Portal Tool screen's Gui element extends. */
public class PortalAppsGuiCommon {
	public static class GuiContainer extends Container {
		World world;
		PlayerEntity entity;
		int x, y, z;

		public GuiContainer(ContainerType<?> type, int id, PlayerInventory inv, PacketBuffer extraData) {
			super(type, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// The opener must have written a BlockPos into the extra data. Its three components
			// become x, y and z, which the screen later sends back in each button message.
			BlockPos pos = extraData.func_179259_c();
			this.x = pos.func_177958_n();
			this.y = pos.func_177956_o();
			this.z = pos.func_177952_p();
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	}

	public interface ButtonAction {
		void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z);
	}

	public static class ButtonMessage {
		int buttonID, x, y, z;

		public ButtonMessage(PacketBuffer buffer) {
			// Reads four ints in the same order buffer writes them, buttonID then x, y and z, so
			// the two methods must change together. Each message body is 16 bytes.
			this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
		}

		public ButtonMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public void buffer(PacketBuffer buffer) {
			buffer.writeInt(buttonID);
			buffer.writeInt(x);
			buffer.writeInt(y);
			buffer.writeInt(z);
		}

		/** Runs the button's action on the server, for the player who pressed it. */
		public void handler(Supplier<NetworkEvent.Context> contextSupplier, ButtonAction action) {
			NetworkEvent.Context context = contextSupplier.get();
			// The action runs later on the main thread, not inside this call. getSender is read
			// when the queued work runs, and the fields are captured by the lambda.
			context.enqueueWork(() -> action.handleButtonAction(context.getSender(), buttonID, x, y, z));
			// Marked handled immediately, before the queued action has run.
			context.setPacketHandled(true);
		}
	}
}
