// Stand-in for Minecraft's DamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public final String field_76373_n;
    private final Entity immediate, trueSource;

    public DamageSource(String type, Entity immediate, Entity trueSource) {
        this.field_76373_n = type;
        this.immediate = immediate;
        this.trueSource = trueSource;
    }

    /**
     * Not marked as a projectile, unlike Minecraft's thrown source.
     */
    public static DamageSource func_76356_a(Entity projectile, Entity thrower) { return new DamageSource("thrown", projectile, thrower); }
    public static DamageSource func_76358_a(Entity mob) { return new DamageSource("mob", mob, mob); }
    public Entity func_76364_f() { return immediate; }
    public Entity func_76346_g() { return trueSource; }
}
