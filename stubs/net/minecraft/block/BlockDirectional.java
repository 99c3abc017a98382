// Stand-in for Minecraft 1.7.10 with Forge: a block facing a direction.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockDirectional extends Block {
    protected BlockDirectional(Material material) { super(material); }
}
