// Stand-in for Minecraft's ServerPlayerEntity: keeps the chat messages it receives.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    public final List<ITextComponent> messages = new ArrayList<>();

    public ServerPlayerEntity(World world) { super(world); }

    /**
     * Only records the message and ignores the sender, whereas Minecraft sends it to the player's
     * client.
     */
    public void func_145747_a(ITextComponent message, UUID sender) { messages.add(message); }
}
