/*
 * Backs the third Portal Tool level screen, registered as portal_apps_level_3. The constructor
 * adds a button message to the shared channel and a container type to the shared list, and client
 * setup pairs the type with PortalAppsLevel3GuiWindow. A press is handled for its sender once the
 * world check at the sent position passes. Each of buttons 0 to 3 runs one ceiling or floor
 * PortalMode procedure with only the player.
 */
package net.jallavo.survivalimmersiveportals.gui;

import java.util.HashMap;

import com.google.common.collect.ImmutableMap;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsModElements;
import net.jallavo.survivalimmersiveportals.procedures.PortalModeConnectCeilProcedure;
import net.jallavo.survivalimmersiveportals.procedures.PortalModeConnectCeilRemoveProcedure;
import net.jallavo.survivalimmersiveportals.procedures.PortalModeConnectFloorProcedure;
import net.jallavo.survivalimmersiveportals.procedures.PortalModeConnectFloorRemoveProcedure;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@SurvivalimmersiveportalsModElements.ModElement.Tag
public class PortalAppsLevel3Gui extends SurvivalimmersiveportalsModElements.ModElement {
	/**
	 * Static and shared by all players. This class never hands it to a procedure.
	 */
	public static HashMap guistate = new HashMap();
	/**
	 * The constructor assigns it. GuiContainerMod uses it, so the element must be constructed
	 * before any container is made.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public PortalAppsLevel3Gui(SurvivalimmersiveportalsModElements instance) {
		// Sortid 6 runs this element's init and clientLoad after level 1 (4) and level 2 (5) and
		// before the apply screens from 10 upward.
		super(instance, 6);
		// Takes the next id from the shared counter, so its value follows construction order.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				(message, context) -> message.handler(context, PortalAppsLevel3Gui::handleButtonAction));
		containerType = IForgeContainerType.create(GuiContainerMod::new);
		elements.containers.add(containerType.setRegistryName("portal_apps_level_3"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Run through enqueueWork, so registration with ScreenManager happens on the main thread.
		event.enqueueWork(() -> ScreenManager.func_216911_a(containerType, PortalAppsLevel3GuiWindow::new));
	}

	public static class GuiContainerMod extends PortalAppsGuiCommon.GuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData);
		}
	}

	public static class ButtonPressedMessage extends PortalAppsGuiCommon.ButtonMessage {
		public ButtonPressedMessage(PacketBuffer buffer) {
			super(buffer);
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			super(buttonID, x, y, z);
		}
	}

	/**
	 * Ids outside 0 to 3 fall through every check, and nothing runs.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// The ids are not in import order: 0 is ceiling connect, 1 floor connect, 2 floor remove
		// and 3 ceiling remove. Keep the window's buttons matched to this mapping.
		if (buttonID == 0)
			PortalModeConnectCeilProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 1)
			PortalModeConnectFloorProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 2)
			PortalModeConnectFloorRemoveProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 3)
			PortalModeConnectCeilRemoveProcedure.executeProcedure(ImmutableMap.of("entity", entity));
	}
}
