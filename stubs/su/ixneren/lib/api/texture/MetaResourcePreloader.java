// Stand-in for metalib: texture directories preloaded on the client.
package su.ixneren.lib.api.texture;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public class MetaResourcePreloader {
    public static final List<ResourceLocation> QUEUE = new ArrayList<>();
    public static void addDirectory(ResourceLocation directory) { QUEUE.add(directory); }

    public static void load() {
        for (ResourceLocation d : QUEUE) {
            if (MetaResourcePreloader.class.getClassLoader()
                    .getResource("assets/" + d.func_110624_b() + "/" + d.func_110623_a()) == null) {
                throw new IllegalStateException("Missing texture directory " + d);
            }
        }
        QUEUE.clear();
    }
}
