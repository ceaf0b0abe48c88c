// Stand-in for Minecraft's Items: the glass bottle and an item for each vanilla block but air and lava.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_151069_bo = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("glass_bottle"));

    static {
        ForgeRegistries.ITEMS.register(field_151069_bo);
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            if (block != Blocks.field_150350_a && block != Blocks.field_150353_l && "minecraft".equals(block.getRegistryName().namespace)) {
                ForgeRegistries.ITEMS.register(new BlockItem(block, new Item.Properties()).setRegistryName(block.getRegistryName()));
            }
        }
    }
}
