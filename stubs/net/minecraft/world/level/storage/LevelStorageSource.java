// Stand-in for Minecraft's LevelStorageSource: where saves live; LevelStorageAccess is one world's folder.
package net.minecraft.world.level.storage;

import java.nio.file.Path;

public class LevelStorageSource {
    public static class LevelStorageAccess {
        private final Path levelPath;
        public LevelStorageAccess(Path levelPath) { this.levelPath = levelPath; }
    }
}
