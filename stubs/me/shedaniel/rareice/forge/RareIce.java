// Stand-in for rare-ice's main class: its block.
package me.shedaniel.rareice.forge;

import me.shedaniel.rareice.forge.blocks.RareIceBlock;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class RareIce {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "rare-ice");
    public static final RegistryObject<Block> RARE_ICE_BLOCK = BLOCKS.register("rare_ice", () -> new RareIceBlock(AbstractBlock.Properties.func_200945_a(Material.field_151588_w).func_200943_b(0.5F)));
}
