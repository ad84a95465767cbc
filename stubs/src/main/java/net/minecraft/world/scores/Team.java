// Stand-in for Minecraft's Team: a scoreboard team's rules.
package net.minecraft.world.scores;

public abstract class Team {
    public enum CollisionRule { ALWAYS, PUSH_OTHER_TEAMS }
}
