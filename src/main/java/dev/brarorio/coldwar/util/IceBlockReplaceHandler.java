/*
 * Turns blocks caught in an explosion into ice and collects their loot, which is spawned only when
 * finish is called. The explosion overload of replaceBlockAtLocation builds a loot context from
 * the position, blast size, source entity and any tile entity. It asks the old block state for its
 * drops and folds each stack into the shared drops list through mergeDrop, then places ice. Drops
 * build up across calls, so finish must come after the replacements it should cover. It spawns
 * each merged stack at the position stored with it.
 */
package dev.brarorio.coldwar.util;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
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

public class IceBlockReplaceHandler implements IBlockReplaceHandler{
    /**
     * Each entry pairs a stack with the position it first came from; a merged stack keeps the
     * earlier entry's position.
     */
    private ObjectArrayList<Pair<ItemStack, BlockPos>> drops;

    public IceBlockReplaceHandler()
    {
        drops = new ObjectArrayList<>();
    }
    @Override
    public void replaceBlockAtLocation(World worldIn, BlockPos blockPos) {
        // Flag 3 both notifies neighbours and sends the change to clients.
        worldIn.func_180501_a(blockPos, Blocks.field_150432_aD.func_176223_P(), 3);
    }

    @Override
    public void replaceBlockAtLocation(World worldIn, BlockPos blockPos, Entity blocksploder, float explosionSize) {
        BlockState blockstate = worldIn.func_180495_p(blockPos);
        // An immutable copy is kept because the stored position outlives this call, and the passed
        // position may be a mutable one.
        BlockPos immutablePos = blockPos.func_185334_h();

        // Loot is gathered only on a server world and only when the block allows drops from
        // explosions; the block becomes ice either way.
        if (blockstate.canDropFromExplosion(worldIn, blockPos, null) && worldIn instanceof ServerWorld) {
            TileEntity tileentity = blockstate.hasTileEntity() ? worldIn.func_175625_s(blockPos) : null;
            // The empty stack stands in as the tool, and the tile entity and source entity go in
            // as nullable parameters, so either may be absent.
            LootContext.Builder lootContextBuilder = new LootContext.Builder((ServerWorld)worldIn).func_216023_a(worldIn.field_73012_v).func_216015_a(LootParameters.field_237457_g_, Vector3d.func_237489_a_(blockPos)).func_216015_a(LootParameters.field_216289_i, ItemStack.field_190927_a).func_216021_b(LootParameters.field_216288_h, tileentity).func_216021_b(LootParameters.field_216281_a, blocksploder);

            // The blast size lets the block's loot table apply explosion decay.
            lootContextBuilder.func_216015_a(LootParameters.field_216290_j, explosionSize);

            blockstate.func_215693_a(lootContextBuilder).forEach((stack) -> {
                mergeDrop(this.drops, stack, immutablePos);
            });
        }

        replaceBlockAtLocation(worldIn, blockPos);
    }

    // Merges the stack into matching collected drops, adding the remainder as a new entry
    private static void mergeDrop(ObjectArrayList<Pair<ItemStack, BlockPos>> dropList, ItemStack stack, BlockPos pos) {
        // Each matching entry takes as much as fits under a cap of 16, shrinking stack in place;
        // e.g. an entry of 10 and an incoming 10 become 16, and the remaining 4 move on to later
        // entries or are appended at pos.
        int i = dropList.size();

        for(int j = 0; j < i; ++j) {
            Pair<ItemStack, BlockPos> pair = dropList.get(j);
            ItemStack itemstack = pair.getFirst();
            if (ItemEntity.func_226532_a_(itemstack, stack)) {
                ItemStack mergedStack = ItemEntity.func_226533_a_(itemstack, stack, 16);
                // Pairs are immutable, so the entry is replaced with a new pair holding the merged
                // stack.
                dropList.set(j, Pair.of(mergedStack, pair.getSecond()));
                if (stack.func_190926_b()) {
                    return;
                }
            }
        }

        dropList.add(Pair.of(stack, pos));
    }

    @Override
    public void finish(World worldIn)
    {
        ObjectListIterator<Pair<ItemStack, BlockPos>> iterator = this.drops.iterator();

        while(iterator.hasNext()) {
            Pair<ItemStack, BlockPos> pair = iterator.next();
            // Spawns the stack as an item entity at its stored position.
            Block.func_180635_a(worldIn, pair.getSecond(), pair.getFirst());
        }
    }

    @Override
    public SoundEvent playSound()
    {
        return SoundEvents.field_187561_bM;
    }
}
