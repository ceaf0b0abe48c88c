// Stand-in for Minecraft's ActiveRenderInfo: the camera's block position.
package net.minecraft.client.renderer;

import net.minecraft.util.math.BlockPos;

public class ActiveRenderInfo {
    private final BlockPos pos;

    public ActiveRenderInfo(BlockPos pos) { this.pos = pos; }

    public BlockPos func_216780_d() { return pos; }
}
