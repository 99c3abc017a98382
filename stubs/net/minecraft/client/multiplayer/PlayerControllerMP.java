// Stand-in for Minecraft 1.7.10 with Forge: the player's actions; the client asks, the server acts (facade).
package net.minecraft.client.multiplayer;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.*;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class PlayerControllerMP {
    private static final FMLCommonHandler FML = FMLCommonHandler.instance();
    private final Minecraft mc;

    public PlayerControllerMP(Minecraft mc) { this.mc = mc; }

    private EntityPlayerMP sp() {
        return MinecraftServer.func_71276_C().func_71203_ab().getPlayerByName(mc.field_71439_g.func_70005_c_());
    }

    public boolean placeItem(int slot, int x, int y, int z) {
        EntityPlayerMP p = sp();
        ItemStack s = p.field_71071_by.field_70462_a[slot];
        boolean placed = s != null && s.func_77973_b() instanceof ItemBlock && p.field_70170_p.func_147439_a(x, y, z) == Blocks.field_150350_a
                && FML.runOn(Side.SERVER, () -> ((ItemBlock) s.func_77973_b()).placeBlockAt(s, p, p.field_70170_p, x, y, z, 1, .5f, .5f, .5f, s.func_77960_j()));
        if (placed && --s.field_77994_a <= 0) p.field_71071_by.field_70462_a[slot] = null;
        syncClient();
        return placed;
    }

    public void useBlock(int x, int y, int z) {
        EntityPlayerMP p = sp();
        World sw = p.field_70170_p, cw = mc.field_71441_e;
        GuiScreen before = mc.field_71462_r;
        FML.runOn(Side.SERVER, () -> sw.func_147439_a(x, y, z).func_149727_a(sw, x, y, z, p, 1, .5f, .5f, .5f));
        FML.runOn(Side.CLIENT, () -> cw.func_147439_a(x, y, z).func_149727_a(cw, x, y, z, mc.field_71439_g, 1, .5f, .5f, .5f));
        syncClient();
        if (mc.field_71462_r != null && mc.field_71462_r != before) mc.drawScreen();
    }

    public void clickScreen(int mouseX, int mouseY) {
        mc.mouseX = mouseX;
        mc.mouseY = mouseY;
        if (mc.field_71462_r != null) FML.runOn(Side.CLIENT, () -> mc.field_71462_r.click(mouseX, mouseY, 0));
        mc.drawScreen();
    }

    /**
     * Runs the click straight on the server player's open container, then copies the stacks to the
     * client; Minecraft's windowClick instead clicks the client's container and sends the click to
     * the server as a packet.
     */
    public ItemStack windowClick(int slotId, int button, int mode) {
        EntityPlayerMP p = sp();
        ItemStack r = FML.runOn(Side.SERVER, () -> p.field_71070_bA.func_75144_a(slotId, button, mode, p));
        syncClient();
        return r;
    }

    public void closeScreen() {
        FML.runOn(Side.SERVER, sp()::func_71053_j);
        if (mc.field_71462_r != null) FML.runOn(Side.CLIENT, () -> mc.func_147108_a(null));
    }

    public void breakBlock(int x, int y, int z) {
        World cw = mc.field_71441_e, sw = sp().field_70170_p;
        FML.runOn(Side.CLIENT, () -> {
            if (!cw.func_147439_a(x, y, z).addDestroyEffects(cw, x, y, z, cw.func_72805_g(x, y, z), mc.field_71452_i)) mc.field_71452_i.destroys++;
        });
        Block b = sw.func_147439_a(x, y, z);
        int meta = sw.func_72805_g(x, y, z);
        FML.runOn(Side.SERVER, () -> {
            sw.func_147468_f(x, y, z);
            b.dropBlockAsItem(sw, x, y, z, meta);
        });
        syncClient();
    }

    public List<String> tooltip(int slot) {
        ItemStack s = mc.field_71439_g.field_71071_by.field_70462_a[slot];
        return s == null ? new ArrayList<>() : FML.runOn(Side.CLIENT, () -> s.func_82840_a(mc.field_71439_g, false));
    }

    // Copies the server player's inventory, cursor and open container slots into the client's.
    public void syncClient() {
        EntityPlayer c = mc.field_71439_g;
        EntityPlayerMP p = c == null ? null : sp();
        if (p == null) return;
        for (int i = 0; i < 36; i++) c.field_71071_by.field_70462_a[i] = copy(p.field_71071_by.field_70462_a[i]);
        c.field_71071_by.func_70437_b(copy(p.field_71071_by.func_70445_o()));
        Container sc = p.field_71070_bA, cc = c.field_71070_bA;
        for (int i = 0; sc.getClass() == cc.getClass() && i < Math.min(sc.field_75151_b.size(), cc.field_75151_b.size()); i++) {
            cc.func_75139_a(i).func_75215_d(copy(sc.func_75139_a(i).func_75211_c()));
        }
    }

    private static ItemStack copy(ItemStack s) { return s == null ? null : s.func_77946_l(); }
}
