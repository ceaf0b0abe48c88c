// Stand-in for Minecraft's MobEntity.
package net.minecraft.entity;

import java.util.Random;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    public MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
    }

    public boolean func_70652_k(Entity target) {
        // Fixed damage of 2; Minecraft reads the attack-damage attribute and applies knockback.
        return target.func_70097_a(DamageSource.func_76358_a(this), 2.0F);
    }

    public static boolean func_223315_a(EntityType<? extends MobEntity> type, IWorld world, SpawnReason reason, BlockPos pos, Random random) {
        BlockPos below = pos.func_177977_b();
        return reason == SpawnReason.SPAWNER || world.func_180495_p(below).func_215688_a(world, below, type);
    }
}
