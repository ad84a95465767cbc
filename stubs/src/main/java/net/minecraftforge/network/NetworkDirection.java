// Stand-in for Forge's packet direction: client to server or server to client.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
