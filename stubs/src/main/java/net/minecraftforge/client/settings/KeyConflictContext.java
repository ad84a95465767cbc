// Stand-in for Forge's key conflict context: IN_GAME keys are active only while no screen is open.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext {
    IN_GAME;

    public boolean isActive() { return Minecraft.m_91087_() == null || Minecraft.m_91087_().f_91080_ == null; }
}
