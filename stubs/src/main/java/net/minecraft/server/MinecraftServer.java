// Stand-in for Minecraft 1.16.5's integrated server: its commands and its single player.
package net.minecraft.server;

import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

public class MinecraftServer {
	private final Commands commands = new Commands();
	public ServerPlayerEntity player;

	public Commands func_195571_aL() {
		return commands;
	}
}
