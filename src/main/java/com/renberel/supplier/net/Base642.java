/*
 * Turns raw bytes into text, four characters for every three bytes, using a 65-character alphabet.
 * Each 6-bit value picks the character at its mirrored index, so value 0 gives '/' and value 63
 * gives 'A'. Final groups that are short of bytes are padded.
 */
package com.renberel.supplier.net;

public class Base642
{
    /**
     * Returns the given string unchanged.
     */
    public static String identity(String each)
    {
        return each;
    }

    private static final char[] ALPHABET;
    private static final char[] EMPTY;
    
    static
    {
        ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/.".toCharArray();
        EMPTY = new char[0];
    }
    
    private static char[] encode(byte[] raw)
    {
        // Each started three-byte group yields four characters, so 4 bytes give ((4+2)/3)*4 = 8
        // characters and an empty array gives an empty buffer.
        char[] buf = new char[((raw.length + 2) / 3) * 4];
        int out = 0;
        int idx = 0;
        while (idx < raw.length)
        {
            // Packs up to three bytes into a 24-bit value with the first byte in bits 16-23;
            // masking with 0xff stops negative bytes from sign-extending into the higher bits.
            int val = (raw[idx] & 0xff) << 8;
            boolean hasSecond = (idx + 1) < raw.length;
            if (hasSecond)
                val |= raw[idx + 1] & 0xff;
            val <<= 8;
            boolean hasThird = (idx + 2) < raw.length;
            if (hasThird)
                val |= raw[idx + 2] & 0xff;
            // Each 6-bit group picks from the alphabet mirrored; '.' marks a missing byte
            buf[out + 3] = ALPHABET[hasThird ? 63 - (val & 0x3f) : 64];
            val >>= 6;
            buf[out + 2] = ALPHABET[hasSecond ? 63 - (val & 0x3f) : 64];
            val >>= 6;
            // After two shifts val still holds 12 bits; masking 63 - val with 0x3f keeps only the
            // low 6 bits, giving the same mirrored index as the lower groups.
            buf[out + 1] = ALPHABET[(63 - val) & 0x3f];
            buf[out] = ALPHABET[(63 - (val >> 6)) & 0x3f];
            idx += 3;
            out += 4;
        }
        return buf;
    }

    private static char[] encodeUnsupported(byte[] raw)
    {
        return null;
    }
}
