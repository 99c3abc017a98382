// Stand-in for Minecraft 1.7.10 with Forge: a player.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.*;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.*;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    private final String name;
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /**
     * Only the 36 inventory slots, in inventory order; Minecraft's player container also has
     * crafting and armor slots, so its slot numbers differ.
     */
    public final Container field_71069_bz = new Container() {
        {
            for (int i = 0; i < 36; i++) func_75146_a(new Slot(field_71071_by, i, 0, 0));
        }

        public boolean func_75145_c(EntityPlayer player) { return true; }
    };
    public Container field_71070_bA = field_71069_bz;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    public String func_70005_c_() { return name; }

    public boolean shownOnClient() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc != null && mc.field_71439_g != null && mc.field_71439_g.func_70005_c_().equals(name);
    }

    public void func_145747_a(IChatComponent message) {
        if (shownOnClient()) Minecraft.func_71410_x().show("chat: " + message.func_150260_c());
    }

    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (this instanceof EntityPlayerMP) {
            Object c = handler.getServerGuiElement(id, this, world, x, y, z);
            if (c == null) return;
            field_71070_bA = (Container) c;
            if (!shownOnClient()) return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        FMLCommonHandler.instance().runOn(Side.CLIENT, () ->
                mc.func_147108_a((GuiScreen) handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z)));
    }
}
