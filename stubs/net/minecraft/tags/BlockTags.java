// Stand-in for Minecraft's BlockTags; the host replaces the collection whenever data packs load or reload.
package net.minecraft.tags;

import java.util.HashMap;
import net.minecraft.block.Block;

public class BlockTags {
    public static ITagCollection<Block> collection = new ITagCollection<>(new HashMap<>());

    public static ITagCollection<Block> func_199896_a() { return collection; }
}
