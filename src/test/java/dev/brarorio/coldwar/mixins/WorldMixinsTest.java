/*
 * Checks how the mod changes block, crop, snow, spawn and suffocation rules in a test ServerWorld.
 * Each test builds its own world through world(), which seeds the world random with 7 so
 * random-tick outcomes repeat from run to run. Blocks are placed with TestMod.set and then driven
 * through randomTicks, grow, or direct calls on the block, biome or spawn registry. The one test
 * that reloads block tags restores them in a finally block so later tests see the default tags.
 */
package dev.brarorio.coldwar.mixins;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cofh.core.block.crops.CropsBlockCoFH;
import cofh.core.block.crops.CropsBlockPerennial;
import cofh.core.block.crops.CropsBlockTall;

import dev.brarorio.coldwar.ColdWarRegistry;
import dev.brarorio.coldwar.TestMod;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.passive.RabbitEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.LavaFluid;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/**
 * Random outcomes run on a seeded world random, over enough ticks that a 1 in 9 (or 1 in 19) chance
 * that never comes up would be far below one in a million.
 */
class WorldMixinsTest {
    /**
     * The position where freezePath and the first test place the block under test, matching the
     * coordinates they pass to TestMod.set.
     */
    private static final BlockPos PATH = new BlockPos(0, 64, 0);

    private static ServerWorld world() {
        // Reading TestMod.MOD runs TestMod's class initializer before any world is built; getClass
        // only gives the expression a use.
        TestMod.MOD.getClass();
        ServerWorld world = new ServerWorld();
        // Seed 7 fixes the sequence that every random tick in this class draws from, so the 300-
        // and 400-tick loops give the same result on each run.
        world.field_73012_v.setSeed(7L);
        return world;
    }

    /** The host's random tick: only blocks that tick randomly get it. */
    private static Block randomTicks(ServerWorld world, BlockPos pos, int ticks) {
        // The state is read again on each tick because a tick can replace the block; from then on,
        // only the new block's own ticksRandomly decides whether later ticks reach it.
        for (int i = 0; i < ticks; i++) {
            BlockState state = world.func_180495_p(pos);
            if (state.func_177230_c().ticksRandomly(state)) state.func_177230_c().func_225542_b_(state, world, pos, world.field_73012_v);
        }
        return world.func_180495_p(pos).func_177230_c();
    }

    /**
     * Each call starts from a fresh seeded world with the block at PATH and one other block at (x,
     * y, z). It runs 300 ticks on PATH and returns what stands there.
     */
    private static Block freezePath(int x, int y, int z, Block near) {
        ServerWorld world = world();
        TestMod.set(world, 0, 64, 0, Blocks.field_185774_da);
        TestMod.set(world, x, y, z, near);
        return randomTicks(world, PATH, 300);
    }

    @Test
    void grassPathFreezesIntoPermafrostPushingEntitiesUp() {
        ServerWorld world = world();
        TestMod.set(world, 0, 64, 0, Blocks.field_185774_da);
        LivingEntity zombie = (LivingEntity) ForgeRegistries.ENTITIES.getValue(new ResourceLocation("minecraft:zombie")).func_200721_a(world);
        // The zombie starts at y 64.9375, and the check below expects 65.0 once PATH has changed
        // block, a lift of 0.0625.
        zombie.func_70107_b(0.5D, 64.9375D, 0.5D);
        world.func_217376_c(zombie);
        assertSame(ColdWarRegistry.PERMAFROST_BLOCK, randomTicks(world, PATH, 300));
        assertEquals(65.0D, zombie.func_226278_cu_());
        BlockState stone = Blocks.field_150348_b.func_176223_P();
        // Stone does not tick randomly by default; adding it to the coldwar:freezable tag is what
        // makes ticksRandomly true, so the tag drives random ticking.
        assertFalse(Blocks.field_150348_b.ticksRandomly(stone));
        TestMod.reloadTags("coldwar:freezable", Blocks.field_150348_b);
        try {
            assertTrue(Blocks.field_150348_b.ticksRandomly(stone));
        } finally {
            // reloadTags(null) runs even if the assertion fails, so later tests do not see stone
            // in the tag.
            TestMod.reloadTags(null);
        }
    }

    @Test
    void heatNearbyKeepsThePathFromFreezing() {
        // Distance decides the result. field_150353_l two blocks away along x keeps PATH
        // unchanged. field_150478_aa keeps it at (1, 65, 1) but not at (2, 64, 0), so its reach is
        // shorter than that of field_150353_l.
        assertSame(Blocks.field_185774_da, freezePath(2, 64, 0, Blocks.field_150353_l));
        assertSame(Blocks.field_185774_da, freezePath(1, 65, 1, Blocks.field_150478_aa));
        assertSame(ColdWarRegistry.PERMAFROST_BLOCK, freezePath(2, 64, 0, Blocks.field_150478_aa));
        // A block directly above PATH does not freeze it but turns it into field_150346_d.
        assertSame(Blocks.field_150346_d, freezePath(0, 65, 0, Blocks.field_150348_b));
    }

