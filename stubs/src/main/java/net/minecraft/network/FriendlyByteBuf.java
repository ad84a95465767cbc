// Stand-in for the game's packet buffer: a growable byte buffer with a write and a read position (big-endian ints, var-ints).
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data;
    private int writer, reader;

    public FriendlyByteBuf() { data = new byte[16]; }

    public FriendlyByteBuf(byte[] bytes) {
        data = bytes.clone();
        writer = bytes.length;
    }

    public byte[] bytes() { return Arrays.copyOf(data, writer); }

    public int readableBytes() { return writer - reader; }

    private void put(int b) {
        if (writer == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writer++] = (byte) b;
    }

    private int get() {
        if (reader >= writer) throw new IndexOutOfBoundsException("readerIndex(" + reader + ") + length(1) exceeds writerIndex(" + writer + ")");
        return data[reader++] & 0xFF;
    }

    public FriendlyByteBuf writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) put(value >>> shift);
        return this;
    }

    /**
     * Reads one byte at a time, so fewer than four readable bytes are consumed before the
     * exception is thrown; Netty's readInt, which Minecraft's buffer uses, checks all four first
     * and leaves the reader index unmoved.
     */
    public int readInt() {
        int v = 0;
        for (int i = 0; i < 4; i++) v = v << 8 | get();
        return v;
    }

    public FriendlyByteBuf writeFloat(float value) { return writeInt(Float.floatToIntBits(value)); }

    public float readFloat() { return Float.intBitsToFloat(readInt()); }

    /** writeVarInt: 7 bits a byte, low bits first, high bit set while more follow. */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            put(value & 0x7F | 0x80);
            value >>>= 7;
        }
        put(value);
        return this;
    }

    /** readVarInt. */
    public int m_130242_() {
        int v = 0;
        for (int i = 0; ; i++) {
            if (i == 5) throw new RuntimeException("VarInt too big");
            int b = get();
            v |= (b & 0x7F) << i * 7;
            if ((b & 0x80) == 0) return v;
        }
    }
}
