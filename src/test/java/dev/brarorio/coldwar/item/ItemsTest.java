/*
 * Tests the RAINX-related items and the Coke can. The spray and the isinglass bucket place RAINX
 * on top faces, and the RAINX block needs suitable support below. The can is opened by
 * right-clicking, drunk a sip at a time, and used to wash RAINX away. Item tooltips depend on a
 * held key. Two pieces of static state, BlockTags.collection and Screen.altDown, are set and then
 * put back.
 */
package dev.brarorio.coldwar.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.brarorio.coldwar.ColdWarRegistry;
import dev.brarorio.coldwar.TestMod;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.Test;

class ItemsTest {
    private static final Block RAINX = ColdWarRegistry.RAINX_BLOCK;
    private static final BlockPos STONE = new BlockPos(0, 0, 0);

    /**
     * Places stone at the origin. The generic type lets the same helper prepare either a
     * ClientWorld or a ServerWorld.
     */
    private static <W extends World> W withStone(W world) {
        TestMod.MOD.getClass();
        TestMod.set(world, 0, 0, 0, Blocks.field_150348_b);
        return world;
    }

    /**
     * Each use gets a new player, so no test depends on an earlier player's inventory.
     */
    private static ActionResultType use(Item item, World world, ItemStack stack, BlockPos pos, Direction face) {
        return item.func_195939_a(new ItemUseContext(world, new PlayerEntity(world), Hand.MAIN_HAND, stack, pos, face));
    }

    private static Block above(World world, BlockPos pos) {
        return world.func_180495_p(pos.func_177984_a()).func_177230_c();
    }

    @Test
    void rainxSprayPlacesRainxOnTheTopFaceForOneDurability() {
        ServerWorld world = withStone(new ServerWorld());
        ItemStack spray = new ItemStack(ColdWarRegistry.RAINX_SPRAY);
        assertEquals(ActionResultType.CONSUME, use(ColdWarRegistry.RAINX_SPRAY, world, spray, STONE, Direction.UP));
        assertSame(RAINX.func_176223_P(), world.func_180495_p(STONE.func_177984_a()));
        assertSame(ColdWarRegistry.SPRAY_SOUND, world.sounds.get(0).sound);
        // One use costs one point of durability out of 128.
        assertEquals(1, spray.func_77952_i());
        assertEquals(128, ColdWarRegistry.RAINX_SPRAY.func_77612_l());
    }

    @Test
    void rainxSprayRefusesClientsIceSidesAndCoveredBlocks() {
        ClientWorld client = withStone(new ClientWorld());
        // On a client the spray reports SUCCESS but leaves the cell above empty; the block is
        // placed only by the server world.
        assertEquals(ActionResultType.SUCCESS, use(ColdWarRegistry.RAINX_SPRAY, client, new ItemStack(ColdWarRegistry.RAINX_SPRAY), STONE, Direction.UP));
        assertTrue(client.func_175623_d(STONE.func_177984_a()));
        ServerWorld world = withStone(new ServerWorld());
        BlockPos ice = TestMod.set(world, 2, 0, 0, Blocks.field_150432_aD);
        // The field_150432_aD top face gives FAIL, while a side face or a covered block gives
        // PASS. In none of these cases does anything appear above the field_150432_aD block.
        assertEquals(ActionResultType.FAIL, use(ColdWarRegistry.RAINX_SPRAY, world, new ItemStack(ColdWarRegistry.RAINX_SPRAY), ice, Direction.UP));
        assertEquals(ActionResultType.PASS, use(ColdWarRegistry.RAINX_SPRAY, world, new ItemStack(ColdWarRegistry.RAINX_SPRAY), STONE, Direction.NORTH));
        TestMod.set(world, 0, 1, 0, Blocks.field_150348_b);
        assertEquals(ActionResultType.PASS, use(ColdWarRegistry.RAINX_SPRAY, world, new ItemStack(ColdWarRegistry.RAINX_SPRAY), STONE, Direction.UP));
        assertTrue(world.func_175623_d(ice.func_177984_a()));
    }

    @Test
    void isinglassBucketPlacesRainxFromAStackOfSixteen() {
        ServerWorld world = withStone(new ServerWorld());
        assertEquals(16, ColdWarRegistry.ISINGLASS_BUCKET.func_77639_j());
        ItemStack buckets = new ItemStack(ColdWarRegistry.ISINGLASS_BUCKET, 16);
        // One bucket out of a stack of 16 is used up, leaving 15.
        assertEquals(ActionResultType.CONSUME, use(ColdWarRegistry.ISINGLASS_BUCKET, world, buckets, STONE, Direction.UP));
        assertSame(RAINX, above(world, STONE));
        assertEquals(15, buckets.func_190916_E());
    }

