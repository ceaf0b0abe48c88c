// Stand-in for Minecraft's Item.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize, maxDamage;
    private final Food food;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.food = properties.food;
    }

    @Override public Item func_199767_j() { return this; }
    public int func_77639_j() { return maxStackSize; }
    public int func_77612_l() { return maxDamage; }
    public Food func_219971_r() { return food; }
    public ItemStack func_190903_i() { return new ItemStack(this); }
    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }
    /**
     * Passes even for food, where Minecraft starts eating.
     */
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) { return new ActionResult<>(ActionResultType.PASS, playerIn.func_184586_b(handIn)); }
    /**
     * Returns the stack unchanged even for food, where Minecraft has the entity eat it.
     */
    public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) { return stack; }
    public UseAction func_77661_b(ItemStack stack) { return UseAction.NONE; }
    /**
     * Always zero, whereas Minecraft gives food a use time.
     */
    public int func_77626_a(ItemStack stack) { return 0; }
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) { }

    public static class Properties {
        private int maxStackSize = 64, maxDamage;
        private Food food;

        public Properties func_200917_a(int size) { maxStackSize = size; return this; }
        public Properties func_200918_c(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        /**
         * Ignores the group, which Minecraft keeps.
         */
        public Properties func_200916_a(ItemGroup group) { return this; }
        public Properties func_221540_a(Food food) { this.food = food; return this; }
        public Properties setNoRepair() { return this; }
    }
}
