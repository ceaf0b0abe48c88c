/*
 * Defines a creeper variant whose explosion is replaced by a block-replacing blast. On the server
 * side, the explosion hook sets a flag that stops the vanilla explosion. It picks the rare-ice
 * handler when that integration is loaded and the plain ice handler otherwise, then passes the
 * handler to BlocksplosionHandler with the computed size and removes the entity. canSpawn requires
 * a solid block below, light under 8 and a temperature under 0.15.
 */
package dev.brarorio.coldwar.entity.monster;

import dev.brarorio.coldwar.util.BlocksplosionHandler;
import dev.brarorio.coldwar.util.IBlockReplaceHandler;
import dev.brarorio.coldwar.util.IceBlockReplaceHandler;
import dev.brarorio.coldwar.util.ModIntegrations;
import dev.brarorio.coldwar.util.RareIceBlockReplaceHandler;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class CryoCreeper extends CreeperEntity {
    public CryoCreeper(EntityType<? extends CreeperEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_82225_f = 45;
    }

    @Override
    public void func_146077_cc() {
        // The blast runs only when this world flag is false, so the block changes happen on one
        // side only.
        if (!this.field_70170_p.field_72995_K) {
            // Example: with field_82226_g at 3, the size is 6 when this check is true and 3 when
            // it is false.
            float sizeMultiplier = this.func_225509_J__() ? 2.0F : 1.0F;
            float explosionSize = sizeMultiplier * this.field_82226_g;

            //override vanilla creeper explosion
            this.field_70729_aU = true;

            // replace blocks with ice/rareice
            IBlockReplaceHandler handler = (ModIntegrations.isRareIceLoaded ?
                new RareIceBlockReplaceHandler() : new IceBlockReplaceHandler()
            );
            BlocksplosionHandler.handleBlocksplosion(this.field_70170_p, explosionSize, this, handler);
            // The entity is removed straight after the handler runs, in the same call.
            this.func_70106_y();
        }
    }

    public static boolean canSpawn(
        EntityType<? extends CryoCreeper> creeper,
        IWorld world,
        SpawnReason reason,
        BlockPos pos,
        Random random) {
        // All three conditions must hold. For example, a temperature of 0.0 at pos passes and 0.5
        // fails.
        return (
            world.func_180495_p(pos.func_177977_b()).func_200132_m() &&
                world.func_201696_r(pos) < 8 &&
                world.func_226691_t_(pos).func_225486_c(pos) < 0.15D
        );
    }
}