    @Test
    void permafrostNearLavaThawsIntoStoneOrDirt() {
        // Runs the same layout twice, once with field_150353_l and once with field_150350_a at the
        // ticking position. This shows the outcome depends on the block there and not on the
        // LavaFluid object being ticked.
        for (Block atPos : new Block[] {Blocks.field_150353_l, Blocks.field_150350_a}) {
            ServerWorld world = world();
            BlockPos pos = TestMod.set(world, 0, 0, 0, atPos);
            // near is offset 2 on both x and z and must change, while far is offset 3 on x alone
            // and must stay, which bounds the reach between those offsets.
            BlockPos near = TestMod.set(world, 2, 0, -2, ColdWarRegistry.PERMAFROST_BLOCK);
            BlockPos far = TestMod.set(world, 3, 0, 0, ColdWarRegistry.PERMAFROST_BLOCK);
            // A fresh LavaFluid and FluidState are passed on each call; the position and the
            // world's seeded random carry all state between calls.
            for (int i = 0; i < 400; i++) new LavaFluid().randomTick(world, pos, new FluidState(), world.field_73012_v);
            assertSame(atPos == Blocks.field_150353_l ? Blocks.field_150348_b : Blocks.field_150346_d, world.func_180495_p(near).func_177230_c());
            assertSame(ColdWarRegistry.PERMAFROST_BLOCK, world.func_180495_p(far).func_177230_c());
        }
    }

    /** One random tick and one bonemeal growth: the age reached. */
    private static int grow(CropsBlock crop, int skyLight, boolean sunNear) {
        ServerWorld world = world();
        world.skyLight = skyLight;
        // The block at (3, 3, 3) is the only change sunNear makes; the crop always sits at the
        // origin.
        if (sunNear) TestMod.set(world, 3, 3, 3, Blocks.field_235383_mw_);
        BlockPos pos = TestMod.set(world, 0, 0, 0, crop);
        // The first step receives the block's default state (age 0) and an unseeded Random. The
        // state is then read again from the world so the second step sees the age the first one
        // produced.
        crop.func_225542_b_(crop.func_176223_P(), world, pos, new Random());
        BlockState state = world.func_180495_p(pos);
        // CoFH crops take their own method func_225535_a_, and any other crop takes grow; both act
        // on the age stored at pos.
        if (crop instanceof CropsBlockCoFH) ((CropsBlockCoFH) crop).func_225535_a_(world, new Random(), pos, state);
        else crop.grow(world, pos, state);
        return crop.func_185527_x(world.func_180495_p(pos));
    }

    @Test
    void cropsStaySmallInTheDarkUnlessAnArtificialSunIsNear() {
        AbstractBlock.Properties plant = AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a();
        // Each of the four crops must give the same three ages: 0 at sky light 12, 2 at 13, and 2
        // at 0 with the block at (3, 3, 3). So the light threshold lies between 12 and 13, and
        // that nearby block makes up for darkness.
        for (CropsBlock crop : new CropsBlock[] {(CropsBlock) Blocks.field_150464_aj, new CropsBlockCoFH(plant), new CropsBlockPerennial(plant), new CropsBlockTall(plant)}) {
            assertEquals(0, grow(crop, 12, false));
            assertEquals(2, grow(crop, 13, false));
            assertEquals(2, grow(crop, 0, true));
        }
    }

    @Test
    void snowFallsOnSolidGroundAndOnCropsOverFarmlandTurningItToDirt() {
        ServerWorld world = world();
        TestMod.set(world, 0, 0, 0, Blocks.field_150348_b);
        BlockPos farmland = TestMod.set(world, 2, 0, 0, Blocks.field_150458_ak);
        BlockPos cropFarmland = TestMod.set(world, 4, 0, 0, Blocks.field_150458_ak);
        BlockPos crop = TestMod.set(world, 4, 1, 0, Blocks.field_150464_aj);
        // doesSnowGenerate changes blocks as a side effect: checking above farmland, or at a crop
        // standing on farmland, turns that farmland into field_150346_d. The two checks after rely
        // on this, so the order of these lines matters.
        assertTrue(world.biome.doesSnowGenerate(world, new BlockPos(0, 1, 0)));
        assertTrue(world.biome.doesSnowGenerate(world, farmland.func_177984_a()));
        assertTrue(world.biome.doesSnowGenerate(world, crop));
        assertSame(Blocks.field_150346_d, world.func_180495_p(farmland).func_177230_c());
        assertSame(Blocks.field_150346_d, world.func_180495_p(cropFarmland).func_177230_c());
        // Block light 12 on the same world makes the stone position refuse snow it accepted above.
        world.blockLight = 12;
        assertFalse(world.biome.doesSnowGenerate(world, new BlockPos(0, 1, 0)));
    }

