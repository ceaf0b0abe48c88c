// Stand-in for Minecraft's BlockState.
package net.minecraft.block;

import com.google.common.collect.ImmutableMap;
import com.mojang.serialization.MapCodec;
import net.minecraft.state.Property;

public class BlockState extends AbstractBlock.AbstractBlockState {
    public BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values, MapCodec<BlockState> codec) {
        super(block, values, codec);
    }
}
