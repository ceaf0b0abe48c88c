/*
 * Replaces the snow golem's ranged attack with one that throws an IceBallEntity. It injects at the
 * start of the attack, aims and spawns the ice ball, plays a sound, then cancels so the original
 * attack body never runs.
 */
package dev.brarorio.coldwar.mixins;

import dev.brarorio.coldwar.entity.projectile.IceBallEntity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SnowGolemEntity.class)
public class SnowGolemMixin extends GolemEntity {
    protected SnowGolemMixin(EntityType<? extends GolemEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Inject(at = @At("HEAD"), method = "attackEntityWithRangedAttack", cancellable = true)
    private void attackEntityWithRangedAttackProxy(LivingEntity target, float distanceFactor, CallbackInfo callback) {
        // The ice ball is created with the golem as its owner.
        IceBallEntity iceBall = new IceBallEntity(this.field_70170_p, (SnowGolemEntity)(Object)this);
        // The aim point is 1.1 below the height value the target reports.
        double targetY = target.func_226280_cw_() - 1.1F;
        double deltaX = target.func_226277_ct_() - ((SnowGolemEntity)(Object)this).func_226277_ct_();
        double deltaY = targetY - iceBall.func_226278_cu_();
        double deltaZ = target.func_226281_cx_() - ((SnowGolemEntity)(Object)this).func_226281_cx_();
        // A lift proportional to horizontal distance is added to the vertical aim so the ball
        // arcs. For example, a horizontal distance of 10 adds 2.
        float arc = MathHelper.func_76133_a(deltaX * deltaX + deltaZ * deltaZ) * 0.2F;
        // Passes the aim vector with the launch values 1.6 and 12.0.
        iceBall.func_70186_c(deltaX, deltaY + arc, deltaZ, 1.6F, 12.0F);
        ((SnowGolemEntity)(Object)this).func_184185_a(SoundEvents.field_187805_fE, 1.0F, 0.4F / (((SnowGolemEntity)(Object)this).func_70681_au().nextFloat() * 0.4F + 0.8F));
        ((SnowGolemEntity)(Object)this).field_70170_p.func_217376_c(iceBall);
        // Cancelling at HEAD skips the whole original method, so only the ice ball is thrown and
        // the vanilla projectile is never spawned.
        callback.cancel();
    }
}
