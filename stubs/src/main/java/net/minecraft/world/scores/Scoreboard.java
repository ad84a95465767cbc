// Stand-in for Minecraft's Scoreboard: teams by name and which team each member (player name or entity UUID) is on.
package net.minecraft.world.scores;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    public final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamOf = new LinkedHashMap<>();

    public PlayerTeam m_83489_(String name) { return teams.get(name); }

    public PlayerTeam m_83492_(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam t = new PlayerTeam(name);
        teams.put(name, t);
        return t;
    }

    public boolean m_6546_(String member, PlayerTeam team) {
        PlayerTeam old = teamOf.put(member, team);
        if (old != null) old.members.remove(member);
        team.members.add(member);
        return true;
    }

    public PlayerTeam teamOf(String member) { return teamOf.get(member); }
}
