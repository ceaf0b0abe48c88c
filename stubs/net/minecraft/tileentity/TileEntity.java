// Stand-in for Minecraft's TileEntity.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    public World field_145850_b;
    public BlockPos field_174879_c;

    public World func_145831_w() { return field_145850_b; }
    public BlockPos func_174877_v() { return field_174879_c; }
    public BlockState func_195044_w() { return field_145850_b.func_180495_p(field_174879_c); }
    /**
     * Does nothing, whereas Minecraft marks the chunk as needing a save.
     */
    public void func_70296_d() { }
}
