/*
 * Writes the fixed text "moveDestination" over whatever portalToolMode held, in the tag
 * func_196082_o gives for the entity's func_184614_ca stack. When the entity is not a
 * LivingEntity, ItemStack.field_190927_a is used.
 */
package net.jallavo.survivalimmersiveportals.procedures;

import java.util.Map;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsMod;
import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsModElements;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

@SurvivalimmersiveportalsModElements.ModElement.Tag
public class PortalModeMoveDestinationProcedure extends SurvivalimmersiveportalsModElements.ModElement {
	public PortalModeMoveDestinationProcedure(SurvivalimmersiveportalsModElements instance) {
		super(instance, 36);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null entity ends the call. The warning appears only when the key is missing, not when
		// it maps to null.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency entity for procedure PortalModeMoveDestination!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74778_a("portalToolMode",
				"moveDestination");
	}
}
