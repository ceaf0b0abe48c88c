// Stand-in for Forge's ForgeRegistry: entries keyed by registry name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<?>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Class<V> type;

    public ForgeRegistry(Class<V> type) { this.type = type; }

    /**
     * A repeated name replaces the earlier entry and a null name is kept, whereas Forge rejects
     * null names.
     */
    @Override public void register(V value) { entries.put(value.getRegistryName(), value); }
    @Override public V getValue(ResourceLocation key) { return entries.get(key); }
    @Override public Set<ResourceLocation> getKeys() { return entries.keySet(); }
    @Override public Collection<V> getValues() { return entries.values(); }
    @Override public Class<V> getRegistrySuperType() { return type; }
}
