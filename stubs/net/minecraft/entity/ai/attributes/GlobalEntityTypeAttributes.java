// Stand-in for Minecraft's GlobalEntityTypeAttributes: the attribute map of each type.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<?>, AttributeModifierMap> ATTRIBUTES = new HashMap<>();

    public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) { ATTRIBUTES.put(type, map); }
    public static boolean func_233837_b_(EntityType<?> type) { return ATTRIBUTES.containsKey(type); }
}
