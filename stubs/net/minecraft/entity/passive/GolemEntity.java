// Stand-in for Minecraft's GolemEntity.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * Skips Minecraft's CreatureEntity parent.
 */
public class GolemEntity extends MobEntity {
    protected GolemEntity(EntityType<? extends GolemEntity> type, World world) { super(type, world); }
}
