// Stand-in for hardcorequesting's ItemPrecision: precision types by name, asked whether two stacks match.
package hardcorequesting.common.forge.quests;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public abstract class ItemPrecision {
    private static final Map<String, ItemPrecision> TYPES = new HashMap<>();

    public ItemPrecision(String name) { }

    protected abstract boolean same(ItemStack target, ItemStack source);

    public boolean areItemsSame(ItemStack target, ItemStack source) { return same(target, source); }
    public static void registerPrecisionType(String id, ItemPrecision precision) { TYPES.put(id, precision); }
    public static ItemPrecision getPrecisionType(String id) { return TYPES.get(id); }
}
