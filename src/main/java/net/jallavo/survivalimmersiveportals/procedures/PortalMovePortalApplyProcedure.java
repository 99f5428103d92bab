/*
 * Parses the text of the guistate field keyed "text:moveDistance" through number and stores it as
 * a double under portalToolMoveDistance. It is written to the tag func_196082_o gives for the
 * entity's func_184614_ca stack, or for ItemStack.field_190927_a when the entity is not a
 * LivingEntity. Both entity and guistate must be present and non-null.
 */
package net.jallavo.survivalimmersiveportals.procedures;

import java.util.HashMap;
import java.util.Map;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsMod;
import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsModElements;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

@SurvivalimmersiveportalsModElements.ModElement.Tag
public class PortalMovePortalApplyProcedure extends SurvivalimmersiveportalsModElements.ModElement {
	public PortalMovePortalApplyProcedure(SurvivalimmersiveportalsModElements instance) {
		super(instance, 45);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency entity for procedure PortalMovePortalApply!");
			return;
		}
		// A null guistate returns before anything is written, and the warning appears only when
		// the key itself is absent.
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency guistate for procedure PortalMovePortalApply!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74780_a("portalToolMoveDistance",
				number(guistate, "text:moveDistance"));
	}

	/** The number typed in the field under this key of a guistate; a text that is no number gives 0. */
	static double number(HashMap guistate, String key) {
		TextFieldWidget tf = (TextFieldWidget) guistate.get(key);
		try {
			// Spaces around the text are trimmed first, so " 2.5 " gives 2.5. A missing widget
			// becomes the empty string.
			return Double.parseDouble(tf != null ? tf.func_146179_b().trim() : "");
		} catch (NumberFormatException e) {
			// The empty string also lands here, so a missing field and a cleared field both store
			// 0.0.
			return 0;
		}
	}
}
