/*
 * After the target ServerWorld method returns, posts its four arguments as a new
 * WeatherChangeEvent on the Forge event bus, so listeners see each call only once it has
 * completed.
 */
package dev.brarorio.coldwar.mixins;

import dev.brarorio.coldwar.event.WeatherChangeEvent;

import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerWorld.class)
public class ServerWorldMixin {
    @Inject(at = @At("RETURN"), method = "func_241113_a_")
    private void weatherChangeProxy(int sunTime, int rainTime, boolean raining, boolean thundering, CallbackInfo callback) {
        // A fresh event object is built per call and nothing reads its result afterwards, so
        // listeners can observe the call but cannot change it.
        MinecraftForge.EVENT_BUS.post(new WeatherChangeEvent(sunTime, rainTime, raining, thundering));
    }
}
