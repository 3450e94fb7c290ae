/*
 * Client-only mod that keeps the player from using Xaero map features until they have the named
 * game stages. Screens are cancelled in onGuiOpen, waypoint-add chat messages in onClientChat, and
 * key presses are drained in onClientTick. Stage sync events and periodic player ticks pass each
 * lock state to XaeroMapPermissionHandler, which forces the matching Xaero config options off. The
 * handler is created only in postInit, so events arriving earlier skip the config overrides.
 */
package com.garlaria.xaeromapstages;

import net.darkhax.gamestages.GameStageHelper;
import net.darkhax.gamestages.event.StagesSyncedEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import xaero.common.gui.GuiAddWaypoint;
import xaero.common.gui.GuiMinimapSettings;
import xaero.common.gui.GuiWaypointSettings;
import xaero.common.gui.GuiWaypoints;
import xaero.hud.minimap.controls.key.MinimapKeyMappings;
import xaero.map.gui.GuiMap;
import xaero.map.gui.GuiWorldMapSettings;

@Mod(modid = Tags.MOD_ID, name = Tags.MOD_NAME, version = Tags.VERSION, dependencies = "required-after:forge@[14.23.5.2860,);required-after:crafttweaker;required-after:gamestages;required-after:xaerolib;required-after:xaerominimap;required-after:xaeroworldmap;", clientSideOnly = true)
public class XaeroMapStages
{
    /**
     * An empty stage name leaves that feature unrestricted. stageWorldMap only gates screens; the
     * handler has no override for it.
     */
    public static String stageWorldMap = "";
    public static String stageMinimap = "";
    public static String stageWaypoint = "";
    public static String stageDeathpoint = "";

    /**
     * Stays null until postInit; the sync and tick handlers check for this before use.
     */
    private XaeroMapPermissionHandler perms;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // Registering the instance is what lets its @SubscribeEvent methods receive events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        this.perms = new XaeroMapPermissionHandler();
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onGuiOpen(GuiOpenEvent event)
    {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        GuiScreen gui = event.getGui();
        if (gui == null || player == null)
            return;

        // The branches are checked in order, so at most one message is shown and one cancel
        // happens per screen. The minimap branch blocks only its settings screen; the minimap
        // display itself is turned off through the handler.
        if (!stageWorldMap.isEmpty() && (gui instanceof GuiMap || gui instanceof GuiWorldMapSettings) && !GameStageHelper.hasStage(player, stageWorldMap))
        {
            player.func_145747_a(new TextComponentTranslation("xaeromapstages.restrict.worldmap", stageWorldMap));
            // Cancelling the event keeps the screen from opening.
            event.setCanceled(true);
        }
        else if (!stageMinimap.isEmpty() && gui instanceof GuiMinimapSettings && !GameStageHelper.hasStage(player, stageMinimap))
        {
            player.func_145747_a(new TextComponentTranslation("xaeromapstages.restrict.minimap", stageMinimap));
            event.setCanceled(true);
        }
        else if (!stageWaypoint.isEmpty() && isWaypointScreen(gui) && !GameStageHelper.hasStage(player, stageWaypoint))
        {
            player.func_145747_a(new TextComponentTranslation("xaeromapstages.restrict.waypoint", stageWaypoint));
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    @SideOnly(Side.CLIENT)
    public void onClientChat(ClientChatEvent event)
    {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (player == null)
            return;

        String message = event.getMessage();
        // HIGHEST priority runs this before other listeners of the chat event; both cancelling and
        // emptying the message apply only while the waypoint stage is missing.
        if (message.startsWith("xaero_waypoint_add:") && isStageLocked(player, stageWaypoint))
        {
            player.func_145747_a(new TextComponentTranslation("xaeromapstages.restrict.waypoint", stageWaypoint));
            event.setCanceled(true);
            event.setMessage("");
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onStageSynced(StagesSyncedEvent event)
    {
        // A sync that arrives before postInit is ignored; the periodic player tick applies the
        // state later.
        if (this.perms == null)
            return;

        EntityPlayer player = event.getEntityPlayer();
        // Each setter recomputes the shared editor-enforcement option from all three flags, so the
        // state is complete once the third call returns.
        this.perms.setMinimapRestricted(isStageLocked(player, stageMinimap));
        this.perms.setWaypointsRestricted(isStageLocked(player, stageWaypoint));
        this.perms.setDeathpointsRestricted(isStageLocked(player, stageDeathpoint));
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        if (this.perms == null || event.phase != TickEvent.Phase.END)
            return;

        // Re-apply the local player's restrictions on the client side every 5 ticks.
        if (event.player == Minecraft.func_71410_x().field_71439_g && event.player.field_70170_p.field_72995_K && event.player.field_70170_p.func_82737_E() % 5L == 0L)
        {
            // setSyncedValue writes only on change, so repeating this costs no writes when nothing
            // changed, and it forces values again if the synced config was altered in between.
            EntityPlayer player = event.player;
            this.perms.setMinimapRestricted(isStageLocked(player, stageMinimap));
            this.perms.setWaypointsRestricted(isStageLocked(player, stageWaypoint));
            this.perms.setDeathpointsRestricted(isStageLocked(player, stageDeathpoint));
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    @SideOnly(Side.CLIENT)
    public void onClientTick(TickEvent.ClientTickEvent event)
    {
        // Runs at highest priority in the start phase, so presses are drained before later
        // listeners of the same event see them.
        if (event.phase != TickEvent.Phase.START)
            return;

        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (player == null)
            return;

        if (isStageLocked(player, stageMinimap))
        {
            // Only the toggle key is drained here; showing the minimap is handled through the
            // config override.
            consumeKeyPresses(MinimapKeyMappings.TOGGLE_MAP);
        }

        if (isStageLocked(player, stageWaypoint))
        {
            consumeKeyPresses(MinimapKeyMappings.ADD_WAYPOINT);
            consumeKeyPresses(MinimapKeyMappings.WAYPOINT_MENU);
            consumeKeyPresses(MinimapKeyMappings.TEMPORARY_WAYPOINT);
            consumeKeyPresses(MinimapKeyMappings.TOGGLE_WORLD_WAYPOINTS);
            consumeKeyPresses(MinimapKeyMappings.TOGGLE_MAP_WAYPOINTS);
        }
    }

    /**
     * A null or empty stage counts as not locked, so ungated features never block.
     */
    private static boolean isStageLocked(EntityPlayer player, String stage)
    {
        return stage != null && !stage.isEmpty() && !GameStageHelper.hasStage(player, stage);
    }

    /**
     * Covers the waypoint list, add-waypoint and waypoint settings screens.
     */
    private static boolean isWaypointScreen(GuiScreen gui)
    {
        return gui instanceof GuiWaypoints || gui instanceof GuiAddWaypoint || gui instanceof GuiWaypointSettings;
    }

    /**
     * The loop body is empty: the call in the condition does the work, and the loop ends once that
     * call returns false.
     */
    private static void consumeKeyPresses(KeyBinding keyBinding)
    {
        // Drain all queued presses so the key has no effect.
        while (keyBinding.func_151468_f())
        {
        }
    }
}
