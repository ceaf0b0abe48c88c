/*
 * Declares a block type that adds nothing to Block; PROPERTIES holds one shared settings chain,
 * with a shovel as harvest tool and 1.5F as its last setting, for callers to pass to the
 * constructor.
 */
package dev.brarorio.coldwar.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;

public class PermafrostBlock extends Block {
    public static AbstractBlock.Properties PROPERTIES =
            AbstractBlock.Properties
                .func_200945_a(Material.field_151576_e)
                .harvestTool(ToolType.SHOVEL)
                .func_200943_b(1.5F);

    public PermafrostBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
