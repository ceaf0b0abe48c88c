// Stand-in for Minecraft's CompoundNBT: a map of keys to values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
    private final Map<String, INBT> entries = new LinkedHashMap<>();

    private static final class Value implements INBT {
        private final Object value;
        private Value(Object value) { this.value = value; }
        @Override public String func_150285_a_() { return String.valueOf(value); }
        @Override public boolean equals(Object o) { return o instanceof Value && ((Value) o).value.equals(value); }
        @Override public int hashCode() { return value.hashCode(); }
    }

    public void func_74768_a(String key, int value) { entries.put(key, new Value(value)); }
    public void func_74757_a(String key, boolean value) { entries.put(key, new Value(value)); }
    public void func_218657_a(String key, INBT value) { entries.put(key, value); }
    public INBT func_74781_a(String key) { return entries.get(key); }
    public boolean func_74764_b(String key) { return entries.containsKey(key); }
    public Set<String> func_150296_c() { return entries.keySet(); }

    /**
     * Reads only int entries, so a key set by the boolean setter gives 0 even when true, whereas
     * Minecraft stores booleans as bytes and reads any number as an int.
     */
    public int func_74762_e(String key) {
        INBT v = entries.get(key);
        return v instanceof Value && ((Value) v).value instanceof Integer ? (Integer) ((Value) v).value : 0;
    }

    public boolean func_74767_n(String key) {
        INBT v = entries.get(key);
        return v instanceof Value && Boolean.TRUE.equals(((Value) v).value);
    }

    public CompoundNBT func_74775_l(String key) {
        INBT v = entries.get(key);
        return v instanceof CompoundNBT ? (CompoundNBT) v : new CompoundNBT();
    }

    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        entries.forEach((k, v) -> copy.entries.put(k, v instanceof CompoundNBT ? ((CompoundNBT) v).func_74737_b() : v));
        return copy;
    }

    @Override public String func_150285_a_() { return entries.toString(); }
    @Override public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
}
