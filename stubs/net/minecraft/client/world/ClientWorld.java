// Stand-in for Minecraft's ClientWorld: local sounds are kept like the world's others.
package net.minecraft.client.world;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ClientWorld extends World {
    public ClientWorld() { super(true); }

    public void func_184156_a(BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        // Unlike Minecraft, the position, category and distance delay are ignored.
        sounds.add(new PlayedSound(sound, volume, pitch));
    }
}
