// Stand-in for rare-ice's RareIceTileEntity: the items it holds and where.
package me.shedaniel.rareice.forge.blocks.entities;

import java.util.ArrayList;
import java.util.List;
import me.shedaniel.rareice.forge.ItemLocation;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.world.World;

public class RareIceTileEntity extends TileEntity {
    private final List<ItemStack> itemsContained = new ArrayList<>();
    private final List<ItemLocation> itemsLocations = new ArrayList<>();

    public List<ItemStack> getItemsContained() { return itemsContained; }
    public List<ItemLocation> getItemsLocations() { return itemsLocations; }

    public ActionResultType addItem(World world, ItemStack stack, PlayerEntity player) { return addItem(world, stack, player, true); }

    public ActionResultType addItem(World world, ItemStack stack, PlayerEntity player, boolean actuallyDoIt) {
        if (actuallyDoIt) {
            itemsContained.add(stack);
            itemsLocations.add(new ItemLocation(0.5D, 0.5D, 0.5D));
        }
        return ActionResultType.SUCCESS;
    }
}
