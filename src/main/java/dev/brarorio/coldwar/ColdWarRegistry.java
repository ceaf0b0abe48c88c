/*
 * Creates every entity type, spawn egg, block, item and sound of the mod as static fields and
 * hands them to Forge from the mod-bus registry events. The factory helpers name each object under
 * the mod id and queue entity types in ENTITIES and items, including spawn eggs, in ITEMS;
 * registerEntities and registerItems then walk those lists, while blocks and the sound are
 * registered by name in their handlers. All of this relies on static initialization finishing, in
 * textual order, before the registry events fire.
 */
package dev.brarorio.coldwar;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import dev.brarorio.coldwar.block.PermafrostBlock;
import dev.brarorio.coldwar.block.RainxBlock;
import dev.brarorio.coldwar.entity.monster.CryoCreeper;
import dev.brarorio.coldwar.entity.monster.SnowSpider;
import dev.brarorio.coldwar.entity.projectile.IceBallEntity;
import dev.brarorio.coldwar.item.Coke;
import dev.brarorio.coldwar.item.IceBallItem;
import dev.brarorio.coldwar.item.IsinglassBucket;
import dev.brarorio.coldwar.item.RainxSpray;

import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = ColdWar.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ColdWarRegistry {
    /**
     * Both lists are declared above every field that calls a factory helper; static fields
     * initialize in textual order, so moving them lower would leave them null when CRYO_CREEPER's
     * initializer adds to them.
     */
    private static final List<EntityType<?>> ENTITIES = Lists.newArrayList();
    private static final List<Item> ITEMS = Lists.newArrayList();

    /**
     * The six-argument overload builds the monster type and a spawn egg, so the egg named
     * "cryocreeper_spawn_egg" lands in ITEMS before any item made by createItem.
     */
    public static final EntityType<CryoCreeper> CRYO_CREEPER = createMonsterEntity("cryocreeper",
            CryoCreeper::new, 0.6f, 1.7f, 0x50ECE5, 0x137C5C);

    public static final EntityType<SnowSpider> SNOW_SPIDER_SMALL = createMonsterEntity("snow_spider", SnowSpider::new,
            0.7f, 0.5f, 0xFFFFFF, 0xACE1DD);

    /**
     * Built through createMiscEntity, so it gets no spawn egg and, in registerEntities, no spawn
     * predicate.
     */
    public static final EntityType<IceBallEntity> ICE_BALL_ENTITY = createMiscEntity("iceball",
            IceBallEntity::new, 0.25f, 0.25f);

    private static <T extends MobEntity> EntityType<T> createMonsterEntity(String entityName,
            EntityType.IFactory<T> factory, float width, float height, int primaryColor, int secondaryColor) {
        // Chosen by arity: the four-argument overload below builds and queues the type; this one
        // only adds the egg, whose colours pass straight to SpawnEggItem.
        EntityType<T> type = createMonsterEntity(entityName, factory, width, height);
        createSpawnEgg(entityName, type, primaryColor, secondaryColor);
        return type;
    }

    private static <T extends Entity> EntityType<T> createMiscEntity(String entityName,
                                                                     EntityType.IFactory<T> factory, float width, float height) {
        ResourceLocation entityResource = new ResourceLocation(ColdWar.MOD_ID, entityName);
        // The MISC path differs from the monster path in the argument to func_233606_a_ (4 instead
        // of 8) and in the extra func_233608_b_(10) call.
        EntityType<T> type = EntityType.Builder.func_220322_a(factory, EntityClassification.MISC)
                .func_220321_a(width, height)
                .func_233606_a_(4)
                .func_233608_b_(10)
                .func_206830_a(entityResource.toString());
        // The registry name must be set here because registerEntities rejects any queued type
        // whose name is null.
        type.setRegistryName(entityResource);
        ENTITIES.add(type);
        return type;
    }

    private static <T extends MobEntity> EntityType<T> createMonsterEntity(String entityName,
                                                                            EntityType.IFactory<T> factory, float width, float height) {
        ResourceLocation entityResource = new ResourceLocation(ColdWar.MOD_ID, entityName);
        // Every type built here is classified MONSTER, which later selects the monster spawn
        // predicate.
        EntityType<T> type = EntityType.Builder.func_220322_a(factory, EntityClassification.MONSTER)
                .func_220321_a(width, height)
                .func_233606_a_(8)
                .func_206830_a(entityResource.toString());
        type.setRegistryName(entityResource);
        ENTITIES.add(type);
        return type;
    }

    private static void createSpawnEgg(String name, EntityType<?> type, int primaryColor, int secondaryColor) {
        Item item = new SpawnEggItem(type, primaryColor, secondaryColor,
                new Item.Properties().func_200916_a(ItemGroup.field_78026_f));
        // The egg's name is the entity name plus "_spawn_egg", e.g. "snow_spider" gives
        // coldwar:snow_spider_spawn_egg; it is only queued in ITEMS and reaches Forge in
        // registerItems.
        item.setRegistryName(new ResourceLocation(ColdWar.MOD_ID, name + "_spawn_egg"));
        ITEMS.add(item);
    }

    @SubscribeEvent
    public static void registerEntities(final RegistryEvent.Register<EntityType<?>> event) {
        // For each queued type, in creation order (cryocreeper, snow_spider, iceball), the name is
        // checked, the type registered and a ground spawn placement recorded.
        for (EntityType type : ENTITIES) {
            Preconditions.checkNotNull(type.getRegistryName(), "registryName");
            // The predicate stays null for non-monster types; only a MONSTER classification
            // switches it to MonsterEntity::func_223325_c, so iceball is recorded with a null
            // predicate.
            EntitySpawnPlacementRegistry.IPlacementPredicate predicate = null;
            if (type.func_220339_d() == EntityClassification.MONSTER) {
                predicate = MonsterEntity::func_223325_c;
            }
            event.getRegistry().register(type);
            EntitySpawnPlacementRegistry.func_209343_a(type, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                    Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, predicate);
        }
        // Attributes are put only for the two mob types, after the loop; the iceball type gets
        // none.
        GlobalEntityTypeAttributes.put(CRYO_CREEPER, CryoCreeper.func_234278_m_().func_233813_a_());

        GlobalEntityTypeAttributes.put(SNOW_SPIDER_SMALL, SnowSpider.func_234305_eI_().func_233813_a_());
    }

    @SubscribeEvent
    public static void registerItems(final RegistryEvent.Register<Item> event) {
        // Items register in the order they were queued: the two spawn eggs first, then each
        // createItem field from ICE_BALL_ITEM to FROZEN_SLIME.
        for (Item item : ITEMS) {
            // Fails fast with a NullPointerException carrying the message "registryName" if an
            // item was queued without a name.
            Preconditions.checkNotNull(item.getRegistryName(), "registryName");
            event.getRegistry().register(item);
        }
    }

    @SubscribeEvent
    public static void registerBlocks(final RegistryEvent.Register<Block> event) {
        // Blocks are not queued in a list, so a new block field must also be added here to be
        // registered.
        IForgeRegistry<Block> registry = event.getRegistry();

        registry.register(PERMAFROST_BLOCK);
        registry.register(FROZEN_OAK_BLOCK);
        registry.register(RAINX_BLOCK);
        registry.register(TOPIARY_BLOCK);
    }

    @SubscribeEvent
    public static void registerSounds(final RegistryEvent.Register<SoundEvent> event) {
        event.getRegistry().register(SPRAY_SOUND);
    }

    /**
     * Block fields are declared before the BlockItem fields that wrap them, so each BlockItem
     * receives an initialized block rather than null.
     */
    public static final Block PERMAFROST_BLOCK = (new PermafrostBlock(PermafrostBlock.PROPERTIES)).setRegistryName(
            new ResourceLocation(ColdWar.MOD_ID, "permafrost"));
    public static final Block FROZEN_OAK_BLOCK = (new RotatedPillarBlock(
            AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(2.0F).func_200947_a(SoundType.field_185848_a))).setRegistryName(
                            new ResourceLocation(ColdWar.MOD_ID, "frozen_oak_log"));
    public static final Block RAINX_BLOCK = (new RainxBlock()).setRegistryName(
            new ResourceLocation(ColdWar.MOD_ID, "rainx"));
    public static final Block TOPIARY_BLOCK = (new Block(
            AbstractBlock.Properties.func_200945_a(Material.field_151577_b).func_200943_b(0.6F)
                    .func_200947_a(SoundType.field_185850_c))).setRegistryName(
                            new ResourceLocation(ColdWar.MOD_ID, "topiary_grass"));

    /**
     * Stackable items pass 64 to func_200917_a; RAINX_SPRAY, COKE and ISINGLASS_BUCKET take no
     * properties argument here.
     */
    public static final Item ICE_BALL_ITEM = createItem("iceball", new IceBallItem(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    /**
     * Each BlockItem uses the same name as its block, e.g. "permafrost" for PERMAFROST_BLOCK.
     */
    public static final Item PERMAFROST_ITEM = createItem("permafrost", new BlockItem(PERMAFROST_BLOCK,
            new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));

    public static final Item FROZEN_OAK_ITEM = createItem("frozen_oak_log", new BlockItem(FROZEN_OAK_BLOCK,
            new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));

    public static final Item RAINX_BLOCK_ITEM = createItem("rainx", new BlockItem(RAINX_BLOCK,
            new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));

    public static final Item TOPIARY_BLOCK_ITEM = createItem("topiary_grass", new BlockItem(TOPIARY_BLOCK,
            new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));

    public static final Item BURNT_FLESH = createItem("burnt_flesh", new Item(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    public static final Item IMPROVISED_CHARCOAL = createItem("improvised_charcoal", new Item(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    public static final Item UNPROCESSED_FISH_GLUE = createItem("unprocessed_isinglass", new Item(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    public static final Item FISH_GLUE_BALL = createItem("isinglass", new Item(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    public static final Item INFERIUM_INFUSED_CLAY = createItem("inferium_infused_clay", new Item(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    public static final Item INFERIUM_INFUSED_BRICK = createItem("inferium_infused_brick", new Item(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    public static final Item INFERIUM_CLAY_POT = createItem("inferium_clay_pot", new Item(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    public static final Item MOTTLED_FLESH = createItem("mottled_flesh", new Item(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    public static final Item SPLINTER_OF_DIVINITY = createItem("splinter_of_divinity", new Item(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    public static final Item RAINX_SPRAY = createItem("rainx_spray", new RainxSpray());

    public static final Item COKE = createItem("coke", new Coke());

    public static final Item ISINGLASS_BUCKET = createItem("isinglass_bucket", new IsinglassBucket());

    public static final Item ICE_SHARD = createItem("ice_shard", new Item(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    public static final Item FROZEN_SLIME = createItem("frozen_congealed_slime", new Item(
            new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f)));

    /**
     * The event location is built with the literal namespace "coldwar" and name "rainx_spray"; the
     * registry name is set from the bare string "rainx_spray".
     */
    public static final SoundEvent SPRAY_SOUND = (new SoundEvent(new ResourceLocation("coldwar",
            "rainx_spray"))).setRegistryName("rainx_spray");

    /**
     * Names the item under the mod id and appends it to ITEMS, returning the same instance so the
     * field and the queued entry are one object.
     */
    private static Item createItem(String name, Item item) {
        item.setRegistryName(new ResourceLocation(ColdWar.MOD_ID, name));
        ITEMS.add(item);
        return item;
    }
}
