/*
 * Listens for the command registration event and hands that event's dispatcher to ModCommands,
 * which registers the mod's commands.
 */
package dev.brarorio.coldwar.commands;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CommandHandler {
    @SubscribeEvent
    public void serverLoad(RegisterCommandsEvent event) {
        ModCommands.register(event.getDispatcher());
    }
}
