// Stand-in for Minecraft 1.16.5's ItemStack: its item and NBT tag.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(null, 0);
	private final Item item;
	private CompoundNBT tag;

	/**
	 * The count is dropped here; Minecraft's stack keeps it.
	 */
	public ItemStack(IItemProvider item, int count) {
		this.item = item == null ? null : item.func_199767_j();
	}

	public Item func_77973_b() {
		return item;
	}

	public CompoundNBT func_196082_o() {
		if (tag == null)
			tag = new CompoundNBT();
		return tag;
	}
}
