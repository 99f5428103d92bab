/*
 * Drives the mod through ConsoleHost the way a player would. play builds a fresh host and runs
 * typed actions, and more continues in that same host. Each test then checks the printed output,
 * the held stack's tag through tag(), or the server's command log through commands(). The static
 * host and output are shared with RulesTest, which imports these helpers, so every test must call
 * play before more, tag or commands, or it reads the previous test's host.
 */
package net.jallavo.survivalimmersiveportals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import consolehost.ConsoleHost;
import net.minecraft.command.Commands;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

/** One test a job of ../shared/jobs.md, each played through the console host as a player plays it. */
class JobsTest {
	/**
	 * These are whole actions, not item ids: the host splits each one into hold and the id.
	 */
	static final String TOOL_2 = "hold survivalimmersiveportals:portal_tool_2", TOOL_3 = "hold survivalimmersiveportals:portal_tool_3";
	/**
	 * Both are replaced on each play call and are static, so more, tag, commands and RulesTest
	 * reach the current host without it being passed in.
	 */
	static ConsoleHost host;
	static ByteArrayOutputStream output;

	/** Loads the mod in a new host and plays the actions; returns all that the host printed. */
	static String play(String... actions) throws Exception {
		// The stream is created before the host so that the constructor's load printout (mods,
		// items, container types, channels) is captured for the load test.
		output = new ByteArrayOutputStream();
		host = new ConsoleHost(new PrintStream(output, true, "UTF-8"));
		more(actions);
		return output.toString("UTF-8");
	}

	/** Plays more actions in the same host; returns what they printed. */
	static String more(String... actions) throws UnsupportedEncodingException {
		// The length recorded before the actions marks where their printout starts, so the
		// returned text covers only these actions.
		int before = output.size();
		for (String action : actions)
			host.act(action);
		return output.toString("UTF-8").substring(before);
	}

	/**
	 * Reads the server player's stack through func_184614_ca and func_196082_o again on each call,
	 * because hold replaces the stack.
	 */
	static CompoundNBT tag() {
		return host.player.func_184614_ca().func_196082_o();
	}

	/** The commands that the server ran, each as its permission level and its line. */
	static List<String> commands() {
		// The server's log grows for the life of a host, so the list holds every command since
		// play, in the form "level line", such as "4 portal delete_portal".
		List<String> commands = new ArrayList<>();
		for (Commands.Ran ran : host.server.func_195571_aL().ran)
			commands.add(ran.permissionLevel + " " + ran.line);
		return commands;
	}

	@Test
	void loadRegistersBothToolsTheNineContainerTypesTheirScreensAndMessages() throws Exception {
		String out = play();
		assertTrue(out.contains("items: [survivalimmersiveportals:portal_tool_2, survivalimmersiveportals:portal_tool_3]"), out);
		// Each of the nine container types must print as "with screen", meaning ScreenManager
		// holds a factory for it.
		for (String type : Arrays.asList("portal_tool_apps", "portal_apps_level_1", "portal_apps_level_2", "portal_apps_level_3", "portal_apps_move_portal",
				"portal_apps_scaled_box", "portal_apps_zones", "portal_apps_connect", "portal_apps_connect_remove"))
			assertTrue(out.contains("survivalimmersiveportals:" + type + " with screen"), type);
		assertTrue(out.contains("channel survivalimmersiveportals:survivalimmersiveportals: 9 messages"), out);
	}

	@Test
	void useRunsTheCommandOfEachModeAtPermissionLevel4() throws Exception {
		play(TOOL_2);
		// Every value the modes read is preset in the tag, so one use per mode builds a complete
		// command without opening any screen.
		tag().func_74780_a("portalToolMoveDistance", 2.5);
		for (String box : Arrays.asList("X1", "Y1", "Z1", "X2", "Y2", "Z2")) {
			// box.charAt(1) - '0' turns X1..Z2 into 1 or 2, so the box corners become 1.0 and 2.0
			// and the zone corners become -1.0 and -2.0, as the expected commands show.
			tag().func_74780_a("portalToolScaledBox" + box, box.charAt(1) - '0');
			tag().func_74780_a("portalToolSmallInwardWrappingZone" + box, -(box.charAt(1) - '0'));
		}
		tag().func_74780_a("portalToolScaledBoxScale", 4);
		tag().func_74778_a("portalToolWorld1", "minecraft:overworld");
		tag().func_74778_a("portalToolWorld2", "minecraft:the_nether");
		// Modes are used in list order and commands() accumulates, so the expected list must
		// follow this order; both zone modes produce the same inward-zone values.
		for (String mode : Arrays.asList("delete", "move", "moveDestination", "round", "scaledBox", "SmallInwardWrappingZone", "SmallOutwardWrappingZone",
				"ConnectCeil", "ConnectFloor", "ConnectCeilRemove", "ConnectFloorRemove")) {
			tag().func_74778_a("portalToolMode", mode);
			more("use");
		}
		assertEquals(Arrays.asList("4 portal delete_portal", "4 portal move_portal 2.5", "4 portal move_portal_destination 2.5", "4 portal make_portal_round",
				"4 portal create_scaled_box_view 1.0 1.0 1.0 2.0 2.0 2.0 4.0 @s true",
				"4 portal create_small_inward_wrapping -1.0 -1.0 -1.0 -2.0 -2.0 -2.0", "4 portal create_small_outward_wrapping -1.0 -1.0 -1.0 -2.0 -2.0 -2.0",
				"4 portal global connect_ceil minecraft:overworld minecraft:the_nether", "4 portal global connect_floor minecraft:overworld minecraft:the_nether",
				"4 portal global connection_ceil_remove minecraft:overworld minecraft:the_nether",
				"4 portal global connection_floor_remove minecraft:overworld minecraft:the_nether"), commands());
		tag().func_74778_a("portalToolMode", "delete");
		// The use is repeated as a dedicated server, where it must still run and echo /portal
		// delete_portal. The finally block restores CLIENT because FMLEnvironment.dist is static
		// and would otherwise leak into later tests.
		FMLEnvironment.dist = Dist.DEDICATED_SERVER;
		try {
			assertTrue(more("use").contains("/portal delete_portal"), "on a dedicated server");
		} finally {
			FMLEnvironment.dist = Dist.CLIENT;
		}
	}

