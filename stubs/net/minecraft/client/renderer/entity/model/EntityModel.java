// Stand-in for Minecraft's EntityModel; nothing is drawn.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public class EntityModel<T extends Entity> {
}
