// Stand-in for Minecraft's Block.
package net.minecraft.block;

import com.google.common.collect.ImmutableMap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class Block extends AbstractBlock implements IItemProvider {
    private final BlockState defaultState = new BlockState(this, ImmutableMap.of(), null);

    public Block(AbstractBlock.Properties properties) {
        super(properties);
    }

    public final BlockState func_176223_P() { return defaultState; }
    public boolean ticksRandomly(BlockState state) { return false; }
    public boolean hasTileEntity(BlockState state) { return false; }
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }
    @Override public Item func_199767_j() { return Item.BY_BLOCK.get(this); }

    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AxisAlignedBB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    /**
     * Only the top face can count as filled here; Minecraft checks whichever side is passed.
     */
    public static boolean func_208061_a(VoxelShape shape, Direction side) {
        AxisAlignedBB b = shape.box;
        return side == Direction.UP && b != null && b.field_72340_a <= 0 && b.field_72339_c <= 0 && b.field_72336_d >= 1 && b.field_72334_f >= 1 && b.field_72337_e >= 1;
    }

    public static void func_180635_a(World worldIn, BlockPos pos, ItemStack stack) {
        if (!worldIn.field_72995_K && !stack.func_190926_b()) {
            // Spawns at the block's centre, with no random offset and no doTileDrops check, unlike
            // Minecraft.
            worldIn.func_217376_c(new ItemEntity(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
        }
    }

    public static BlockState func_199601_a(BlockState oldState, BlockState newState, World worldIn, BlockPos pos) {
        AxisAlignedBB top = newState.func_196952_d(worldIn, pos).box;
        double y = pos.func_177956_o() + (top == null ? 0 : top.field_72337_e);
        for (Entity entity : worldIn.func_72839_b(null, new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, y, pos.func_177952_p() + 1))) {
            entity.func_70107_b(entity.func_226277_ct_(), y, entity.func_226281_cx_());
        }
        return newState;
    }

    public void func_180657_a(World worldIn, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) {
        // Drops one stack of this block and skips stats, exhaustion and loot tables, unlike
        // Minecraft.
        func_180635_a(worldIn, pos, new ItemStack(this));
    }
}