	@Test
	void sneakUseOpensTheOptionsScreenOfTheMode() throws Exception {
		play(TOOL_3, "sneak on");
		// Each row gives the mode, the expected screen title and a texture suffix. A null suffix
		// means the tool's own portal_tool_apps screen, which round and the empty mode both fall
		// back to.
		String[][] screens = {{"move", "PortalAppsMovePortal", "move_portal"}, {"moveDestination", "PortalAppsMovePortal", "move_portal"},
				{"scaledBox", "PortalAppsScaledBox", "scaled_box"}, {"SmallInwardWrappingZone", "PortalAppsZones", "zones"},
				{"SmallOutwardWrappingZone", "PortalAppsZones", "zones"}, {"ConnectCeil", "PortalAppsConnect", "connect"},
				{"ConnectFloor", "PortalAppsConnect", "connect"}, {"ConnectCeilRemove", "PortalAppsConnectRemove", "connect_remove"},
				{"ConnectFloorRemove", "PortalAppsConnectRemove", "connect_remove"}, {"round", "PortalToolApps", null}, {"", "PortalToolApps", null}};
		for (String[] screen : screens) {
			tag().func_74778_a("portalToolMode", screen[0]);
			String texture = screen[2] == null ? "portal_tool_apps" : "portal_apps_" + screen[2];
			// key 256 closes the screen (the last test shows it prints "no screen"), so the next
			// use opens a fresh screen for the next row.
			String out = more("use", "key 256");
			assertTrue(out.contains("screen " + screen[1] + ", texture survivalimmersiveportals:textures/" + texture + ".png"), out);
		}
		// With the last row's empty mode still set, one more use must show the three level buttons
		// that tool 3 offers.
		assertTrue(more("use").contains("text: Portal Tool\n  buttons: [Level 1] [Level 2] [Level 3]"));
		// Sneak-use only opens screens, so no command may run.
		assertEquals(Arrays.asList(), commands());
	}

	@Test
	void levelButtonsOpenTheirAppsScreens() throws Exception {
		play(TOOL_3, "sneak on", "use");
		assertTrue(more("click Level 1").contains("screen PortalAppsLevel1"));
		tag().func_74778_a("portalToolMode", "move");
		// Setting a mode before use opens that mode's options screen, so these clicks check that
		// Level 2 and Level 3 also work from options screens and not only from the tool screen.
		assertTrue(more("key 256", "use", "click Level 2").contains("screen PortalAppsLevel2"));
		tag().func_74778_a("portalToolMode", "ConnectCeil");
		assertTrue(more("key 256", "use", "click Level 3").contains("screen PortalAppsLevel3, texture survivalimmersiveportals:textures/portal_apps_level_3.png\n"
				+ "  text: Portal Tool Level 3"));
	}

	/** Opens the apps screen of a level with tool 3, clicks each app and returns the mode that each set. */
	static List<String> modesSetBy(String level, String... apps) throws Exception {
		// The helper relies on the apps screen staying open after each click, because the next app
		// is clicked without reopening it. The mode is read from the tag straight after each
		// click.
		play(TOOL_3, "sneak on", "use", "click " + level);
		List<String> modes = new ArrayList<>();
		for (String app : apps) {
			more("click " + app);
			modes.add(tag().func_74779_i("portalToolMode"));
		}
		return modes;
	}

	@Test
	void level1AppsSetTheirModes() throws Exception {
		assertEquals(Arrays.asList("delete", "move", "moveDestination", "round"), modesSetBy("Level 1", "Delete", "Move Portal", "Move Portal D...", "Round"));
	}

