/*
 * Registers a container type named portal_tool_apps and a button message, and on the client ties
 * that type to the PortalToolAppsGuiWindow screen. A received ButtonPressedMessage goes to
 * handleButtonAction. It checks the position and, for button ids 0, 1 and 2, runs the procedure
 * that opens the level 1, 2 or 3 apps screen there. The constructor writes the static
 * containerType once, and GuiContainerMod and clientLoad both read it, so neither works before
 * that constructor has run.
 */
package net.jallavo.survivalimmersiveportals.gui;

import java.util.HashMap;

import com.google.common.collect.ImmutableMap;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsModElements;
import net.jallavo.survivalimmersiveportals.procedures.OpenPortalAppsLevel1Procedure;
import net.jallavo.survivalimmersiveportals.procedures.OpenPortalAppsLevel2Procedure;
import net.jallavo.survivalimmersiveportals.procedures.OpenPortalAppsLevel3Procedure;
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
public class PortalToolAppsGui extends SurvivalimmersiveportalsModElements.ModElement {
	public static HashMap guistate = new HashMap();
	/**
	 * Stays null until the constructor assigns it. GuiContainerMod hands it to its superclass, so
	 * a container built before that would get null.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public PortalToolAppsGui(SurvivalimmersiveportalsModElements instance) {
		super(instance, 1);
		// The message is encoded with buffer and decoded through the PacketBuffer constructor, and
		// its handler is given handleButtonAction as the action to run.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				(message, context) -> message.handler(context, PortalToolAppsGui::handleButtonAction));
		containerType = IForgeContainerType.create(GuiContainerMod::new);
		elements.containers.add(containerType.setRegistryName("portal_tool_apps"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// The binding of containerType to PortalToolAppsGuiWindow::new is queued through
		// enqueueWork instead of running directly in the event handler.
		event.enqueueWork(() -> ScreenManager.func_216911_a(containerType, PortalToolAppsGuiWindow::new));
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

	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// Each id is tested on its own. The ids are distinct, so at most one procedure runs, and
		// any id other than 0, 1 or 2 does nothing. The coordinates go in as Integer values, which
		// the procedures widen to double.
		if (buttonID == 0)
			OpenPortalAppsLevel1Procedure.executeProcedure(ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z));
		if (buttonID == 1)
			OpenPortalAppsLevel2Procedure.executeProcedure(ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z));
		if (buttonID == 2)
			OpenPortalAppsLevel3Procedure.executeProcedure(ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z));
	}
}
