/*
 * Drinkable item that keeps its state in the stack's NBT tag: a sealed flag, a count of sips left,
 * and a model number. A right-click opens a sealed can and starts the drink. Finishing the drink,
 * or using an open can on a rainx block, takes one sip, and the last sip removes the can and hands
 * back a bottle. isOpen and canSipOrApply write in any missing keys as they read, so a stack with
 * no tag counts as a sealed can with six sips.
 */
package dev.brarorio.coldwar.item;

import dev.brarorio.coldwar.ColdWarRegistry;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Blocks;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class Coke extends Item {
    private static Food COKE_FOOD = new Food.Builder().func_221457_c().func_221456_a(2).func_221455_b().func_221454_a(1.2f).func_221453_d();
    /**
     * Keys in the stack tag. The CustomModelData value is 7 on a sealed can, and on an open can it
     * equals the sips left, 6 down to 1.
     */
    private static final String SEALED = "Sealed";
    private static final String REFRESHING_SIPS = "RefreshingSips";
    private static final String CUSTOM_MODEL_DATA = "CustomModelData";
    public Coke() {
        super(new Item.Properties().func_200917_a(12).setNoRepair().func_221540_a(COKE_FOOD)
        .func_200916_a(ItemGroup.field_78026_f));
    }

    /**
     * Builds a new tag for a sealed can with the given sip count and model value 7. The default
     * stack below uses it with 6 sips.
     */
    public static CompoundNBT cokeTag(int sips) {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74768_a(REFRESHING_SIPS, sips);
        nbt.func_74757_a(SEALED, true);
        nbt.func_74768_a(CUSTOM_MODEL_DATA, 7);
        return nbt;
    }

    /**
     * Client-only default stack: one sealed can with six sips.
     */
    @OnlyIn(Dist.CLIENT)
    public ItemStack func_190903_i() {
        ItemStack stack = new ItemStack(this);
        stack.func_77982_d(cokeTag(6));
        return stack;
    }

    /**
     * Runs when the drink action completes. The advancement trigger fires for any server player. A
     * sip is taken, food applied and the use stat counted only for a player holding an open can
     * with sips left. sipOrApply has already shrunk or split the held stack, so that same stack is
     * returned.
     */
    public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) {
        PlayerEntity entityplayer = entityLiving instanceof PlayerEntity ? (PlayerEntity) entityLiving : null;
        if (entityplayer instanceof ServerPlayerEntity) {
            CriteriaTriggers.field_193138_y.func_193148_a((ServerPlayerEntity) entityplayer, stack);
        }
        if (entityplayer != null && canSipOrApply(stack)) {
            sipOrApply(stack, entityplayer);
            entityplayer.func_71024_bL().func_221410_a(this, stack);
            entityplayer.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        }
        return stack;
    }

    /**
     * A sealed or emptied can is only passed to open, which does nothing if it is already open.
     * Otherwise the use acts only on a block equal to the rainx block's default state. The sound
     * plays on both sides, while the block is replaced and the sip taken on the server alone. The
     * result is PASS on every path.
     */
    public ActionResultType func_195939_a(ItemUseContext context) {
        ItemStack stack = context.func_195996_i();
        if (!canSipOrApply(stack)) {
            open(stack, context.func_195999_j());
            return ActionResultType.PASS;
        }
        World world = context.func_195991_k();
        BlockPos blockpos = context.func_195995_a();
        // Compares against one specific state, so a rainx block in any other state is left alone.
        if (world.func_180495_p(blockpos) != ColdWarRegistry.RAINX_BLOCK.func_176223_P())
            return ActionResultType.PASS;
        PlayerEntity playerEntity = context.func_195999_j();
        world.func_184133_a(playerEntity, blockpos, SoundEvents.field_187659_cY, SoundCategory.PLAYERS, 1,1);
        if (!world.field_72995_K) {
            // Flag 3 both updates neighbours and sends the change to clients.
            world.func_180501_a(blockpos, Blocks.field_150350_a.func_176223_P(), 3);
            if (playerEntity != null) {
                sipOrApply(stack, playerEntity);
            }
        }
        return ActionResultType.PASS;
    }

    /**
     * An empty stack is refused without starting use. Otherwise a sealed can is opened first, then
     * the hand starts using, so func_77654_b runs once the use duration has passed.
     */
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        if (stack.func_190916_E() <= 0) {
            return ActionResult.func_226251_d_(stack);
        }
        if (!isOpen(stack))
            open(stack, playerIn);
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226249_b_(stack);
    }

    /**
     * Absent a Sealed key, writes Sealed=true before reading, so this check also adds a tag to a
     * stack that had none.
     */
    public static boolean isOpen(ItemStack stack) {
        if (!stack.func_196082_o().func_74764_b(SEALED)) {
            stack.func_196082_o().func_74757_a(SEALED, true);
        }
        return !stack.func_196082_o().func_74767_n(SEALED);
    }

    /**
     * An already open can is left as is. Otherwise the can becomes unsealed with six sips and
     * model value 6.
     */
    public static void open(ItemStack stack, PlayerEntity player) {
        if (isOpen(stack)) {
            return;
        }
        // With more than one can in the stack, one can is split off and opened, and the rest stay
        // sealed. The split can goes into the player's inventory, or is dropped when it is full.
        ItemStack workingStack = stack.func_190916_E() > 1 ? stack.func_77979_a(1) : stack;
        workingStack.func_196082_o().func_74757_a(SEALED, false);
        workingStack.func_196082_o().func_74768_a(REFRESHING_SIPS, 6);
        workingStack.func_196082_o().func_74768_a(CUSTOM_MODEL_DATA, 6);
        // The identity check picks out the split-off can. A single held can is changed in place
        // and nothing is handed back.
        if (workingStack != stack && !player.field_71071_by.func_70441_a(workingStack)) {
            player.func_71019_a(workingStack, false);
        }
    }

    /**
     * Fills in a missing sip count as 6, with model 6 if open or 7 if sealed. It then returns true
     * only for an open can with at least one sip. Example: a stack with no tag becomes sealed, 6
     * sips, model 7, and returns false.
     */
    public static boolean canSipOrApply(ItemStack stack) {
        if (!stack.func_196082_o().func_74764_b(REFRESHING_SIPS)) {
            stack.func_196082_o().func_74768_a(REFRESHING_SIPS, 6);
            stack.func_196082_o().func_74768_a(CUSTOM_MODEL_DATA, isOpen(stack) ? 6 : 7);
        }
        return isOpen(stack) && stack.func_196082_o().func_74762_e(REFRESHING_SIPS) > 0;
    }

    /**
     * Zero or fewer sips empty the whole stack. The last sip removes one can and adds one
     * Items.field_151069_bo stack, which is dropped if the inventory is full. Example: three open
     * cans with 4 sips each become two cans at 4 and one split-off can at 3 sips, model 3.
     */
    public static void sipOrApply(ItemStack stack, PlayerEntity player) {
        int sipsLeft = stack.func_196082_o().func_74762_e(REFRESHING_SIPS);
        if (sipsLeft <= 0) {
            stack.func_190920_e(0);
            return;
        }
        if (sipsLeft == 1) {
            stack.func_190918_g(1);
            ItemStack bottle = new ItemStack(Items.field_151069_bo);
            if (!player.field_71071_by.func_70441_a(bottle)) {
                player.func_71019_a(bottle, false);
            }
            return;
        }
        ItemStack workingStack = stack.func_190916_E() > 1 ? stack.func_77979_a(1) : stack;
        workingStack.func_196082_o().func_74768_a(Coke.REFRESHING_SIPS, sipsLeft - 1);
        workingStack.func_196082_o().func_74768_a(CUSTOM_MODEL_DATA, sipsLeft - 1);
        if (workingStack != stack && !player.field_71071_by.func_70441_a(workingStack)) {
            player.func_71019_a(workingStack, false);
        }
    }

    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.DRINK;
    }

    /**
     * The drink lasts 10 ticks before func_77654_b is called.
     */
    public int func_77626_a(ItemStack stack) {
        return 10;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip,
            ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // The translated hint is added only while Screen.func_231174_t_ returns true.
        if (Screen.func_231174_t_()) {
            tooltip.add(new TranslationTextComponent("item.coldwar.coke.tooltip"));
        }
    }
}
