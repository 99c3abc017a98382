// Stand-in for Minecraft 1.7.10 with Forge: the classes of the loaded mods, by class-level annotation.
package cpw.mods.fml.common.discovery;

import java.util.*;

public class ASMDataTable {
    private final Map<String, Set<ASMData>> byAnnotation = new HashMap<>();

    public void add(String annotation, String className) {
        byAnnotation.computeIfAbsent(annotation, k -> new LinkedHashSet<>()).add(new ASMData(className));
    }

    public Set<ASMData> getAll(String annotation) { return byAnnotation.getOrDefault(annotation, new LinkedHashSet<>()); }

    /**
     * Unlike FML's, this ASMData keeps only the class name.
     */
    public static class ASMData {
        private final String className;

        public ASMData(String className) { this.className = className; }
        public String getClassName() { return className; }
    }
}
