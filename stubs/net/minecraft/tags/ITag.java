// Stand-in for Minecraft's ITag: a list of elements.
package net.minecraft.tags;

import java.util.List;

public class ITag<T> {
    private final List<T> elements;

    public ITag(List<T> elements) { this.elements = elements; }

    public boolean func_230235_a_(T element) { return elements.contains(element); }
    public List<T> func_230236_b_() { return elements; }
}
