// Stand-in for Forge's RegistryObject: the supplied value, made once.
package net.minecraftforge.fml;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    private final Supplier<? extends T> supplier;
    private T value;

    public RegistryObject(Supplier<? extends T> supplier) { this.supplier = supplier; }

    @Override
    public T get() {
        // Runs the supplier; Forge's looks the value up in its registry.
        if (value == null) value = supplier.get();
        return value;
    }
}
