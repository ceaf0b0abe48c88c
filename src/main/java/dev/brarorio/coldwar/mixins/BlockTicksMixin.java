package dev.brarorio.coldwar.mixins;

import net.minecraft.block.Block;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ITagCollection;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Block.class)
public class BlockTicksMixin {

    /**
     * The tag is loaded lazily on first use so it is looked up after tags exist, and is cached
     * until tags reload into a new collection.
     */
    private static ITag<Block> FREEZABLE = null;
    private static ITagCollection<Block> FREEZABLE_SOURCE = null;

    @Inject(at = @At("HEAD"), method = "ticksRandomly", cancellable = true)
    private void ticksRandomlyProxy(CallbackInfoReturnable<Boolean> callback) {
        initializeTags();
        // Blocks in the tag always tick randomly; the rest keep their own setting.
        if (FREEZABLE.func_230235_a_((Block)(Object) this)) {
            callback.setReturnValue(true);
        }
    }

    private static void initializeTags() {
        if (FREEZABLE_SOURCE != BlockTags.func_199896_a()) {
            FREEZABLE_SOURCE = BlockTags.func_199896_a();
            FREEZABLE = FREEZABLE_SOURCE
                    .func_241834_b(new ResourceLocation("coldwar", "freezable"));
        }
    }

}
