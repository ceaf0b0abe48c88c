// Stand-in for Minecraft's CreeperModel: only its inflation is kept.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public class CreeperModel<T extends Entity> extends EntityModel<T> {
    public final float inflation;

    public CreeperModel() { this(0.0F); }
    public CreeperModel(float inflation) { this.inflation = inflation; }
}
