// Stand-in for Forge's interaction events: a player uses an entity, a block or the air; the first two are cancelable.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerInteractEvent extends PlayerEvent {
    public PlayerInteractEvent(Player player) { super(player); }

    public static class EntityInteract extends PlayerInteractEvent {
        public EntityInteract(Player player) { super(player); }

        @Override public boolean isCancelable() { return true; }
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player) { super(player); }

        @Override public boolean isCancelable() { return true; }
    }

    public static class RightClickEmpty extends PlayerInteractEvent {
        public RightClickEmpty(Player player) { super(player); }
    }
}
