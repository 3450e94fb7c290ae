// Stand-in for the minimap mod's main class.
package xaero.common;

import xaero.lib.client.config.ClientConfigManager;

public class HudMod
{
    public static HudMod INSTANCE;

    private final ClientConfigManager configManager;

    public HudMod(ClientConfigManager configManager)
    {
        this.configManager = configManager;
    }

    public HudMod getHudConfigs()
    {
        return this;
    }

    public ClientConfigManager getClientConfigManager()
    {
        return this.configManager;
    }
}
