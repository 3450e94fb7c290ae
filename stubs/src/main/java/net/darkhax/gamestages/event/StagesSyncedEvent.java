// Stand-in for GameStages' stage sync event.
package net.darkhax.gamestages.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class StagesSyncedEvent extends Event
{
    private final EntityPlayer player;

    public StagesSyncedEvent(EntityPlayer player)
    {
        this.player = player;
    }

    public EntityPlayer getEntityPlayer()
    {
        return this.player;
    }
}
