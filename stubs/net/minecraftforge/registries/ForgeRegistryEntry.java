// Stand-in for Forge's ForgeRegistryEntry: holds the registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

public class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        // Any earlier name is overwritten, whereas Forge throws when a name is already set.
        registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String name) {
        return setRegistryName(new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), name));
    }

    public final ResourceLocation getRegistryName() { return registryName; }
}
