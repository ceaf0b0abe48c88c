// Stand-in for Minecraft's ConsumeItemTrigger; advancements are not kept.
package net.minecraft.advancements.criterion;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

public class ConsumeItemTrigger {
    public void func_193148_a(ServerPlayerEntity player, ItemStack stack) {
    }
}
