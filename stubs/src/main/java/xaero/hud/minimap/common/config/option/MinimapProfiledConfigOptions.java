// Stand-in for the minimap's options.
package xaero.hud.minimap.common.config.option;

import xaero.lib.common.config.option.BooleanConfigOption;

public class MinimapProfiledConfigOptions
{
    public static final BooleanConfigOption DISPLAY_MINIMAP = new BooleanConfigOption("display_minimap");
    public static final BooleanConfigOption WAYPOINTS_ON_MINIMAP = new BooleanConfigOption("waypoints_on_minimap");
    public static final BooleanConfigOption WAYPOINTS_IN_WORLD = new BooleanConfigOption("waypoints_in_world");
    public static final BooleanConfigOption DEATHPOINTS = new BooleanConfigOption("deathpoints");
    public static final BooleanConfigOption AUTO_WAYPOINTS_ON_DEATH = new BooleanConfigOption("auto_waypoints_on_death");
}
