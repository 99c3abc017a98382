// Stand-in for EventHelper: asks protection plugins whether a player may break a block; here nothing forbids.
package com.gamerforea.eventhelper.util;

import net.minecraft.entity.player.EntityPlayer;

public class EventUtils {
    public static boolean cantBreak(EntityPlayer player, int x, int y, int z) {
        return false;
    }
}
