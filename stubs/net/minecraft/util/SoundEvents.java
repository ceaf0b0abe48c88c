// Stand-in for Minecraft's SoundEvents.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187561_bM = new SoundEvent(new ResourceLocation("block.glass.break"));
    public static final SoundEvent field_187659_cY = new SoundEvent(new ResourceLocation("block.lava.extinguish"));
    public static final SoundEvent field_187805_fE = new SoundEvent(new ResourceLocation("entity.snow_golem.shoot"));
    public static final SoundEvent field_211419_ds = new SoundEvent(new ResourceLocation("block.coral_block.break"));
}
