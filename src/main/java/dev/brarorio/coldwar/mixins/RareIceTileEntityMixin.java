/*
 * Replaces RareIceTileEntity.addItem; every path sets a result, so the original never runs. Block
 * items whose block has one of two Material values are refused with PASS. A stack of count 1 or
 * more is accepted with SUCCESS while fewer than 8 items are held, and anything else gets CONSUME.
 */
package dev.brarorio.coldwar.mixins;

import java.util.Random;

import me.shedaniel.rareice.forge.ItemLocation;
import me.shedaniel.rareice.forge.blocks.entities.RareIceTileEntity;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RareIceTileEntity.class)
public class RareIceTileEntityMixin {

    /**
     * The full descriptor, together with remap = false, picks this exact overload by its names as
     * written.
     */
    @Inject(at = @At("HEAD"), method = "addItem(Lnet/minecraft/world/World;Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/player/PlayerEntity;Z)Lnet/minecraft/util/ActionResultType;", cancellable = true, remap = false)
    @SuppressWarnings("all")
    private void addItemProxy(World world, ItemStack itemStack, PlayerEntity nullablePlayer, boolean actuallyDoIt, CallbackInfoReturnable<ActionResultType> callback) {
        if (itemStack.func_77973_b() instanceof BlockItem) {
            final Material material = ((BlockItem) itemStack.func_77973_b()).func_179223_d().field_149764_J;
            if (material == Material.field_151588_w || material == Material.field_151598_x) {
                callback.setReturnValue(ActionResultType.PASS);
                return;
            }
        }
        // The size test runs before adding, so at most 8 entries are held. For example, with 7
        // held an eighth is accepted; with 8 held the result is CONSUME.
        if (((RareIceTileEntity)(Object) this).getItemsContained().size() < 8 && itemStack.func_190916_E() >= 1) {
            // With actuallyDoIt false nothing is stored, yet the sound may still play and SUCCESS
            // is still returned.
            if (actuallyDoIt) {
                ((RareIceTileEntity)(Object) this).getItemsContained().add(itemStack);
                // The world's field_73012_v is used, or a new Random if it is null. Each location
                // component is 0.1 plus a scaled nextDouble, so x and z fall in [0.1, 0.9) and y
                // in [0.1, 0.8). For example, a draw of 0.5 gives 0.5 for x and 0.45 for y.
                Random random = world.field_73012_v;
                if (random == null) {
                    random = new Random();
                }
                ((RareIceTileEntity)(Object) this).getItemsLocations().add(new ItemLocation(0.1D + random.nextDouble() * 0.8D, 0.1D + random.nextDouble() * 0.7D, 0.1D + random.nextDouble() * 0.8D));
                ((RareIceTileEntity)(Object) this).func_70296_d();
                ((RareIceTileEntity)(Object) this).func_145831_w().func_184138_a(((RareIceTileEntity)(Object) this).func_174877_v(), ((RareIceTileEntity)(Object) this).func_195044_w(), ((RareIceTileEntity)(Object) this).func_195044_w(), 3);
            }
            if (nullablePlayer != null && world.func_201670_d())
                nullablePlayer.func_184185_a(SoundEvents.field_211419_ds, 1F, 1F);
            callback.setReturnValue(ActionResultType.SUCCESS);
            return;
        }
        callback.setReturnValue(ActionResultType.CONSUME);
    }

}
