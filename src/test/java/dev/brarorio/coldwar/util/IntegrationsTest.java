/*
 * Checks the mod's hooks into other mods: the NBT_CONTAINS precision type from hardcorequesting,
 * and rareice's block and tile entity. For rare ice it checks which items the block takes and what
 * it drops when harvested. Each helper builds a fresh ServerWorld or ClientWorld and places its
 * block at the origin with TestMod.set.
 */
package dev.brarorio.coldwar.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.brarorio.coldwar.TestMod;

import hardcorequesting.common.forge.quests.ItemPrecision;

import me.shedaniel.rareice.forge.ItemLocation;
import me.shedaniel.rareice.forge.RareIce;
import me.shedaniel.rareice.forge.blocks.entities.RareIceTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.Test;

class IntegrationsTest {
    private static ItemStack stack(Block block, Integer a, Integer b) {
        ItemStack stack = new ItemStack(block);
        // A null argument leaves that key off the stack entirely, which is how the tests build
        // stacks with no tag at all.
        if (a != null) stack.func_196082_o().func_74768_a("a", a);
        if (b != null) stack.func_196082_o().func_74768_a("b", b);
        return stack;
    }

    @Test
    void nbtContainsMatchesWhenTheTargetHoldsEverySourceKey() {
        TestMod.MOD.getClass();
        ItemPrecision precision = ItemPrecision.getPrecisionType("NBT_CONTAINS");
        Block stone = Blocks.field_150348_b;
        // The first stack must hold every key of the second with an equal value. {a=1, b=2}
        // against {a=1} matches, while a missing a, or a=2, does not.
        assertTrue(precision.areItemsSame(stack(stone, 1, 2), stack(stone, 1, null)));
        assertFalse(precision.areItemsSame(stack(stone, null, 2), stack(stone, 1, null)));
        assertFalse(precision.areItemsSame(stack(stone, 2, 2), stack(stone, 1, null)));
        // A stack with a tag does not match one without, in either order; only two untagged stacks
        // of the same block match.
        assertFalse(precision.areItemsSame(stack(stone, 1, null), stack(stone, null, null)));
        assertFalse(precision.areItemsSame(stack(stone, null, null), stack(stone, 1, null)));
        assertTrue(precision.areItemsSame(stack(stone, null, null), stack(stone, null, null)));
        assertFalse(precision.areItemsSame(stack(Blocks.field_150346_d, null, null), stack(stone, null, null)));
    }

    private static RareIceTileEntity rareIce(World world) {
        TestMod.MOD.getClass();
        // The tile entity is fetched from the position TestMod.set returns, so the cast relies on
        // the rare ice block creating a RareIceTileEntity there.
        return (RareIceTileEntity) world.func_175625_s(TestMod.set(world, 0, 0, 0, RareIce.RARE_ICE_BLOCK.get()));
    }

    @Test
    void rareIceHoldsUpToEightItemsButNoIce() {
        ServerWorld world = new ServerWorld();
        RareIceTileEntity rareIce = rareIce(world);
        // Two blocks are refused with PASS. Stone with the last argument false gives SUCCESS yet,
        // as the empty check below shows, stores nothing, and an empty stack gives CONSUME.
        assertEquals(ActionResultType.PASS, rareIce.addItem(world, new ItemStack(Blocks.field_150432_aD), null, true));
        assertEquals(ActionResultType.PASS, rareIce.addItem(world, new ItemStack(Blocks.field_150403_cj), null, true));
        assertEquals(ActionResultType.SUCCESS, rareIce.addItem(world, new ItemStack(Blocks.field_150348_b), null, false));
        assertEquals(ActionResultType.CONSUME, rareIce.addItem(world, ItemStack.field_190927_a, null, true));
        assertTrue(rareIce.getItemsContained().isEmpty());
        for (int i = 0; i < 8; i++) assertEquals(ActionResultType.SUCCESS, rareIce.addItem(world, new ItemStack(Blocks.field_150346_d), null, true));
        // The ninth item is refused with CONSUME, leaving exactly eight stored.
        assertEquals(ActionResultType.CONSUME, rareIce.addItem(world, new ItemStack(Blocks.field_150346_d), null, true));
        assertEquals(8, rareIce.getItemsContained().size());
        // Every stored item sits with x in [0.1, 0.9), y below 0.8 and z below 0.9.
        for (ItemLocation location : rareIce.getItemsLocations()) assertTrue(location.x >= 0.1D && location.y < 0.8D && location.x < 0.9D && location.z < 0.9D);
        ClientWorld client = new ClientWorld();
        // On a client world with a player present, adding an item must play field_211419_ds as the
        // first recorded sound.
        rareIce(client).addItem(client, new ItemStack(Blocks.field_150348_b), new PlayerEntity(client), true);
        assertSame(SoundEvents.field_211419_ds, client.sounds.get(0).sound);
    }

    private static ItemStack harvest(Block block) {
        ServerWorld world = new ServerWorld();
        BlockPos pos = TestMod.set(world, 0, 0, 0, block);
        // Harvests with a player and an empty tool stack. Exactly one dropped entity must result,
        // and its stack is returned.
        block.func_180657_a(world, new PlayerEntity(world), pos, world.func_180495_p(pos), world.func_175625_s(pos), ItemStack.field_190927_a);
        assertEquals(1, world.entities.size());
        return ((ItemEntity) world.entities.get(0)).func_92059_d();
    }

    @Test
    void rareIceBreaksLikeIce() {
        TestMod.MOD.getClass();
        assertSame(harvest(Blocks.field_150432_aD).func_77973_b(), harvest(RareIce.RARE_ICE_BLOCK.get()).func_77973_b());
    }
}
