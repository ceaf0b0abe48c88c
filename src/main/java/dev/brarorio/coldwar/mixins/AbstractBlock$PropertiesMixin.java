/*
 * Adds two position predicates to AbstractBlock.Properties; both first require this instance's
 * field_200953_a.func_76230_c() to be true.
 */
package dev.brarorio.coldwar.mixins;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Blocks;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(AbstractBlock.Properties.class)
public class AbstractBlock$PropertiesMixin {

    @SuppressWarnings("all")
    public AbstractBlock.IPositionPredicate field_235816_r_ = (state, blockReader, blockPos) -> {
        // Any Blocks.field_150432_aD state at blockPos passes here directly, even when
        // BlockStateMixin makes func_235785_r_ return false for it.
        return ((AbstractBlock.Properties)(Object)this).field_200953_a.func_76230_c() && (blockReader.func_180495_p(blockPos).func_203425_a(Blocks.field_150432_aD) || state.func_235785_r_(blockReader, blockPos));
    };

    @SuppressWarnings("all")
    public AbstractBlock.IPositionPredicate field_235817_s_ = (state, blockReader, blockPos) -> {
        return ((AbstractBlock.Properties)(Object)this).field_200953_a.func_76230_c() && state.func_235785_r_(blockReader, blockPos);
    };

}
