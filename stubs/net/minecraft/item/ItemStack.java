// Stand-in for Minecraft's ItemStack: item, count, damage and tag.
package net.minecraft.item;

import java.util.function.Consumer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);
    private final Item item;
    private int count, damage;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    /**
     * Gives null for an empty stack, where Minecraft gives air.
     */
    public Item func_77973_b() { return item; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int count) { this.count = count; }
    public void func_190917_f(int n) { count += n; }
    public void func_190918_g(int n) { count -= n; }
    public boolean func_190926_b() { return item == null || count <= 0; }
    public int func_77976_d() { return item == null ? 64 : item.func_77639_j(); }
    public int func_77952_i() { return damage; }
    public CompoundNBT func_77978_p() { return tag; }
    public void func_77982_d(CompoundNBT tag) { this.tag = tag; }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = func_77946_l();
        split.count = Math.min(amount, count);
        count -= split.count;
        return split;
    }

    /**
     * Adds the damage directly, with none of the Unbreaking roll or creative-mode check that
     * Minecraft makes.
     */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        damage += amount;
        if (item != null && item.func_77612_l() > 0 && damage >= item.func_77612_l()) {
            onBroken.accept(entity);
            func_190918_g(1);
            damage = 0;
        }
    }
}
