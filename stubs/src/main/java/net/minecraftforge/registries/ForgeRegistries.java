// Stand-in for Forge 36's ForgeRegistries: the two registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;

public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
	@SuppressWarnings("unchecked")
	public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new ForgeRegistry<>((Class<ContainerType<?>>) (Class<?>) ContainerType.class);
}
