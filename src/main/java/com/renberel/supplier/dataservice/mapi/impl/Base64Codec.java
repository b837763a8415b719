/*
 * Standard Base64 conversion with '=' padding. encode packs each 3-byte group into four 6-bit
 * indices into ALPHABET. decode maps characters back through DECODE_TABLE and reassembles 8-bit
 * bytes from the stream of 6-bit values. Both static tables are filled once, when the class loads.
 */
package com.renberel.supplier.dataservice.mapi.impl;

class Base64Codec {

    private static char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="
                    .toCharArray();

    /**
     * Reverse of ALPHABET indexed by character code; -1 marks every character decode skips, '='
     * among them.
     */
    private static byte[] DECODE_TABLE = new byte[256];

    static {
        for (int index = 0; index < 256; ++index) {
            DECODE_TABLE[index] = -1;
        }
        // Codes 65–90, 97–122 and 48–57 are 'A'–'Z', 'a'–'z' and '0'–'9', giving 0–25, 26–51 and
        // 52–61 in ALPHABET order; '+' (43) and '/' (47) then get 62 and 63.
        for (int index = 65; index <= 90; ++index) {
            DECODE_TABLE[index] = (byte) (0 + index - 65);
        }
        for (int index = 97; index <= 122; ++index) {
            DECODE_TABLE[index] = (byte) (26 + index - 97);
        }
        for (int index = 48; index <= 57; ++index) {
            DECODE_TABLE[index] = (byte) (52 + index - 48);
        }
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
    }

    public static char[] encode(byte[] source) {
        // Output length rounds the input up to whole 3-byte groups: 4 bytes make 2 groups and 8
        // characters.
        char[] char_array = new char[4 * ((source.length + 2) / 3)];
        int s = 0;
        int d = 0;
        while (s < source.length) {
            boolean has1 = true;
            boolean has2 = true;
            // Each group becomes a 24-bit number with the first byte highest; missing trailing
            // bytes stay zero, and has1 and has2 record which of them are real.
            int buffered_bytes = (source[s] & 0xFF) << 8;
            if (s + 1 < source.length) {
                buffered_bytes |= source[s + 1] & 0xFF;
                has1 = true;
            } else {
                has1 = false;
            }
            buffered_bytes <<= 8;
            if (s + 2 < source.length) {
                buffered_bytes |= source[s + 2] & 0xFF;
                has2 = true;
            } else {
                has2 = false;
            }
            // index 64 is the '=' padding character
            char_array[(d + 3)] = ALPHABET[(has2 ? buffered_bytes & 0x3F : 64)];
            // Characters are written last to first, shifting off 6 bits each time; the single byte
            // 0x4D gives 0x4D0000, which splits into 19, 16, pad, pad, i.e. "TQ==".
            buffered_bytes >>= 6;

            char_array[(d + 2)] = ALPHABET[(has1 ? buffered_bytes & 0x3F : 64)];
            buffered_bytes >>= 6;

            char_array[(d + 1)] = ALPHABET[(buffered_bytes & 0x3F)];
            buffered_bytes >>= 6;

            char_array[(d + 0)] = ALPHABET[(buffered_bytes & 0x3F)];
            s += 3;
            d += 4;
        }
        return char_array;
    }

    public static byte[] decode(String str_to_decode) {
        char[] source = str_to_decode.toCharArray();
        // Size starts at 3 bytes per 4 characters, rounded up, then shrinks by one for each of up
        // to two trailing '=': "TQ==" gives 3 − 2 = 1 byte.
        byte[] sink = new byte[3 * ((source.length + 3) / 4)];
        if ((source.length > 0) && (source[(source.length - 1)] == '=')) {
            sink = new byte[sink.length - 1];
        }
        if ((source.length > 1) && (source[(source.length - 2)] == '=')) {
            sink = new byte[sink.length - 1];
        }
        int d = 0;
        int two_buffered_sextets = 0;
        int buffered_sextet_count = 0;
        for (int s = 0; s < source.length; s++) {
            // Characters that map to -1, such as padding, whitespace or anything outside the
            // alphabet, are skipped without adding bits.
            byte sextet = DECODE_TABLE[(source[s] & 0xFF)];
            if (sextet >= 0) {
                buffered_sextet_count += 6;
                two_buffered_sextets = two_buffered_sextets << 6 | sextet;
                // Once 8 or more bits are buffered, the top 8 unconsumed bits form the next byte;
                // bits pushed off the top of the int are never read, since only the low 8 are kept
                // after the shift.
                if (buffered_sextet_count >= 8) {
                    buffered_sextet_count -= 8;
                    sink[d] = ((byte) (two_buffered_sextets >> buffered_sextet_count & 0xFF));
                    d++;
                }
            }
        }
        // The decoded count must equal the length derived from the padding; input whose character
        // count disagrees with its '=' suffix ends with this Error.
        if (d != sink.length) {
            throw new Error("miscalculated data length!");
        }
        return sink;
    }
}
