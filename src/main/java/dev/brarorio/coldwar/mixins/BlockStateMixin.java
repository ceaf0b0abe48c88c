/*
 * Changes two AbstractBlockState queries at their start and otherwise lets the originals run.
 * func_235785_r_ is forced false at positions holding the default Blocks.field_150432_aD state,
 * and canEntitySpawn is forced true for MONSTER types on certain blocks.
 */
package dev.brarorio.coldwar.mixins;

import com.google.common.collect.ImmutableMap;
import com.mojang.serialization.MapCodec;

import dev.brarorio.coldwar.ColdWarRegistry;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractBlock.AbstractBlockState.class)
public class BlockStateMixin extends StateHolder<Block, BlockState> {

    /**
     * Present so the class can extend StateHolder, whose constructor takes these arguments.
     */
    protected BlockStateMixin(
            Block block,
            ImmutableMap<Property<?>, Comparable<?>> propertyMap,
            MapCodec<BlockState> codec) {
        super(block, propertyMap, codec);
    }

    @Inject(at = @At("HEAD"), method = "func_235785_r_", cancellable = true)
    private void onIsViewBlocking(IBlockReader blockReader, BlockPos blockPos, CallbackInfoReturnable<Boolean> callback) {
        // Compares by identity with the default state, so other states of that block still reach
        // the original method.
        if (blockReader.func_180495_p(blockPos) == Blocks.field_150432_aD.func_176223_P()) {
            callback.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "canEntitySpawn", cancellable = true)
    @SuppressWarnings("all")
    private void canEntitySpawnProxy(IBlockReader worldIn, BlockPos pos, EntityType<?> type, CallbackInfoReturnable<Boolean> callback) {
        final AbstractBlock.AbstractBlockState state = (AbstractBlock.AbstractBlockState)(Object) this;
        // Because && binds tighter than ||, the check on the block below applies only to
        // ColdWarRegistry.RAINX_BLOCK. For example, a MONSTER on Blocks.field_150433_aE returns
        // true without looking below, while non-MONSTER types always fall through to the original.
        if ((state.func_177230_c() == Blocks.field_150432_aD || state.func_177230_c() == Blocks.field_150433_aE || state.func_177230_c() == ColdWarRegistry.RAINX_BLOCK &&
                worldIn.func_180495_p(pos.func_177977_b()).func_215688_a(worldIn, pos.func_177977_b(), type))
                    && type.func_220339_d() == EntityClassification.MONSTER) {
            callback.setReturnValue(true);
        }
    }

}
