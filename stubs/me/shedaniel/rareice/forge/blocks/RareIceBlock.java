// Stand-in for rare-ice's RareIceBlock: ice that holds items in its tile entity.
package me.shedaniel.rareice.forge.blocks;

import me.shedaniel.rareice.forge.blocks.entities.RareIceTileEntity;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class RareIceBlock extends Block {
    public RareIceBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override public boolean hasTileEntity(BlockState state) { return true; }
    @Override public TileEntity createTileEntity(BlockState state, IBlockReader world) { return new RareIceTileEntity(); }
}
