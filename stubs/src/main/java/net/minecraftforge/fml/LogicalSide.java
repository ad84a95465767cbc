// Stand-in for Forge's logical side: which half (client or server) an event or tick belongs to.
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
