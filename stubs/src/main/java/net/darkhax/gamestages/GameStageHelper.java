// Stand-in for GameStages' helper: the stages each player holds.
package net.darkhax.gamestages;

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
        return stagesOf(player).contains(stage);
    }

    public static void addStage(EntityPlayer player, String stage)
    {
        stagesOf(player).add(stage);
    }

    public static void removeStage(EntityPlayer player, String stage)
    {
        stagesOf(player).remove(stage);
    }

    private static Set<String> stagesOf(EntityPlayer player)
    {
        return STAGES.computeIfAbsent(player, p -> new HashSet<>());
    }
}
