// Stand-in for Minecraft's IProfiler; nothing is measured.
package net.minecraft.profiler;

public interface IProfiler {
    default void func_76320_a(String name) { }
    default void func_76319_b() { }
}
