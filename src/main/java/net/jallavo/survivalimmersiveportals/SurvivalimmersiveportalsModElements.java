/*
 * Finds every class in this mod's scanned file that carries the Tag annotation and directly
 * extends ModElement, and builds one instance of each with this container. It then orders them by
 * sortid and lets each finish setup through initElements. Elements use the container while they
 * are being constructed: they register network messages and add to the shared items and containers
 * lists, which the mod class later hands to Forge's registries.
 */
package net.jallavo.survivalimmersiveportals;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class SurvivalimmersiveportalsModElements {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<ContainerType<?>> containers = new ArrayList<>();
	/**
	 * Next discriminator for addNetworkMessage. It starts at 0 and grows by one per call, so the
	 * ids follow the order in which element constructors run, which is the scan order and not the
	 * sortid order.
	 */
	private int messageID = 0;

	public SurvivalimmersiveportalsModElements() {
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("survivalimmersiveportals").getFile().getScanResult();
			for (ModFileScanData.AnnotationData annotationData : modFileInfo.getAnnotations()) {
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses qualify, so a tagged class that extends another
					// element is skipped. Each must have a public constructor taking this
					// container type.
					if (clazz.getSuperclass() == SurvivalimmersiveportalsModElements.ModElement.class)
						elements.add((SurvivalimmersiveportalsModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// Any failure stops the scan, but the elements already built are kept and are still
			// sorted and initialised below.
			SurvivalimmersiveportalsMod.LOGGER.error("Failed to load the mod elements", e);
		}
		// The sort runs after every constructor, so sortid orders initElements, init and
		// clientLoad but not construction or message ids.
		Collections.sort(elements);
		elements.forEach(SurvivalimmersiveportalsModElements.ModElement::initElements);
	}

	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		SurvivalimmersiveportalsMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final SurvivalimmersiveportalsModElements elements;
		protected final int sortid;

		public ModElement(SurvivalimmersiveportalsModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Ascending by sortid: an element with 4 compared to one with 13 gives 4 - 13 = -9, so
			// it comes first, and equal ids compare as 0.
			return this.sortid - other.sortid;
		}
	}
}
