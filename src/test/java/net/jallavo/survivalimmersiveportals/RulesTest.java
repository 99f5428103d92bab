/*
 * Checks the edge cases behind the jobs, using JobsTest's shared host helpers. The cases are the
 * scale floor, world ids that block commands, the tool and mode that a use needs, level buttons
 * limited by tool, text that is no number, and a position outside the world.
 */
package net.jallavo.survivalimmersiveportals;

import static net.jallavo.survivalimmersiveportals.JobsTest.TOOL_2;
import static net.jallavo.survivalimmersiveportals.JobsTest.TOOL_3;
import static net.jallavo.survivalimmersiveportals.JobsTest.commands;
import static net.jallavo.survivalimmersiveportals.JobsTest.host;
import static net.jallavo.survivalimmersiveportals.JobsTest.more;
import static net.jallavo.survivalimmersiveportals.JobsTest.play;
import static net.jallavo.survivalimmersiveportals.JobsTest.tag;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** The rules that the jobs rest on, and their error paths. */
class RulesTest {
	@Test
	void scaleBelowOneIsSentAsOne() throws Exception {
		play(TOOL_2);
		tag().func_74778_a("portalToolMode", "scaledBox");
		tag().func_74780_a("portalToolScaledBoxScale", 0.5);
		more("use");
		// A scale of 0.5 goes out as 1.0, and the box corners, which were never set, go out as
		// 0.0.
		assertEquals(Arrays.asList("4 portal create_scaled_box_view 0.0 0.0 0.0 0.0 0.0 0.0 1.0 @s true"), commands());
	}

	@Test
	void worldCommandsRunOnlyForTwoDimensionIds() throws Exception {
		play(TOOL_3);
		// Each pair breaks the id form in one way (no namespace, a space, an empty second id), and
		// across all four world modes no command may run.
		for (String[] worlds : new String[][] {{"Overworld", "minecraft:the_nether"}, {"minecraft:overworld", "the end"}, {"minecraft:overworld", ""}})
			for (String mode : Arrays.asList("ConnectCeil", "ConnectFloor", "ConnectCeilRemove", "ConnectFloorRemove")) {
				tag().func_74778_a("portalToolMode", mode);
				tag().func_74778_a("portalToolWorld1", worlds[0]);
				tag().func_74778_a("portalToolWorld2", worlds[1]);
				more("use");
			}
		assertEquals(Collections.emptyList(), commands());
	}

	@Test
	void nothingRunsWithoutAModeOrATool() throws Exception {
		// A use with no mode set and a use with an empty hand must both run nothing.
		play(TOOL_2, "use", "hold air", "use");
		assertEquals(Collections.emptyList(), commands());
	}

	@Test
	void levelButtonsAreShownAndPressedOnlyWithTheirTools() throws Exception {
		// Tool 2 shows only Level 1 and Level 2, and clicking the hidden Level 3 fails in the
		// host. With air held, the scaled-box screen keeps only Level 1 beside Apply.
		assertTrue(play(TOOL_2, "sneak on", "use").endsWith("  buttons: [Level 1] [Level 2]\n"));
		assertTrue(more("click Level 3").contains("no shown button Level 3"));
		tag().func_74778_a("portalToolMode", "scaledBox");
		assertTrue(more("key 256", "use", "hold air").contains("  buttons: [Level 1] [Apply]\n"));
		assertTrue(more("click Level 2").contains("no shown button Level 2"));
	}

	@Test
	void distanceThatIsNoNumberAppliesAsZero() throws Exception {
		play(TOOL_2, "sneak on", "use", "click Level 1", "click Move Portal", "key 256", "use", "type 1 5", "click Apply");
		assertEquals(5.0, tag().func_74769_h("portalToolMoveDistance"));
		// Typing "x" leaves field 1 holding text that is not a number, and Apply then stores 0.0
		// instead of keeping 5.0.
		more("type 1 x", "click Apply");
		assertEquals(0.0, tag().func_74769_h("portalToolMoveDistance"));
	}

	@Test
	void buttonsDoNothingAtAPositionOutsideTheWorld() throws Exception {
		play(TOOL_3, "sneak on");
		// y 300 lies outside the world, so the level buttons do nothing and clicking Level 1
		// leaves the tool screen open.
		host.player.func_70107_b(0, 300, 0);
		more("use");
		assertTrue(more("click Level 1").contains("screen PortalToolApps"));
	}
}
