// Stand-in for Forge's key conflict contexts: IN_GAME keys are active only while no screen is open.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext {
    UNIVERSAL, GUI, IN_GAME;

    public boolean isActive() {
        boolean screen = Minecraft.m_91087_() != null && Minecraft.m_91087_().f_91080_ != null;
        return this == UNIVERSAL || (this == GUI) == screen;
    }
}
