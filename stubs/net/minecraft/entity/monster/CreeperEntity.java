// Stand-in for Minecraft's CreeperEntity.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.world.World;

public class CreeperEntity extends MonsterEntity {
    public int field_82225_f = 30;
    public int field_82226_g = 3;
    public boolean powered;

    public CreeperEntity(EntityType<? extends CreeperEntity> type, World world) { super(type, world); }

    public static AttributeModifierMap.MutableAttribute func_234278_m_() { return new AttributeModifierMap.MutableAttribute(); }
    public boolean func_225509_J__() { return powered; }

    /**
     * Unlike Minecraft, makes no explosion or cloud and runs on client worlds too.
     */
    public void func_146077_cc() {
        field_70729_aU = true;
        func_70106_y();
    }
}
