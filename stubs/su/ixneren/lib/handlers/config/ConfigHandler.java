// Stand-in for metalib: where configs live.
package su.ixneren.lib.handlers.config;

import java.io.File;

public class ConfigHandler {
    public static File configDir;
}
