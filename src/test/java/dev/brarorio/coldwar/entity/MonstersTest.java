/*
 * Tests the two cold monsters on a 25 by 25 stone floor at y 0, with x and z from -12 to 12, which
 * is 625 blocks. For the cryo creeper it checks how far its explosion freezes, which blocks drop,
 * and how mob griefing, creative players and the Rare Ice and Survive integrations change the
 * result. For the snow spider it checks how long its bite effects last at each difficulty. It also
 * checks the spawn conditions both monsters share. The integration flags are static, so each floor
 * first resets both to false.
 */
package dev.brarorio.coldwar.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.stereowalker.survive.potion.SEffects;

import dev.brarorio.coldwar.ColdWarRegistry;
import dev.brarorio.coldwar.TestMod;
import dev.brarorio.coldwar.entity.monster.CryoCreeper;
import dev.brarorio.coldwar.entity.monster.SnowSpider;
import dev.brarorio.coldwar.util.ModIntegrations;

import java.util.List;
import java.util.stream.Collectors;

import me.shedaniel.rareice.forge.RareIce;
import me.shedaniel.rareice.forge.blocks.entities.RareIceTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class MonstersTest {
    private static final BlockPos CENTRE = new BlockPos(0, 1, 0);

    /**
     * Touches TestMod.MOD so the mod is loaded, then clears both static integration flags so an
     * earlier test's setting can't leak in.
     */
    private static ServerWorld stoneFloor() {
        TestMod.MOD.getClass();
        ModIntegrations.isRareIceLoaded = false;
        ModIntegrations.isSurviveLoaded = false;
        ServerWorld world = new ServerWorld();
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                TestMod.set(world, x, 0, z, Blocks.field_150348_b);
            }
        }
        return world;
    }

    /**
     * Places the creeper in the middle of the CENTRE cell, sets powered before it joins the world,
     * then calls func_146077_cc on it.
     */
    private static CryoCreeper explode(ServerWorld world, boolean charged) {
        CryoCreeper creeper = ColdWarRegistry.CRYO_CREEPER.func_200721_a(world);
        creeper.func_70107_b(0.5D, 1.0D, 0.5D);
        creeper.powered = charged;
        world.func_217376_c(creeper);
        creeper.func_146077_cc();
        return creeper;
    }

    /**
     * Unlike IceBallTest's helper, this one adds the mob to the world, standing at y 1 on the
     * floor with z 0.5.
     */
    private static <T> T spawn(ServerWorld world, String id, double x) {
        LivingEntity entity = (LivingEntity) ForgeRegistries.ENTITIES.getValue(new ResourceLocation(id)).func_200721_a(world);
        entity.func_70107_b(x, 1.0D, 0.5D);
        world.func_217376_c(entity);
        @SuppressWarnings("unchecked") T t = (T) entity;
        return t;
    }

    private static List<BlockPos> blocks(ServerWorld world, Block block) {
        return world.blocks.entrySet().stream().filter(e -> e.getValue().func_177230_c() == block).map(e -> e.getKey()).collect(Collectors.toList());
    }

    /**
     * Returns the largest Math.sqrt of func_177951_i to CENTRE over all field_150432_aD blocks, or
     * 0 when there are none.
     */
    private static double farthest(ServerWorld world) {
        return blocks(world, Blocks.field_150432_aD).stream().mapToDouble(p -> Math.sqrt(p.func_177951_i(CENTRE))).max().orElse(0);
    }

    @Test
    void cryoCreeperFreezesItsSurroundingsAndDropsTheStoneOnce() {
        ServerWorld world = stoneFloor();
        CryoCreeper creeper = explode(world, false);
        assertTrue(creeper.field_70729_aU && creeper.field_70128_L);
        assertEquals(Blocks.field_150432_aD, world.func_180495_p(CENTRE).func_177230_c());
        assertEquals(Blocks.field_150432_aD, world.func_180495_p(CENTRE.func_177977_b()).func_177230_c());
        // The stone gone from the 625-block floor must equal the total count of the dropped
        // stacks. So each replaced floor block gives back one stone, in stacks of at most 16, and
        // the creeper's own sound plays exactly once.
        int frozenFloor = 625 - blocks(world, Blocks.field_150348_b).size();
        List<ItemStack> drops = world.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).func_92059_d()).collect(Collectors.toList());
        assertTrue(drops.stream().allMatch(s -> s.func_77973_b() == Blocks.field_150348_b.func_199767_j() && s.func_190916_E() <= 16));
        assertEquals(frozenFloor, drops.stream().mapToInt(ItemStack::func_190916_E).sum());
        assertEquals(1, world.sounds.stream().filter(s -> s.sound == SoundEvents.field_187561_bM).count());
        assertTrue(farthest(world) < 6.5D);
    }

    @Test
    void chargedCreeperReachesTwiceAsFar() {
        ServerWorld world = stoneFloor();
        explode(world, true);
        assertTrue(farthest(world) > 7.0D);
    }

    /**
     * All 625 floor blocks stay stone, yet the air cell at CENTRE still turns into
     * field_150432_aD.
     */
    @Test
    void withoutMobGriefingOnlyAirFreezes() {
        ServerWorld world = stoneFloor();
        world.mobGriefing = false;
        explode(world, false);
        assertEquals(625, blocks(world, Blocks.field_150348_b).size());
        assertEquals(Blocks.field_150432_aD, world.func_180495_p(CENTRE).func_177230_c());
    }

    @Test
    void livingThingsInReachAreEncasedAndGetHypothermiaWithSurvive() {
        // The zombie and the creative player stand at the same distance on opposite sides, so the
        // only difference between them is creative mode. The loop runs once with Survive off and
        // once with it on.
        for (boolean survive : new boolean[] {false, true}) {
            ServerWorld world = stoneFloor();
            ModIntegrations.isSurviveLoaded = survive;
            LivingEntity zombie = spawn(world, "minecraft:zombie", 6.5D);
            PlayerEntity creative = new PlayerEntity(world);
            creative.func_70107_b(-6.5D, 1.0D, 0.5D);
            creative.creative = true;
            world.func_217376_c(creative);
            explode(world, false);
            // Rays reach 5.2 blocks at most: ice at x 7 comes from encasing the zombie alone.
            assertEquals(Blocks.field_150432_aD, world.func_180495_p(new BlockPos(7, 2, 1)).func_177230_c());
            assertTrue(world.func_175623_d(new BlockPos(-8, 2, 1)));
            EffectInstance hypothermia = zombie.func_70660_b(SEffects.HYPOTHERMIA);
            // Hypothermia lasts 200 ticks only when Survive is flagged, and the creative player
            // never gets it.
            assertEquals(survive ? 200 : 0, hypothermia == null ? 0 : hypothermia.func_76459_b());
            assertNull(creative.func_70660_b(SEffects.HYPOTHERMIA));
        }
    }

    /**
     * With Rare Ice, the floor block under CENTRE becomes a Rare Ice block holding the stone item.
     * No item entities are left, because the drop is kept inside the block instead.
     */
    @Test
    void withRareIceSolidBlocksKeepTheirDropInRareIce() {
        ServerWorld world = stoneFloor();
        ModIntegrations.isRareIceLoaded = true;
        explode(world, false);
        BlockPos floor = CENTRE.func_177977_b();
        assertEquals(RareIce.RARE_ICE_BLOCK.get(), world.func_180495_p(floor).func_177230_c());
        ItemStack held = ((RareIceTileEntity) world.func_175625_s(floor)).getItemsContained().get(0);
        assertEquals(Blocks.field_150348_b.func_199767_j(), held.func_77973_b());
        assertEquals(Blocks.field_150432_aD, world.func_180495_p(CENTRE).func_177230_c());
        assertTrue(world.entities.stream().noneMatch(e -> e instanceof ItemEntity));
    }

    /**
     * Lets a small snow spider attack a zombie 1.5 blocks away and writes whether the attack
     * landed to hit[0]. Slowness and fatigue must both be present or both absent, with the same
     * duration and amplifiers that add up to 0. It returns that duration, or 0 when neither effect
     * is there.
     */
    private static int effectTicks(Difficulty difficulty, boolean invulnerable, boolean[] hit) {
        ServerWorld world = stoneFloor();
        world.difficulty = difficulty;
        SnowSpider spider = ColdWarRegistry.SNOW_SPIDER_SMALL.func_200721_a(world);
        LivingEntity zombie = spawn(world, "minecraft:zombie", 1.5D);
        zombie.func_184224_h(invulnerable);
        hit[0] = spider.func_70652_k(zombie);
        EffectInstance slowness = zombie.func_70660_b(Effects.field_76421_d), fatigue = zombie.func_70660_b(Effects.field_76419_f);
        assertEquals(slowness == null, fatigue == null);
        if (slowness == null) return 0;
        assertEquals(slowness.func_76459_b(), fatigue.func_76459_b());
        assertEquals(0, slowness.func_76458_c() + fatigue.func_76458_c());
        return slowness.func_76459_b();
    }

    @Test
    void snowSpiderBiteSlowsByDifficultyOnlyWhenItLands() {
        boolean[] hit = new boolean[1];
        // Easy gives no effect, normal 140 ticks and hard 300. An invulnerable target gets
        // nothing, and the attack reports a miss.
        assertEquals(0, effectTicks(Difficulty.EASY, false, hit));
        assertEquals(140, effectTicks(Difficulty.NORMAL, false, hit));
        assertEquals(300, effectTicks(Difficulty.HARD, false, hit));
        assertTrue(hit[0]);
        assertEquals(0, effectTicks(Difficulty.HARD, true, hit));
        assertFalse(hit[0]);
        SnowSpider spider = ColdWarRegistry.SNOW_SPIDER_SMALL.func_200721_a(new ServerWorld());
        // func_213307_e gives 0.45F for both standing and crouching.
        assertEquals(0.45F, spider.func_213307_e(Pose.STANDING));
        assertEquals(0.45F, spider.func_213307_e(Pose.CROUCHING));
    }

    private interface SpawnCheck {
        boolean canSpawn(IWorld world, BlockPos pos);
    }

    @Test
    void spawnNeedsSolidGroundDarknessAndCold() {
        // Both spawn rules are run with null for the parameters this test doesn't vary.
        for (SpawnCheck check : new SpawnCheck[] {(w, p) -> CryoCreeper.canSpawn(null, w, null, p, null), (w, p) -> SnowSpider.canSpawn(null, w, null, p, null)}) {
            ServerWorld world = stoneFloor();
            world.skyLight = 7;
            world.biome = new Biome(0.1F);
            // CENTRE stands on stone, but the cell above it has only air below, so it fails. Sky
            // light 7 passes while 8 fails, and a biome built with 0.1F passes while 0.15F fails.
            assertTrue(check.canSpawn(world, CENTRE));
            assertFalse(check.canSpawn(world, CENTRE.func_177984_a()));
            world.skyLight = 8;
            assertFalse(check.canSpawn(world, CENTRE));
            world.skyLight = 7;
            world.biome = new Biome(0.15F);
            assertFalse(check.canSpawn(world, CENTRE));
        }
    }
}
