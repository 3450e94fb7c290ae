// Stand-in for the waypoint list screen.
package xaero.common.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiWaypoints extends GuiScreen
{
}
