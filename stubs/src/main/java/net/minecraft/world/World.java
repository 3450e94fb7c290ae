// Stand-in for Minecraft's world: its side and its total time.
package net.minecraft.world;

public class World
{
    public final boolean field_72995_K;
    public long totalTime;

    public World(boolean remote)
    {
        this.field_72995_K = remote;
    }

    public long func_82737_E()
    {
        return this.totalTime;
    }
}
