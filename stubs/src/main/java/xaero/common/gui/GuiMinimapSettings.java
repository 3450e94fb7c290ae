// Stand-in for the minimap settings screen.
package xaero.common.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiMinimapSettings extends GuiScreen
{
}
