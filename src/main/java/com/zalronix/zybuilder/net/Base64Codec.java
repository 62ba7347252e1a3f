/*
 * Encodes bytes to standard Base64 (A–Z, a–z, 0–9, '+', '/', with '=' padding) and decodes it
 * back. There are two encoders. encode builds a String one character at a time from ALPHABET.
 * encodeToBytes fills a byte array from ENCODE_TABLE, and encodeToString and encodeToStringCompat
 * wrap it. Both decode overloads first drop any character outside the alphabet and '='. They size
 * the output from the length and the trailing padding, decode every full group except the last in
 * a loop, then decode the last group according to its padding.
 */
package com.zalronix.zybuilder.net;

/**
 * Base64编码
 */
public class Base64Codec {
    //编码字符表
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/" + "=";
    //编码字节表
    private static final byte[] ENCODE_TABLE = {(byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E',
            (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M',
            (byte) 'N', (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U',
            (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c',
            (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k',
            (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's',
            (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0',
            (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8',
            (byte) '9', (byte) '+', (byte) '/',};

    /**
     * Indexed by ASCII code 0..127 and holding each Base64 digit's 6-bit value; -1 marks
     * non-digits, which isValidChar uses to filter input.
     */
    private static final byte[] DECODE_TABLE = new byte[128];

    static {
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i = 'A'; i <= (int) 'Z'; i++) {
            // Example: 'T' (84) maps to 84 - 65 = 19. Lowercase letters continue from 26 and
            // digits from 52, matching the order of ENCODE_TABLE.
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'a'; i <= (int) 'z'; i++) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '0'; i <= (int) '9'; i++) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
    }

    /**
     * 使用byte数据进行base64的编码字符串
     *
     * @param b byte数据
     * @return 编码后的字符串
     */
    public static String encode(byte[] b) {
        // This is only an initial capacity; the output grows to 4 characters per started group of
        // 3 bytes.
        StringBuilder sb = new StringBuilder(b.length * 4 / 3);
        for (int i = 0; i < b.length; i += 3) {
            // The top six bits of the first byte. Masking with 0xFC before the shift keeps
            // negative bytes in 0..63. Example: "Man" (0x4D 0x61 0x6E) gives 0x4C >> 2 = 19 'T',
            // then 22 'W', 5 'F' and 46 'u', so "TWFu".
            sb.append(ALPHABET.charAt((b[i] & 0xFC) >> 2));

            // The low two bits of the first byte move to bits 4–5 of the second sextet; the next
            // byte's top four bits fill the rest.
            int tmpByte = (b[i] & 0x3) << 4;
            if (i + 1 < b.length) {
                sb.append(ALPHABET.charAt(((b[i + 1] & 0xF0) >> 4) | tmpByte));
                tmpByte = (b[i + 1] & 0xF) << 2;
                if (i + 2 < b.length) {
                    sb.append(ALPHABET.charAt(((b[i + 2] & 0xC0) >> 6) | tmpByte));
                    sb.append(ALPHABET.charAt(b[i + 2] & 0x3F));
                } else {
                    // One byte is missing from the group, so the third sextet carries only the
                    // second byte's low four bits, padded with a single '='.
                    sb.append(ALPHABET.charAt(tmpByte));
                    sb.append('=');
                }
            } else {
                // Only one byte is left, so its low two bits make up the second character,
                // followed by two '='.
                sb.append(ALPHABET.charAt(tmpByte));
                sb.append('=');
                sb.append('=');
            }
        }
        return sb.toString();
    }

    /**
     * 使用String数据进行base64的解码
     *
     * @param s String 数据
     * @return byte[]
     */
    public static byte[] decode(String s) {
        byte[] result;
        s = filterInvalidChars(s);
        // Both checks need at least two characters left after filtering; shorter input throws
        // StringIndexOutOfBoundsException. Sizing examples: "TQ==" has '=' second to last, so
        // 4/4*3 - 2 = 1 byte; "TWE=" gives 2 bytes and "TWFu" gives 3.
        if (s.charAt(s.length() - 2) == '=') {
            result = new byte[s.length() / 4 * 3 - 2];
        } else if (s.charAt(s.length() - 1) == '=') {
            result = new byte[s.length() / 4 * 3 - 1];
        } else {
            result = new byte[s.length() / 4 * 3];
        }

        int index = 0;
        // Stops before the last four characters, which are decoded after the loop whatever their
        // padding; for a 4-character input the body never runs.
        for (int orig = 0; orig < s.length() - 4; orig += 4, index += 3) {
            byte b1 = DECODE_TABLE[s.charAt(orig)];
            byte b2 = DECODE_TABLE[s.charAt(orig + 1)];
            byte b3 = DECODE_TABLE[s.charAt(orig + 2)];
            byte b4 = DECODE_TABLE[s.charAt(orig + 3)];

            // b1 gives the high six bits and b2's top two bits give the low two; the (byte) cast
            // drops whatever was shifted past eight bits.
            result[index] = (byte) ((b1 << 2) | (b2 >> 4));
            result[index + 1] = (byte) ((b2 << 4) | (b3 >> 2));
            // b3's low two bits become the top of the byte and b4 fills the lower six; b3 << 6
            // exceeds a byte, and the cast trims it.
            result[index + 2] = (byte) (b4 | (b3 << 6));
        }

        // With two '=' characters the last group holds one byte, written to the final slot; the
        // loop has already filled the rest.
        if (s.charAt(s.length() - 2) == '=') {
            byte b1 = DECODE_TABLE[s.charAt(s.length() - 4)];
            byte b2 = DECODE_TABLE[s.charAt(s.length() - 3)];
            result[result.length - 1] = (byte) ((b1 << 2) | (b2 >> 4));
        } else if (s.charAt(s.length() - 1) == '=') {
            byte b1 = DECODE_TABLE[s.charAt(s.length() - 4)];
            byte b2 = DECODE_TABLE[s.charAt(s.length() - 3)];
            byte b3 = DECODE_TABLE[s.charAt(s.length() - 2)];
            result[result.length - 2] = (byte) ((b1 << 2) | (b2 >> 4));
            result[result.length - 1] = (byte) ((b2 << 4) | (b3 >> 2));
        } else {
            byte b1 = DECODE_TABLE[s.charAt(s.length() - 4)];
            byte b2 = DECODE_TABLE[s.charAt(s.length() - 3)];
            byte b3 = DECODE_TABLE[s.charAt(s.length() - 2)];
            byte b4 = DECODE_TABLE[s.charAt(s.length() - 1)];
            result[result.length - 3] = (byte) ((b1 << 2) | (b2 >> 4));
            result[result.length - 2] = (byte) ((b2 << 4) | (b3 >> 2));
            result[result.length - 1] = (byte) (b4 | (b3 << 6));
        }
        return result;
    }

    /**
     * 使用byte[]数据进行base64的解码
     *
     * @param s byte[] 数据
     * @return byte[]
     */
    public static byte[] decode(byte[] s) {
        // Mirrors the String overload on raw bytes; 61 is the ASCII code of '='.
        s = stripInvalidChars(s);

        byte[] result;
        if (s[s.length - 2] == 61) {
            result = new byte[s.length / 4 * 3 - 2];
        } else if (s[s.length - 1] == 61) {
            result = new byte[s.length / 4 * 3 - 1];
        } else {
            result = new byte[s.length / 4 * 3];
        }

        int index = 0;
        for (int orig = 0; orig < s.length - 4; orig += 4, index += 3) {
            byte b1 = DECODE_TABLE[s[orig]];
            byte b2 = DECODE_TABLE[s[orig + 1]];
            byte b3 = DECODE_TABLE[s[orig + 2]];
            byte b4 = DECODE_TABLE[s[orig + 3]];

            result[index] = (byte) ((b1 << 2) | (b2 >> 4));
            result[index + 1] = (byte) ((b2 << 4) | (b3 >> 2));
            result[index + 2] = (byte) (b4 | (b3 << 6));
        }

        if (s[s.length - 2] == 61) {
            byte b1 = DECODE_TABLE[s[s.length - 4]];
            byte b2 = DECODE_TABLE[s[s.length - 3]];
            result[result.length - 1] = (byte) ((b1 << 2) | (b2 >> 4));
        } else if (s[s.length - 1] == 61) {
            byte b1 = DECODE_TABLE[s[s.length - 4]];
            byte b2 = DECODE_TABLE[s[s.length - 3]];
            byte b3 = DECODE_TABLE[s[s.length - 2]];
            result[result.length - 2] = (byte) ((b1 << 2) | (b2 >> 4));
            result[result.length - 1] = (byte) ((b2 << 4) | (b3 >> 2));
        } else {
            byte b1 = DECODE_TABLE[s[s.length - 4]];
            byte b2 = DECODE_TABLE[s[s.length - 3]];
            byte b3 = DECODE_TABLE[s[s.length - 2]];
            byte b4 = DECODE_TABLE[s[s.length - 1]];
            result[result.length - 3] = (byte) ((b1 << 2) | (b2 >> 4));
            result[result.length - 2] = (byte) ((b2 << 4) | (b3 >> 2));
            result[result.length - 1] = (byte) (b4 | (b3 << 6));
        }
        return result;
    }

    /**
     * 使用String数据进行base64的解码并返回一个String类型
     *
     * @param s String 数据
     * @return String
     */
    public static String decodeToString(String s) {
        // new String without a charset uses the platform default charset to turn the decoded bytes
        // into text.
        return new String(decode(s));
    }

    /**
     * 过滤无效字符的方法
     */
    private static byte[] stripInvalidChars(byte[] data) {
        byte[] stripped = new byte[data.length];
        int index = 0;
        for (int i = 0; i < data.length; i++) {
            if (isValidChar(data[i])) {
                stripped[index++] = data[i];
            }
        }
        byte[] result = new byte[index];
        System.arraycopy(stripped, 0, result, 0, index);
        return result;
    }

    /**
     * 过滤无效字符的方法
     */
    private static String filterInvalidChars(String data) {
        StringBuffer sb = new StringBuffer();
        int length = data.length();
        for (int i = 0; i < length; i++) {
            // The cast keeps only the low eight bits of each char before the validity test.
            if (isValidChar((byte) data.charAt(i))) {
                sb.append(data.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * @param bytes 字节数组
     * @return 编码后的字节数组
     */
    public static byte[] encodeToBytes(byte[] bytes) {
        // Sizing example: 6 bytes give 8 output bytes; 5 bytes give (5/3 + 1) * 4 = 8, since the
        // partial group is padded out to four.
        byte[] encoded;
        if (bytes.length % 3 == 0)
            encoded = new byte[bytes.length * 4 / 3];
        else
            encoded = new byte[(bytes.length / 3 + 1) * 4];

        // End of the last complete triple: 5 bytes give end = 3, so the loop covers bytes 0..2 and
        // the switch handles the remaining two.
        int end = bytes.length - bytes.length % 3;

        int i2 = 0;
        for (int i = 0; i < end; i += 3) {
            // & 0xFF turns the signed byte into 0..255 so that >>> shifts in no sign bits.
            int i1 = bytes[i] & 0xFF;
            int i3 = bytes[i + 1] & 0xFF;
            int i4 = bytes[i + 2] & 0xFF;

            encoded[i2] = ENCODE_TABLE[i1 >>> 2 & 63];
            encoded[i2 + 1] = ENCODE_TABLE[(i1 << 4 | i3 >>> 4) & 63];
            encoded[i2 + 2] = ENCODE_TABLE[(i3 << 2 | i4 >>> 6) & 63];
            encoded[i2 + 3] = ENCODE_TABLE[i4 & 63];
            i2 += 4;
        }

        // Remainder example: "Ma" leaves 2 bytes, giving 'T', 'W', then (0x61 << 2) & 63 = 4 'E'
        // and '=', so "TWE=".
        switch (bytes.length % 3) {
            case 0:
                break;
            case 1:
                int b1 = bytes[bytes.length - 1] & 0xFF;
                encoded[encoded.length - 4] = ENCODE_TABLE[b1 >>> 2 & 63];
                // Only the byte's low two bits remain, shifted to the top of the sextet; & 63
                // drops the higher bits.
                encoded[encoded.length - 3] = ENCODE_TABLE[b1 << 4 & 63];
                encoded[encoded.length - 2] = 61; // '='
                encoded[encoded.length - 1] = 61; // '='
                break;
            case 2:
                int b2 = bytes[bytes.length - 2] & 0xFF;
                int b3 = bytes[bytes.length - 1] & 0xFF;
                encoded[encoded.length - 4] = ENCODE_TABLE[b2 >>> 2 & 63];
                encoded[encoded.length - 3] = ENCODE_TABLE[(b2 << 4 | b3 >>> 4) & 63];
                encoded[encoded.length - 2] = ENCODE_TABLE[b3 << 2 & 63];
                encoded[encoded.length - 1] = 61; // '='
                break;
        }

        return encoded;
    }

    /**
     * @param bytes 字节数组
     * @return 编码后的字符串
     */
    public static String encodeToString(byte[] bytes) {
        byte[] encoded = encodeToBytes(bytes);
        // The encoded bytes are all ASCII, so the platform default charset used by new String does
        // not change them.
        return new String(encoded);
    }

    /**
     * @param bytes 字节数组
     * @return 编码后的字符串
     */
    public static String encodeToStringCompat(byte[] bytes) {
        // Produces the same string as encodeToString.
        byte[] encoded = encodeToBytes(bytes);
        return new String(encoded);
    }

    /**
     * 判断是否包含有效字符
     */
    private static boolean isValidChar(byte c) {
        // '=' (61) is accepted although DECODE_TABLE holds -1 for it; negative bytes fail without
        // indexing the table.
        if (c == 61) return true;
        if (c >= 0 && c < 128) return DECODE_TABLE[c] != -1;
        return false;
    }
}
