/*
 * Checks the mod's weather handling through Forge events. Worlds are loaded, ticked, saved and
 * unloaded by posting WorldEvent and WorldTickEvent on MinecraftForge.EVENT_BUS, and the sun time
 * is read back from WeatherSaveData. The persistence test shares one map between save and reload,
 * so whatever func_217481_x().save() writes is what the next load sees.
 */
package dev.brarorio.coldwar.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.ellpeck.naturesaura.api.NaturesAuraAPI;
import de.ellpeck.naturesaura.api.misc.WeatherType;
import de.ellpeck.naturesaura.blocks.ModBlocks;

import dev.brarorio.coldwar.TestMod;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.jupiter.api.Test;

class WeatherTest {
    private static void tick(World world, TickEvent.Phase phase) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(phase, world));
    }

    private static int sunTime(ServerWorld world) {
        return WeatherSaveData.getWeatherSaveData(world).getSunTime();
    }

    private static ServerWorld load(Map<String, CompoundNBT> saved) {
        ServerWorld world = new ServerWorld(saved);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        return world;
    }

    private static void saveAndUnload(IWorld world, boolean save) {
        if (save) MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
        // Save data is written into the world's map only when save is true; an unload without
        // saving leaves the map as it was.
        if (save) ((ServerWorld) world).func_217481_x().save();
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
    }

    @Test
    void endlessWinterWithASunTimeThatCountsDownAndIsSaved() {
        // The world held by TestMod.MOD is unloaded first without saving, so only the worlds built
        // here react to the events; the last line loads it again.
        saveAndUnload(TestMod.MOD.world, false);
        Map<String, CompoundNBT> saved = new HashMap<>();
        ServerWorld world = load(saved);
        assertTrue(world.func_72912_H().func_76059_o() && world.func_72912_H().func_76061_m());
        // The first call sets the sun time to 6000; the second call, with zero in that place,
        // leaves it at 6000.
        world.func_241113_a_(6000, 0, false, false);
        world.func_241113_a_(0, 100, true, false);
        assertEquals(6000, sunTime(world));
        ServerWorld nether = load(new HashMap<>());
        tick(world, TickEvent.Phase.START);
        tick(nether, TickEvent.Phase.START);
        // One START tick on world and one on the separately loaded nether move the sun time from
        // 6000 to 5998, and func_76059_o turns off.
        assertEquals(5998, sunTime(world));
        assertFalse(world.func_72912_H().func_76059_o());
        tick(world, TickEvent.Phase.END);
        tick(new ClientWorld(), TickEvent.Phase.START);
        // An END tick, and a START tick on a ClientWorld, both leave the sun time unchanged.
        assertEquals(5998, sunTime(world));
        saveAndUnload(world, true);
        world = load(saved);
        // Reloading from the same map restores 5998 and keeps func_76059_o off.
        assertEquals(5998, sunTime(world));
        assertFalse(world.func_72912_H().func_76059_o());
        world.func_241113_a_(2, 0, false, false);
        tick(world, TickEvent.Phase.START);
        tick(world, TickEvent.Phase.START);
        // With a sun time of 2, two START ticks turn both flags back on.
        assertTrue(world.func_72912_H().func_76059_o() && world.func_72912_H().func_76061_m());
        saveAndUnload(world, false);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(TestMod.MOD.world));
    }

    @Test
    void naturesAuraConversionsAreReplacedBySuns() {
        TestMod.MOD.getClass();
        assertEquals(new HashSet<>(Arrays.asList(Blocks.field_235383_mw_.func_199767_j(), Blocks.field_180398_cJ.func_199767_j(), ModBlocks.SPAWN_LAMP.func_199767_j())),
                NaturesAuraAPI.WEATHER_CHANGER_CONVERSIONS.keySet().stream().map(ItemStack::func_77973_b).collect(Collectors.toSet()));
        // Checking the size as well as the item set rules out two entries for the same item.
        assertEquals(3, NaturesAuraAPI.WEATHER_CHANGER_CONVERSIONS.size());
        assertTrue(NaturesAuraAPI.WEATHER_CHANGER_CONVERSIONS.values().stream().allMatch(t -> t == WeatherType.SUN));
    }
}
