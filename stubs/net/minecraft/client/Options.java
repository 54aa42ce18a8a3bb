// Stand-in for Minecraft's Options: the client settings the mod reads, and the list of key mappings.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
    /** keyHotbarSlots: keys 1-9 */
    public final KeyMapping[] f_92056_ = new KeyMapping[9];
    {
        // The key list holds just these nine hotbar keys, unlike Minecraft's, which holds every
        // key mapping.
        for (int i = 0; i < 9; i++) f_92056_[i] = new KeyMapping("key.hotbar." + (i + 1), 49 + i, "key.categories.inventory");
    }
    /** keyMappings (ClientRegistry.registerKeyBinding adds to it) */
    public KeyMapping[] f_92059_ = f_92056_.clone();
    private CameraType cameraType = CameraType.FIRST_PERSON;

    /** getCameraType */
    public CameraType m_92176_() { return cameraType; }
    /** setCameraType */
    public void m_92157_(CameraType type) { cameraType = type; }
}
