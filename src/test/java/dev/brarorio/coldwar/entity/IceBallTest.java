/*
 * Tests the ice ball from both ends. A direct hit damages a mob by an amount that depends on the
 * configured hot and cold entity lists, and a reloaded config affects newly made balls. The item
 * throws a ball along the player's look, and a snow golem throws balls at its target. Damage is
 * measured on fresh worlds and mobs, and the config test loads the defaults back afterwards.
 */
package dev.brarorio.coldwar.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.brarorio.coldwar.ColdWarRegistry;
import dev.brarorio.coldwar.TestMod;
import dev.brarorio.coldwar.entity.projectile.IceBallEntity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IceBallTest {
    /**
     * Makes a mob from its registry id and moves it to x, with y and z at 0; the mob is not passed
     * to the world.
     */
    private static LivingEntity mob(ServerWorld world, String id, double x) {
        LivingEntity entity = (LivingEntity) ForgeRegistries.ENTITIES.getValue(new ResourceLocation(id)).func_200721_a(world);
        entity.func_70107_b(x, 0.0D, 0.0D);
        return entity;
    }

    /**
     * Hits a fresh mob with a ball thrown by the test player. The damage is read as 20 minus the
     * health left, so this assumes each mob used starts at 20. It also asserts that the two values
     * read back from the target are this ball and the test player.
     */
    private static float damageTo(String id) {
        ServerWorld world = new ServerWorld();
        LivingEntity target = mob(world, id, 0.0D);
        IceBallEntity iceBall = new IceBallEntity(world, TestMod.MOD.player);
        iceBall.func_70227_a(new EntityRayTraceResult(target));
        assertSame(iceBall, target.func_189748_bU().func_76364_f());
        assertSame(TestMod.MOD.player, target.func_189748_bU().func_76346_g());
        return 20.0F - target.func_110143_aJ();
    }

    /**
     * With the default lists, the blaze (hot) takes 5, the polar bear (cold) takes 0, and the
     * zombie, on neither list, takes 1.
     */
    @Test
    void iceBallHurtsHotMobsMoreAndColdOnesNot() {
        assertEquals(5.0F, damageTo("minecraft:blaze"));
        assertEquals(0.0F, damageTo("minecraft:polar_bear"));
        assertEquals(1.0F, damageTo("minecraft:zombie"));
    }

    @Test
    void newIceBallsUseTheChangedConfig(@TempDir Path dir) throws IOException {
        // The unknown id "minecraft:nothing" in the list doesn't stop the zombie from counting as
        // hot. The blaze drops back to 1 because the new list replaces the default one instead of
        // adding to it.
        Files.write(dir.resolve("coldwar-common.toml"), "hotEntities = [\"minecraft:nothing\", \"minecraft:zombie\"]\n".getBytes("UTF-8"));
        try {
            TestMod.loadConfig(dir);
            assertEquals(5.0F, damageTo("minecraft:zombie"));
            assertEquals(1.0F, damageTo("minecraft:blaze"));
        } finally {
            TestMod.loadConfig(dir.resolve("none"));
        }
    }

    @Test
    void playerThrowsAlongTheLookUsingOneUnlessCreative() {
        ServerWorld world = new ServerWorld();
        PlayerEntity player = new PlayerEntity(world);
        // With yaw 90 and pitch 0, the look points along negative x, so at speed 1.5 the motion is
        // (-1.5, 0, 0). The test also expects no random spread from the 1.0 inaccuracy.
        player.field_70177_z = 90.0F;
        ItemStack stack = new ItemStack(ColdWarRegistry.ICE_BALL_ITEM, 16);
        player.func_184611_a(Hand.MAIN_HAND, stack);
        ColdWarRegistry.ICE_BALL_ITEM.func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(15, stack.func_190916_E());
        IceBallEntity iceBall = (IceBallEntity) world.entities.get(0);
        assertSame(player, iceBall.func_234616_v_());
        Vector3d motion = iceBall.func_213322_ci();
        assertEquals(-1.5D, motion.field_72450_a, 1e-6);
        assertEquals(0.0D, Math.abs(motion.field_72448_b) + Math.abs(motion.field_72449_c), 1e-6);
        // In creative the stack stays at 15, but a second ball is still made, bringing the entity
        // count to 2.
        player.creative = true;
        ColdWarRegistry.ICE_BALL_ITEM.func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(15, stack.func_190916_E());
        assertEquals(2, world.entities.size());
    }

    @Test
    void snowGolemThrowsIceBallsAtItsTarget() {
        ServerWorld world = new ServerWorld();
        // The golem stands at x 0 and the zombie at x 10, so a positive x motion means the ball
        // was thrown toward the target.
        SnowGolemEntity golem = (SnowGolemEntity) mob(world, "minecraft:snowman", 0.0D);
        golem.attackEntityWithRangedAttack(mob(world, "minecraft:zombie", 10.0D), 1.0F);
        assertEquals(1, world.entities.size());
        IceBallEntity iceBall = (IceBallEntity) world.entities.get(0);
        assertSame(golem, iceBall.func_234616_v_());
        assertTrue(iceBall.func_213322_ci().field_72450_a > 0.0D);
        assertSame(SoundEvents.field_187805_fE, world.sounds.get(0).sound);
    }
}
