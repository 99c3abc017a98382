// Stand-in for Minecraft 1.7.10 with Forge: the entity render manager (the camera's view angle).
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public static final RenderManager field_78727_a = new RenderManager();
    public float field_78735_i;
}
