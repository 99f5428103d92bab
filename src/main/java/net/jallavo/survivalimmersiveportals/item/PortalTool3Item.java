/*
 * Registers the item portal_tool_3 as another PortalTool2Item.ItemCustom, so it shares that
 * class's properties and click handling under its own registry name.
 */
package net.jallavo.survivalimmersiveportals.item;

import net.jallavo.survivalimmersiveportals.SurvivalimmersiveportalsModElements;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@SurvivalimmersiveportalsModElements.ModElement.Tag
public class PortalTool3Item extends SurvivalimmersiveportalsModElements.ModElement {
	/**
	 * Forge fills this with the item registered as portal_tool_3; it is null before that.
	 */
	@ObjectHolder("survivalimmersiveportals:portal_tool_3")
	public static Item block = null;

	public PortalTool3Item(SurvivalimmersiveportalsModElements instance) {
		super(instance, 3);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new PortalTool2Item.ItemCustom("portal_tool_3"));
	}
}
