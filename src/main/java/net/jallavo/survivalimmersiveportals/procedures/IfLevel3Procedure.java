/*
 * Reports whether an entity's stack from func_184614_ca holds the item of PortalTool3Item.block, a
 * narrower test than IfLevel2Procedure, which also accepts PortalTool2Item.block.
 */
package net.jallavo.survivalimmersiveportals.procedures;

import java.util.Map;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsMod;
import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsModElements;
import net.jallavo.survivalimmersiveportals.item.PortalTool3Item;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

@SurvivalimmersiveportalsModElements.ModElement.Tag
public class IfLevel3Procedure extends SurvivalimmersiveportalsModElements.ModElement {
	public IfLevel3Procedure(SurvivalimmersiveportalsModElements instance) {
		super(instance, 8);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Same dependency rule as in IfLevel2Procedure: a missing key logs a warning, a null value
		// returns false without one.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency entity for procedure IfLevel3!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Non-living entities are tested with ItemStack.field_190927_a, and the item match is by
		// reference.
		return ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(PortalTool3Item.block, 1).func_77973_b());
	}
}
