// Stand-in for Minecraft's AgeableEntity.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Skips Minecraft's CreatureEntity parent.
 */
public class AgeableEntity extends MobEntity {
    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World world) { super(type, world); }
}
