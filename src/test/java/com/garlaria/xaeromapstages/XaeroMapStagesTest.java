/*
 * Checks that the mod holds Xaero minimap and world map features back until the player has the
 * configured stages. It does this by posting events on the shared Forge bus and reading the cancel
 * results, printed chat and config values. start() resets the static stage names, installs a fresh
 * player and configs in the client singletons, runs preInit and postInit, and then captures
 * standard output. stop() unregisters the mod so its listeners do not fire in later tests.
 */
package com.garlaria.xaeromapstages;

import static com.garlaria.xaeromapstages.XaeroMapStages.*;
import static org.junit.jupiter.api.Assertions.*;
import static xaero.hud.minimap.common.config.option.MinimapProfiledConfigOptions.DISPLAY_MINIMAP;
import static xaero.hud.minimap.controls.key.MinimapKeyMappings.*;

import java.io.*;

import org.junit.jupiter.api.*;

import crafttweaker.CraftTweakerAPI;
import net.darkhax.gamestages.GameStageHelper;
import net.darkhax.gamestages.event.StagesSyncedEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.world.World;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.TickEvent.*;
import xaero.common.HudMod;
import xaero.common.gui.*;
import xaero.hud.minimap.common.config.option.MinimapProfiledConfigOptions;
import xaero.lib.client.config.ClientConfigManager;
import xaero.lib.client.config.sync.SyncedConfigManager;
import xaero.lib.common.config.Config;
import xaero.map.WorldMap;
import xaero.map.common.config.option.WorldMapProfiledConfigOptions;
import xaero.map.gui.*;

class XaeroMapStagesTest
{
    /**
     * Static, so queued presses outlast a test; assertKeysAct drains them after checking.
     */
    private static final KeyBinding[] KEYS = {TOGGLE_MAP, ADD_WAYPOINT, WAYPOINT_MENU, TEMPORARY_WAYPOINT, TOGGLE_WORLD_WAYPOINTS, TOGGLE_MAP_WAYPOINTS};

    /**
     * The player's chat and CraftTweakerAPI.apply both print here, so assertions search this
     * buffer.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    /**
     * New for each test, so stages added in one test are not held in the next.
     */
    private final EntityPlayerSP player = new EntityPlayerSP(new World(true));
    private Config minimap;
    private Config worldMap;
    private final XaeroMapStages mod = new XaeroMapStages();

