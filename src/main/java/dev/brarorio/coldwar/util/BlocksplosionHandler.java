/*
 * Runs a vanilla-style explosion that hands each hit block to an IBlockReplaceHandler instead of
 * destroying it. handleBlocksplosion reads mob griefing, gathers positions by casting rays from
 * the entity and adding blocks around nearby living entities, then shuffles them and passes each
 * to the handler. Gathering also applies hypothermia when Survive is loaded, so entity effects
 * happen before any block is replaced. The handler's finish is called once after all positions.
 */
package dev.brarorio.coldwar.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.stereowalker.survive.potion.SEffects;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.ExplosionContext;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class BlocksplosionHandler {
    /**
     * The griefing result is read once and only decides whether non-air blocks are replaced.
     */
    public static void handleBlocksplosion(World worldIn, float explosionSize, Entity blocksploder, IBlockReplaceHandler blockHandler) {
        boolean mobGriefingEnabled = ForgeEventFactory.getMobGriefingEvent(worldIn, blocksploder);
        List<BlockPos> affectedBlockPositions = getAffectedBlocks(worldIn, explosionSize, blocksploder);
        handleBlocksplosionMedia(worldIn, blocksploder, mobGriefingEnabled, affectedBlockPositions, explosionSize, blockHandler);
    }

    private static List<BlockPos> getAffectedBlocks(World worldIn, float explosionSize, Entity blocksploder) {
        List<BlockPos> affectedBlockPositions = Lists.newArrayList();
        Set<BlockPos> set = Sets.newHashSet();

        // Cast rays outward through the surface of a 16x16x16 cube, like a vanilla explosion
        for (int x = 0; x < 16; ++x) {
            for (int y = 0; y < 16; ++y) {
                for (int z = 0; z < 16; ++z) {
                    // Only cells on the cube's surface cast rays, 16³ - 14³ = 1352 of them.
                    if (x == 0 || x == 15 || y == 0 || y == 15 || z == 0 || z == 15) {
                        // Maps index 0 to 15 onto -1 to 1, so x=0 gives -1 and x=15 gives 1. The
                        // result is then normalised to unit length.
                        double dirX = x / 15.0F * 2.0F - 1.0F;
                        double dirY = y / 15.0F * 2.0F - 1.0F;
                        double dirZ = z / 15.0F * 2.0F - 1.0F;
                        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                        dirX = dirX / length;
                        dirY = dirY / length;
                        dirZ = dirZ / length;
                        // Each ray starts with a random 0.7 to 1.3 times the size. For example,
                        // size 2 gives 1.4 to 2.6.
                        float power = explosionSize * (0.7F + worldIn.field_73012_v.nextFloat() * 0.6F);
                        double rayX = blocksploder.func_226277_ct_();
                        double rayY = blocksploder.func_226278_cu_();
                        double rayZ = blocksploder.func_226281_cx_();
                        double stepSize = 0.3F;

                        // Each 0.3 step costs a fixed 0.225, plus resistance where present, so the
                        // ray stops once power reaches zero.
                        for (; power > 0.0F; power -= 0.22500001F) {
                            BlockPos blockpos = new BlockPos(rayX, rayY, rayZ);
                            BlockState blockstate = worldIn.func_180495_p(blockpos);
                            FluidState fluidstate = worldIn.func_204610_c(blockpos);
                            // A default ExplosionContext with a null explosion supplies the
                            // resistance and the may-be-exploded test.
                            ExplosionContext explosionContext = new ExplosionContext();
                            Optional<Float> optional = explosionContext.func_230312_a_(null, worldIn, blockpos, blockstate, fluidstate);
                            if (optional.isPresent()) {
                                // Resistance r costs (r + 0.3) × 0.3. For example, r = 6 costs
                                // 1.89.
                                power = (float) (power - (optional.get() + stepSize) * stepSize);
                            }

                            // A block is recorded only if power remains after its cost and the
                            // context allows it. The set removes repeats from crossing rays.
                            if (power > 0.0F && explosionContext.func_230311_a_(null, worldIn, blockpos, blockstate, power)) {
                                set.add(blockpos);
                            }

                            rayX += dirX * stepSize;
                            rayY += dirY * stepSize;
                            rayZ += dirZ * stepSize;
                        }
                    }
                }
            }
        }
        // Entities are gathered from a box twice the size in radius, widened by one and floored on
        // each axis.
        float radius = explosionSize * 2.0F;
        int minX = MathHelper.func_76128_c(blocksploder.func_226277_ct_() - radius - 1.0D);
        int maxX = MathHelper.func_76128_c(blocksploder.func_226277_ct_() + radius + 1.0D);
        int minY = MathHelper.func_76128_c(blocksploder.func_226278_cu_() - radius - 1.0D);
        int maxY = MathHelper.func_76128_c(blocksploder.func_226278_cu_() + radius + 1.0D);
        int minZ = MathHelper.func_76128_c(blocksploder.func_226281_cx_() - radius - 1.0D);
        int maxZ = MathHelper.func_76128_c(blocksploder.func_226281_cx_() + radius + 1.0D);
        List<Entity> list = worldIn.func_72839_b(blocksploder, new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ));
        // Forge listeners receive the entity list and may alter it before effects are applied.
        ForgeEventFactory.onExplosionDetonate(worldIn, null, list, radius);

        for (int i = 0; i < list.size(); ++i) {
            Entity entity = list.get(i);
            if (!(entity instanceof LivingEntity)) {
                continue;
            }

            if (entity instanceof PlayerEntity) {
                PlayerEntity playerentity = (PlayerEntity) entity;
                // Players for which either of these two checks holds are skipped entirely and get
                // no blocks or effect.
                if (playerentity.func_175149_v() || playerentity.func_184812_l_()) {
                    continue;
                }
            }

            // The 27 positions around each affected entity join the set even if no ray reached
            // them.
            addBlocksAroundLivingEntity(set, (LivingEntity)entity);

            // Hypothermia lasts 200 ticks at amplifier 0.
            if (ModIntegrations.isSurviveLoaded) {
                ((LivingEntity) entity).func_195064_c(new EffectInstance(SEffects.HYPOTHERMIA, 200, 0));
            }
        }
        affectedBlockPositions.addAll(set);
        return affectedBlockPositions;
    }

    /**
     * Positions come from the entity's coordinates plus whole offsets, converted to block
     * positions.
     */
    private static void addBlocksAroundLivingEntity(Set<BlockPos> set, LivingEntity entity) {
        double baseX = entity.func_226277_ct_();
        double baseY = entity.func_226278_cu_();
        double baseZ = entity.func_226281_cx_();
        for (int x = -1; x < 2; x++) {
            for (int y = -1; y < 2; y++) {
                for (int z = -1; z < 2; z++) {
                    set.add(new BlockPos(baseX + x, baseY + y, baseZ + z));
                }
            }
        }
    }

    private static void handleBlocksplosionMedia(World worldIn, Entity blocksploder, boolean mobGriefingEnabled, List<BlockPos> affectedBlockPositions, float explosionSize, IBlockReplaceHandler blockHandler) {
        // Sound plays only where field_72995_K is false and the handler offers a non-null sound.
        if (!worldIn.field_72995_K) {
            if (blockHandler.playSound() != null) {
                // Volume 4, and pitch (1 + (a - b) × 0.2) × 0.7 for two random floats, which is
                // about 0.56 to 0.84.
                worldIn.func_184148_a(null, blocksploder.func_226277_ct_(), blocksploder.func_226278_cu_(), blocksploder.func_226281_cx_(), blockHandler.playSound(), SoundCategory.BLOCKS, 4.0F, (1.0F + (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
            }
        }

        // Shuffling with the world random makes replacement order unpredictable.
        Collections.shuffle(affectedBlockPositions, worldIn.field_73012_v);

        for (BlockPos blockpos : affectedBlockPositions) {
            BlockState blockstate = worldIn.func_180495_p(blockpos);
            // Non-air blocks use the four-argument replace only when griefing is on, and air uses
            // the two-argument replace. Non-air blocks with griefing off are left alone.
            if (!(blockstate.isAir(worldIn, blockpos)) && mobGriefingEnabled) {
                worldIn.func_217381_Z().func_76320_a("Blocksplosion_blocks");
                blockHandler.replaceBlockAtLocation(worldIn, blockpos, blocksploder, explosionSize);
                worldIn.func_217381_Z().func_76319_b();
            } else {
                if (blockstate.isAir(worldIn, blockpos)) {
                    blockHandler.replaceBlockAtLocation(worldIn, blockpos);
                }
            }
        }

        // finish is called once, after every position has been handled.
        blockHandler.finish(worldIn);
    }
}
