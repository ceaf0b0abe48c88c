// Stand-in for Minecraft's ProjectileEntity: shooter, heading and impact.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ProjectileEntity extends Entity {
    private Entity shooter;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) { super(type, world); }

    public Entity func_234616_v_() { return shooter; }
    public void func_212361_a(Entity shooter) { this.shooter = shooter; }

    /**
     * Ignores the inaccuracy, so the heading is exact, whereas Minecraft adds random spread scaled
     * by it and turns the entity to face its motion.
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        func_213317_d(new Vector3d(x / length * velocity, y / length * velocity, z / length * velocity));
    }

    public void func_234612_a_(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        func_70186_c(-Math.sin(w) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(w) * Math.cos(p), velocity, inaccuracy);
    }

    public void func_70227_a(RayTraceResult result) {
        if (result instanceof EntityRayTraceResult) func_213868_a((EntityRayTraceResult) result);
    }

    protected void func_213868_a(EntityRayTraceResult result) {
    }
}
