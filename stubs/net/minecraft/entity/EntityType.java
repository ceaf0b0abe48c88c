// Stand-in for Minecraft's EntityType, with the vanilla types the mod and its config name.
package net.minecraft.entity;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /**
     * Its null factory makes creation throw; Minecraft's player type returns null instead.
     */
    public static final EntityType<PlayerEntity> PLAYER = vanilla("player", null, EntityClassification.MISC, 0.6F, 1.8F);
    /**
     * Null factory here too; Minecraft's item type builds an ItemEntity.
     */
    public static final EntityType<ItemEntity> ITEM = vanilla("item", null, EntityClassification.MISC, 0.25F, 0.25F);
    public static final EntityType<SnowballEntity> SNOWBALL = vanilla("snowball", SnowballEntity::new, EntityClassification.MISC, 0.25F, 0.25F);

    static {
        vanilla("snowman", SnowGolemEntity::new, EntityClassification.MISC, 0.7F, 1.9F);
        vanilla("polar_bear", MobEntity::new, EntityClassification.CREATURE, 1.4F, 1.4F);
        for (String monster : new String[] {"zombie", "stray", "blaze", "magma_cube", "strider"}) {
            // All five share the zombie's 0.6 by 1.95 size and a plain MonsterEntity; Minecraft
            // gives each its own class and most their own size.
            vanilla(monster, MonsterEntity::new, EntityClassification.MONSTER, 0.6F, 1.95F);
        }
    }

    private final IFactory<T> factory;
    private final EntityClassification classification;
    final EntitySize size;

    public EntityType(IFactory<T> factory, EntityClassification classification, EntitySize size) {
        this.factory = factory;
        this.classification = classification;
        this.size = size;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, IFactory<T> factory, EntityClassification classification, float width, float height) {
        EntityType<T> type = Builder.func_220322_a(factory, classification).func_220321_a(width, height).func_206830_a(name);
        ForgeRegistries.ENTITIES.register(type.setRegistryName(new ResourceLocation(name)));
        return type;
    }

    public EntityClassification func_220339_d() { return classification; }
    public T func_200721_a(World world) { return factory.create(this, world); }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private EntitySize size = new EntitySize(0.6F, 1.8F, false);

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) { return new Builder<>(factory, classification); }
        public Builder<T> func_220321_a(float width, float height) { size = new EntitySize(width, height, false); return this; }
        public Builder<T> func_233606_a_(int range) { return this; }
        public Builder<T> func_233608_b_(int interval) { return this; }
        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, classification, size); }
    }
}
