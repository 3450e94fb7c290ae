/*
 * Records which stage gates each of four Xaero map features: an action holds a feature Type and a
 * stage name, and apply() writes that name into the matching static field of XaeroMapStages.
 */
package com.garlaria.xaeromapstages.crt;

import com.garlaria.xaeromapstages.XaeroMapStages;

import crafttweaker.IAction;

public class ActionToggleStage implements IAction {
    private final Type type;
    private final String stage;

    public ActionToggleStage(Type type, String stage) {
        this.type=type;
        this.stage=stage;
    }

    @Override
    public void apply(){
        // Each case sets only its own field, so a later action of the same Type replaces the
        // earlier stage.
        switch (type) {
            case WORLD_MAP:
                XaeroMapStages.stageWorldMap = stage;
                break;
            case MINIMAP:
                XaeroMapStages.stageMinimap = stage;
                break;
            case WAYPOINT:
                XaeroMapStages.stageWaypoint = stage;
                break;
            case DEATHPOINT:
                XaeroMapStages.stageDeathpoint = stage;
                break;
        }
    }

    @Override
    public String describe() {
        // For example, WORLD_MAP with stage "explorer" yields "Restricting Xaero world map to
        // stage explorer."
        return String.format(
                "Restricting Xaero %s to stage %s.",
                type.name().toLowerCase().replace("_", " "),
                stage
        );
    }

    enum Type {
        WORLD_MAP,
        MINIMAP,
        WAYPOINT,
        DEATHPOINT
    }
}
