/*
 * Drives the mod's wind sound through a ClientWorld and WorldRenderer. rainingWorld sets
 * field_73017_q to 1.0F, stone roofs shape how open the sky is around CAMERA, and frames calls
 * addRainParticles once per frame. The sounds the world recorded are then checked for count,
 * sound, volume and pitch. One test reloads config from a file and restores it in finally, and the
 * last checks the registered cryo creeper and snow spider renderers against texture files under
 * assets/coldwar.
 */
package dev.brarorio.coldwar.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alcatrazescapee.primalwinter.client.ModSoundEvents;
import com.mojang.blaze3d.matrix.MatrixStack;

import dev.brarorio.coldwar.ColdWarRegistry;
import dev.brarorio.coldwar.TestMod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.CreeperModel;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    private static final BlockPos CAMERA = new BlockPos(0, 64, 0);

    private static ClientWorld rainingWorld() {
        // Reading TestMod.MOD runs TestMod's class initializer before the world is built; getClass
        // only gives the expression a use.
        TestMod.MOD.getClass();
        ClientWorld world = new ClientWorld();
        // The dry test sets this to 0.0F and hears nothing, so 1.0F here is what lets wind play.
        world.field_73017_q = 1.0F;
        return world;
    }

    /** A roof over everything within 5 of the camera, but for one column open to the sky above y 69. */
    private static void roofWithOneOpening(World world) {
        for (int x = -6; x <= 6; x++) {
            // Column x 3, z 0 gets its stone at y 69 instead of 70. The volume test measures from
            // CAMERA to (3, 69, 0), a distance of sqrt(9 + 25) = sqrt(34).
            for (int z = -6; z <= 6; z++) TestMod.set(world, x, x == 3 && z == 0 ? 69 : 70, z, Blocks.field_150348_b);
        }
    }

    private static int frames(WorldRenderer renderer, int count) {
        // A new ActiveRenderInfo is made each frame, always at CAMERA, so only the renderer's own
        // state carries over between frames.
        for (int i = 0; i < count; i++) renderer.addRainParticles(new ActiveRenderInfo(CAMERA));
        return count;
    }

    @Test
    void windBlowsLoudestWhereTheSkyIsOpen() {
        ClientWorld world = rainingWorld();
        frames(new WorldRenderer(world), 2);
        // Two frames under open sky produce exactly one sound, so not every frame plays one.
        assertEquals(1, world.sounds.size());
        assertSame(ModSoundEvents.WIND.get(), world.sounds.get(0).sound);
        assertEquals(0.15F, world.sounds.get(0).volume);
        assertEquals(0.7F, world.sounds.get(0).pitch);
    }

    @Test
    void underCoverTheWindIsQuieterByTheDistanceToTheOpenSky() {
        ClientWorld world = rainingWorld();
        roofWithOneOpening(world);
        frames(new WorldRenderer(world), 2);
        // Worked value: sqrt(34) is about 5.83, and times 0.01 that gives 0.0583. So the volume is
        // about 0.0917, against 0.15 under open sky, and the pitch drops from 0.7 to 0.3.
        assertEquals(0.15F - (float) Math.sqrt(34) * 0.01F, world.sounds.get(0).volume, 1e-6F);
        assertEquals(0.3F, world.sounds.get(0).pitch);
    }

    @Test
    void withNoOpenSkyNearTheNextTryComesFiveFramesLater() {
        ClientWorld world = rainingWorld();
        roofWithOneOpening(world);
        // Closing the one opening leaves no open sky under the roof, so the first two frames find
        // nothing.
        TestMod.set(world, 3, 70, 0, Blocks.field_150348_b);
        WorldRenderer renderer = new WorldRenderer(world);
        frames(renderer, 2);
        // Clearing all blocks opens the sky, yet four frames stay silent and the fifth plays. This
        // shows a failed search delays the next try rather than retrying on each frame.
        world.blocks.clear();
        frames(renderer, 4);
        assertTrue(world.sounds.isEmpty());
        frames(renderer, 1);
        assertEquals(1, world.sounds.size());
    }

    @Test
    void noWindWithoutRainOrWithWindSoundsOff(@TempDir Path dir) throws IOException {
        ClientWorld dry = rainingWorld();
        dry.field_73017_q = 0.0F;
        frames(new WorldRenderer(dry), 50);
        assertTrue(dry.sounds.isEmpty());
        Files.write(dir.resolve("coldwar-common.toml"), "windSounds = false\n".getBytes("UTF-8"));
        try {
            // The coldwar-common.toml written into the temp directory sets windSounds to false,
            // and loadConfig reads it before the raining world is built.
            TestMod.loadConfig(dir);
            ClientWorld world = rainingWorld();
            frames(new WorldRenderer(world), 50);
            assertTrue(world.sounds.isEmpty());
        } finally {
            // Loading from a path with no file there keeps the false setting written here from
            // reaching later tests.
            TestMod.loadConfig(dir.resolve("none"));
        }
    }

    private static void assertTexture(ResourceLocation texture, String path) {
        assertEquals(new ResourceLocation("coldwar", path), texture);
        // Besides matching the location, the texture file must exist on the test classpath under
        // /assets/coldwar.
        assertNotNull(ClientTest.class.getResource("/assets/coldwar/" + path));
    }

    @Test
    void registeredRenderersDrawWithTheModsTextures() {
        TestMod.MOD.getClass();
        CryoCreeperRenderer creeper = (CryoCreeperRenderer) RenderingRegistry.entityRenderers.get(ColdWarRegistry.CRYO_CREEPER).createRenderFor(new EntityRendererManager());
        assertTexture(creeper.func_110775_a(null), "textures/entity/cryocreeper/cryocreeper.png");
        CryoCreeperChargeLayer charge = (CryoCreeperChargeLayer) creeper.field_177097_h.get(0);
        assertTexture(charge.func_225633_a_(), "textures/entity/cryocreeper/cryocreeper_armor.png");
        assertEquals(2.0F, ((CreeperModel<?>) charge.func_225635_b_()).inflation);
        SnowSpiderRenderer spider = (SnowSpiderRenderer) RenderingRegistry.entityRenderers.get(ColdWarRegistry.SNOW_SPIDER_SMALL).createRenderFor(new EntityRendererManager());
        assertTexture(spider.func_110775_a(null), "textures/entity/snow_spider/snow_spider.png");
        // 0.8F * 0.7F is 0.56, the value expected for the spider's field_76989_e.
        assertEquals(0.8F * 0.7F, spider.field_76989_e, 1e-6F);
        MatrixStack matrix = new MatrixStack();
        spider.func_225620_a_(null, matrix, 1.0F);
        // The product of the three scales divided by 0.49 must be 0.7, so the product is 0.343,
        // which is 0.7 on each axis if the scale is uniform.
        assertEquals(0.7F, matrix.scaleX * matrix.scaleY * matrix.scaleZ / 0.49F, 1e-6F);
    }
}
