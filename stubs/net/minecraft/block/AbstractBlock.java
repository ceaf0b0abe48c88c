// Stand-in for Minecraft's AbstractBlock, its Properties and AbstractBlockState.
package net.minecraft.block;

import com.google.common.collect.ImmutableMap;
import com.mojang.serialization.MapCodec;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    public final Material field_149764_J;
    public final AbstractBlock.Properties field_235684_aB_;

    public AbstractBlock(AbstractBlock.Properties properties) {
        this.field_149764_J = properties.field_200953_a;
        this.field_235684_aB_ = properties;
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197868_b();
    }

    public boolean func_220074_n(BlockState state) { return false; }
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) { return true; }

    public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
        return stateIn;
    }

    public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
        tick(state, worldIn, pos, random);
    }

    public void tick(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
    }

    public interface IPositionPredicate {
        boolean test(BlockState state, IBlockReader reader, BlockPos pos);
    }

    public static class Properties {
        public final Material field_200953_a;
        public float resistance;
        public boolean canCollide = true, solid = true, noDrops;
        public AbstractBlock.IPositionPredicate field_235816_r_ = (state, reader, pos) -> state.func_177230_c().field_149764_J.func_76230_c() && state.func_235785_r_(reader, pos);
        public AbstractBlock.IPositionPredicate field_235817_s_ = field_235816_r_;

        private Properties(Material material) { this.field_200953_a = material; }

        public static Properties func_200945_a(Material material) { return new Properties(material); }
        /**
         * The tool is ignored here; Forge's Properties records it as the harvest tool.
         */
        public Properties harvestTool(ToolType tool) { return this; }
        public Properties func_200943_b(float hardness) { return func_200948_a(hardness, hardness); }
        /**
         * Hardness is dropped and resistance is kept as given; Minecraft stores both and clamps
         * resistance at zero.
         */
        public Properties func_200948_a(float hardness, float resistance) { this.resistance = resistance; return this; }
        /**
         * The sound is ignored here; Minecraft's Properties stores it.
         */
        public Properties func_200947_a(SoundType sound) { return this; }
        public Properties func_200941_a(float slipperiness) { return this; }
        public Properties func_208770_d() { return this; }
        public Properties func_200942_a() { canCollide = false; solid = false; return this; }
        public Properties func_226896_b_() { solid = false; return this; }
        public Properties func_222380_e() { noDrops = true; return this; }
    }

    public abstract static class AbstractBlockState extends StateHolder<Block, BlockState> {
        protected AbstractBlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values, MapCodec<BlockState> codec) {
            super(block, values, codec);
        }

        public Block func_177230_c() { return field_235892_c_; }
        public boolean func_203425_a(Block block) { return field_235892_c_ == block; }
        public boolean isAir(IBlockReader world, BlockPos pos) { return field_235892_c_.field_149764_J == Material.field_151579_a; }
        public boolean func_200132_m() { return field_235892_c_.field_235684_aB_.solid; }
        public boolean hasTileEntity() { return field_235892_c_.hasTileEntity((BlockState) this); }
        public boolean canDropFromExplosion(IBlockReader world, BlockPos pos, Explosion explosion) { return true; }
        public boolean func_196955_c(IWorldReader world, BlockPos pos) { return field_235892_c_.func_196260_a((BlockState) this, world, pos); }
        public boolean func_215688_a(IBlockReader world, BlockPos pos, EntityType<?> type) { return canEntitySpawn(world, pos, type); }
        public boolean canEntitySpawn(IBlockReader world, BlockPos pos, EntityType<?> type) { return func_200132_m(); }

        public VoxelShape func_196952_d(IBlockReader world, BlockPos pos) {
            // Goes straight to the outline shape with a null context; Minecraft goes through the
            // block's collision shape method with its empty selection context.
            return field_235892_c_.field_235684_aB_.canCollide ? field_235892_c_.func_220053_a((BlockState) this, world, pos, null) : VoxelShapes.func_197880_a();
        }

        public boolean func_235785_r_(IBlockReader world, BlockPos pos) {
            return field_235892_c_.field_149764_J.func_76230_c() && func_196952_d(world, pos) == VoxelShapes.func_197868_b();
        }

        /**
         * Drops one of the block's item unless noDrops is set, and ignores the builder; Minecraft
         * rolls the block's loot table.
         */
        public List<ItemStack> func_215693_a(LootContext.Builder builder) {
            Item item = field_235892_c_.func_199767_j();
            return item == null || field_235892_c_.field_235684_aB_.noDrops ? Collections.emptyList() : Collections.singletonList(new ItemStack(item));
        }
    }
}
