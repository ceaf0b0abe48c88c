// Stand-in for Minecraft's PlayerEntity: game mode, inventory, food and stats.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public boolean creative, spectator;
    private final FoodStats foodStats = new FoodStats();

    public PlayerEntity(World world) { super(EntityType.PLAYER, world); }

    public boolean func_184812_l_() { return creative; }
    public boolean func_175149_v() { return spectator; }
    public FoodStats func_71024_bL() { return foodStats; }
    public void func_71029_a(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        // Spawns at the feet with no empty check, pickup delay or throw motion, unlike Minecraft.
        ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), stack);
        field_70170_p.func_217376_c(item);
        return item;
    }
}
