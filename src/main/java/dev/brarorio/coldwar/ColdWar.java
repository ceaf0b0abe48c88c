/*
 * Acts as the mod's entry point: the constructor registers the common config with the mod loader,
 * attaches the common and client setup handlers to the mod event bus and puts weather and command
 * handlers on the game event bus. Common setup starts optional integrations only when their flags
 * report the other mods loaded, and client setup binds renderers and a block's render layer to the
 * types held in ColdWarRegistry.
 */
package dev.brarorio.coldwar;

import dev.brarorio.coldwar.commands.CommandHandler;
import dev.brarorio.coldwar.entity.monster.CryoCreeper;
import dev.brarorio.coldwar.entity.monster.SnowSpider;
import dev.brarorio.coldwar.util.CryoCreeperRenderer;
import dev.brarorio.coldwar.util.HQMIntegration;
import dev.brarorio.coldwar.util.ModIntegrations;
import dev.brarorio.coldwar.util.NaturesAuraIntegration;
import dev.brarorio.coldwar.util.SnowSpiderRenderer;
import dev.brarorio.coldwar.util.WeatherHandler;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(ColdWar.MOD_ID)
public class ColdWar {
    public ColdWar() {
        // COMMON_CONFIG is a static field, so class initialization has already built it by the
        // time the constructor reads its spec here.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_CONFIG.getSpec());

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // LOWEST priority makes setupCommon run after the other listeners of the common setup
        // event on this bus.
        bus.addListener(EventPriority.LOWEST, this::setupCommon);
        bus.addListener(this::setupClient);

        // These two go on the game-wide Forge bus rather than the mod bus, so they receive in-game
        // events, not loading events.
        MinecraftForge.EVENT_BUS.register(new WeatherHandler());
        MinecraftForge.EVENT_BUS.register(new CommandHandler());
    }

    public static final String MOD_ID = "coldwar";
    public static final DeferredRegister<EntityType<?>> ENTITY_REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "coldwar");
    public static final ResourceLocation LOCATION = new ResourceLocation(MOD_ID, "coldwar");

    /**
     * Both types declared here pass LOCATION's string, "coldwar:coldwar", to func_206830_a,
     * whereas ColdWarRegistry passes each entity's own resource string; setupClient binds
     * renderers to the ColdWarRegistry types.
     */
    public static final RegistryObject<EntityType<CryoCreeper>> CRYO_CREEPER_ENTITY_TYPE = ENTITY_REGISTRY.register("cryocreeper",
            () -> EntityType.Builder.func_220322_a(CryoCreeper::new, EntityClassification.MONSTER)
                    .func_220321_a(0.6f, 1.7f)
                    .func_233606_a_(8)
                    .func_206830_a(LOCATION.toString())
    );

    public static final RegistryObject<EntityType<SnowSpider>> SNOW_SPIDER_ENTITY_TYPE = ENTITY_REGISTRY.register("snow_spider",
            () -> EntityType.Builder.func_220322_a(SnowSpider::new, EntityClassification.MONSTER)
                    .func_220321_a(0.7f, 0.45f)
                    .func_233606_a_(8)
                    .func_206830_a(LOCATION.toString())
    );

    public static final ColdWarConfig COMMON_CONFIG = new ColdWarConfig();

    public void setupCommon(final FMLCommonSetupEvent event) {
        // Each integration's initialize call is made only when ModIntegrations reports its mod
        // present, and is skipped otherwise.
        if (ModIntegrations.isHQMLoaded) {
            HQMIntegration.initialize();
        }
        if (ModIntegrations.isNaturesAuraLoaded) {
            NaturesAuraIntegration.initialize();
        }
    }

    public void setupClient(final FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(ColdWarRegistry.CRYO_CREEPER, CryoCreeperRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(ColdWarRegistry.SNOW_SPIDER_SMALL, SnowSpiderRenderer::new);

        // RAINX_BLOCK is assigned the layer returned by RenderType.func_228645_f_().
        RenderTypeLookup.setRenderLayer(ColdWarRegistry.RAINX_BLOCK, RenderType.func_228645_f_());
    }
}
