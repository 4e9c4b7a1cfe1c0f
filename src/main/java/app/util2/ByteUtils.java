package app.util2;

/**
 * Byte helpers for the device protocols.
 */
public class ByteUtils {
    /**
     * Two bytes, high byte first, as 0..65535.
     */
    public static int bytesToUnsignedShortBE(byte high, byte low) {
        // Masking with 0xFF stops sign extension: byte 0x80 is -128 and would otherwise set all
        // high bits. E.g. 0x01, 0x80 gives 384.
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * Two bytes, low byte first, as 0..65535.
     */
    public static int bytesToUnsignedShortLE(byte low, byte high) {
        // Same result as the big-endian form with the arguments swapped, e.g. 0x80, 0x01 gives
        // 384.
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * Three bytes, high byte first, as 0..16777215.
     */
    public static int bytesToUnsignedIntBE(byte high, byte middle, byte low) {
        // E.g. 0x01, 0x00, 0xFF gives 65791.
        return ((high & 0xFF) << 16) | ((middle & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * The data in a new array of the given size: longer data is cut, shorter data and null are
     * filled up with zeros.
     */
    public static byte[] padBytes(int size, byte[] data) {
        // A negative size throws NegativeArraySizeException; size 0 gives an empty array.
        byte[] result = new byte[size];
        if (data != null) {
            System.arraycopy(data, 0, result, 0, Math.min(size, data.length));
        }
        return result;
    }

    /**
     * The low 16 bits as two bytes, low byte first.
     */
    public static byte[] toLittleEndianShort(int value) {
        // Bits above 16 are dropped, e.g. 65536 gives {0, 0}; -1 gives {-1, -1}.
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)};
    }

    /**
     * As toLittleEndianShort, but a zero high byte is left out, e.g. 5 gives {5} and 300 gives
     * {44, 1}.
     */
    public static byte[] toLittleEndianShortCompact(int value) {
        // Only the second byte is tested, so 0 gives {0} and 65541 (0x10005) gives {5}.
        if (((value >> 8) & 0xFF) == 0) {
            return new byte[]{(byte) (value & 0xFF)};
        }
        return toLittleEndianShort(value);
    }

    /**
     * XOR of the text's bytes; an empty text gives 0.
     */
    public static byte checksum(String text) {
        byte sum = 0;
        // getBytes uses the platform default charset, UTF-8 on Android, so a non-ASCII character
        // adds several bytes; a null text throws NullPointerException.
        for (byte b : text.getBytes()) {
            // E.g. "AB" gives 0x41 ^ 0x42 = 0x03.
            sum ^= b;
        }
        return sum;
    }
}
