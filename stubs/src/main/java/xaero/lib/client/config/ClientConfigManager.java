// Stand-in for the Xaero library's client config manager.
package xaero.lib.client.config;

import xaero.lib.client.config.sync.SyncedConfigManager;

public class ClientConfigManager
{
    private final SyncedConfigManager serverSynced;

    public ClientConfigManager(SyncedConfigManager serverSynced)
    {
        this.serverSynced = serverSynced;
    }

    public SyncedConfigManager getServerSynced()
    {
        return this.serverSynced;
    }
}
