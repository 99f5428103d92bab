// Stand-in for Minecraft 1.16.5's ScreenManager: keeps the screen factory of each container type.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

	public static <M extends Container, U extends Screen & IHasContainer<M>> void func_216911_a(ContainerType<? extends M> type,
			ScreenManager.IScreenFactory<M, U> factory) {
		// A second factory for a type silently replaces the first here, whereas Minecraft throws
		// on a duplicate.
		FACTORIES.put(type, factory);
	}

	public static boolean hasFactory(ContainerType<?> type) {
		return FACTORIES.containsKey(type);
	}

	/** The client's half of opening a container: its container from the type's factory, then its screen. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void open(ContainerType<?> type, int windowId, PacketBuffer data, ITextComponent title) {
		IScreenFactory factory = FACTORIES.get(type);
		// This throws for a type with no factory, whereas Minecraft logs a warning and opens no
		// screen.
		if (factory == null)
			throw new IllegalStateException("no screen for container type " + type.getRegistryName());
		Minecraft minecraft = Minecraft.func_71410_x();
		PlayerInventory inventory = minecraft.field_71439_g.field_71071_by;
		minecraft.func_147108_a(factory.create(type.create(windowId, inventory, data), inventory, title));
	}

	public interface IScreenFactory<T extends Container, U extends Screen & IHasContainer<T>> {
		U create(T container, PlayerInventory inventory, ITextComponent title);
	}
}
