// Stand-in for Minecraft's MonsterEntity and its spawn rules.
package net.minecraft.entity.monster;

import java.util.Random;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class MonsterEntity extends MobEntity {
    public MonsterEntity(EntityType<? extends MonsterEntity> type, World world) { super(type, world); }

    public static boolean func_223323_a(IServerWorld world, BlockPos pos, Random random) {
        // Fixed threshold; Minecraft's check uses the random and sky light.
        return world.func_201696_r(pos) < 8;
    }

    public static boolean canMonsterSpawnInLight(EntityType<? extends MonsterEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
        return world.func_175659_aa() != Difficulty.PEACEFUL && func_223323_a(world, pos, random) && func_223315_a(type, world, reason, pos, random);
    }

    public static boolean func_223325_c(EntityType<? extends MonsterEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
        // Minecraft's version skips the light test; this one applies it.
        return canMonsterSpawnInLight(type, world, reason, pos, random);
    }
}
