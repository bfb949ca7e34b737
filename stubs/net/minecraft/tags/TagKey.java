// Game stand-in.
package net.minecraft.tags;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<ResourceLocation, Set<String>> LOADED = new HashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /**
     * Reads classpath JSON once per tag, empty if missing; the game's TagKey holds no members.
     */
    public boolean contains(String blockId) {
        return LOADED.computeIfAbsent(location, tag -> {
            Set<String> ids = new HashSet<>();
            InputStream in = TagKey.class.getResourceAsStream("/data/" + tag.namespace() + "/tags/blocks/" + tag.path() + ".json");
            if (in != null) JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject()
                    .getAsJsonArray("values").forEach(id -> ids.add(id.getAsString()));
            return ids;
        }).contains(blockId);
    }
}
