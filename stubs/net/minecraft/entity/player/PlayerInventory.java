// Stand-in for Minecraft's PlayerInventory: a list of up to 36 stacks.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class PlayerInventory {
    public final List<ItemStack> field_70462_a = new ArrayList<>();

    /**
     * Unlike Minecraft, this appends without merging.
     */
    public boolean func_70441_a(ItemStack stack) { return field_70462_a.size() < 36 && field_70462_a.add(stack); }
}
