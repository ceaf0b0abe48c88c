// Does the host's part: loads the mod as Forge would, then runs the commands typed on standard input.
package dev.brarorio.coldwar.example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import de.ellpeck.naturesaura.NaturesAura;
import dev.brarorio.coldwar.ColdWar;
import dev.brarorio.coldwar.ColdWarRegistry;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.registry.Bootstrap;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every command read by run() goes through the same world, player and dispatcher, so one player's
 * messages build up until run() clears them after each line.
 */
public class Example {
    public final ServerWorld world = new ServerWorld();
    public final ServerPlayerEntity player = new ServerPlayerEntity(world);
    public final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    /**
     * The order matters. Mod ids are marked loaded before anything is constructed. Registry events
     * come before the config is loaded. The config is loaded before the setup events. Commands are
     * registered last, once the player is in the world.
     */
    public static Example load(Path configDir, String... modIds) {
        ModList.get().loaded.addAll(Arrays.asList(modIds));
        Bootstrap.func_151354_b();
        if (ModList.get().isLoaded("naturesaura")) new NaturesAura();
        ModLoadingContext.get().setActiveNamespace(ColdWar.MOD_ID);
        new ColdWar();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.register(ColdWarRegistry.class);
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
        // Loaded after registration and before common setup. A directory without the file leaves
        // the defaults, which the tests rely on to restore them.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, configDir);
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        Example example = new Example();
        // The player is put in the world before WorldEvent.Load is posted, so handlers of that
        // event can already see it.
        example.world.func_217376_c(example.player);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(example.world));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(example.dispatcher));
        return example;
    }

    /**
     * Save is posted before the world's storage is written, and Unload comes only after both.
     */
    public void close() {
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
        world.func_217481_x().save();
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
    }

    /**
     * Reads until end of input. Blank lines are skipped and print nothing. A leading "/" is
     * dropped, so "/cw x" and "cw x" run the same command.
     */
    public void run(BufferedReader in, PrintStream out) throws IOException {
        CommandSource source = new CommandSource(player);
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            try {
                int result = dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
                // Player messages are printed before the "result:" line. A syntax error prints a
                // single line and no result.
                for (ITextComponent message : player.messages) out.println(message.func_150261_e());
                out.println("result: " + result);
            } catch (CommandSyntaxException e) {
                out.println("syntax error: " + e.getMessage());
            }
            // This runs after errors too, so messages never carry over to the next line.
            player.messages.clear();
        }
    }

    /**
     * The arguments are mod ids. Configs come from "config" under the working directory.
     */
    public static void main(String[] args) throws IOException {
        Example example = load(Paths.get("config"), args);
        example.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
        example.close();
    }
}
