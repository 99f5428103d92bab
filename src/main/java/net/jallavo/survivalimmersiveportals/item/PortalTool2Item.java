/*
 * Registers the item portal_tool_2 and defines ItemCustom, the item class that PortalTool3Item
 * also builds under its own name. ItemCustom's func_77659_a override keeps the superclass result.
 * As an extra step, it passes the player, the stack from that result, the player's coordinates and
 * the world to PortalClickProcedure.
 */
package net.jallavo.survivalimmersiveportals.item;

import java.util.HashMap;
import java.util.Map;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsModElements;
import net.jallavo.survivalimmersiveportals.procedures.PortalClickProcedure;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@SurvivalimmersiveportalsModElements.ModElement.Tag
public class PortalTool2Item extends SurvivalimmersiveportalsModElements.ModElement {
	/**
	 * Forge fills this with the item registered under this name; it is null until then.
	 */
	@ObjectHolder("survivalimmersiveportals:portal_tool_2")
	public static Item block = null;

	public PortalTool2Item(SurvivalimmersiveportalsModElements instance) {
		super(instance, 2);
	}

	@Override
	public void initElements() {
		// Given as a supplier, so the item object is built only when the elements list is
		// consumed.
		elements.items.add(() -> new ItemCustom("portal_tool_2"));
	}

	/** The Portal Tool item of every level, under the registry name it is given. */
	public static class ItemCustom extends Item {
		public ItemCustom(String registryName) {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78040_i).func_200917_a(1));
			setRegistryName(registryName);
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// The superclass runs first, so the procedure works on the stack from that result, and
			// the same ActionResult object is returned.
			ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
			ItemStack itemstack = ar.func_188398_b();
			// These positions go in as double values, unlike the Integer coordinates the button
			// handler puts into its maps.
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("itemstack", itemstack);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				PortalClickProcedure.executeProcedure($_dependencies);
			}
			return ar;
		}
	}
}
