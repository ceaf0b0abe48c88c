// Stand-in for Minecraft's World: blocks in a map, entities and played sounds in lists, one light level and biome.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.profiler.IProfiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.IWorldInfo;

/**
 * Unlike Minecraft's World, this stub keeps no chunks: blocks, tile entities, entities and sounds
 * live only in the public maps and lists below.
 */
public class World implements IWorld {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public Difficulty difficulty = Difficulty.NORMAL;
    public Biome biome = new Biome(0.8F);
    public int skyLight = 15, blockLight;
    public boolean mobGriefing = true;
    public float field_73017_q;
    private final IWorldInfo worldInfo = new IWorldInfo();

    public static class PlayedSound {
        public final SoundEvent sound;
        public final float volume, pitch;

        public PlayedSound(SoundEvent sound, float volume, float pitch) {
            this.sound = sound;
            this.volume = volume;
            this.pitch = pitch;
        }
    }

    public World(boolean isRemote) { this.field_72995_K = isRemote; }

    @Override public BlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }
    public FluidState func_204610_c(BlockPos pos) { return new FluidState(); }
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }
    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).isAir(this, pos); }
    @Override public boolean func_201670_d() { return field_72995_K; }
    @Override public Difficulty func_175659_aa() { return difficulty; }
    @Override public Biome func_226691_t_(BlockPos pos) { return biome; }
    /**
     * Unlike Minecraft, which reads the light at the given position, this stub has one sky level
     * and one block level for the whole world.
     */
    @Override public int func_226658_a_(LightType type, BlockPos pos) { return type == LightType.SKY ? skyLight : blockLight; }
    @Override public int func_201696_r(BlockPos pos) { return Math.max(skyLight, blockLight); }
    @Override public int func_226659_b_(BlockPos pos, int amount) { return Math.max(skyLight - amount, blockLight); }
    public IWorldInfo func_72912_H() { return worldInfo; }
    public float func_72867_j(float partialTicks) { return field_73017_q; }
    public IProfiler func_217381_Z() { return new IProfiler() { }; }
    public void func_195593_d(BlockPos pos, Block block) { }
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    /**
     * Here open sky means no stored block of any kind above at the same x and z, whereas Minecraft
     * checks the chunk's height.
     */
    public boolean func_175710_j(BlockPos pos) {
        return blocks.keySet().stream().noneMatch(p -> p.func_177958_n() == pos.func_177958_n() && p.func_177952_p() == pos.func_177952_p() && p.func_177956_o() > pos.func_177956_o());
    }

    /**
     * This always returns true, ignores flags and drops any tile entity at pos even for an
     * unchanged state, while Minecraft returns false when nothing changes.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        tileEntities.remove(pos);
        if (state.isAir(this, pos)) {
            blocks.remove(pos);
            return true;
        }
        blocks.put(pos, state);
        if (state.hasTileEntity()) {
            TileEntity tileEntity = state.func_177230_c().createTileEntity(state, this);
            tileEntity.field_145850_b = this;
            tileEntity.field_174879_c = pos;
            tileEntities.put(pos, tileEntity);
        }
        return true;
    }

    public boolean func_217376_c(Entity entity) { return entities.add(entity); }

    /**
     * Only the entity's position must lie in the box, unlike Minecraft, which tests whether its
     * bounding box overlaps it.
     */
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        return entities.stream().filter(e -> e != except && box.contains(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_())).collect(Collectors.toList());
    }

    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, volume, pitch));
    }

    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, volume, pitch));
    }
}
