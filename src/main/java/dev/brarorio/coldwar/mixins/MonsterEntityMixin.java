/*
 * Takes over MonsterEntity.canMonsterSpawnInLight entirely by always setting the callback's
 * result, so the original body never runs.
 */
package dev.brarorio.coldwar.mixins;

import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Extending MobEntity lets the handler call the static func_223315_a without qualifying it.
 */
@Mixin(MonsterEntity.class)
public class MonsterEntityMixin extends MobEntity {

    /**
     * Exists only to satisfy the superclass; Mixin never calls it.
     */
    protected MonsterEntityMixin(EntityType<? extends MonsterEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Inject(at = @At("HEAD"), method = "canMonsterSpawnInLight", cancellable = true)
    private static void canMonsterSpawnProxy(
            EntityType<? extends MonsterEntity> type,
            IServerWorld worldIn,
            SpawnReason reason,
            BlockPos pos,
            Random random,
            CallbackInfoReturnable<Boolean> callback) {
        // The result is true only when the func_175659_aa() value is not PEACEFUL,
        // MonsterEntity.func_223323_a passes, and either func_223315_a passes or the block below
        // pos is Blocks.field_150432_aD. For example, with func_223315_a false, that block below
        // still allows the spawn.
        callback.setReturnValue(worldIn.func_175659_aa() != Difficulty.PEACEFUL && MonsterEntity.func_223323_a(worldIn, pos, random) && (func_223315_a(type, worldIn, reason, pos, random) || worldIn.func_180495_p(pos.func_177977_b()).func_203425_a(Blocks.field_150432_aD)));
    }

}
