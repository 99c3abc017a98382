// Stand-in for Minecraft 1.7.10 with Forge: FML's mod loader.
package cpw.mods.fml.common;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.*;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;
import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private final Map<String, Object> mods = new LinkedHashMap<>();
    private String active;

    public static Loader instance() { return INSTANCE; }
    public static boolean isModLoaded(String modid) { return INSTANCE.mods.containsKey(modid); }
    public String activeModId() { return active; }

    public void loadMods(Side side, File configDir, Class<?>... modClasses) {
        Map<String, Object> loading = new LinkedHashMap<>();
        ASMDataTable table = new ASMDataTable();
        try {
            configDir.mkdirs();
            for (Class<?> c : modClasses) {
                Object mod = c.newInstance();
                for (Field f : c.getDeclaredFields()) {
                    SidedProxy p = f.getAnnotation(SidedProxy.class);
                    if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
                    if (p != null) f.set(null, Class.forName(side.isClient() ? p.clientSide() : p.serverSide()).newInstance());
                }
                loading.put(c.getAnnotation(Mod.class).modid(), mod);
                // The ASM table: every class under the mod class's package, by its class-level annotations.
                Path root = Paths.get(c.getProtectionDomain().getCodeSource().getLocation().toURI());
                Iterator<Path> it = Files.walk(root.resolve(c.getPackage().getName().replace('.', '/'))).iterator();
                while (it.hasNext()) {
                    String n = root.relativize(it.next()).toString().replace(File.separatorChar, '.');
                    if (!n.endsWith(".class")) continue;
                    n = n.substring(0, n.length() - 6);
                    try {
                        // Real FML also records field and method annotations and scans whole mod
                        // sources; here only class-level ones under this package are indexed.
                        for (Annotation a : Class.forName(n, false, c.getClassLoader()).getDeclaredAnnotations()) table.add(a.annotationType().getName(), n);
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        mods.putAll(loading);
        // Only these three events fire; FML also sends construction and load-complete events,
        // which no mod gets here.
        fire(loading, new FMLPreInitializationEvent(side, configDir, table));
        fire(loading, new FMLInitializationEvent(side));
        fire(loading, new FMLPostInitializationEvent(side));
    }

    private void fire(Map<String, Object> loading, Object event) {
        loading.forEach((id, mod) -> {
            active = id;
            for (Method m : mod.getClass().getMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) EventBus.invoke(m, mod, event);
            }
        });
        active = null;
    }
}
