/*
 * Wires the mod into Forge's loading. The constructor builds the element container, which finds
 * and constructs every tagged element, then subscribes this object to the mod event bus. Common
 * and client setup events are passed on to each element in the container's sorted order. The item
 * and container registry events register whatever the elements put into the shared lists while
 * they were being built.
 */
package net.jallavo.survivalimmersiveportals;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("survivalimmersiveportals")
public class SurvivalimmersiveportalsMod {
	public static final Logger LOGGER = LogManager.getLogger(SurvivalimmersiveportalsMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server each accept the other only when its protocol string equals
	 * PROTOCOL_VERSION, so changing it makes builds with different values refuse each other.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("survivalimmersiveportals", "survivalimmersiveportals"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public SurvivalimmersiveportalsModElements elements;

	public SurvivalimmersiveportalsMod() {
		// Built before any listener is added, so every element constructor has already filled the
		// containers list and registered its messages by the time the registry events arrive.
		elements = new SurvivalimmersiveportalsModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::init);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientLoad);
	}

	private void init(FMLCommonSetupEvent event) {
		elements.elements.forEach(element -> element.init(event));
	}

	public void clientLoad(FMLClientSetupEvent event) {
		elements.elements.forEach(element -> element.clientLoad(event));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Each supplier is called only here, inside the Item registry event, so its Item is
		// created at registration time.
		elements.items.forEach(item -> event.getRegistry().register(item.get()));
	}

	@SubscribeEvent
	public void registerContainers(RegistryEvent.Register<ContainerType<?>> event) {
		elements.containers.forEach(event.getRegistry()::register);
	}
}
