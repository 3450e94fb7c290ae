// Stand-in for the Minecraft client with Forge: loads the mod, runs the scripts, then takes commands from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.garlaria.xaeromapstages.Tags;
import com.garlaria.xaeromapstages.XaeroMapStages;
import com.garlaria.xaeromapstages.crt.XaeroMapStagesCrt;

import crafttweaker.CraftTweakerAPI;
import net.darkhax.gamestages.GameStageHelper;
import net.darkhax.gamestages.event.StagesSyncedEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import xaero.common.HudMod;
import xaero.common.gui.GuiAddWaypoint;
import xaero.common.gui.GuiMinimapSettings;
import xaero.common.gui.GuiWaypointSettings;
import xaero.common.gui.GuiWaypoints;
import xaero.hud.minimap.common.config.option.MinimapProfiledConfigOptions;
import xaero.hud.minimap.controls.key.MinimapKeyMappings;
import xaero.lib.client.config.ClientConfigManager;
import xaero.lib.client.config.sync.SyncedConfigManager;
import xaero.lib.common.config.Config;
import xaero.lib.common.config.option.BooleanConfigOption;
import xaero.lib.common.config.option.BuiltInProfiledConfigOptions;
import xaero.map.WorldMap;
import xaero.map.common.config.option.WorldMapProfiledConfigOptions;
import xaero.map.gui.GuiMap;
import xaero.map.gui.GuiWorldMapSettings;

public class Main
{
    private static final Class<?>[] SCREENS = {GuiMap.class, GuiWorldMapSettings.class, GuiMinimapSettings.class, GuiWaypoints.class, GuiAddWaypoint.class, GuiWaypointSettings.class};

    public static void main(String[] args) throws Exception
    {
        Minecraft minecraft = Minecraft.func_71410_x();
        EntityPlayerSP player = new EntityPlayerSP(new World(true));
        minecraft.field_71439_g = player;
        HudMod.INSTANCE = new HudMod(syncedConfigManager(MinimapProfiledConfigOptions.class));
        WorldMap.INSTANCE = new WorldMap(syncedConfigManager(WorldMapProfiledConfigOptions.class));
        minecraft.loadLanguage(Tags.MOD_ID);

        XaeroMapStages mod = new XaeroMapStages();
        mod.preInit(new FMLPreInitializationEvent());
        CraftTweakerAPI.registerClass(XaeroMapStagesCrt.class);
        for (String script : args)
            CraftTweakerAPI.run(Files.newBufferedReader(Paths.get(script)));
        mod.postInit(new FMLPostInitializationEvent());

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; )
        {
            String[] words = line.trim().split(" +", 3);
            try
            {
                run(words, line.trim(), player);
            }
            catch (ArrayIndexOutOfBoundsException | IllegalArgumentException | ReflectiveOperationException e)
            {
                System.out.println("commands: stage add NAME, stage remove NAME, open SCREEN, chat TEXT, key NAME, tick N, config");
            }
        }
    }

    private static void run(String[] words, String line, EntityPlayerSP player) throws ReflectiveOperationException
    {
        switch (words[0])
        {
            case "stage":
                if (words[1].equals("add"))
                    GameStageHelper.addStage(player, words[2]);
                else if (words[1].equals("remove"))
                    GameStageHelper.removeStage(player, words[2]);
                else
                    throw new IllegalArgumentException(words[1]);
                MinecraftForge.EVENT_BUS.post(new StagesSyncedEvent(player));
                break;
            case "open":
                GuiScreen screen = (GuiScreen) screenClass(words[1]).newInstance();
                System.out.println(MinecraftForge.EVENT_BUS.post(new GuiOpenEvent(screen)) ? words[1] + " stays closed" : "opened " + words[1]);
                break;
            case "chat":
                ClientChatEvent chat = new ClientChatEvent(line.substring(4).trim());
                if (!MinecraftForge.EVENT_BUS.post(chat))
                    System.out.println("sent: " + chat.getMessage());
                break;
            case "key":
                KeyBinding key = (KeyBinding) MinimapKeyMappings.class.getField(words[1]).get(null);
                key.press();
                tick(player);
                System.out.println(words[1] + (key.func_151468_f() ? " acts" : " dropped"));
                break;
            case "tick":
                for (int i = Integer.parseInt(words[1]); i > 0; i--)
                    tick(player);
                break;
            case "config":
                System.out.println("minimap: " + HudMod.INSTANCE.getHudConfigs().getClientConfigManager().getServerSynced().getConfig());
                System.out.println("world map: " + WorldMap.INSTANCE.getConfigs().getClientConfigManager().getServerSynced().getConfig());
                break;
            default:
                throw new IllegalArgumentException(words[0]);
        }
    }

    private static Class<?> screenClass(String name)
    {
        for (Class<?> screen : SCREENS)
        {
            if (screen.getSimpleName().equals(name))
                return screen;
        }
        throw new IllegalArgumentException(name);
    }

    private static void tick(EntityPlayerSP player)
    {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        player.field_70170_p.totalTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    private static ClientConfigManager syncedConfigManager(Class<?> options) throws IllegalAccessException
    {
        Config config = new Config();
        for (Field field : options.getFields())
            config.set((BooleanConfigOption) field.get(null), true);
        config.set(BuiltInProfiledConfigOptions.IGNORE_ENFORCEMENT_IF_EDITOR, true);
        return new ClientConfigManager(new SyncedConfigManager(config));
    }
}
