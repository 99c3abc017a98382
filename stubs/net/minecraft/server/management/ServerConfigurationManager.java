// Stand-in for Minecraft 1.7.10 with Forge: the server's list of players.
package net.minecraft.server.management;

import java.util.*;
import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {
    public final List field_72404_b = new ArrayList();

    public EntityPlayerMP getPlayerByName(String name) {
        for (Object p : field_72404_b) {
            if (((EntityPlayerMP) p).func_70005_c_().equals(name)) return (EntityPlayerMP) p;
        }
        return null;
    }
}
