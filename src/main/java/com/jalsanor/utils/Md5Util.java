/*
 * Computes MD5 digests of strings, byte arrays and files and renders them as lowercase hexadecimal
 * text. md5String converts the digest with its own lookup table. md5OfBytes and md5OfFile hash
 * their input and then hand the 16-byte digest to toHex. md5OfFilePath only wraps a path in a File
 * for md5OfFile. Failures print a stack trace and return null, except in md5String, which returns
 * its input.
 */
package com.jalsanor.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * 转换为16进制或者的md5 字符串
     * string -> md5
     */
    public static String md5String(String string) {
        // Null input yields an empty string rather than null, unlike the other methods.
        if (string == null) {
            return "";
        }

        char HEX_DIGITS_LOWER[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            // getBytes() without an argument uses the platform default charset, so the same text
            // can hash differently where that default differs.
            byte[] strTemp = string.getBytes();
            // 使用MD5创建MessageDigest对象
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);

            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {  //注意此处使用byte而不是byte[]
                // The high nibble is written first, then the low one. For byte 0xA5 (-91), >>> 4
                // acts on the sign-extended int, and masking with 0xf leaves 0xa; the low nibble
                // is 5, giving "a5". Each byte yields two characters, so 16 bytes give 32.
                str[k++] = HEX_DIGITS_LOWER[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS_LOWER[byte0 & 0xf];
            }
            String s = new String(str);

            return s;
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Reached only when the try block throws; the original text comes back in place of a
        // digest.
        return string;
    }

    /**
     * 通过文件计算md5: file Path -> md5
     *
     * @param filePath 文件路径
     * @return 文件md5
     */
    public static String md5OfFilePath(String filePath) {
        File file = new File(filePath);
        return md5OfFile(file);
    }

    /**
     * 16进制 bytes -> md5
     */
    public static String md5OfBytes(byte[] data) {
        if(data == null) return null;

        MessageDigest instance = null;
        try {
            instance = MessageDigest.getInstance("MD5");
            instance.update(data);
            return toHex(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 文件 -> md5
     */
    public static String md5OfFile(File file) {
        // Directories and missing paths return null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }

        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len = 0;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Only the len bytes actually read are fed to the digest, so a short final chunk is
            // not padded with stale buffer contents.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return toHex(digest.digest());
    }

    /**
     * 将字节数组换成成16进制的字符串
     */
    public static String toHex(byte[] bytearray) {
        String strDigest = "";
        if (bytearray != null && bytearray.length > 0) {
            for (int i = 0; i < bytearray.length; i++) {
                // Masking with 0xFF maps negative bytes to 0-255 before formatting. Values below
                // 16 get a leading 0, so 0x07 becomes "07" and every byte takes two characters.
                String temp = Integer.toHexString(bytearray[i] & 0xFF);
                if (temp.length() < 2) {
                    strDigest += 0;
                }

                strDigest += temp;
            }
        } else {
            // Null or empty arrays give null, not an empty string.
            return null;
        }

        return strDigest;
    }
}
