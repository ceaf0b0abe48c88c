// Stand-in for Minecraft's LivingEntity: health, effects, held items.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    public boolean field_70729_aU;
    private float health = 20.0F;
    private DamageSource lastDamageSource;
    private Hand activeHand;
    private final Map<Effect, EffectInstance> effects = new HashMap<>();
    private final Map<Hand, ItemStack> held = new EnumMap<>(Hand.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
    }

    public float func_110143_aJ() { return health; }
    public DamageSource func_189748_bU() { return lastDamageSource; }
    public Random func_70681_au() { return field_70146_Z; }
    /**
     * Always overwrites and returns true; Minecraft checks applicability and merges with an
     * existing effect.
     */
    public boolean func_195064_c(EffectInstance effect) { effects.put(effect.func_188419_a(), effect); return true; }
    public EffectInstance func_70660_b(Effect effect) { return effects.get(effect); }
    public ItemStack func_184586_b(Hand hand) { return held.getOrDefault(hand, ItemStack.field_190927_a); }
    public void func_184611_a(Hand hand, ItemStack stack) { held.put(hand, stack); }
    public void func_184598_c(Hand hand) { activeHand = hand; }
    public Hand func_184600_cs() { return activeHand; }
    public void func_213334_d(Hand hand) { }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!super.func_70097_a(source, amount)) return false;
        lastDamageSource = source;
        // No armor, cooldown or clamping, so health can go negative, unlike Minecraft.
        health -= amount;
        return true;
    }
}
