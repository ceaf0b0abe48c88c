/*
 * Makes RareIceBlock answer func_180657_a by forwarding every argument unchanged to the same
 * method on Blocks.field_150432_aD. That block's handling then runs with this block's position,
 * state and tile entity.
 */
package dev.brarorio.coldwar.mixins;

import javax.annotation.Nullable;

import me.shedaniel.rareice.forge.blocks.RareIceBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(RareIceBlock.class)
public class RareIceBlockMixin extends Block {

    /**
     * Present because the class extends Block, whose constructor needs the properties.
     */
    public RareIceBlockMixin(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public void func_180657_a(
            World worldIn,
            PlayerEntity player,
            BlockPos pos,
            BlockState state,
            @Nullable TileEntity te,
            ItemStack stack) {
        Blocks.field_150432_aD.func_180657_a(worldIn, player, pos, state, te, stack);
    }

}
