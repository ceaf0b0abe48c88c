// Stand-in for Minecraft's CropsBlock: ages 0 to 7, each growth step adds one.
package net.minecraft.block;

import com.google.common.collect.ImmutableMap;
import java.util.Random;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class CropsBlock extends Block {
    public static final Property<Integer> field_176488_a = new Property<>("age");
    private final BlockState[] states = new BlockState[8];

    public CropsBlock(AbstractBlock.Properties properties) {
        super(properties);
        states[0] = func_176223_P();
        for (int age = 1; age < 8; age++) {
            states[age] = new BlockState(this, ImmutableMap.of(field_176488_a, age), null);
        }
    }

    public int func_185527_x(BlockState state) {
        Integer age = state.func_177229_b(field_176488_a);
        return age == null ? 0 : age;
    }

    public BlockState func_185528_e(int age) { return states[Math.min(age, 7)]; }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
        randomTick(state, worldIn, pos, random);
    }

    /**
     * Always adds one age, with no light or growth-chance check, unlike Minecraft.
     */
    public void randomTick(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
        worldIn.func_180501_a(pos, func_185528_e(func_185527_x(state) + 1), 2);
    }

    /**
     * Adds one age; Minecraft's bonemeal growth adds a random two to five.
     */
    public void grow(World worldIn, BlockPos pos, BlockState state) {
        worldIn.func_180501_a(pos, func_185528_e(func_185527_x(state) + 1), 2);
    }
}
