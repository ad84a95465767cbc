/*
 * Defines the mod's four key mappings and their translation keys. All share one category and,
 * through KeyConflictContext.IN_GAME, apply only in game contexts.
 */
package net.miremex.discrafted.utils;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class KeyBinding {
    /**
     * KeyMapping uses these strings as translation keys for the names shown in the controls menu,
     * so each one needs an entry in the language files.
     */
    public static final String KEY_CATEGORY_DISCRAFTED = "key.category.discrafted.discrafted";
    public static final String KEY_UPGRADE_ABILITY = "key.discrafted.upgrade_ability";
    public static final String KEY_CHANGE_ABILITY = "key.discrafted.change_ability";
    public static final String KEY_CANCEL_ABILITY = "key.discrafted.cancel_ability";
    public static final String KEY_USE_ABILITY = "key.discrafted.use_ability";

    /**
     * The defaults are left Alt to change, G to use, X to cancel and J to upgrade. Players can
     * rebind them, so input code should query these KeyMapping objects rather than the GLFW
     * constants.
     */
    public static final KeyMapping CHANGING_KEY = new KeyMapping(KEY_CHANGE_ABILITY, KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_ALT, KEY_CATEGORY_DISCRAFTED);
    public static final KeyMapping USE_KEY = new KeyMapping(KEY_USE_ABILITY, KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_G, KEY_CATEGORY_DISCRAFTED);
    public static final KeyMapping CANCEL_KEY = new KeyMapping(KEY_CANCEL_ABILITY, KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_X, KEY_CATEGORY_DISCRAFTED);
    public static final KeyMapping UPGRADE_KEY = new KeyMapping(KEY_UPGRADE_ABILITY, KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_J, KEY_CATEGORY_DISCRAFTED);
}
