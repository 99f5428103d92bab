/*
 * Copies the zone screen's six corner fields into the tag of the entity's func_184614_ca stack as
 * doubles, the same way PortalScaledBoxApplyProcedure does but with no scale.
 */
package net.jallavo.survivalimmersiveportals.procedures;

import java.util.HashMap;
import java.util.Map;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsMod;
import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsModElements;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

@SurvivalimmersiveportalsModElements.ModElement.Tag
public class PortalZonesApplyProcedure extends SurvivalimmersiveportalsModElements.ModElement {
	public PortalZonesApplyProcedure(SurvivalimmersiveportalsModElements instance) {
		super(instance, 47);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning and a key mapped to null returns silently; either way
		// nothing is written.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency entity for procedure PortalZonesApply!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency guistate for procedure PortalZonesApply!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		// Each key is "portalToolSmallInwardWrappingZone" plus the field with its first letter
		// upper-cased, so "z2" gives portalToolSmallInwardWrappingZoneZ2. The inward prefix is
		// written even when the outward mode is set, which zoneAppliedForBothZoneModes checks.
		for (String field : new String[]{"x1", "y1", "z1", "x2", "y2", "z2"})
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74780_a(
					"portalToolSmallInwardWrappingZone" + Character.toUpperCase(field.charAt(0)) + field.substring(1),
					PortalMovePortalApplyProcedure.number(guistate, "text:" + field));
	}
}
