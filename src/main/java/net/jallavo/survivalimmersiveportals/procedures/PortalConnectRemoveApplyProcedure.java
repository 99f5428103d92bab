/*
 * Stores the text of the guistate field keyed "text:mainworld" under portalToolWorld1, in the tag
 * func_196082_o gives for the entity's func_184614_ca stack. An entity that is not a LivingEntity
 * uses ItemStack.field_190927_a instead. Both entity and guistate must be present and non-null.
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
public class PortalConnectRemoveApplyProcedure extends SurvivalimmersiveportalsModElements.ModElement {
	public PortalConnectRemoveApplyProcedure(SurvivalimmersiveportalsModElements instance) {
		super(instance, 48);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency entity for procedure PortalConnectRemoveApply!");
			return;
		}
		// As with entity, a null guistate returns at once, and the warning appears only when the
		// key itself is absent.
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				SurvivalimmersiveportalsMod.LOGGER.warn("Failed to load dependency guistate for procedure PortalConnectRemoveApply!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74778_a("portalToolWorld1",
				new Object() {
					public String getText() {
						TextFieldWidget tf = ((TextFieldWidget) guistate.get("text:mainworld"));
						// With no widget under "text:mainworld", the stored value is the empty
						// string rather than a failure.
						if (tf != null) {
							return tf.func_146179_b();
						}
						return "";
					}
				}.getText());
	}
}
