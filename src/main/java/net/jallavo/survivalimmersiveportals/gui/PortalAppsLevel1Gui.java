/*
 * Backs the first Portal Tool level screen, registered as portal_apps_level_1. The constructor
 * adds its button message to the shared channel and its container type to the shared list, and
 * client setup pairs the type with PortalAppsLevel1GuiWindow. A press reaches handleButtonAction
 * for the sending player. After the world check at the sent position, buttons 0 to 3 each run one
 * PortalMode procedure with only the player, so the position serves only that check.
 */
package net.jallavo.survivalimmersiveportals.gui;

import java.util.HashMap;

import com.google.common.collect.ImmutableMap;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsModElements;
import net.jallavo.survivalimmersiveportals.procedures.PortalModeDeleteProcedure;
import net.jallavo.survivalimmersiveportals.procedures.PortalModeMoveDestinationProcedure;
import net.jallavo.survivalimmersiveportals.procedures.PortalModeMoveProcedure;
import net.jallavo.survivalimmersiveportals.procedures.PortalModeRoundProcedure;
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
public class PortalAppsLevel1Gui extends SurvivalimmersiveportalsModElements.ModElement {
	/**
	 * Static and shared by every player on this side. Unlike in the apply screens, this class
	 * never passes it to any procedure.
	 */
	public static HashMap guistate = new HashMap();
	/**
	 * Written by the constructor and read by GuiContainerMod, so elements must be built before any
	 * container of this type.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public PortalAppsLevel1Gui(SurvivalimmersiveportalsModElements instance) {
		// Sortid 4 is the lowest among the screens in this package, so this element runs its init
		// and clientLoad before the others.
		super(instance, 4);
		// Registers under the next message id. The id depends on how many messages elements
		// constructed earlier already took.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				(message, context) -> message.handler(context, PortalAppsLevel1Gui::handleButtonAction));
		containerType = IForgeContainerType.create(GuiContainerMod::new);
		elements.containers.add(containerType.setRegistryName("portal_apps_level_1"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Queued onto the main thread through enqueueWork instead of running during parallel
		// setup.
		event.enqueueWork(() -> ScreenManager.func_216911_a(containerType, PortalAppsLevel1GuiWindow::new));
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
	 * Receives the decoded press. At most one branch runs because the ids are distinct, and an id
	 * above 3 runs none.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// Button 0 runs PortalModeDeleteProcedure, button 1 the move procedure, button 2 the move
		// destination procedure and button 3 the round procedure.
		if (buttonID == 0)
			PortalModeDeleteProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 1)
			PortalModeMoveProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 2)
			PortalModeMoveDestinationProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 3)
			PortalModeRoundProcedure.executeProcedure(ImmutableMap.of("entity", entity));
	}
}