    @BeforeEach
    void start() throws IOException, IllegalAccessException
    {
        // These are static fields of XaeroMapStages, so each test resets them.
        stageWorldMap = stageMinimap = stageWaypoint = stageDeathpoint = "";
        Minecraft.func_71410_x().field_71439_g = player;
        Minecraft.func_71410_x().loadLanguage(Tags.MOD_ID);
        minimap = new Config(MinimapProfiledConfigOptions.class);
        worldMap = new Config(WorldMapProfiledConfigOptions.class);
        // Every option of a fresh Config starts true, which the option and tick tests rely on.
        HudMod.INSTANCE = new HudMod(new ClientConfigManager(new SyncedConfigManager(minimap)));
        WorldMap.INSTANCE = new WorldMap(new ClientConfigManager(new SyncedConfigManager(worldMap)));
        mod.preInit(null);
        mod.postInit(null);
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void stop()
    {
        MinecraftForge.EVENT_BUS.unregister(mod);
        System.setOut(stdout);
    }

    @Test
    void scriptSetsEachStageAndALaterCallWins() throws Exception
    {
        String script = "";
        // Builds lines such as mods.xaeromapstages.XaeroMapStages.setWorldMapStage("a"); by
        // turning WorldMap("a into WorldMapStage("a and closing the call.
        for (String call : new String[] {"WorldMap(\"a", "Minimap(\"b", "Waypoint(\"c", "Deathpoint(\"d", "WorldMap(\"e"})
            script += "mods.xaeromapstages.XaeroMapStages.set" + call.replace("(", "Stage(") + "\");\n";
        // Without this, run finds no class for the script's path and sets nothing.
        CraftTweakerAPI.registerClass(com.garlaria.xaeromapstages.crt.XaeroMapStagesCrt.class);
        CraftTweakerAPI.run(new BufferedReader(new StringReader(script)));
        // The world map gets a and then e, so the later call wins and the fields read e, b, c, d.
        assertEquals("ebcd", stageWorldMap + stageMinimap + stageWaypoint + stageDeathpoint);
        assertTrue(out.toString().contains("Restricting Xaero world map to stage a."));
    }

    @Test
    void worldMapScreensNeedTheirStageAndOtherScreensNeedNone()
    {
        // Right after the reset the world map opens, and a plain screen stays open even while a
        // world map stage is set.
        assertFalse(post(new GuiOpenEvent(new GuiMap())));
        stageWorldMap = "wm";
        assertFalse(post(new GuiOpenEvent(new GuiScreen())));
        assertGated("worldmap", "wm", new GuiMap(), new GuiWorldMapSettings());
    }

    @Test
    void minimapSettingsNeedTheirStage()
    {
        stageMinimap = "mm";
        assertGated("minimap", "mm", new GuiMinimapSettings());
    }

    @Test
    void waypointScreensNeedTheirStage()
    {
        stageWaypoint = "wp";
        assertGated("waypoint", "wp", new GuiWaypoints(), new GuiAddWaypoint(), new GuiWaypointSettings());
    }

    @Test
    void sharedWaypointsNeedTheWaypointStage()
    {
        stageWaypoint = "wp";
        // Shared waypoint text is canceled and emptied while the stage is missing, with a notice
        // printed; plain chat passes unchanged.
        ClientChatEvent share = new ClientChatEvent("xaero_waypoint_add:home:0:64:0");
        assertTrue(post(share));
        assertEquals("", share.getMessage());
        assertTrue(out.toString().contains(chat("waypoint", "wp")));
        ClientChatEvent other = new ClientChatEvent("hello");
        assertFalse(post(other));
        assertEquals("hello", other.getMessage());
    }

    @Test
    void syncedOptionsAreForcedFalseUntilTheStagesAreHeld()
    {
        stageMinimap = "mm";
        stageWaypoint = "wp";
        stageDeathpoint = "dp";
        // No option may read true, including the ignore_enforcement_if_editor entry that each
        // Config adds.
        post(new StagesSyncedEvent(player));
        assertOptions(false);
        addStages("mm", "wp", "dp");
        // Once all three stages are held, the next sync must leave no option false.
        post(new StagesSyncedEvent(player));
        assertOptions(true);
    }

    @Test
    void gatedKeysAreDrainedUntilTheStagesAreHeld()
    {
        stageMinimap = "mm";
        stageWaypoint = "wp";
        assertKeysAct(false);
        addStages("mm", "wp");
        assertKeysAct(true);
    }

    @Test
    void ticksApplyAtTheEndOfEveryFifthClientWorldTickAfterPostInit()
    {
        stageMinimap = "mm";
        // A mod that never ran postInit, a start phase and a server-side world must all leave
        // display_minimap true.
        new XaeroMapStages().onPlayerTick(new PlayerTickEvent(Phase.END, player));
        post(new PlayerTickEvent(Phase.START, player));
        post(new PlayerTickEvent(Phase.END, new EntityPlayerSP(new World(false))));
        // 6 is not a multiple of 5, so this end tick is skipped.
        player.field_70170_p.totalTime = 6;
        post(new PlayerTickEvent(Phase.END, player));
        assertEquals(true, minimap.get(DISPLAY_MINIMAP));
        player.field_70170_p.totalTime = 10;
        // 10 qualifies, but this is another player object in the same world, and only the client's
        // own player counts.
        post(new PlayerTickEvent(Phase.END, new EntityPlayerSP(player.field_70170_p)));
        assertEquals(true, minimap.get(DISPLAY_MINIMAP));
        // The client player at time 10 applies: mm is not held, so display_minimap turns false.
        post(new PlayerTickEvent(Phase.END, player));
        assertEquals(false, minimap.get(DISPLAY_MINIMAP));
    }

    @Test
    void handlerRestoresTheServersValueAndNotItsOwn()
    {
        // Lifting the restriction must restore the null held before the first restriction, not a
        // value the handler set itself on the repeated call.
        XaeroMapPermissionHandler perms = new XaeroMapPermissionHandler();
        minimap.set(DISPLAY_MINIMAP, null);
        perms.setMinimapRestricted(true);
        perms.setMinimapRestricted(true);
        perms.setMinimapRestricted(false);
        assertNull(minimap.get(DISPLAY_MINIMAP));
    }

    private void addStages(String... stages)
    {
        for (String stage : stages)
            GameStageHelper.addStage(player, stage);
    }

    private static boolean post(Event event)
    {
        // True when a listener canceled the event.
        return MinecraftForge.EVENT_BUS.post(event);
    }

    private static String chat(String feature, String stage)
    {
        // Matches the line the player prints: "[chat] " plus the xaeromapstages.restrict.<feature>
        // text with the stage filled in.
        return "[chat] " + String.format(Minecraft.func_71410_x().language.getProperty("xaeromapstages.restrict." + feature), stage);
    }

    /**
     * Each screen needs the one shared stage: it is canceled with a notice while the stage is
     * missing, and it opens once the stage is added.
     */
    private void assertGated(String feature, String stage, GuiScreen... screens)
    {
        for (GuiScreen screen : screens)
            assertTrue(post(new GuiOpenEvent(screen)));
        assertTrue(out.toString().contains(chat(feature, stage)));
        addStages(stage);
        for (GuiScreen screen : screens)
            assertFalse(post(new GuiOpenEvent(screen)));
    }

    private void assertOptions(boolean value)
    {
        String options = minimap + " " + worldMap;
        // A single option with the opposite value anywhere in the configs' text fails the check
        // and shows both configs.
        assertFalse(options.contains(String.valueOf(!value)), options);
    }

    private void assertKeysAct(boolean act)
    {
        for (KeyBinding key : KEYS)
        {
            // Two presses each, so a false result proves that every queued press was dropped, not
            // just one.
            key.press();
            key.press();
        }
        // The drain is expected on a client tick start.
        post(new ClientTickEvent(Phase.START));
        for (KeyBinding key : KEYS)
        {
            assertEquals(act, key.func_151468_f());
            // Empties the leftover press so the static keys start at zero next time.
            while (key.func_151468_f())
            {
            }
        }
    }
}
