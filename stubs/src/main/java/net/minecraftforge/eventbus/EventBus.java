// Stand-in for Forge's event bus implementation: listeners by event type, in registration order; a cancelled event reaches no later listener.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    /** type null: a lambda listener whose event type is only known to itself. */
    private record Listener(Class<?> type, Class<?> generic, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> c = statics ? (Class<?>) target : target.getClass();
        for (Method m : c.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            m.setAccessible(true);
            Class<?> generic = null;
            if (m.getGenericParameterTypes()[0] instanceof ParameterizedType p && p.getActualTypeArguments()[0] instanceof Class<?> g) generic = g;
            Object self = statics ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], generic, e -> invoke(m, self, e)));
        }
    }

    private static void invoke(Method m, Object self, Event e) {
        try {
            m.invoke(self, e);
        } catch (InvocationTargetException x) {
            if (x.getCause() instanceof RuntimeException r) throw r;
            if (x.getCause() instanceof Error r) throw r;
            throw new RuntimeException(x.getCause());
        } catch (IllegalAccessException x) {
            throw new RuntimeException(x);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge works out a lambda listener's event type when the listener is added; this stub
        // keeps no type, so every event goes to the lambda through call, which skips the cast
        // failures.
        listeners.add(new Listener(null, null, (Consumer<Event>) listener));
    }

    @Override public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            // Forge still calls listeners marked receiveCanceled after an event is cancelled; this
            // stub calls no listener after a cancel, and its SubscribeEvent has no such option.
            if (event.isCanceled()) break;
            if (l.type == null) call(l.call, event);
            else if (l.type.isInstance(event) && (l.generic == null || event instanceof GenericEvent<?> g && g.getGenericType() == l.generic)) l.call.accept(event);
        }
        return event.isCanceled();
    }

    /** A lambda given an event it does not take fails its cast here or in its own frame: skipped. */
    private void call(Consumer<Event> listener, Event event) {
        try {
            listener.accept(event);
        } catch (ClassCastException x) {
            StackTraceElement top = x.getStackTrace()[0];
            boolean mismatch = top.getClassName().equals(EventBus.class.getName()) && top.getMethodName().equals("call")
                    || top.getClassName().equals(listener.getClass().getName());
            if (!mismatch) throw x;
        }
    }
}
