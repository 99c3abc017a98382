// Stand-in for Minecraft 1.7.10 with Forge: the name-keyed registry of blocks and items.
package net.minecraft.util;

import java.util.*;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new LinkedHashMap<>();
    private final Map<Object, String> names = new IdentityHashMap<>();

    public Object func_82594_a(String name) { return byName.get(name); }
    public String func_148750_c(Object o) { return names.get(o); }

    public void register(String name, Object o) {
        byName.put(name, o);
        names.put(o, name);
    }
}
