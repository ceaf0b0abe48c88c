// Stand-in for Minecraft's LootContext; drops do not read its parameters.
package net.minecraft.loot;

import java.util.Random;
import net.minecraft.world.server.ServerWorld;

public class LootContext {
    public static class Builder {
        public Builder(ServerWorld world) { }

        public Builder func_216023_a(Random random) { return this; }
        public <T> Builder func_216015_a(LootParameter<T> parameter, T value) { return this; }
        public <T> Builder func_216021_b(LootParameter<T> parameter, T value) { return this; }
    }
}
