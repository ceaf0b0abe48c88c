/*
 * Defines a snowball-type projectile whose damage on hitting an entity depends on that entity's
 * type, as listed in the common config. On its first entity hit, it resolves the configured hot
 * and cold id strings through the Forge entity registry into two sets held by this projectile. It
 * then deals 5 damage to hot types, 0 to cold types and 1 to all others, using a thrown damage
 * source built from this projectile and its owner.
 */
package dev.brarorio.coldwar.entity.projectile;

import dev.brarorio.coldwar.ColdWar;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class IceBallEntity extends SnowballEntity {
    private Set<EntityType<? extends Entity>> hotEntities = new HashSet<>();
    private Set<EntityType<? extends Entity>> coldEntities = new HashSet<>();
    /**
     * The sets are filled once per projectile instance, on its first entity hit, and are reused on
     * later hits.
     */
    private boolean typesInitialized = false;

    public IceBallEntity(EntityType<? extends SnowballEntity> type, World world) {
        super(type, world);
    }

    public IceBallEntity(World worldIn, LivingEntity throwerIn) {
        super(worldIn, throwerIn);
    }

    public IceBallEntity(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    /**
     * Called when this projectile hits an entity.
     */
    @Override
    protected void func_213868_a(EntityRayTraceResult traceResult) {
        Entity entity = traceResult.func_216348_a();

        // init types from config
        if(!typesInitialized) {
            // Each config string becomes a ResourceLocation, so a bare id such as "zombie"
            // resolves under the minecraft namespace.
            for(String entityId : ColdWar.COMMON_CONFIG.getHotEntities()) {
                EntityType<?> entityType = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(entityId));
                // Only non-null registry results are kept.
                if(entityType != null && !hotEntities.contains(entityType))
                    hotEntities.add(entityType);
            }

            for(String entityId : ColdWar.COMMON_CONFIG.getColdEntities()) {
                EntityType<?> entityType = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(entityId));
                if(entityType != null && !coldEntities.contains(entityType))
                    coldEntities.add(entityType);
            }

            typesInitialized = true;
        }

        // deal damage according to preference
        float dmg = hotEntities.contains(entity.func_200600_R()) ? 5f :
            (coldEntities.contains(entity.func_200600_R()) ? 0f : 1f);

        // The hot set is checked first, so a type listed in both sets takes 5. A type in neither
        // set takes 1, and a cold type still receives a hit with 0 damage.
        entity.func_70097_a(
            DamageSource.func_76356_a(this, this.func_234616_v_()),
            dmg
        );
    }
}
