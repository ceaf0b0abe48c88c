// Stand-in for Minecraft's Screen: whether the Alt key is held.
package net.minecraft.client.gui.screen;

public class Screen {
    public static boolean altDown;

    /**
     * This reads a settable flag; Minecraft reads the keyboard.
     */
    public static boolean func_231174_t_() { return altDown; }
}
