// Stand-in for the world map mod's main class.
package xaero.map;

import xaero.lib.client.config.ClientConfigManager;

public class WorldMap
{
    public static WorldMap INSTANCE;

    private final ClientConfigManager configManager;

    public WorldMap(ClientConfigManager configManager)
    {
        this.configManager = configManager;
    }

    public WorldMap getConfigs()
    {
        return this;
    }

    public ClientConfigManager getClientConfigManager()
    {
        return this.configManager;
    }
}
