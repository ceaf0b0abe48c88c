// Stand-in for Minecraft's ItemEntity and its stack merging.
package net.minecraft.entity.item;

import java.util.Objects;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, world);
        // No random yaw or initial motion, unlike Minecraft.
        func_70107_b(x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() { return stack; }

    public static boolean func_226532_a_(ItemStack stack1, ItemStack stack2) {
        // Forge also checks capability compatibility; this stub does not.
        return stack1.func_77973_b() == stack2.func_77973_b() && stack1.func_190916_E() + stack2.func_190916_E() <= stack1.func_77976_d()
                && Objects.equals(stack1.func_77978_p(), stack2.func_77978_p());
    }

    public static ItemStack func_226533_a_(ItemStack stack1, ItemStack stack2, int limit) {
        int moved = Math.min(limit - stack1.func_190916_E(), stack2.func_190916_E());
        ItemStack merged = stack1.func_77946_l();
        merged.func_190917_f(moved);
        stack2.func_190918_g(moved);
        return merged;
    }
}
