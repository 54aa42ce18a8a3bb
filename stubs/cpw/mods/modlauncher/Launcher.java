// Stand-in for ModLauncher's Launcher: the running launcher and the class loader the game's classes come from.
package cpw.mods.modlauncher;

public class Launcher {
    public static Launcher INSTANCE = new Launcher();
    private final ClassLoader classLoader = Launcher.class.getClassLoader();
}
