// Stand-in for Minecraft's key binding and its queue of presses.
package net.minecraft.client.settings;

public class KeyBinding
{
    private int pressTime;

    public void press()
    {
        this.pressTime++;
    }

    public boolean func_151468_f()
    {
        if (this.pressTime == 0)
            return false;
        this.pressTime--;
        return true;
    }
}
