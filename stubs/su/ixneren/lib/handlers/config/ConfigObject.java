// Stand-in for metalib: a JSON config file read into an object (defaults written if missing).
package su.ixneren.lib.handlers.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import su.ixneren.lib.handlers.datasync.DataSerializer;

public class ConfigObject<T> {
    public static final List<ConfigObject<?>> ALL = new ArrayList<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final T data;

    @SuppressWarnings("unchecked")
    public ConfigObject(File file, T defaults, boolean unused) {
        try {
            if (file.isFile()) {
                try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    defaults = (T) GSON.fromJson(r, defaults.getClass());
                }
            } else {
                file.getAbsoluteFile().getParentFile().mkdirs();
                try (Writer w = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                    GSON.toJson(defaults, w);
                }
            }
        } catch (IOException e) { throw new IllegalStateException("Config " + file + ": " + e, e); }
        data = defaults;
        if (data instanceof DataSerializer) ((DataSerializer) data).onLoad();
        ALL.add(this);
    }

    public T getData() { return data; }
}
