// Stand-in for Minecraft's client Minecraft class: fancy graphics are on.
package net.minecraft.client;

public class Minecraft {
    /**
     * Always true here; Minecraft reads the graphics setting.
     */
    public static boolean func_71375_t() { return true; }
}
