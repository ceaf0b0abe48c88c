// Stand-in for Minecraft's Property: a named block state value.
package net.minecraft.state;

public class Property<T extends Comparable<T>> {
    public final String name;

    public Property(String name) { this.name = name; }
}
