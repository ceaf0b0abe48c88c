// Stand-in for primalwinter's ModSoundEvents: the wind sound.
package com.alcatrazescapee.primalwinter.client;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSoundEvents {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "primalwinter");
    public static final RegistryObject<SoundEvent> WIND = SOUNDS.register("wind", () -> new SoundEvent(new ResourceLocation("primalwinter", "wind")));
}
