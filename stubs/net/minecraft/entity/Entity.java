// Stand-in for Minecraft's Entity: type, world, position and motion.
package net.minecraft.entity;

import java.util.Random;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Entity {
    private final EntityType<?> type;
    public World field_70170_p;
    public float field_70177_z, field_70125_A;
    public boolean field_70128_L;
    protected final Random field_70146_Z = new Random();
    private double x, y, z;
    private Vector3d motion = new Vector3d(0, 0, 0);
    private boolean invulnerable;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    public EntityType<?> func_200600_R() { return type; }
    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    /**
     * Always uses the standing pose; Minecraft uses the current pose.
     */
    public double func_226280_cw_() { return y + func_213307_e(Pose.STANDING); }
    public float func_213307_e(Pose pose) { return func_213348_b(pose, func_213305_a(pose)); }
    public EntitySize func_213305_a(Pose pose) { return type.size; }
    protected float func_213348_b(Pose pose, EntitySize size) { return size.field_220316_b * 0.85F; }
    public void func_70107_b(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vector3d func_213322_ci() { return motion; }
    public void func_213317_d(Vector3d motion) { this.motion = motion; }
    public void func_184224_h(boolean invulnerable) { this.invulnerable = invulnerable; }
    /**
     * Minecraft's base Entity returns false here; this stub returns true unless invulnerable.
     */
    public boolean func_70097_a(DamageSource source, float amount) { return !invulnerable; }
    public void func_70106_y() { field_70128_L = true; }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // No silence check and always neutral, unlike Minecraft's per-entity category.
        field_70170_p.func_184148_a(null, x, y, z, sound, SoundCategory.NEUTRAL, volume, pitch);
    }
}
