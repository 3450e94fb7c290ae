// Stand-in for GameStages' helper: the stages each player holds.
package net.darkhax.gamestages;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class GameStageHelper
{
    private static final Map<EntityPlayer, Set<String>> STAGES = new WeakHashMap<>();

    public static boolean hasStage(EntityPlayer player, String stage)
    {
        return STAGES.getOrDefault(player, Collections.emptySet()).contains(stage);
    }

    public static void addStage(EntityPlayer player, String stage)
    {
        // Fires no stage event, unlike GameStages, so callers post StagesSyncedEvent themselves.
        STAGES.computeIfAbsent(player, p -> new HashSet<>()).add(stage);
    }

    public static void removeStage(EntityPlayer player, String stage)
    {
        STAGES.getOrDefault(player, Collections.emptySet()).remove(stage);
    }
}
