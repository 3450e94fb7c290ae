// Stand-in for the waypoint settings screen.
package xaero.common.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiWaypointSettings extends GuiScreen
{
}
