// Stand-in for Minecraft's VoxelShapes.
package net.minecraft.util.math.shapes;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape(null);
    private static final VoxelShape FULL = new VoxelShape(new AxisAlignedBB(0, 0, 0, 1, 1, 1));

    public static VoxelShape func_197880_a() { return EMPTY; }
    public static VoxelShape func_197868_b() { return FULL; }
}
