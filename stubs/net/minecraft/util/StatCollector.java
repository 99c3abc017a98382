// Stand-in for Minecraft 1.7.10 with Forge: translation from every assets/<domain>/lang/en_US.lang on the class path.
package net.minecraft.util;

import java.io.*;
import java.net.URL;
import java.util.*;

public class StatCollector {
    private static Properties lang;

    public static String func_74838_a(String key) {
        if (lang == null) {
            lang = new Properties();
            try {
                for (URL u : Collections.list(StatCollector.class.getClassLoader().getResources("assets"))) {
                    // Only directory class-path entries load; an assets folder inside a jar makes
                    // new File(URI) throw.
                    for (File d : new File(u.toURI()).listFiles()) {
                        File f = new File(d, "lang/en_US.lang");
                        if (f.isFile()) {
                            try (Reader r = new InputStreamReader(new FileInputStream(f), "UTF-8")) {
                                lang.load(r);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return lang.getProperty(key, key);
    }
}
