/*
 * Defines a spider variant that slows and fatigues living targets, for a time set by difficulty.
 * The effects apply only after the inherited attack method reports success. canSpawn uses the same
 * three checks as CryoCreeper: a solid block below, light under 8 and a temperature under 0.15.
 * The override of func_213348_b returns 0.45 for every pose and size.
 */
package dev.brarorio.coldwar.entity.monster;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class SnowSpider extends SpiderEntity {
    public SnowSpider(EntityType<? extends SpiderEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    public static boolean canSpawn(
            EntityType<? extends SnowSpider> spider,
            IWorld world,
            SpawnReason reason,
            BlockPos pos,
            Random random) {
        return (
                world.func_180495_p(pos.func_177977_b()).func_200132_m() &&
                        world.func_201696_r(pos) < 8 &&
                        world.func_226691_t_(pos).func_225486_c(pos) < 0.15D
        );
    }

    @Override
    public boolean func_70652_k(Entity entityIn) {
        if(super.func_70652_k(entityIn)) {
            // Only living entities can carry effects. Other targets still take the inherited
            // attack but gain no effect.
            if (entityIn instanceof LivingEntity) {
                // The duration is in seconds: 7 on normal, 15 on hard and 0 on any other
                // difficulty.
                int duration = 0;
                if (this.field_70170_p.func_175659_aa() == Difficulty.NORMAL)
                    duration = 7;
                else if (this.field_70170_p.func_175659_aa() == Difficulty.HARD)
                    duration = 15;

                // A zero duration skips both effects. Lengths are in ticks at 20 per second, so 7
                // becomes 140 and 15 becomes 300. Amplifier 0 is the first level of each effect.
                if (duration > 0) {
                    //Slowness
                    ((LivingEntity)entityIn)
                        .func_195064_c(new EffectInstance(Effects.field_76421_d, duration * 20, 0));

                    //Mining Fatigue:
                    ((LivingEntity)entityIn)
                        .func_195064_c(new EffectInstance(Effects.field_76419_f, duration * 20, 0));
                }
            }

            // The result mirrors the inherited attack, so true is returned even when no effect was
            // added.
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected float func_213348_b(Pose poseIn, EntitySize sizeIn) {
        return 0.45F;
    }
}