    @Test
    void monstersSpawnOnIceSnowAndSupportedRainx() {
        ServerWorld world = world();
        EntityType<?> zombie = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("minecraft:zombie"));
        EntityType<?> polarBear = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("minecraft:polar_bear"));
        BlockPos ice = TestMod.set(world, 0, 0, 0, Blocks.field_150432_aD);
        BlockPos snow = TestMod.set(world, 2, 0, 0, Blocks.field_150433_aE);
        TestMod.set(world, 4, 0, 0, Blocks.field_150348_b);
        BlockPos rainx = TestMod.set(world, 4, 1, 0, ColdWarRegistry.RAINX_BLOCK);
        BlockPos floating = TestMod.set(world, 6, 1, 0, ColdWarRegistry.RAINX_BLOCK);
        // ice, snow and rainx standing on stone accept a zombie, but rainx at (6, 1, 0) has
        // nothing under it and refuses. Ice still refuses a polar bear, so the rule depends on
        // both support and entity type.
        assertTrue(world.func_180495_p(ice).canEntitySpawn(world, ice, zombie));
        assertTrue(world.func_180495_p(snow).canEntitySpawn(world, snow, zombie));
        assertTrue(world.func_180495_p(rainx).canEntitySpawn(world, rainx, zombie));
        assertFalse(world.func_180495_p(floating).canEntitySpawn(world, floating, zombie));
        assertFalse(world.func_180495_p(ice).canEntitySpawn(world, ice, polarBear));
    }

    @Test
    void cryoCreeperPlacementAllowsIceInTheDarkOffPeaceful() {
        ServerWorld world = world();
        TestMod.set(world, 0, 0, 0, Blocks.field_150432_aD);
        BlockPos pos = new BlockPos(0, 1, 0);
        world.skyLight = 0;
        assertTrue(EntitySpawnPlacementRegistry.func_223515_a(ColdWarRegistry.CRYO_CREEPER, world, SpawnReason.NATURAL, pos, new Random()));
        // Peaceful alone turns the result false. Difficulty is set back to NORMAL before sky light
        // is raised, so the last false comes from light 15 alone.
        world.difficulty = Difficulty.PEACEFUL;
        assertFalse(EntitySpawnPlacementRegistry.func_223515_a(ColdWarRegistry.CRYO_CREEPER, world, SpawnReason.NATURAL, pos, new Random()));
        world.difficulty = Difficulty.NORMAL;
        world.skyLight = 15;
        assertFalse(EntitySpawnPlacementRegistry.func_223515_a(ColdWarRegistry.CRYO_CREEPER, world, SpawnReason.NATURAL, pos, new Random()));
    }

    @Test
    void rabbitsSpawnOnLitSnowBlocks() {
        ServerWorld world = world();
        TestMod.set(world, 0, 0, 0, Blocks.field_196604_cC);
        world.skyLight = 9;
        // Sky light 9 passes and 8 fails, so the threshold for rabbits on field_196604_cC is 9.
        assertTrue(RabbitEntity.func_223321_c(null, world, SpawnReason.NATURAL, new BlockPos(0, 1, 0), new Random()));
        world.skyLight = 8;
        assertFalse(RabbitEntity.func_223321_c(null, world, SpawnReason.NATURAL, new BlockPos(0, 1, 0), new Random()));
    }

    /**
     * Each block gets its own x so blocks in the shared world do not touch. The two property
     * predicates, field_235816_r_ and field_235817_s_, are then evaluated on the placed state, in
     * that order.
     */
    private static boolean[] suffocatesAndBlocksView(ServerWorld world, Block block, int x) {
        BlockPos pos = TestMod.set(world, x, 0, 0, block);
        AbstractBlock.Properties properties = block.field_235684_aB_;
        BlockState state = world.func_180495_p(pos);
        return new boolean[] {properties.field_235816_r_.test(state, world, pos), properties.field_235817_s_.test(state, world, pos)};
    }

    @Test
    void iceSuffocatesButDoesNotBlockTheView() {
        ServerWorld world = world();
        // Each expected pair reads {field_235816_r_, field_235817_s_}: ice gives true then false,
        // stone gives true for both, and field_150350_a gives false for both.
        assertArrayEquals(new boolean[] {true, false}, suffocatesAndBlocksView(world, Blocks.field_150432_aD, 0));
        assertArrayEquals(new boolean[] {true, true}, suffocatesAndBlocksView(world, Blocks.field_150348_b, 2));
        assertArrayEquals(new boolean[] {false, false}, suffocatesAndBlocksView(world, Blocks.field_150350_a, 4));
    }
}
