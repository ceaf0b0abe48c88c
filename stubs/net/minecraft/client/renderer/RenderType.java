// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

public class RenderType {
    /**
     * Holds no render state, unlike Minecraft's.
     */
    private static final RenderType TRANSLUCENT = new RenderType();

    public static RenderType func_228645_f_() { return TRANSLUCENT; }
}
