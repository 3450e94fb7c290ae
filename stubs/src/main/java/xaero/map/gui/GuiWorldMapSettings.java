// Stand-in for the world map settings screen.
package xaero.map.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiWorldMapSettings extends GuiScreen
{
}
