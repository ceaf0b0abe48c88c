/*
 * Stackable item that places a rainx block on the upper face of the clicked block and uses up one
 * item from the stack for each placement. The target space must be above a clicked UP face and
 * pass both world.func_175623_d and the rainx block's own func_196260_a check for that position.
 * The sound plays on both sides, while the block change and the count change happen only on the
 * server.
 */
package dev.brarorio.coldwar.item;

import dev.brarorio.coldwar.ColdWarRegistry;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class IsinglassBucket extends Item {
    public IsinglassBucket() {
        super(new Item.Properties().func_200917_a(16).setNoRepair().func_200916_a(ItemGroup.field_78026_f));
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip,
            ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        if (Screen.func_231174_t_()) {
            tooltip.add(new TranslationTextComponent("item.coldwar.isinglass_bucket.tooltip"));
        }
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos blockpos = context.func_195995_a();
        // PASS leaves the click to other handlers when the face is not UP or the space above fails
        // the world check. FAIL is returned only when the space passes that check but the rainx
        // block rejects it.
        if (context.func_196000_l() != Direction.UP || !world.func_175623_d(blockpos.func_177984_a())) {
            return ActionResultType.PASS;
        } else if (!ColdWarRegistry.RAINX_BLOCK.func_196260_a(ColdWarRegistry.RAINX_BLOCK.func_176223_P(), world, blockpos.func_177984_a())) {
            return ActionResultType.FAIL;
        } else {
            PlayerEntity playerEntity = context.func_195999_j();
            world.func_184133_a(playerEntity, blockpos, ColdWarRegistry.SPRAY_SOUND, SoundCategory.PLAYERS, 1,1);
            if (!world.field_72995_K) {
                world.func_180501_a(blockpos.func_177984_a(), ColdWarRegistry.RAINX_BLOCK.func_176223_P(), 3);
                if (playerEntity != null) {
                    // Uses up one bucket of the stack. This applies only when there is a player.
                    context.func_195996_i().func_190918_g(1);
                }
            }
            // The result kind depends on world.field_72995_K, so client and server report
            // different results for the same placement.
            return ActionResultType.func_233537_a_(world.field_72995_K);
        } 
    }
}
