// Stand-in for Minecraft's CommandSource: the player running a command, or none for the console.
package net.minecraft.command;

import net.minecraft.entity.player.ServerPlayerEntity;

public class CommandSource {
    private final ServerPlayerEntity player;

    public CommandSource(ServerPlayerEntity player) { this.player = player; }

    /**
     * Gives null for the console, where Minecraft throws.
     */
    public ServerPlayerEntity func_197035_h() { return player; }
}
