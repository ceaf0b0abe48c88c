// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

public class BlockTags {
    private static final ITagCollection COLLECTION = new ITagCollection();

    public static ITagCollection func_199896_a() { return COLLECTION; }
}
