// Stand-in for Minecraft's SoundType.
package net.minecraft.block;

public class SoundType {
    /**
     * Unlike Minecraft's, these constants hold no sound events.
     */
    public static final SoundType field_185848_a = new SoundType();
    public static final SoundType field_185850_c = new SoundType();
}
