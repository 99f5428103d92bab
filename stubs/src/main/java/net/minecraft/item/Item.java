// Stand-in for Minecraft 1.16.5's Item: a right-click passes with the stack in that hand.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
	public Item(Item.Properties properties) {
	}

	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		// For the off hand this gives the empty stack; Minecraft's gives the stack held in that
		// hand.
		return new ActionResult<>(hand == Hand.MAIN_HAND ? player.func_184614_ca() : ItemStack.field_190927_a);
	}

	@Override
	public Item func_199767_j() {
		return this;
	}

	public static class Properties {
		public Properties func_200916_a(ItemGroup group) {
			return this;
		}

		public Properties func_200917_a(int maxStackSize) {
			return this;
		}
	}
}