    @Test
    void rainxNeedsASolidBlockBelow() {
        ServerWorld world = withStone(new ServerWorld());
        BlockState rainx = RAINX.func_176223_P();
        BlockPos pos = STONE.func_177984_a();
        BlockState air = Blocks.field_150350_a.func_176223_P();
        // Each call asks RAINX to update against its lower neighbour. Stone below keeps RAINX as
        // it is. field_150432_aD below, air below, or stone placed in the coldwar:no_rainx tag
        // turns it into air.
        assertSame(rainx, RAINX.func_196271_a(rainx, Direction.DOWN, Blocks.field_150348_b.func_176223_P(), world, pos, STONE));
        TestMod.set(world, 0, 0, 0, Blocks.field_150432_aD);
        assertSame(air, RAINX.func_196271_a(rainx, Direction.DOWN, air, world, pos, STONE));
        TestMod.set(world, 0, 0, 0, Blocks.field_150350_a);
        assertSame(air, RAINX.func_196271_a(rainx, Direction.DOWN, air, world, pos, STONE));
        TestMod.set(world, 0, 0, 0, Blocks.field_150348_b);
        TestMod.reloadTags("coldwar:no_rainx", Blocks.field_150348_b);
        try {
            assertSame(air, RAINX.func_196271_a(rainx, Direction.DOWN, air, world, pos, STONE));
        } finally {
            // Calling reloadTags with null drops the test tag so later tests see the mod's own
            // tags again.
            TestMod.reloadTags(null);
        }
    }

    /**
     * Adds 36 separate sprays, one for each main inventory slot, so anything given to this player
     * afterwards has to be dropped into the world.
     */
    private static PlayerEntity playerWithFullInventory(World world) {
        PlayerEntity player = new PlayerEntity(world);
        for (int slot = 0; slot < 36; slot++) player.field_71071_by.func_70441_a(new ItemStack(ColdWarRegistry.RAINX_SPRAY));
        return player;
    }

    /**
     * The dropped stack is taken to be the last entity added to the world.
     */
    private static ItemStack dropped(World world) {
        return ((ItemEntity) world.entities.get(world.entities.size() - 1)).func_92059_d();
    }

    /**
     * RefreshingSips and CustomModelData must match, so the can's model follows its sips. A sealed
     * can doesn't meet this: 6 sips against model 7.
     */
    private static int sips(ItemStack can) {
        assertEquals(can.func_196082_o().func_74762_e("RefreshingSips"), can.func_196082_o().func_74762_e("CustomModelData"));
        return can.func_196082_o().func_74762_e("RefreshingSips");
    }

    /**
     * Opens the can with no player, then overwrites the sip count with the one the test needs.
     */
    private static ItemStack openCan(int sips) {
        ItemStack can = new ItemStack(ColdWarRegistry.COKE);
        Coke.open(can, null);
        can.func_196082_o().func_74768_a("RefreshingSips", sips);
        return can;
    }

    @Test
    void rightClickOpensOneCanOfAStackAndStartsDrinking() {
        ServerWorld world = new ServerWorld();
        PlayerEntity player = new PlayerEntity(world);
        ItemStack cans = ColdWarRegistry.COKE.func_190903_i();
        assertEquals(7, cans.func_77978_p().func_74762_e("CustomModelData"));
        assertEquals(6, cans.func_77978_p().func_74762_e("RefreshingSips"));
        // Right-clicking a stack of 3 sealed cans takes one away, leaving 2 sealed. The opened
        // can, with 6 sips, goes into inventory slot 0, and the main hand starts being used.
        cans.func_190920_e(3);
        player.func_184611_a(Hand.MAIN_HAND, cans);
        ActionResult<ItemStack> result = ColdWarRegistry.COKE.func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(ActionResultType.CONSUME, result.func_188397_a());
        assertEquals(Hand.MAIN_HAND, player.func_184600_cs());
        assertEquals(2, cans.func_190916_E());
        assertFalse(Coke.isOpen(cans));
        ItemStack opened = player.field_71071_by.field_70462_a.get(0);
        assertTrue(Coke.isOpen(opened));
        assertEquals(6, sips(opened));
        PlayerEntity other = new PlayerEntity(world);
        // An empty stack, with count 0, gives FAIL and starts no use.
        other.func_184611_a(Hand.MAIN_HAND, new ItemStack(ColdWarRegistry.COKE, 0));
        assertEquals(ActionResultType.FAIL, ColdWarRegistry.COKE.func_77659_a(world, other, Hand.MAIN_HAND).func_188397_a());
        assertNull(other.func_184600_cs());
        ItemStack two = ColdWarRegistry.COKE.func_190903_i();
        two.func_190920_e(2);
        // When the inventory has no room, the opened can is dropped into the world instead.
        Coke.open(two, playerWithFullInventory(world));
        assertTrue(Coke.isOpen(dropped(world)));
    }

