// Stand-in for Minecraft's WorldRenderer: the client world it renders; nothing is drawn.
package net.minecraft.client.renderer;

import net.minecraft.client.world.ClientWorld;

public class WorldRenderer {
    private ClientWorld field_72769_h;

    public WorldRenderer(ClientWorld world) { this.field_72769_h = world; }

    /**
     * Unlike Minecraft, this adds no particles or sounds.
     */
    public void addRainParticles(ActiveRenderInfo renderInfo) {
    }
}
