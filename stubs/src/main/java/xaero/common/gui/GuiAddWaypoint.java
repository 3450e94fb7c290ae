// Stand-in for the add-waypoint screen.
package xaero.common.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiAddWaypoint extends GuiScreen
{
}
