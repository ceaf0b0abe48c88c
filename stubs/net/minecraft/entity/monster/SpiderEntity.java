// Stand-in for Minecraft's SpiderEntity.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.world.World;

public class SpiderEntity extends MonsterEntity {
    public SpiderEntity(EntityType<? extends SpiderEntity> type, World world) { super(type, world); }

    /**
     * No health or speed, unlike Minecraft's spider attributes.
     */
    public static AttributeModifierMap.MutableAttribute func_234305_eI_() { return new AttributeModifierMap.MutableAttribute(); }
}
