// Stand-in for Minecraft's DimensionSavedDataManager: saves dirty data into a map of names to NBT.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundNBT;

public class DimensionSavedDataManager {
    private final Map<String, WorldSavedData> data = new HashMap<>();
    private final Map<String, CompoundNBT> saved;

    public DimensionSavedDataManager(Map<String, CompoundNBT> saved) { this.saved = saved; }

    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215752_a(Supplier<T> supplier, String name) {
        T value = (T) data.get(name);
        if (value == null) {
            value = supplier.get();
            if (saved.containsKey(name)) value.func_76184_a(saved.get(name));
            func_215757_a(value);
        }
        return value;
    }

    public void func_215757_a(WorldSavedData value) { data.put(value.field_76190_i, value); }

    /**
     * Only dirty entries are written into the map and their flag is cleared, where Minecraft
     * writes them to files instead.
     */
    public void save() {
        for (WorldSavedData value : data.values()) {
            if (value.func_76188_b()) {
                saved.put(value.field_76190_i, value.func_189551_b(new CompoundNBT()));
                value.func_76186_a(false);
            }
        }
    }
}
