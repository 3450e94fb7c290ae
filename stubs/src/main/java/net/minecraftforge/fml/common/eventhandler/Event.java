// Stand-in for Forge's base event.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
    private boolean canceled;

    public boolean isCanceled()
    {
        return this.canceled;
    }

    /**
     * Cancels any event; Forge throws unless the event is cancelable.
     */
    public void setCanceled(boolean canceled)
    {
        this.canceled = canceled;
    }
}
