// Stand-in for Minecraft 1.7.10 with Forge: marks code present on one side only.
package cpw.mods.fml.relauncher;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
