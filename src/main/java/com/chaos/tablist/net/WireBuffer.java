/*
 * Reads and writes length-prefixed strings, byte arrays, booleans and variable-length integers on
 * a Netty ByteBuf, advancing its reader index on reads and appending on writes. Variable-length
 * integers carry 7 bits per byte, low group first, with the high bit marking that another byte
 * follows; string and byte-array lengths are both sent as such a VarInt.
 */
package com.chaos.tablist.net;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

final class WireBuffer {
    private final ByteBuf buffer;

    WireBuffer(ByteBuf buffer) {
        this.buffer = buffer;
    }

    String readUtf(int maxCharacters) {
        int encodedLength = readVarInt();
        // The byte length is checked before decoding: at most three UTF-8 bytes per allowed char,
        // so a limit of 16 allows 48 bytes, and never more than the buffer holds; the char count
        // is checked again after decoding.
        if (encodedLength < 0 || encodedLength > maxCharacters * 3 || encodedLength > buffer.readableBytes()) {
            throw new IllegalArgumentException("Invalid UTF-8 length");
        }
        String value = buffer.readCharSequence(encodedLength, StandardCharsets.UTF_8).toString();
        if (value.length() > maxCharacters) {
            throw new IllegalArgumentException("String too long");
        }
        return value;
    }

    void writeUtf(String value, int maxCharacters) {
        if (value.length() > maxCharacters) {
            throw new IllegalArgumentException("String too long");
        }
        byte[] encoded = value.getBytes(StandardCharsets.UTF_8);
        if (encoded.length > maxCharacters * 3) {
            throw new IllegalArgumentException("UTF-8 too long");
        }
        writeVarInt(encoded.length);
        buffer.writeBytes(encoded);
    }

    int readVarInt() {
        int value = 0;
        for (int index = 0; index < 5; index++) {
            int current = buffer.readUnsignedByte();
            // Bytes 0xAC 0x02 give 0x2C | 2 << 7 = 300.
            value |= (current & 0x7f) << (index * 7);
            if ((current & 0x80) == 0) {
                return value;
            }
        }
        // A fifth byte that still has the continuation bit set is rejected.
        throw new IllegalArgumentException("VarInt too long");
    }

    long readVarLong() {
        long value = 0L;
        for (int index = 0; index < 10; index++) {
            int current = buffer.readUnsignedByte();
            value |= (long)(current & 0x7f) << (index * 7);
            if ((current & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("VarLong too long");
    }

    void writeVarInt(int value) {
        int remaining = value;
        do {
            int current = remaining & 0x7f;
            // The unsigned shift lets negative values end too: -1 is written as five bytes here
            // and as ten in writeVarLong.
            remaining >>>= 7;
            buffer.writeByte(remaining == 0 ? current : current | 0x80);
        } while (remaining != 0);
    }

    void writeVarLong(long value) {
        long remaining = value;
        do {
            int current = (int)(remaining & 0x7fL);
            remaining >>>= 7;
            buffer.writeByte(remaining == 0L ? current : current | 0x80);
        } while (remaining != 0L);
    }

    boolean readBoolean() {
        return buffer.readBoolean();
    }

    void writeBoolean(boolean value) {
        buffer.writeBoolean(value);
    }

    byte[] readByteArray(int maximumLength) {
        int length = readVarInt();
        if (length < 0 || length > maximumLength || length > buffer.readableBytes()) {
            throw new IllegalArgumentException("Invalid byte array length");
        }
        byte[] value = new byte[length];
        buffer.readBytes(value);
        return value;
    }

    void writeByteArray(byte[] value) {
        writeVarInt(value.length);
        buffer.writeBytes(value);
    }
}
