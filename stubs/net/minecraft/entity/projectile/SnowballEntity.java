// Stand-in for Minecraft's SnowballEntity.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class SnowballEntity extends ProjectileEntity {
    public SnowballEntity(EntityType<? extends SnowballEntity> type, World world) { super(type, world); }

    public SnowballEntity(World world, LivingEntity thrower) {
        this(world, thrower.func_226277_ct_(), thrower.func_226280_cw_() - 0.1D, thrower.func_226281_cx_());
        func_212361_a(thrower);
    }

    public SnowballEntity(World world, double x, double y, double z) {
        super(EntityType.SNOWBALL, world);
        func_70107_b(x, y, z);
    }
}
