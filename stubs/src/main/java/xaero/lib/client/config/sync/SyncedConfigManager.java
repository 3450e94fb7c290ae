// Stand-in for the Xaero library's server-synced config.
package xaero.lib.client.config.sync;

import xaero.lib.common.config.Config;

public class SyncedConfigManager
{
    private final Config config;

    public SyncedConfigManager(Config config)
    {
        this.config = config;
    }

    public Config getConfig()
    {
        return this.config;
    }
}
