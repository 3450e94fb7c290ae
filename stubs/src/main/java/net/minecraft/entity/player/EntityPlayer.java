// Stand-in for Minecraft's player.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayer
{
    public final World field_70170_p;

    /**
     * Takes just a world, unlike Minecraft's, which also needs a game profile.
     */
    public EntityPlayer(World world)
    {
        this.field_70170_p = world;
    }
}
