// Stand-in for the world map's options.
package xaero.map.common.config.option;

import xaero.lib.common.config.option.BooleanConfigOption;

public class WorldMapProfiledConfigOptions
{
    public static final BooleanConfigOption WAYPOINTS = new BooleanConfigOption("waypoints");
    public static final BooleanConfigOption RENDER_WAYPOINTS = new BooleanConfigOption("render_waypoints");
}
