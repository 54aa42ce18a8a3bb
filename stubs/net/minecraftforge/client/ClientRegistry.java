// Stand-in for Forge's ClientRegistry: adds a mod's key mapping to the game's options.
package net.minecraftforge.client;

import java.util.Arrays;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;

public class ClientRegistry {
    public static synchronized void registerKeyBinding(KeyMapping key) {
        Options options = Minecraft.m_91087_().f_91066_;
        options.f_92059_ = Arrays.copyOf(options.f_92059_, options.f_92059_.length + 1);
        options.f_92059_[options.f_92059_.length - 1] = key;
    }
}
