// Stand-in for Minecraft's EntityTickList: the level's list of non-player entities that tick.
package net.minecraft.world.level.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.entity.Entity;

public class EntityTickList {
    public final List<Entity> list = new CopyOnWriteArrayList<>();

    public void add(Entity e) { list.add(e); }
    public void remove(Entity e) { list.remove(e); }
}
