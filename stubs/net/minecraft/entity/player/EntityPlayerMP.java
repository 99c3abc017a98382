// Stand-in for Minecraft 1.7.10 with Forge: a player on the server.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(World world, String name) { super(world, name); }

    public void func_71053_j() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
        // Closes the client's screen directly; Minecraft sends a close-window packet instead.
        if (shownOnClient()) FMLCommonHandler.instance().runOn(Side.CLIENT, () -> Minecraft.func_71410_x().func_147108_a(null));
    }
}
