// Stand-in for Minecraft 1.7.10 with Forge: binds textures found on the class path.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation loc) {
        if (TextureManager.class.getClassLoader().getResource("assets/" + loc.func_110624_b() + "/" + loc.func_110623_a()) == null) {
            throw new IllegalStateException("Missing texture " + loc);
        }
        Minecraft.func_71410_x().show("texture " + loc);
    }
}
