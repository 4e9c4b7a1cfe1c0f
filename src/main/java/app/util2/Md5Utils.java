package app.util2;

import app.util.HexUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lowercase hex, and file reading for them.
 */
public class Md5Utils {
    /**
     * Seconds of a record that the sampled digest covers, as in RecordUtils.readSampleBytes.
     */
    private static final int SAMPLED_SECONDS = 225;

    public static String md5(String text) {
        // The text is encoded with the platform default charset, so the digest of non-ASCII text
        // depends on it.
        return md5HexOfBytes(text.getBytes());
    }

    public static String md5(byte[] data) {
        return md5HexOfBytes(data);
    }

    /**
     * Null data gives null.
     */
    public static String md5HexOfBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            // Every Java platform must provide MD5, so this lookup is not expected to fail.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return HexUtils.toHexString(digest.digest(data));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Digest of the whole file; null if it cannot be read.
     */
    public static String md5HexOfPath(String path) {
        try {
            // A missing file has length 0 and makes FileInputStream throw FileNotFoundException,
            // which lands here and gives null.
            return md5HexOfBytes(readFileBytes(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Digest of the part of the file the device keeps: at most 2 * 225 * sampling * 2 bytes from
     * the start, the same bytes RecordUtils.readSampleBytes reads.
     */
    public static String md5HexSampled(String path, int sampling) {
        File file = new File(path);
        // Long arithmetic keeps the product from overflowing int. E.g. sampling 250 gives 2 * 225
        // * 250 * 2 = 225000 bytes; a shorter file is read whole.
        long length = Math.min(file.length(), 2L * SAMPLED_SECONDS * sampling * 2);
        byte[] bytes = new byte[(int) length];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // readFully throws EOFException if the file shrank after its length was taken, giving
            // null; a missing file fails on opening and also gives null.
            in.readFully(bytes);
            return md5HexOfBytes(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        // The buffer is sized once from the length, so bytes appended later are not read.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int offset = 0;
            // read may return fewer bytes than asked, so it loops until the buffer is full.
            while (offset < bytes.length) {
                int read = in.read(bytes, offset, bytes.length - offset);
                if (read < 0) {
                    // End of file before the buffer is full leaves the rest as zeros.
                    break;
                }
                offset += read;
            }
        }
        return bytes;
    }
}
