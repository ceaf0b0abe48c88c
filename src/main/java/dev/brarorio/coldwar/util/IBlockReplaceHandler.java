/*
 * Callbacks driven by BlocksplosionHandler: an optional sound, where null means none, a
 * four-argument replace for non-air blocks, a two-argument replace for air, then finish once.
 */
package dev.brarorio.coldwar.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockReplaceHandler {
    SoundEvent playSound();
    void replaceBlockAtLocation(World world, BlockPos pos, Entity blocksploder, float explosionSize);
    void replaceBlockAtLocation(World world, BlockPos pos);
    void finish(World world);
}
