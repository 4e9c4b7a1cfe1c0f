/*
 * Hex conversion helpers. Bytes are encoded two characters per byte from a lower- or upper-case
 * digit table, or through Integer.toHexString with optional spaces. Hex text is decoded back to
 * bytes, either strictly through Character.digit or through an upper-case table lookup. The
 * one-argument overloads default to lower case.
 */
package app.util;

public class HexUtils {
    /**
     * Indexed by a 4-bit nibble value, 0–15.
     */
    private static final char[] HEX_LOWER_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] HEX_UPPER_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static char[] encodeHex(byte[] data) {
        return encodeHex(data, true);
    }

    public static String toHexString(byte[] data) {
        return toHexString(data, true);
    }

    /**
     * Spaced variant with spacing off, so output is lower-case with no separators and null for
     * null or empty input.
     */
    public static String toHexStringCompact(byte[] data) {
        return toHexStringSpaced(data, false);
    }

    public static char[] encodeHex(byte[] data, boolean toLowerCase) {
        return encodeHex(data, toLowerCase ? HEX_LOWER_DIGITS : HEX_UPPER_DIGITS);
    }

    public static String toHexString(byte[] data, boolean toLowerCase) {
        return encodeHexString(data, toLowerCase ? HEX_LOWER_DIGITS : HEX_UPPER_DIGITS);
    }

    public static String toHexStringSpaced(byte[] data, boolean space) {
        // Null or empty input gives null, while encodeHex returns an empty array for an empty
        // input.
        if (data != null && data.length >= 1) {
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < data.length; ++i) {
                // Masking removes sign extension: byte -1 becomes 255 and prints as "ff".
                String hexString = Integer.toHexString(data[i] & 255);
                // Pads single digits, so 0x0A gives "0a" rather than "a".
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }

                stringBuilder.append(hexString);
                if (space) {
                    stringBuilder.append(" ");
                }
            }

            // Removes the trailing space added after the last byte when spacing is on.
            return stringBuilder.toString().trim();
        } else {
            return null;
        }
    }

    protected static char[] encodeHex(byte[] data, char[] toDigits) {
        if (data == null) {
            return null;
        } else {
            int l = data.length;
            // Two output characters per input byte.
            char[] out = new char[l << 1];
            int i = 0;

            for (int j = 0; i < l; ++i) {
                // For 0x3C the high nibble (0x30 >>> 4) picks '3' and the low nibble picks 'c' or
                // 'C'; masking with 240 keeps the index in 0–15 even for negative bytes.
                out[j++] = toDigits[(240 & data[i]) >>> 4];
                out[j++] = toDigits[15 & data[i]];
            }

            return out;
        }
    }

    protected static String encodeHexString(byte[] data, char[] toDigits) {
        return new String(encodeHex(data, toDigits));
    }

    public static byte[] decodeHex(char[] data) {
        int len = data.length;
        // Each byte needs two digits, so an odd count cannot be decoded.
        if ((len & 1) != 0) {
            throw new RuntimeException("Odd number of characters.");
        } else {
            byte[] out = new byte[len >> 1];
            int i = 0;

            for (int j = 0; i < len; ++i) {
                int f = hexDigitValue(data[i], i) << 4;
                // The pre-increment moves to the low digit, so the loop's own ++i lands on the
                // next pair.
                f |= hexDigitValue(data[++i], i);
                out[j++] = (byte) (f & 255);
            }

            return out;
        }
    }

    protected static int hexDigitValue(char hexDigit, int index) {
        // Character.digit accepts both cases and returns -1 for anything that is not a hex digit.
        int val = Character.digit(hexDigit, 16);
        if (val == -1) {
            throw new RuntimeException("Illegal hexadecimal character " + hexDigit + " at index " + index);
        } else {
            return val;
        }
    }

    public static byte[] hexStringToBytes(String hexString) {
        // Null or empty input returns null instead of an array.
        if (hexString != null && !hexString.equals("")) {
            hexString = hexString.trim();
            // Upper-casing matches the table used by hexCharToByte.
            hexString = hexString.toUpperCase();
            // With an odd length, the last character is dropped; "ABC" yields one byte.
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] d = new byte[length];

            for (int i = 0; i < length; ++i) {
                int pos = i * 2;
                d[i] = (byte) (hexCharToByte(hexChars[pos]) << 4 | hexCharToByte(hexChars[pos + 1]));
            }

            return d;
        } else {
            return null;
        }
    }

    public static byte hexCharToByte(char c) {
        // Returns the character's position in the upper-case table, or -1 (all bits set) for a
        // character not in it.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Offset must be a valid index; returns two lower-case hex characters.
     */
    public static String hexOfByteAt(byte[] buffer, int offset) {
        return toHexStringCompact(new byte[]{buffer[offset]});
    }
}
