// Stand-in for Minecraft's Blocks, registered under their vanilla names.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * A plain Block; Minecraft's air is an AirBlock.
     */
    public static final Block field_150350_a = reg("air", new Block(props(Material.field_151579_a).func_200942_a()));
    public static final Block field_150348_b = reg("stone", new Block(props(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
    public static final Block field_150346_d = reg("dirt", new Block(props(Material.field_151578_c).func_200943_b(0.5F)));
    public static final Block field_150458_ak = reg("farmland", new FarmlandBlock(props(Material.field_151578_c).func_200943_b(0.6F)));
    public static final Block field_185774_da = reg("grass_path", new GrassPathBlock(props(Material.field_151578_c).func_200943_b(0.65F)));
    /**
     * A plain Block; Minecraft's ice is an IceBlock.
     */
    public static final Block field_150432_aD = reg("ice", new Block(props(Material.field_151588_w).func_200943_b(0.5F).func_226896_b_()));
    public static final Block field_150403_cj = reg("packed_ice", new Block(props(Material.field_151598_x).func_200943_b(0.5F)));
    public static final Block field_150433_aE = reg("snow", new SnowBlock(props(Material.field_151597_y).func_200942_a().func_200943_b(0.1F)));
    public static final Block field_196604_cC = reg("snow_block", new Block(props(Material.field_151596_z).func_200943_b(0.2F)));
    /**
     * A plain Block; Minecraft's lava is a FlowingFluidBlock.
     */
    public static final Block field_150353_l = reg("lava", new Block(props(Material.field_151587_i).func_200942_a().func_200943_b(100.0F)));
    /**
     * A plain Block; Minecraft's torch is a TorchBlock.
     */
    public static final Block field_150478_aa = reg("torch", new Block(props(Material.field_151585_k).func_200942_a()));
    public static final Block field_150464_aj = reg("wheat", new CropsBlock(props(Material.field_151585_k).func_200942_a()));
    public static final Block field_235383_mw_ = reg("shroomlight", new Block(props(Material.field_151577_b).func_200943_b(1.0F)));
    public static final Block field_180398_cJ = reg("sea_lantern", new Block(props(Material.field_151592_s).func_200943_b(0.3F)));

    private static AbstractBlock.Properties props(Material material) { return AbstractBlock.Properties.func_200945_a(material); }

    private static Block reg(String name, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation(name)));
        return block;
    }
}
