// Stand-in for the world map screen.
package xaero.map.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiMap extends GuiScreen
{
}
