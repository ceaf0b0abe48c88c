// Stand-in for Minecraft's ITagCollection: block tags given by data packs, else read from data/<namespace>/tags/blocks/<path>.json.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ITagCollection<T> {
    private final Map<ResourceLocation, ITag<Block>> tags;

    public ITagCollection(Map<ResourceLocation, ITag<Block>> tags) { this.tags = tags; }

    public ITag<Block> func_241834_b(ResourceLocation id) {
        return tags.computeIfAbsent(id, key -> new ITag<>(read(key)));
    }

    private static List<Block> read(ResourceLocation id) {
        List<Block> blocks = new ArrayList<>();
        String file = "/data/" + id.namespace + "/tags/blocks/" + id.path + ".json";
        try (InputStream in = ITagCollection.class.getResourceAsStream(file)) {
            if (in == null) return blocks;
            for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                // An entry naming another tag with a leading # is looked up as a block id and not
                // expanded into that tag's blocks as Minecraft does.
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(value.getAsString()));
                if (block != null) blocks.add(block);
            }
        } catch (java.io.IOException e) {
            throw new UncheckedIOException(e);
        }
        return blocks;
    }
}
