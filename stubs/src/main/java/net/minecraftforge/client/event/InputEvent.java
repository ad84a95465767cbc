// Stand-in for Forge's input events: Key is posted for each key going down or up.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        public Key() { }
    }
}
