// Stand-in for Minecraft 1.7.10 with Forge: the preInit loading event.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.relauncher.Side;
import java.io.File;

/**
 * This stub has only these two getters, while Forge's event also offers
 * getSuggestedConfigurationFile and getModLog.
 */
public class FMLPreInitializationEvent extends FMLStateEvent {
    private final File configDir;
    private final ASMDataTable asmData;

    public FMLPreInitializationEvent(Side side, File configDir, ASMDataTable asmData) {
        super(side);
        this.configDir = configDir;
        this.asmData = asmData;
    }

    public File getModConfigurationDirectory() { return configDir; }
    public ASMDataTable getAsmData() { return asmData; }
}
