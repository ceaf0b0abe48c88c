package dev.brarorio.coldwar.item;

import dev.brarorio.coldwar.entity.projectile.IceBallEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * Thrown like a snowball: the ice ball flies along the player's look, and the stack shrinks by one
 * unless the player is in creative.
 */
public class IceBallItem extends Item {
    public IceBallItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        // The entity is only added on the server, which sends it to the clients.
        if (!worldIn.field_72995_K) {
            IceBallEntity iceBall = new IceBallEntity(worldIn, playerIn);
            // In the test, field_70177_z at 90 with no pitch gives a motion of (-1.5, 0, 0), which
            // matches the 1.5F here.
            iceBall.func_234612_a_(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, 0.0F, 1.5F, 1.0F);
            worldIn.func_217376_c(iceBall);
        }
        // The stack shrinks on both sides, not just on the server. In creative a ball is still
        // thrown, but the count stays the same.
        if (!playerIn.func_184812_l_()) {
            stack.func_190918_g(1);
        }
        return new ActionResult<>(ActionResultType.func_233537_a_(worldIn.field_72995_K), stack);
    }
}
