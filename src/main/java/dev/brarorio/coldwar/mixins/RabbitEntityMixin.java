/*
 * Widens the check func_223321_c on RabbitEntity: after the original computes its answer, the
 * handler ORs in one extra case.
 */
package dev.brarorio.coldwar.mixins;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.passive.RabbitEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RabbitEntity.class)
public class RabbitEntityMixin {

    /**
     * Injected at RETURN, so getReturnValue holds the original result, and a true result is never
     * turned false.
     */
    @Inject(at = @At("RETURN"), method = "func_223321_c", cancellable = true)
    @SuppressWarnings("deprecation")
    private static void canAnimalSpawnProxy(
            EntityType<RabbitEntity> type,
            IWorld world,
            SpawnReason reason,
            BlockPos pos,
            Random random,
            CallbackInfoReturnable<Boolean> callback) {
        BlockState blockstate = world.func_180495_p(pos.func_177977_b());
        // The extra case is Blocks.field_196604_cC below pos together with
        // world.func_226659_b_(pos, 0) above 8. For example, 9 passes and 8 does not.
        callback.setReturnValue(callback.getReturnValue() || blockstate.func_203425_a(Blocks.field_196604_cC) && world.func_226659_b_(pos, 0) > 8);
    }

}
