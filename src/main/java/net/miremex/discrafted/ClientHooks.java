/*
 * Static helpers that hand the client's Minecraft instance (from m_91087_) a value through
 * m_91152_: a new AbilitySelectorScreen, a new AbilityUnlockingScreen, or null in closeScreen.
 */
package net.miremex.discrafted;

import net.miremex.discrafted.gui.screen.AbilitySelectorScreen;
import net.miremex.discrafted.gui.screen.AbilityUnlockingScreen;
import net.minecraft.client.Minecraft;

public class ClientHooks {
    public static void openAbilitySelector() {
        Minecraft.m_91087_().m_91152_(new AbilitySelectorScreen());
    }

    public static void openAbilityUnlocker() {
        Minecraft.m_91087_().m_91152_(new AbilityUnlockingScreen());
    }

    public static void closeScreen() {
        Minecraft.m_91087_().m_91152_(null);
    }
}
