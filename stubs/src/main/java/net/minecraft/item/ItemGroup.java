// Stand-in for Minecraft 1.16.5's ItemGroup: the creative tabs, of which the mod names one.
package net.minecraft.item;

public class ItemGroup {
	public static final ItemGroup field_78040_i = new ItemGroup();
}
