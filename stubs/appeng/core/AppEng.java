// Stand-in for Applied Energistics 2: the mod class, registering the 1k storage cell.
package appeng.core;

import appeng.items.storage.ItemBasicStorageCell;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import net.minecraft.item.Item;

@Mod(modid = "appliedenergistics2")
public class AppEng {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item.field_150901_e.register("appliedenergistics2:item.ItemBasicStorageCell.1k",
                new ItemBasicStorageCell(1024).func_77655_b("appliedenergistics2.ItemBasicStorageCell.1k"));
    }
}