    @Test
    void drinkingTakesASipUntilOnlyTheBottleIsLeft() {
        ServerWorld world = new ServerWorld();
        PlayerEntity player = new PlayerEntity(world);
        ItemStack can = openCan(6);
        // Each sip removes one from the count, here 6 to 5, adds 2 to field_75127_a and adds one
        // to the use statistic.
        ColdWarRegistry.COKE.func_77654_b(can, world, player);
        assertEquals(5, sips(can));
        assertEquals(2, player.func_71024_bL().field_75127_a);
        assertEquals(1, (int) player.stats.get(Stats.field_75929_E.func_199076_b(ColdWarRegistry.COKE)));
        // Drinking the last sip empties the stack and puts field_151069_bo into slot 0, or drops
        // it when the inventory is full.
        ItemStack last = openCan(1);
        ColdWarRegistry.COKE.func_77654_b(last, world, player);
        assertTrue(last.func_190926_b());
        assertSame(Items.field_151069_bo, player.field_71071_by.field_70462_a.get(0).func_77973_b());
        ColdWarRegistry.COKE.func_77654_b(openCan(1), world, playerWithFullInventory(world));
        assertSame(Items.field_151069_bo, dropped(world).func_77973_b());
        // Finishing a sealed can doesn't open it, but field_75127_a still rises from 2 to 4.
        ItemStack sealed = ColdWarRegistry.COKE.func_190903_i();
        ColdWarRegistry.COKE.func_77654_b(sealed, world, player);
        assertFalse(Coke.isOpen(sealed));
        assertEquals(4, player.func_71024_bL().field_75127_a);
    }

    @Test
    void cokeWashesAwayRainxAndOnlyOpensOnOtherBlocks() {
        ServerWorld world = withStone(new ServerWorld());
        BlockPos rainx = TestMod.set(world, 0, 1, 0, RAINX);
        ItemStack can = openCan(6);
        // Used on plain stone, an open can gives PASS and keeps all its sips. Used on RAINX, it
        // clears the block for one sip.
        assertEquals(ActionResultType.PASS, use(ColdWarRegistry.COKE, world, can, STONE, Direction.UP));
        assertEquals(6, sips(can));
        use(ColdWarRegistry.COKE, world, can, rainx, Direction.UP);
        assertTrue(world.func_175623_d(rainx));
        assertEquals(5, sips(can));
        ItemStack sealed = ColdWarRegistry.COKE.func_190903_i();
        TestMod.set(world, 0, 1, 0, RAINX);
        // A sealed can used on RAINX is only opened: it keeps its 6 sips and the RAINX stays.
        use(ColdWarRegistry.COKE, world, sealed, rainx, Direction.UP);
        assertTrue(Coke.isOpen(sealed));
        assertEquals(6, sips(sealed));
        assertSame(RAINX, world.func_180495_p(rainx).func_177230_c());
    }

    @Test
    void tooltipLineOnlyWhileTheKeyIsHeld() throws Exception {
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/coldwar/lang/en_us.json"), "UTF-8")).getAsJsonObject();
        // For each item, the tooltip must be empty while alt is up. With alt down, its first line
        // must be the translation key built from the registry path, and that key must exist in
        // en_us.json.
        for (Item item : new Item[] {ColdWarRegistry.COKE, ColdWarRegistry.RAINX_SPRAY, ColdWarRegistry.ISINGLASS_BUCKET}) {
            List<ITextComponent> tooltip = new ArrayList<>();
            Screen.altDown = false;
            item.func_77624_a(new ItemStack(item), null, tooltip, null);
            assertTrue(tooltip.isEmpty());
            Screen.altDown = true;
            item.func_77624_a(new ItemStack(item), null, tooltip, null);
            String key = "item.coldwar." + item.getRegistryName().path + ".tooltip";
            assertEquals(key, ((TranslationTextComponent) tooltip.get(0)).func_150268_i());
            assertTrue(lang.has(key));
        }
        Screen.altDown = false;
    }
}
