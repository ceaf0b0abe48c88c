// Stand-in for Minecraft's EntitySize.
package net.minecraft.entity;

public class EntitySize {
    public final float field_220316_b;

    /**
     * Drops width and fixed.
     */
    public EntitySize(float width, float height, boolean fixed) {
        field_220316_b = height;
    }
}
