/*
 * Opens the PortalAppsLevel3 container screen for a server-side player at a block position taken
 * from a dependency map; handleButtonAction calls it for button 2. It checks entity, x, y and z in
 * that order and converts the coordinates to a BlockPos. It then gives NetworkHooks.openGui a
 * provider that builds PortalAppsLevel3Gui.GuiContainerMod with that position in its extra data.
 */
package net.jallavo.survivalimmersiveportals.procedures;

import io.netty.buffer.Unpooled;

import java.util.Map;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsMod;
import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsModElements;
import net.jallavo.survivalimmersiveportals.gui.PortalAppsLevel3Gui;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.network.NetworkHooks;

@SurvivalimmersiveportalsModElements.ModElement.Tag
public class OpenPortalAppsLevel3Procedure extends SurvivalimmersiveportalsModElements.ModElement {
	public OpenPortalAppsLevel3Procedure(SurvivalimmersiveportalsModElements instance) {
		super(instance, 33);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value ends the procedure. The warning is logged only when the key is missing, so
		// a key mapped to null returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency entity for procedure OpenPortalAppsLevel3!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency x for procedure OpenPortalAppsLevel3!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency y for procedure OpenPortalAppsLevel3!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency z for procedure OpenPortalAppsLevel3!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// An Integer is widened to double, and any other value is cast to Double. With the button
		// handler's map, z = -5 becomes -5.0.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// Only a ServerPlayerEntity gets the screen. Any other entity, a client-side player
		// included, leaves with no effect.
		if (entity instanceof ServerPlayerEntity) {
			// The int cast truncates toward zero, so -5.0 gives -5 and -3.7 would give -3.
			BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
			NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
				@Override
				public ITextComponent func_145748_c_() {
					return new StringTextComponent("PortalAppsLevel3");
				}

				@Override
				public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
					// The server's container reads a new buffer holding the same _bpos that
					// openGui sends to the client, so both sides build the container from one
					// position.
					return new PortalAppsLevel3Gui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
				}
			}, _bpos);
		}
	}
}
