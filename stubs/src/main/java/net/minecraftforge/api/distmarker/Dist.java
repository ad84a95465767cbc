// Stand-in for Forge's physical side: this game is always the CLIENT (with an integrated server).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
