// Stand-in for Minecraft's SkullBlockEntity: a head block's entity; here only its profile lookup.
package net.minecraft.world.level.block.entity;

import com.mojang.authlib.GameProfile;
import java.util.function.Consumer;

public class SkullBlockEntity {
    /** updateGameprofile: no profile service is reachable here, so the given profile is passed on as it is */
    public static void m_155738_(GameProfile profile, Consumer<GameProfile> callback) { callback.accept(profile); }
}
