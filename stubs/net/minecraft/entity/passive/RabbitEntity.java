// Stand-in for Minecraft's RabbitEntity and its spawn rule.
package net.minecraft.entity.passive;

import java.util.Random;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class RabbitEntity extends MobEntity {
    public RabbitEntity(EntityType<? extends RabbitEntity> type, World world) { super(type, world); }

    public static boolean func_223321_c(EntityType<RabbitEntity> type, IWorld world, SpawnReason reason, BlockPos pos, Random random) {
        // Accepts a single ground block; Minecraft's rule accepts three kinds.
        return world.func_180495_p(pos.func_177977_b()).func_203425_a(Blocks.field_150433_aE) && world.func_226659_b_(pos, 0) > 8;
    }
}
