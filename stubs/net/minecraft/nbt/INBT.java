// Stand-in for Minecraft's INBT.
package net.minecraft.nbt;

public interface INBT {
    String func_150285_a_();
}
