// Stand-in for Minecraft 1.16.5's PlayerEntity.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);

	public PlayerEntity(World world) {
		super(world);
	}

	/** Closes the open container; the stand-in's server keeps none. */
	public void func_71053_j() {
	}
}
