// Stand-in for Minecraft's Bootstrap: creates and registers the vanilla blocks, items and entity types.
package net.minecraft.util.registry;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Items;

public class Bootstrap {
    public static void func_151354_b() {
        Blocks.field_150350_a.getClass();
        Items.field_151069_bo.getClass();
        EntityType.PLAYER.getClass();
    }
}
