// Stand-in for Minecraft's FluidState; only passed along.
package net.minecraft.fluid;

public class FluidState {
}
