/*
 * Checks what loading the mod through TestMod.MOD leaves behind: the coldwar entries in four
 * registries, spawn rules and attributes, client renderers, config reloading, and the dumpBlockTag
 * command run through Example.run. Every test shares that single static load. Tests that change
 * global state, such as the loaded config, put it back in a finally block so later tests still see
 * the defaults.
 */
package dev.brarorio.coldwar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reading TestMod.MOD in the helpers and tests runs TestMod's static initializer, so the mod is
 * loaded whichever test runs first.
 */
class LoadingTest {
    /**
     * Keeps only keys in the coldwar namespace and reduces each to its path, so the sets can be
     * compared against bare names.
     */
    private static Set<String> coldwar(IForgeRegistry<?> registry) {
        TestMod.MOD.getClass();
        return registry.getKeys().stream().filter(k -> k.namespace.equals("coldwar")).map(k -> k.path).collect(Collectors.toSet());
    }

    private static Set<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    /**
     * Runs the input through the shared Example and returns everything it printed: player
     * messages, "result:" lines and syntax errors.
     */
    private static String run(String input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TestMod.MOD.run(new BufferedReader(new StringReader(input)), new PrintStream(out, true, "UTF-8"));
        return out.toString("UTF-8");
    }

    @Test
    void registriesHoldWhatTheModBuilds() {
        // The four block names also appear in the item set below, next to the items that have no
        // block.
        assertEquals(set("permafrost", "frozen_oak_log", "rainx", "topiary_grass"), coldwar(ForgeRegistries.BLOCKS));
        assertEquals(set("iceball", "permafrost", "frozen_oak_log", "rainx", "topiary_grass", "burnt_flesh", "improvised_charcoal",
                "unprocessed_isinglass", "isinglass", "inferium_infused_clay", "inferium_infused_brick", "inferium_clay_pot", "mottled_flesh",
                "splinter_of_divinity", "rainx_spray", "coke", "isinglass_bucket", "ice_shard", "frozen_congealed_slime",
                "cryocreeper_spawn_egg", "snow_spider_spawn_egg"), coldwar(ForgeRegistries.ITEMS));
        assertEquals(set("cryocreeper", "snow_spider", "iceball"), coldwar(ForgeRegistries.ENTITIES));
        assertEquals(set("rainx_spray"), coldwar(ForgeRegistries.SOUND_EVENTS));
    }

    /**
     * The ice ball is expected to pass the very spawn check that the spider fails at the same
     * position, so the spider's refusal comes from its own rule and not from the position.
     */
    @Test
    void monstersGetSpawnRulesAndAttributesButTheIceBallNone() {
        ServerWorld brightWorld = new ServerWorld();
        BlockPos pos = new BlockPos(0, 1, 0);
        assertEquals(EntityClassification.MONSTER, ColdWarRegistry.SNOW_SPIDER_SMALL.func_220339_d());
        assertTrue(GlobalEntityTypeAttributes.func_233837_b_(ColdWarRegistry.CRYO_CREEPER));
        assertTrue(GlobalEntityTypeAttributes.func_233837_b_(ColdWarRegistry.SNOW_SPIDER_SMALL));
        assertFalse(EntitySpawnPlacementRegistry.func_223515_a(ColdWarRegistry.SNOW_SPIDER_SMALL, brightWorld, SpawnReason.NATURAL, pos, new Random()));
        assertEquals(EntityClassification.MISC, ColdWarRegistry.ICE_BALL_ENTITY.func_220339_d());
        assertFalse(GlobalEntityTypeAttributes.func_233837_b_(ColdWarRegistry.ICE_BALL_ENTITY));
        assertTrue(EntitySpawnPlacementRegistry.func_223515_a(ColdWarRegistry.ICE_BALL_ENTITY, brightWorld, SpawnReason.NATURAL, pos, new Random()));
    }

    @Test
    void clientSetupRegistersRenderersAndTheRainxLayer() {
        TestMod.MOD.getClass();
        assertNotNull(RenderingRegistry.entityRenderers.get(ColdWarRegistry.CRYO_CREEPER));
        assertNotNull(RenderingRegistry.entityRenderers.get(ColdWarRegistry.SNOW_SPIDER_SMALL));
        // RAINX's default state must be accepted in the render type this test names once client
        // setup has run.
        assertTrue(RenderTypeLookup.canRenderInLayer(ColdWarRegistry.RAINX_BLOCK.func_176223_P(), RenderType.func_228645_f_()));
    }

    /**
     * First checks the defaults. Then it loads a file that sets only hotEntities and windSounds:
     * those two values are replaced, while coldEntities keeps its default list. The finally block
     * loads from a directory that doesn't exist, which brings the defaults back for the other
     * tests.
     */
    @Test
    void configFileReplacesTheDefaults(@TempDir Path dir) throws IOException {
        ColdWarConfig config = ColdWar.COMMON_CONFIG;
        TestMod.MOD.getClass();
        assertEquals(Arrays.asList("minecraft:magma_cube", "minecraft:blaze", "minecraft:strider"), config.getHotEntities());
        assertTrue(config.getWindSounds());
        Files.write(dir.resolve("coldwar-common.toml"), "hotEntities = [\"minecraft:zombie\"]\nwindSounds = false\n".getBytes("UTF-8"));
        try {
            TestMod.loadConfig(dir);
            assertEquals(Collections.singletonList("minecraft:zombie"), config.getHotEntities());
            assertFalse(config.getWindSounds());
            assertEquals(Arrays.asList("minecraft:polar_bear", "minecraft:snowman", "minecraft:stray"), config.getColdEntities());
        } finally {
            TestMod.loadConfig(dir.resolve("none"));
        }
    }

    /**
     * The expected output is the header "Blocks for tag X:", one block id per line, then "result:
     * 0". Both "coldwar" and "cw" are accepted, and run strips a leading "/".
     */
    @Test
    void dumpBlockTagListsTheTagToThePlayer() throws IOException {
        assertEquals("Blocks for tag coldwar:artificial_suns:\nminecraft:shroomlight\nminecraft:sea_lantern\nresult: 0\n",
                run("coldwar dumpBlockTag coldwar:artificial_suns\n"));
        assertEquals("Blocks for tag coldwar:freezable:\nminecraft:grass_path\nresult: 0\n", run("/cw dumpBlockTag coldwar:freezable\n"));
        // Without a namespace the name is read as minecraft:freezable, a tag nothing ships: the header alone.
        assertEquals("Blocks for tag freezable:\nresult: 0\n", run("cw dumpBlockTag freezable\n"));
    }

    @Test
    void dumpBlockTagRefusesTheConsoleAndBadInput() throws Exception {
        // A source built with no player gives -1 instead of throwing.
        assertEquals(-1, TestMod.MOD.dispatcher.execute("coldwar dumpBlockTag coldwar:freezable", new CommandSource(null)));
        // Both lines fail to parse: one lacks its tag argument and the other names an unknown
        // subcommand. Each prints one "syntax error" line and no result line.
        String out = run("coldwar dumpBlockTag\ncoldwar dumpTags coldwar:freezable\n");
        // split drops the trailing empty string after the last newline, so two printed lines count
        // as exactly 2.
        assertEquals(2, out.split("\n").length);
        assertTrue(out.startsWith("syntax error") && out.contains("\nsyntax error"), out);
        assertTrue(TestMod.MOD.player.messages.isEmpty());
    }
}
