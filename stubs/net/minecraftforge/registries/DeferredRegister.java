// Stand-in for Forge's DeferredRegister: hands out RegistryObjects for suppliers.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T> {
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(); }

    /**
     * No registry entry is made here, whereas Forge registers the value during the registry event.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) { return new RegistryObject<>(supplier); }
}
