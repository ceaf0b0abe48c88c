/*
 * Adds a Hardcore Questing Mode item precision that matches items when the source's NBT keys all
 * appear with equal values in the target's NBT. initialize must run to register it under its name
 * before quests can use it.
 */
package dev.brarorio.coldwar.util;

import hardcorequesting.common.forge.quests.ItemPrecision;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class HQMIntegration {

    /**
     * Items must be identical. If both have tags, the source tag must be a subset of the target
     * tag, and if neither has a tag they match. Exactly one null tag gives false.
     */
    public static final ItemPrecision NBT_CONTAINS = new ItemPrecision("nbtContains") {
        protected boolean same(ItemStack target, ItemStack source) {
            boolean result = source.func_77973_b() == target.func_77973_b();
            CompoundNBT sourceTag = source.func_77978_p();
            CompoundNBT targetTag = target.func_77978_p();
            if (result && (sourceTag != null && targetTag != null)) {
                // Every key of the source tag must be present with the same value in the target tag
                for(String entry : sourceTag.func_150296_c()) {
                    // Values are compared by the strings func_150285_a_ returns. For example,
                    // source {a:1} matches target {a:1,b:2}, but not the reverse.
                    if (!(targetTag.func_74764_b(entry) && (sourceTag.func_74781_a(entry).func_150285_a_().equals(targetTag.func_74781_a(entry).func_150285_a_())))) {
                        return false;
                    }
                }
                return result;
            } else {
                return result && (sourceTag == null && targetTag == null);
            }
        }
    };

    public static void initialize() {
        ItemPrecision.registerPrecisionType("NBT_CONTAINS", NBT_CONTAINS);
    }
}
