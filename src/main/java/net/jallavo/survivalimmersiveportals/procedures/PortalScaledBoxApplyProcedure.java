/*
 * Copies the scaled-box screen's seven text fields into the tag of the entity's func_184614_ca
 * stack as doubles. executeProcedure takes entity and guistate from the dependency map and stops
 * early if either is missing. For each of x1, y1, z1, x2, y2, z2 and scale it parses the "text:" +
 * name entry with PortalMovePortalApplyProcedure.number and stores the result under a key built
 * from that name.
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
public class PortalScaledBoxApplyProcedure extends SurvivalimmersiveportalsModElements.ModElement {
	public PortalScaledBoxApplyProcedure(SurvivalimmersiveportalsModElements instance) {
		super(instance, 46);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value stops the procedure either way, but the warning is logged only when the key
		// is absent, so a key present with a null value returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency entity for procedure PortalScaledBoxApply!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency guistate for procedure PortalScaledBoxApply!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		// The key upper-cases the field's first letter, so "x1" is stored as portalToolScaledBoxX1
		// and "scale" as portalToolScaledBoxScale; typing -4 in the x2 field stores -4.0 there. An
		// entity that is not a LivingEntity gets field_190927_a's tag written instead.
		for (String field : new String[]{"x1", "y1", "z1", "x2", "y2", "z2", "scale"})
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74780_a(
					"portalToolScaledBox" + Character.toUpperCase(field.charAt(0)) + field.substring(1),
					PortalMovePortalApplyProcedure.number(guistate, "text:" + field));
	}
}
