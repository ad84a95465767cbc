// Stand-in for a key mapping: a registered key counts clicks while its context is active and is down while held.
package net.minecraft.client;

import java.util.*;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    /** The mappings registered through RegisterKeyMappingsEvent: only these receive input. */
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    public final String name;
    public final int key;
    private final KeyConflictContext context;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.context = context;
        this.key = key;
    }

    /** A key went down or up; a press counts as a click when the context is active. */
    public static void set(int key, boolean pressed) {
        for (KeyMapping m : REGISTERED) {
            if (m.key != key) continue;
            if (pressed && !m.down && m.context.isActive()) m.clicks++;
            m.down = pressed;
        }
    }

    public boolean m_90859_() { // consumeClick
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public boolean m_90857_() { return down && context.isActive(); } // isDown

    public Component m_90863_() { return Component.m_237113_(InputConstants.name(key)); } // getTranslatedKeyMessage
}
