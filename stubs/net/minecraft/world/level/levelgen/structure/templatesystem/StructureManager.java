// Stand-in for Minecraft's StructureManager: structure templates by name, read once from the data on the classpath
// (data/<namespace>/structures/<path>.nbt, gzip NBT).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

public class StructureManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> structures = new HashMap<>();

    /** get: the template, or empty when there is none under the name */
    public Optional<StructureTemplate> m_163774_(ResourceLocation name) { return structures.computeIfAbsent(name, this::load); }
    public Optional<StructureTemplate> get(ResourceLocation name) { return m_163774_(name); }

    private Optional<StructureTemplate> load(ResourceLocation name) {
        String path = "/data/" + name.getNamespace() + "/structures/" + name.getPath() + ".nbt";
        try (InputStream in = StructureManager.class.getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            StructureTemplate template = new StructureTemplate();
            template.m_74638_(NbtIo.m_128939_(in));
            return Optional.of(template);
        } catch (IOException e) {
            // A read failure throws here, unlike Minecraft, which logs it and gives empty.
            throw new UncheckedIOException("Couldn't load structure " + name, e);
        }
    }
}
