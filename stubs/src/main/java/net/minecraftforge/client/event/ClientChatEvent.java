// Stand-in for Forge's chat sending event.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ClientChatEvent extends Event
{
    /**
     * No original message is kept, unlike Forge's event, which offers getOriginalMessage.
     */
    private String message;

    public ClientChatEvent(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return this.message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
