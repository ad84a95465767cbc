// Stand-in for Forge's event bus: listeners are registered, events posted to them in order.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** Events the listener cannot accept are not given to it. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Returns true if the event was cancelled. */
    boolean post(Event event);
}
