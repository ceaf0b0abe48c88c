// Stand-in for Minecraft's VoxelShape: one box, or none for an empty shape.
package net.minecraft.util.math.shapes;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    public final AxisAlignedBB box;

    public VoxelShape(AxisAlignedBB box) { this.box = box; }
}
