// Stand-in for the Minecraft client with Forge: loads the mod, runs scripts, takes commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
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
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import xaero.common.HudMod;
import xaero.hud.minimap.common.config.option.MinimapProfiledConfigOptions;
import xaero.hud.minimap.controls.key.MinimapKeyMappings;
import xaero.lib.client.config.ClientConfigManager;
import xaero.lib.client.config.sync.SyncedConfigManager;
import xaero.lib.common.config.Config;
import xaero.map.WorldMap;
import xaero.map.common.config.option.WorldMapProfiledConfigOptions;

public class Main
{
    private static final EntityPlayerSP PLAYER = new EntityPlayerSP(new World(true));
    private static final EventBus BUS = MinecraftForge.EVENT_BUS;

    /**
     * Unlike Minecraft's own entry point, which launches the game, this sets up the mod, runs each
     * script named in the arguments between preInit and postInit, then answers commands read from
     * standard input.
     */
    public static void main(String[] args) throws Exception
    {
        Minecraft.func_71410_x().field_71439_g = PLAYER;
        HudMod.INSTANCE = new HudMod(new ClientConfigManager(new SyncedConfigManager(new Config(MinimapProfiledConfigOptions.class))));
        WorldMap.INSTANCE = new WorldMap(new ClientConfigManager(new SyncedConfigManager(new Config(WorldMapProfiledConfigOptions.class))));
        Minecraft.func_71410_x().loadLanguage(Tags.MOD_ID);

        XaeroMapStages mod = new XaeroMapStages();
        mod.preInit(new FMLPreInitializationEvent());
        CraftTweakerAPI.registerClass(XaeroMapStagesCrt.class);
        for (String script : args)
            CraftTweakerAPI.run(Files.newBufferedReader(Paths.get(script)));
        mod.postInit(new FMLPostInitializationEvent());

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; )
        {
            try
            {
                run(line.trim());
            }
            catch (IndexOutOfBoundsException | IllegalArgumentException | ReflectiveOperationException e)
            {
                System.out.println("commands: stage add|remove NAME, open SCREEN, chat TEXT, key NAME, tick N, config");
            }
        }
    }

    private static void run(String line) throws ReflectiveOperationException
    {
        String[] words = line.split(" +", 3);
        switch (words[0])
        {
            case "stage":
                if (words[1].equals("add"))
                    GameStageHelper.addStage(PLAYER, words[2]);
                else if (words[1].equals("remove"))
                    GameStageHelper.removeStage(PLAYER, words[2]);
                else
                    throw new IllegalArgumentException();
                BUS.post(new StagesSyncedEvent(PLAYER));
                break;
            case "open":
                // Only the world map's screens have Map in their names.
                Class<?> screen = Class.forName((words[1].contains("Map") ? "xaero.map.gui." : "xaero.common.gui.") + words[1]);
                boolean closed = BUS.post(new GuiOpenEvent((GuiScreen) screen.newInstance()));
                System.out.println(closed ? words[1] + " stays closed" : "opened " + words[1]);
                break;
            case "chat":
                ClientChatEvent chat = new ClientChatEvent(line.substring(4).trim());
                if (!BUS.post(chat))
                    System.out.println("sent: " + chat.getMessage());
                break;
            case "key":
                KeyBinding key = (KeyBinding) MinimapKeyMappings.class.getField(words[1]).get(null);
                key.press();
                tick();
                System.out.println(words[1] + (key.func_151468_f() ? " acts" : " dropped"));
                break;
            case "tick":
                for (int i = Integer.parseInt(words[1]); i > 0; i--)
                    tick();
                break;
            case "config":
                System.out.println("minimap " + HudMod.INSTANCE.getHudConfigs().getClientConfigManager().getServerSynced().getConfig());
                System.out.println("world map " + WorldMap.INSTANCE.getConfigs().getClientConfigManager().getServerSynced().getConfig());
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Posts only a client tick start, one step of world time and a player tick end, far less than
     * a real client tick.
     */
    private static void tick()
    {
        BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        PLAYER.field_70170_p.totalTime++;
        BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, PLAYER));
    }
}
