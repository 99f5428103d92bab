// Stand-in for Minecraft 1.16.5's Commands and for the Immersive Portals mod's `portal` commands, which are
// not rebuilt: each command is recorded with its source's permission level instead of being run.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public class Commands {
	public final List<Ran> ran = new ArrayList<>();

	public int func_197059_a(CommandSource source, String command) {
		ran.add(new Ran(command, source.permissionLevel));
		return 1;
	}

	public static final class Ran {
		public final String line;
		public final int permissionLevel;

		Ran(String line, int permissionLevel) {
			this.line = line;
			this.permissionLevel = permissionLevel;
		}
	}
}
