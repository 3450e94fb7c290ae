// Stand-in for the minimap's key bindings.
package xaero.hud.minimap.controls.key;

import net.minecraft.client.settings.KeyBinding;

public class MinimapKeyMappings
{
    /**
     * Each binding here has no description, key or category, unlike Minecraft's, which needs all
     * three.
     */
    public static final KeyBinding TOGGLE_MAP = new KeyBinding();
    public static final KeyBinding ADD_WAYPOINT = new KeyBinding();
    public static final KeyBinding WAYPOINT_MENU = new KeyBinding();
    public static final KeyBinding TEMPORARY_WAYPOINT = new KeyBinding();
    public static final KeyBinding TOGGLE_WORLD_WAYPOINTS = new KeyBinding();
    public static final KeyBinding TOGGLE_MAP_WAYPOINTS = new KeyBinding();
}
