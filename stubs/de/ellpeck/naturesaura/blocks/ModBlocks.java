// Stand-in for naturesaura's ModBlocks: the spawn lamp and its item.
package de.ellpeck.naturesaura.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;

public class ModBlocks {
    public static final Block SPAWN_LAMP = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e));

    static {
        new BlockItem(SPAWN_LAMP, new Item.Properties());
    }
}
