// Stand-in for Minecraft's SnowGolemEntity: throws a plain snowball at its target.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.world.World;

public class SnowGolemEntity extends GolemEntity {
    public SnowGolemEntity(EntityType<? extends SnowGolemEntity> type, World world) { super(type, world); }

    public void attackEntityWithRangedAttack(LivingEntity target, float distanceFactor) {
        SnowballEntity snowball = new SnowballEntity(field_70170_p, this);
        // Unlike Minecraft, no aim offset, distance arc or throw sound.
        snowball.func_70186_c(target.func_226277_ct_() - func_226277_ct_(), target.func_226280_cw_() - snowball.func_226278_cu_(), target.func_226281_cx_() - func_226281_cx_(), 1.6F, 12.0F);
        field_70170_p.func_217376_c(snowball);
    }
}
