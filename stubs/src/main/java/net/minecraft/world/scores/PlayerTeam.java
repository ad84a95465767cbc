// Stand-in for Minecraft's PlayerTeam: a named team, its members and collision rule.
package net.minecraft.world.scores;

import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam extends Team {
    public final String name;
    public final Set<String> members = new LinkedHashSet<>();
    public CollisionRule collisionRule = CollisionRule.ALWAYS;

    public PlayerTeam(String name) { this.name = name; }

    public void m_83344_(CollisionRule r) { collisionRule = r; }
}
