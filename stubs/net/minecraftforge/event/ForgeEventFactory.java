// Stand-in for Forge's ForgeEventFactory.
package net.minecraftforge.event;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class ForgeEventFactory {
    /**
     * This reads a world flag and posts no event, unlike Forge.
     */
    public static boolean getMobGriefingEvent(World world, Entity entity) { return world.mobGriefing; }

    public static void onExplosionDetonate(World world, Explosion explosion, List<Entity> list, double diameter) {
    }
}
