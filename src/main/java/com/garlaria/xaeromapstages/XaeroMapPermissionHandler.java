/*
 * Forces server-synced boolean options of the Xaero minimap and world map to false while a
 * restriction is active, then puts back the values they had before once it lifts. Each public
 * setter records its flag and then calls setBooleanOverride for the options it controls.
 * setBooleanOverride keeps the pre-restriction values per config manager in previousSyncedValues,
 * which all three setters share. Setters may be called again and again with the same value. If a
 * mod instance or its synced config is absent, the flag is still stored but nothing is written.
 */
package com.garlaria.xaeromapstages;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

import xaero.common.HudMod;
import xaero.hud.minimap.common.config.option.MinimapProfiledConfigOptions;
import xaero.lib.client.config.ClientConfigManager;
import xaero.lib.client.config.sync.SyncedConfigManager;
import xaero.lib.common.config.Config;
import xaero.lib.common.config.option.BooleanConfigOption;
import xaero.lib.common.config.option.BuiltInProfiledConfigOptions;
import xaero.map.WorldMap;
import xaero.map.common.config.option.WorldMapProfiledConfigOptions;

public class XaeroMapPermissionHandler
{
    /**
     * Outer keys are config managers and inner keys are options, both compared by identity; a
     * stored value may be null if the config held null. An inner map is removed once it becomes
     * empty, so an entry here means some option is currently forced.
     */
    private final Map<ClientConfigManager, Map<BooleanConfigOption, Boolean>> previousSyncedValues = new IdentityHashMap<>();
    /**
     * The three flags are kept together because the minimap's editor-enforcement option depends on
     * all of them at once.
     */
    private boolean minimapRestricted;
    private boolean waypointsRestricted;
    private boolean deathpointsRestricted;

    public void setMinimapRestricted(boolean restricted)
    {
        this.minimapRestricted = restricted;
        ClientConfigManager minimapConfigManager = this.getMinimapConfigManager();
        if (minimapConfigManager == null)
            return;

        this.setBooleanOverride(minimapConfigManager, MinimapProfiledConfigOptions.DISPLAY_MINIMAP, restricted);
        // Combining all three flags keeps the option forced while any restriction remains; e.g.
        // with minimap and waypoints both restricted, setMinimapRestricted(false) still passes
        // true here, so the option stays false.
        this.setBooleanOverride(
                minimapConfigManager,
                BuiltInProfiledConfigOptions.IGNORE_ENFORCEMENT_IF_EDITOR,
                this.minimapRestricted || this.waypointsRestricted || this.deathpointsRestricted
        );
    }

    public void setWaypointsRestricted(boolean restricted)
    {
        this.waypointsRestricted = restricted;
        ClientConfigManager minimapConfigManager = this.getMinimapConfigManager();
        if (minimapConfigManager != null)
        {
            this.setBooleanOverride(minimapConfigManager, MinimapProfiledConfigOptions.WAYPOINTS_ON_MINIMAP, restricted);
            this.setBooleanOverride(minimapConfigManager, MinimapProfiledConfigOptions.WAYPOINTS_IN_WORLD, restricted);
            this.setBooleanOverride(
                    minimapConfigManager,
                    BuiltInProfiledConfigOptions.IGNORE_ENFORCEMENT_IF_EDITOR,
                    this.minimapRestricted || this.waypointsRestricted || this.deathpointsRestricted
            );
        }

        ClientConfigManager worldMapConfigManager = this.getWorldMapConfigManager();
        if (worldMapConfigManager != null)
        {
            this.setBooleanOverride(worldMapConfigManager, WorldMapProfiledConfigOptions.WAYPOINTS, restricted);
            this.setBooleanOverride(worldMapConfigManager, WorldMapProfiledConfigOptions.RENDER_WAYPOINTS, restricted);
            // Only the waypoint flag applies on the world map side, since it is the only
            // restriction that forces world map options.
            this.setBooleanOverride(
                    worldMapConfigManager,
                    BuiltInProfiledConfigOptions.IGNORE_ENFORCEMENT_IF_EDITOR,
                    this.waypointsRestricted
            );
        }
    }

    public void setDeathpointsRestricted(boolean restricted)
    {
        this.deathpointsRestricted = restricted;
        ClientConfigManager minimapConfigManager = this.getMinimapConfigManager();
        if (minimapConfigManager == null)
            return;

        this.setBooleanOverride(minimapConfigManager, MinimapProfiledConfigOptions.DEATHPOINTS, restricted);
        this.setBooleanOverride(minimapConfigManager, MinimapProfiledConfigOptions.AUTO_WAYPOINTS_ON_DEATH, restricted);
        this.setBooleanOverride(
                minimapConfigManager,
                BuiltInProfiledConfigOptions.IGNORE_ENFORCEMENT_IF_EDITOR,
                this.minimapRestricted || this.waypointsRestricted || this.deathpointsRestricted
        );
    }

    private ClientConfigManager getMinimapConfigManager()
    {
        return HudMod.INSTANCE != null ? HudMod.INSTANCE.getHudConfigs().getClientConfigManager() : null;
    }

    private ClientConfigManager getWorldMapConfigManager()
    {
        return WorldMap.INSTANCE != null ? WorldMap.INSTANCE.getConfigs().getClientConfigManager() : null;
    }

    /**
     * With restricted true, the current value is saved and false is written; with restricted
     * false, the saved value is restored if one exists, so options that were never forced are left
     * alone.
     */
    private void setBooleanOverride(ClientConfigManager configManager, BooleanConfigOption option, boolean restricted)
    {
        SyncedConfigManager syncedConfigManager = configManager.getServerSynced();
        // With no synced manager nothing is saved or written; any value saved earlier stays until
        // a later call finds the synced manager again.
        if (syncedConfigManager == null)
            return;

        Config config = syncedConfigManager.getConfig();
        Map<BooleanConfigOption, Boolean> previousValues = this.previousSyncedValues.get(configManager);

        if (restricted)
        {
            if (previousValues == null)
            {
                previousValues = new IdentityHashMap<>();
                this.previousSyncedValues.put(configManager, previousValues);
            }

            // The cast assumes the config holds a Boolean for a boolean option; the value can be
            // null.
            Boolean currentValue = (Boolean) config.get(option);

            // Avoid storing our own forced false as the original value during repeated ticks / stage sync events.
            if (!previousValues.containsKey(option) || !Boolean.FALSE.equals(currentValue))
            {
                // Example: the first restricted call saves TRUE; later calls see FALSE with the
                // key already present and skip, but if the config becomes TRUE again, that new
                // TRUE replaces the saved value.
                previousValues.put(option, currentValue);
            }

            this.setSyncedValue(config, option, Boolean.FALSE);
            return;
        }

        if (previousValues != null && previousValues.containsKey(option))
        {
            // The restored value can be null if null was what the config held when it was saved.
            Boolean oldValue = previousValues.remove(option);
            this.setSyncedValue(config, option, oldValue);

            // Dropping the empty inner map keeps the outer map from holding managers that have
            // nothing left to restore.
            if (previousValues.isEmpty())
            {
                this.previousSyncedValues.remove(configManager);
            }
        }
    }

    /**
     * Objects.equals lets a null stored or restored value be compared without failing.
     */
    private void setSyncedValue(Config config, BooleanConfigOption option, Boolean value)
    {
        // Only write when the stored value actually differs.
        if (!Objects.equals(config.get(option), value))
        {
            config.set(option, value);
        }
    }
}
