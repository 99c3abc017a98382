/*
 * Static helpers: sending break progress to nearby players, drawing a random integer, finding the
 * yaw a minion faces and counting matching items a player holds.
 */
package su.ixneren.minions.common.minion;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S25PacketBlockBreakAnim;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

import su.ixneren.minions.common.minion.tile.TileEntityMinion;

public class MinionUtils {

    /**
     * Sends the break animation to each server player in this world who is closer than 32 blocks
     * to the block (squared distance under 1024). The entity whose id is breakerId is skipped. A
     * player 20, 10 and 15 blocks away is at 400+100+225=725, so the packet is sent.
     */
    public static void destroyBlockPartially(World world, int breakerId, int x, int y, int z, int progress){
        for (Object o: MinecraftServer.func_71276_C().func_71203_ab().field_72404_b){
            EntityPlayerMP player = (EntityPlayerMP) o;
            if(player != null && player.field_70170_p == world && player.func_145782_y() != breakerId)
            {
                double dx = (double)x - player.field_70165_t;
                double dy = (double)y - player.field_70163_u;
                double dz = (double)z - player.field_70161_v;

                if(dx * dx + dy * dy + dz * dz < 1024.0D)
                {
                    player.field_71135_a.func_147359_a(new S25PacketBlockBreakAnim(breakerId, x, y, z, progress));
                }
            }
        }
    }

    /**
     * The cast truncates, so results run from min up to max minus one: min 2 and max 5 gives 2, 3
     * or 4, and equal bounds give min.
     */
    public static int getRandomNumber(int min, int max){
        return (int)(Math.random() * (max - min) + min);
    }

    public static int getRotation(TileEntityMinion minion){
        if (minion.digBlock != null){

            double x1 = minion.field_145851_c+0.5;
            double y1 = minion.field_145848_d+0.5;
            double z1 = minion.field_145849_e+0.5;

            double x2 = minion.digBlock.getPosition().getX() + 0.5;
            double y2 = minion.digBlock.getPosition().getY() + 0.5;
            double z2 = minion.digBlock.getPosition().getZ() + 0.5;

            // atan2 of the x and z offsets, in degrees, less 180. A dig block straight along +z
            // gives 0 - 180 = -180.
            return (int) Math.toDegrees(Math.atan2(x2 - x1, z2 - z1)) - 180;
        }
        return minion.rotation;
    }

    /**
     * Sums stack sizes over the main inventory slots whose item and damage value match. Stack NBT
     * is not compared, and a null request counts 0.
     */
    public static int getItemAmount(ItemStack requiredItemStack, InventoryPlayer inventory){
        int count = 0;

        if (requiredItemStack == null) return count;

        for (ItemStack currentItemStack : inventory.field_70462_a)
        {
            if (
                currentItemStack != null &&
                    currentItemStack.func_77973_b().equals(requiredItemStack.func_77973_b()) &&
                    requiredItemStack.func_77960_j() == currentItemStack.func_77960_j()
            ) {
                count += currentItemStack.field_77994_a;
            }
        }
        return count;
    }
}
