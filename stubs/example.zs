mods.xaeromapstages.XaeroMapStages.setWorldMapStage("explorer");
mods.xaeromapstages.XaeroMapStages.setMinimapStage("navigator");
mods.xaeromapstages.XaeroMapStages.setWaypointStage("pathfinder");
mods.xaeromapstages.XaeroMapStages.setDeathpointStage("survivor");
