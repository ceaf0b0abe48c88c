// Stand-in for Minecraft's StateHolder: an owner and its property values.
package net.minecraft.state;

import com.google.common.collect.ImmutableMap;
import com.mojang.serialization.MapCodec;

public class StateHolder<O, S> {
    protected final O field_235892_c_;
    private final ImmutableMap<Property<?>, Comparable<?>> values;

    protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values, MapCodec<S> codec) {
        this.field_235892_c_ = owner;
        this.values = values;
    }

    /**
     * A property this holder lacks gives null here; Minecraft throws.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) { return (T) values.get(property); }
}
