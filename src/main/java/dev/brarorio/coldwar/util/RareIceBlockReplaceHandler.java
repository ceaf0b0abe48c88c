/*
 * Turns blocks caught in an explosion into the rare ice block and stores their loot inside it
 * instead of dropping it. The explosion overload computes drops with the same loot context as the
 * ice handler and places the rare ice block. It then hands each stack to the new block's tile
 * entity. The plain overload only places ordinary ice, and finish has nothing to do because no
 * drops are collected for later.
 */
package dev.brarorio.coldwar.util;

import java.util.List;

import me.shedaniel.rareice.forge.RareIce;
import me.shedaniel.rareice.forge.blocks.entities.RareIceTileEntity;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class RareIceBlockReplaceHandler implements IBlockReplaceHandler {
    @Override
    public void replaceBlockAtLocation(World worldIn, BlockPos blockPos) {
        worldIn.func_180501_a(blockPos, Blocks.field_150432_aD.func_176223_P(), 3);
    }

    @Override
    public void replaceBlockAtLocation(World worldIn, BlockPos blockPos, Entity blocksploder, float explosionSize) {
        BlockState blockstate = worldIn.func_180495_p(blockPos);

        // When the block cannot drop from explosions or the world is not a server world, the block
        // is left unchanged.
        if (blockstate.canDropFromExplosion(worldIn, blockPos, null) && worldIn instanceof ServerWorld) {
            TileEntity tileentity = blockstate.hasTileEntity() ? worldIn.func_175625_s(blockPos) : null;
            LootContext.Builder lootContextBuilder = new LootContext.Builder((ServerWorld)worldIn).func_216023_a(worldIn.field_73012_v).func_216015_a(LootParameters.field_237457_g_, Vector3d.func_237489_a_(blockPos)).func_216015_a(LootParameters.field_216289_i, ItemStack.field_190927_a).func_216021_b(LootParameters.field_216288_h, tileentity).func_216021_b(LootParameters.field_216281_a, blocksploder);

            lootContextBuilder.func_216015_a(LootParameters.field_216290_j, explosionSize);

            // Drops must be computed before the block is replaced, since the loot comes from the
            // original state and its tile entity.
            List<ItemStack> items = blockstate.func_215693_a(lootContextBuilder);

            // Flag 2 sends the change to clients without updating neighbours.
            worldIn.func_180501_a(blockPos, RareIce.RARE_ICE_BLOCK.get().func_176223_P(), 2);
            RareIceTileEntity rareIceTileEntity = (RareIceTileEntity) worldIn.func_175625_s(blockPos);
            // If no tile entity is found after placement, the computed drops are not stored
            // anywhere.
            if (rareIceTileEntity != null)
                items.forEach(stack -> {
                    rareIceTileEntity.addItem(worldIn, stack, null);
                });
        }
    }

    /**
     * Nothing to spawn, since the drops live inside the placed blocks.
     */
    @Override
    public void finish(World worldIn)
    {
    }

    @Override
    public SoundEvent playSound()
    {
        return SoundEvents.field_187561_bM;
    }
}
