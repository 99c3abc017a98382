// Stand-in for metalib (permissions): operators; nobody is one unless a test says so.
package su.ixneren.lib.handlers.injection;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.entity.player.EntityPlayer;

public class PermissionHandler {
    static final Set<String> OPS = new HashSet<>();
    public static boolean isOp(EntityPlayer player) { return OPS.contains(player.func_70005_c_()); }
}
