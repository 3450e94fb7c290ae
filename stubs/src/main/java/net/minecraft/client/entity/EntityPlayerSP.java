// Stand-in for Minecraft's local player, chatting to standard output.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer
{
    public EntityPlayerSP(World world)
    {
        super(world);
    }

    /**
     * Writes chat to standard output, not to the chat screen.
     */
    public void func_145747_a(ITextComponent component)
    {
        System.out.println("[chat] " + component.getUnformattedText());
    }
}