	@Test
	void level2AppsSetTheirModes() throws Exception {
		assertEquals(Arrays.asList("scaledBox", "SmallInwardWrappingZone", "SmallOutwardWrappingZone"), modesSetBy("Level 2", "Scaled Box", "SIWZ", "SOWZ"));
	}

	@Test
	void level3AppsSetTheirModes() throws Exception {
		assertEquals(Arrays.asList("ConnectCeil", "ConnectFloor", "ConnectFloorRemove", "ConnectCeilRemove"),
				modesSetBy("Level 3", "Connect Ceil", "Connect Floor", "Remove C Floor", "Remove C Ceil"));
	}

	@Test
	void moveDistanceAppliedThenUsed() throws Exception {
		// After Apply stores 5 from field 1, Escape closes the screen and sneak off makes the last
		// use run the move command instead of opening a screen.
		play(TOOL_2, "sneak on", "use", "click Level 1", "click Move Portal", "key 256", "use", "type 1 5", "click Apply", "key 256", "sneak off", "use");
		assertEquals(5.0, tag().func_74769_h("portalToolMoveDistance"));
		assertEquals(Arrays.asList("4 portal move_portal 5.0"), commands());
	}

	@Test
	void scaledBoxApplied() throws Exception {
		play(TOOL_2, "sneak on", "use", "click Level 2", "click Scaled Box", "key 256", "use", "type 1 1", "type 2 2", "type 3 3", "type 4 -4", "type 5 5.5",
				"type 6 6", "type 7 3", "click Apply");
		// The whole tag is compared as text, so it must hold only the mode and the seven keys,
		// each stored as a double; the scale typed as 3 appears as 3.0d.
		assertEquals("{portalToolMode:\"scaledBox\",portalToolScaledBoxX1:1.0d,portalToolScaledBoxY1:2.0d,portalToolScaledBoxZ1:3.0d,"
				+ "portalToolScaledBoxX2:-4.0d,portalToolScaledBoxY2:5.5d,portalToolScaledBoxZ2:6.0d,portalToolScaledBoxScale:3.0d}", tag().toString());
	}

	@Test
	void zoneAppliedForBothZoneModes() throws Exception {
		play(TOOL_2, "sneak on", "use", "click Level 2", "click SOWZ", "key 256", "use", "type 1 1", "type 2 2", "type 3 3", "type 4 4", "type 5 5", "type 6 6",
				"click Apply");
		// Choosing SOWZ still stores the corners under the inward-zone keys.
		assertEquals("{portalToolMode:\"SmallOutwardWrappingZone\",portalToolSmallInwardWrappingZoneX1:1.0d,portalToolSmallInwardWrappingZoneY1:2.0d,"
				+ "portalToolSmallInwardWrappingZoneZ1:3.0d,portalToolSmallInwardWrappingZoneX2:4.0d,portalToolSmallInwardWrappingZoneY2:5.0d,"
				+ "portalToolSmallInwardWrappingZoneZ2:6.0d}", tag().toString());
	}

	@Test
	void worldsToConnectApplied() throws Exception {
		play(TOOL_3, "sneak on", "use", "click Level 3", "click Connect Floor", "key 256", "use", "type 1 minecraft:overworld", "type 2 minecraft:the_end",
				"click Apply");
		assertEquals("minecraft:overworld", tag().func_74779_i("portalToolWorld1"));
		assertEquals("minecraft:the_end", tag().func_74779_i("portalToolWorld2"));
	}

	@Test
	void worldToDisconnectAppliedKeepingTheSecondWorld() throws Exception {
		// Only field 1 is typed on the Remove C Ceil screen, so World2 keeps a:two from the
		// earlier Connect Ceil apply while World1 becomes a:three.
		play(TOOL_3, "sneak on", "use", "click Level 3", "click Connect Ceil", "key 256", "use", "type 1 a:one", "type 2 a:two", "click Apply", "click Level 3",
				"click Remove C Ceil", "key 256", "use", "type 1 a:three", "click Apply", "key 256", "sneak off", "use");
		assertEquals(Arrays.asList("4 portal global connection_ceil_remove a:three a:two"), commands());
	}

	@Test
	void typingBackspaceHintsAndEscapeOnAScreen() throws Exception {
		// A field prints its hint only while it is empty. Typing "ab" and one backspace (key 259)
		// leaves "a" with no hint, and a second backspace empties the field and brings the hint
		// back.
		String out = play(TOOL_3, "sneak on", "use", "click Level 3", "click Connect Ceil", "key 256", "use");
		assertTrue(out.endsWith("  field 1: \"\" hint World 1\n  field 2: \"\" hint World 2\n"), out);
		assertTrue(more("type 2 ab", "key 259").endsWith("  field 1: \"\" hint World 1\n  field 2: \"a\"\n"));
		assertTrue(more("key 259").endsWith("  field 2: \"\" hint World 2\n"));
		assertTrue(more("key 256").endsWith("no screen\n"));
	}
}
