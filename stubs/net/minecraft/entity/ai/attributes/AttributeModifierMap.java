// Stand-in for Minecraft's AttributeModifierMap.
package net.minecraft.entity.ai.attributes;

public class AttributeModifierMap {
    /**
     * Keeps no attributes, unlike Minecraft's builder.
     */
    public static class MutableAttribute {
        public AttributeModifierMap func_233813_a_() { return new AttributeModifierMap(); }
    }
}
