/*
 * Exposes four static methods to ZenScript under the name mods.xaeromapstages.XaeroMapStages, and
 * each one hands CraftTweakerAPI.apply a new ActionToggleStage holding its feature Type and the
 * script's stage string.
 */
package com.garlaria.xaeromapstages.crt;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.annotations.ZenRegister;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenRegister
@ZenClass("mods.xaeromapstages.XaeroMapStages")
public class XaeroMapStagesCrt {
    /**
     * The stage string is passed through without any check, so null or empty values reach the
     * static field as they are.
     */
    @ZenMethod
    public static void setWorldMapStage(String stage) {
        CraftTweakerAPI.apply(new ActionToggleStage(ActionToggleStage.Type.WORLD_MAP, stage));
    }

    @ZenMethod
    public static void setMinimapStage(String stage) {
        CraftTweakerAPI.apply(new ActionToggleStage(ActionToggleStage.Type.MINIMAP, stage));
    }

    @ZenMethod
    public static void setWaypointStage(String stage) {
        CraftTweakerAPI.apply(new ActionToggleStage(ActionToggleStage.Type.WAYPOINT, stage));
    }

    @ZenMethod
    public static void setDeathpointStage(String stage) {
        CraftTweakerAPI.apply(new ActionToggleStage(ActionToggleStage.Type.DEATHPOINT, stage));
    }
}
