// Stand-in for Minecraft 1.16.5's CommandSource: the permission level and feedback of whoever runs a command.
package net.minecraft.command;

public class CommandSource {
	final int permissionLevel;
	final boolean feedbackDisabled;

	public CommandSource(int permissionLevel, boolean feedbackDisabled) {
		this.permissionLevel = permissionLevel;
		this.feedbackDisabled = feedbackDisabled;
	}

	public CommandSource func_197031_a() {
		return new CommandSource(permissionLevel, true);
	}

	public CommandSource func_197033_a(int permissionLevel) {
		return new CommandSource(permissionLevel, feedbackDisabled);
	}
}
