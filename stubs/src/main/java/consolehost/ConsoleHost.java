// Stand-in host: plays Forge's and single-player Minecraft 1.16.5's part, so that the mod can be loaded and
// played from typed actions. It names no class of the mod.
package consolehost;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

import org.objectweb.asm.Type;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.forgespi.language.ModFileScanData.AnnotationData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

public class ConsoleHost {
	public static final String ACTIONS = "actions: hold <item id> | hold air | sneak on | sneak off | use | click <label> | type <n> <text> | key <code> | tag";
	public final MinecraftServer server = new MinecraftServer();
	public final Minecraft minecraft = new Minecraft(server);
	public final ServerPlayerEntity player = new ServerPlayerEntity(new World(false, server));
	public final ClientPlayerEntity clientPlayer = new ClientPlayerEntity(new World(true, null));
	private final PrintStream out;

	public ConsoleHost(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		server.player = player;
		minecraft.field_71439_g = clientPlayer;
		player.func_70107_b(10.5, 64, -20.5);
		clientPlayer.func_70107_b(10.5, 64, -20.5);
		loadMods();
	}

	/** Forge's part: constructs each @Mod class found by the scan, then posts the registry and setup events. */
	private void loadMods() throws ReflectiveOperationException {
		List<AnnotationData> annotations = new ArrayList<>();
		List<IEventBus> buses = new ArrayList<>();
		for (ModFileInfo file : ModList.get().getModFiles())
			annotations.addAll(file.getFile().getScanResult().getAnnotations());
		for (AnnotationData annotation : annotations)
			if (annotation.getAnnotationType().equals(Type.getType(Mod.class))) {
				Class<?> modClass = Class.forName(annotation.getClassType().getClassName());
				buses.add(new FMLJavaModLoadingContext(modClass.getAnnotation(Mod.class).value()).getModEventBus());
				modClass.getConstructor().newInstance();
				out.println("constructed mod " + modClass.getAnnotation(Mod.class).value());
			}
		// Only the item and container registries get a Register event here, whereas Forge posts
		// one for every registry.
		List<IForgeRegistry<?>> registries = Arrays.asList(ForgeRegistries.ITEMS, ForgeRegistries.CONTAINERS);
		for (IForgeRegistry<?> registry : registries)
			post(buses, new RegistryEvent.Register<>(registry));
		// Object holders are filled once, after all Register events, and only for annotated fields
		// whose type fits one of these two registries. Forge also handles class-level
		// @ObjectHolder and applies holders again after each registry's event.
		for (AnnotationData annotation : annotations)
			if (annotation.getMemberName() != null && annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class))) {
				Field field = Class.forName(annotation.getClassType().getClassName()).getDeclaredField(annotation.getMemberName());
				field.setAccessible(true);
				for (IForgeRegistry<?> registry : registries)
					if (registry.getRegistrySuperType().isAssignableFrom(field.getType()))
						field.set(null, registry.getValue(new ResourceLocation(field.getAnnotation(ObjectHolder.class).value())));
			}
		post(buses, new FMLCommonSetupEvent());
		post(buses, new FMLClientSetupEvent());
		out.println("items: " + ForgeRegistries.ITEMS.getKeys());
		StringJoiner containers = new StringJoiner(", ", "container types: [", "]");
		for (ResourceLocation name : ForgeRegistries.CONTAINERS.getKeys()) {
			ContainerType<?> type = ForgeRegistries.CONTAINERS.getValue(name);
			containers.add(name + (ScreenManager.hasFactory(type) ? " with screen" : " without screen"));
		}
		out.println(containers);
		for (SimpleChannel channel : NetworkRegistry.CHANNELS)
			out.println("channel " + channel.name + ": " + channel.messages.size() + " messages");
	}

	private static void post(List<IEventBus> buses, Event event) {
		for (IEventBus bus : buses)
			bus.post(event);
	}

	/** The player's part: does one action, then prints the commands that the server ran and the open screen. */
	public void act(String action) {
		out.println("> " + action);
		List<Commands.Ran> ran = server.func_195571_aL().ran;
		int before = ran.size();
		String[] words = action.trim().split(" ", 3);
		try {
			switch (words[0]) {
			case "hold":
				ItemStack stack = words[1].equals("air") ? ItemStack.field_190927_a : new ItemStack(item(words[1]), 1);
				player.setMainHand(stack);
				clientPlayer.setMainHand(stack);
				break;
			case "sneak":
				player.func_226284_e_(words[1].equals("on"));
				clientPlayer.func_226284_e_(words[1].equals("on"));
				break;
			case "use":
				if (player.func_184614_ca().func_77973_b() != null) {
					// Both sides run use here in one thread, the server first. In Minecraft the
					// server's call instead arrives through a packet and runs on the server's own
					// thread.
					player.func_184614_ca().func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
					clientPlayer.func_184614_ca().func_77973_b().func_77659_a(clientPlayer.field_70170_p, clientPlayer, Hand.MAIN_HAND);
				}
				break;
			case "click":
				click(action.trim().substring("click".length()).trim());
				break;
			case "type":
				List<TextFieldWidget> fields = fields(screen());
				TextFieldWidget field = fields.get(Integer.parseInt(words[1]) - 1);
				for (TextFieldWidget other : fields)
					other.func_146195_b(other == field);
				screen().func_231035_a_(field);
				for (char c : (words.length > 2 ? words[2] : "").toCharArray())
					screen().func_231042_a_(c, 0);
				break;
			case "key":
				screen().func_231046_a_(Integer.parseInt(words[1]), 0, 0);
				break;
			case "tag":
				out.println(player.func_184614_ca().func_196082_o());
				break;
			default:
				out.println(ACTIONS);
			}
		} catch (RuntimeException e) {
			out.println("cannot " + action + ": " + e.getMessage());
		}
		for (Commands.Ran command : ran.subList(before, ran.size()))
			out.println("/" + command.line);
		show();
	}

	private static Item item(String id) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null)
			throw new IllegalArgumentException("no item " + id);
		return item;
	}

	private Screen screen() {
		if (minecraft.field_71462_r == null)
			throw new IllegalStateException("no screen is open");
		return minecraft.field_71462_r;
	}

	private void click(String label) {
		for (Widget button : screen().buttons())
			if (button.shown && button.func_230458_i_().getString().equals(label)) {
				((Button) button).func_230930_b_();
				return;
			}
		throw new IllegalArgumentException("no shown button " + label);
	}

	private static List<TextFieldWidget> fields(Screen screen) {
		List<TextFieldWidget> fields = new ArrayList<>();
		for (IGuiEventListener child : screen.children())
			if (child instanceof TextFieldWidget)
				fields.add((TextFieldWidget) child);
		return fields;
	}

	/** One frame of the open screen: a tick, then a render, printed. */
	private void show() {
		Screen screen = minecraft.field_71462_r;
		if (screen == null) {
			out.println("no screen");
			return;
		}
		screen.func_231023_e_();
		minecraft.field_71466_p.drawn.clear();
		minecraft.func_110434_K().bound = null;
		screen.buttons().forEach(button -> button.shown = false);
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
		out.println("screen " + screen.title.getString() + ", texture " + minecraft.func_110434_K().bound);
		out.println("  text: " + String.join(" | ", minecraft.field_71466_p.drawn));
		StringJoiner buttons = new StringJoiner(" ", "  buttons: ", "");
		for (Widget button : screen.buttons())
			if (button.shown)
				buttons.add("[" + button.func_230458_i_().getString() + "]");
		out.println(buttons);
		List<TextFieldWidget> fields = fields(screen);
		for (int i = 0; i < fields.size(); i++)
			out.println("  field " + (i + 1) + ": \"" + fields.get(i).func_146179_b() + "\""
					+ (fields.get(i).suggestion() == null ? "" : " hint " + fields.get(i).suggestion()));
	}

	public static void main(String[] args) throws Exception {
		ConsoleHost host = new ConsoleHost(System.out);
		System.out.println(ACTIONS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
			if (!line.trim().isEmpty())
				host.act(line);
	}
}
