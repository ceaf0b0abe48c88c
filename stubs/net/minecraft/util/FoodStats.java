// Stand-in for Minecraft's FoodStats: the food level, raised by what is eaten.
package net.minecraft.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FoodStats {
    public int field_75127_a;

    public void func_221410_a(Item item, ItemStack stack) {
        // No cap here; Minecraft limits the food level to 20 and also adds saturation.
        if (item.func_219971_r() != null) field_75127_a += item.func_219971_r().func_221466_a();
    }
}
