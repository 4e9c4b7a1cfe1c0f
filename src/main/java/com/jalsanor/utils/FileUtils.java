/*
 * Path building, size measurement and formatting, and stream-based copying and reading for files,
 * all as static helpers. The cache path methods only build names under the app's external cache
 * directory and create nothing on disk. getFileSize walks a file tree and feeds formatFileSize,
 * which turns the byte count into text through formatSize. The copy and write methods share one
 * sequence: check the inputs, prepare the target, open the streams, copy through an 8192-byte
 * buffer while reporting a percentage to a ProgressListener, then close the streams in finally.
 */
package com.jalsanor.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.DecimalFormat;

/**
 * 文件IO帮助类
 */
public class FileUtils {
    /**
     * Prints up to three fraction digits and drops trailing zeros, so 1.5 becomes "1.5" and 2.0
     * becomes "2".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.###");

    public static String createProfileFileName() {
        return buildTimestampedName("_profile.jpg");
    }

    /**
     * Puts the current time, formatted to the second, in front of the suffix, so two calls in the
     * same second give the same name.
     */
    public static String buildTimestampedName(String suffix) {
        return android.text.format.DateFormat.format("yyyy_MM_dd_kk_mm_ss", System.currentTimeMillis()) + suffix;
    }

    /**
     * Appends "/images" to the external cache directory path; the directory itself is not created
     * here.
     */
    @NonNull
    public static String getImageCacheDir(Context ctx) {
        return ctx.getExternalCacheDir() + "/images";
    }

    /**
     * Builds the path the same way as getImageCacheDir and likewise creates nothing on disk.
     */
    public static String getCompressCacheDir(Context ctx) {
        return ctx.getExternalCacheDir() + "/image_compress";
    }

    /**
     * Combines the image cache directory with a fresh timestamped name; only a File object is
     * made, so nothing exists on disk until a caller writes to it.
     */
    @NonNull
    public static File createProfileFile(Context ctx) {
        String directory = getImageCacheDir(ctx);
        String name = createProfileFileName();
        return new File(directory, name);
    }

    /**
     * 创建缓存图片的文件
     */
    public static File getImageFile(Context ctx, String name) {
        // Like createProfileFile but with a name chosen by the caller, so the same name always
        // maps to the same path.
        String directory = getImageCacheDir(ctx);
        return new File(directory, name);
    }

    /**
     * 获取文件大小
     */
    public static long getFileSize(File dir) {
        // A plain file returns its length; anything else is treated as a directory and its
        // children are summed recursively, so a directory holding files of 100 and 200 bytes plus
        // a subdirectory with a 50-byte file gives 350.
        long size = 0;
        if (dir.isFile()) {
            size = dir.length();
        } else {
            // listFiles returns null for a path that does not exist or cannot be listed, and such
            // a path adds 0 to the total.
            File[] subFiles = dir.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                for (File subFile : subFiles) {
                    size += getFileSize(subFile);
                }
            }
        }
        return size;
    }

    /**
     * 文件大小格式化
     */
    public static String formatFileSize(File dir) {
        String size = "";
        // A null argument yields an empty string rather than a size.
        if (dir == null) {
            return size;
        }
        long fileSize = getFileSize(dir);
        if (fileSize != -1) {
            // Delegates to formatSize, so 1536 bytes becomes "1.5KB".
            size = FileUtils.formatSize(fileSize);
        }

        return size;
    }

    /**
     * Takes free space on the primary external storage as available blocks times block size, then
     * lets the platform Formatter render it for the Context; 1000 free blocks of 4096 bytes give
     * 4,096,000 bytes before formatting.
     */
    public static String getAvailableSpaceText(Context ctx) {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = sf.getBlockSizeLong();
        long blockCount = sf.getAvailableBlocksLong();
        long availCount = blockCount * blockSize;

        return Formatter.formatFileSize(ctx, availCount);
    }

    /**
     * Same calculation as getAvailableSpaceText but returns the raw byte count; the Context
     * parameter is not used.
     */
    public static long getAvailableBytes(Context ctx) {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = sf.getBlockSizeLong();
        long blockCount = sf.getAvailableBlocksLong();
        return blockCount * blockSize;
    }

    /**
     * Picks the largest unit the value reaches, using 1024-based thresholds: 500 gives "500B",
     * 1536 gives 1536 / 1024 = 1.5 and so "1.5KB", and 1048576 gives "1MB".
     */
    private static String formatSize(long fileSizeByte) {
        // Negative input returns a fixed message string rather than a size.
        if (fileSizeByte < 0) {
            return "shouldn't be less than zero!";
        } else if (fileSizeByte < 1024) {
            return decimalFormat.format((double) fileSizeByte) + "B";
        } else if (fileSizeByte < 1048576) {
            return decimalFormat.format((double) fileSizeByte / 1024) + "KB";
        } else if (fileSizeByte < 1073741824) {
            return decimalFormat.format((double) fileSizeByte / 1048576) + "MB";
        } else {
            return decimalFormat.format((double) fileSizeByte / 1073741824) + "GB";
        }
    }

    /**
     * 文件拷贝
     *
     * @param targetFile       目标文件
     * @param sourceFile       源文件
     * @param progressListener 进度监听器
     * @return true:成功/false:拷贝失败
     */
    public static boolean copyFile(File targetFile, File sourceFile, ProgressListener progressListener) {

        // 源文件必须存在且不能是目录
        if (sourceFile == null || !sourceFile.exists() || sourceFile.isDirectory()) {
            return false;
        }

        // 目标文件不能为空
        if (targetFile == null) {
            return false;
        }

        // 检查目录是否存在未存在但创建失败的情况（mkdirs 作用于目标路径本身，创建出的空目录会在下一步被删除）
        if (!targetFile.getParentFile().exists() && !targetFile.mkdirs()) {
            return false;
        }

        // 目标文件存在，但删除失败的情况
        if (targetFile.exists() && !targetFile.delete()) {
            return false;
        }

        BufferedOutputStream bos = null;
        FileInputStream bis;
        int available;

        // 初始化读文件流
        try {
            // The source is opened before the target stream, so a source that cannot be opened
            // ends the call without creating an output file.
            bis = new FileInputStream(sourceFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        // 初始化文件总长度，避免错误的情况
        try {
            // The count from available() becomes the fixed denominator for every progress report
            // in the loop below.
            available = bis.available();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        try {
            bos = new BufferedOutputStream(new FileOutputStream(targetFile));
            // Copies in 8192-byte chunks and reports after each one: with 20000 bytes available
            // the listener receives 40, then 81, then 100.
            byte[] buffer = new byte[8192];
            float currSize = 0;
            int len;
            while ((len = bis.read(buffer, 0, buffer.length)) != -1) {
                bos.write(buffer, 0, len);
                currSize += len;

                if (progressListener != null) {
                    progressListener.onProgress((int) (100f * currSize / available));
                }
            }

            // The finally block still runs after this return and closes both streams; closing the
            // buffered stream writes out its remaining bytes.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Close failures are only printed and do not change the returned result.
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 文件拷贝
     *
     * @param targetPath       目标文件路径
     * @param sourcePath       源文件路径
     * @param progressListener 进度监听器
     * @return true:成功/false:拷贝失败
     */
    public static boolean copyFile(String targetPath, String sourcePath, ProgressListener progressListener) {
        // Wraps both paths in File objects and leaves every check to the File overload.
        File sourceFile = new File(sourcePath);
        File targetFile = new File(targetPath);

        return copyFile(targetFile, sourceFile, progressListener);
    }

    /**
     * 输入流的内容写入到输出的文件中
     *
     * @param inputStream      输入流
     * @param targetFile       目标文件
     * @param progressListener 进度监听器
     * @return true:成功/false:拷贝失败
     */
    public static boolean writeStreamToFile(InputStream inputStream, File targetFile, ProgressListener progressListener) {

        // 目标文件不能为空
        if (targetFile == null) {
            return false;
        }

        // 输入流不能为空
        if (inputStream == null) {
            return false;
        }

        // 检查目录是否存在未存在但创建失败的情况（mkdirs 作用于目标路径本身，创建出的空目录会在下一步被删除）
        if (!targetFile.getParentFile().exists() && !targetFile.mkdirs()) {
            return false;
        }

        // 目标文件存在，但删除失败的情况
        if (targetFile.exists() && !targetFile.delete()) {
            return false;
        }

        BufferedOutputStream bos = null;
        int available;

        // 初始化文件总长度，避免错误的情况
        try {
            // available() is read before any bytes are consumed and serves only the progress
            // percentage; it does not limit how much is copied.
            available = inputStream.available();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        try {
            bos = new BufferedOutputStream(new FileOutputStream(targetFile));
            byte[] buffer = new byte[8192];
            float currSize = 0;
            int len;
            // Reading continues until the stream signals its end, so more bytes than available()
            // reported may be copied; with 5000 available and 8192 bytes read, min(100, 163.84)
            // reports 100.
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                bos.write(buffer, 0, len);
                currSize += len;

                if (progressListener != null && available > 0) {
                    // The percentage uses the available() count as the denominator, capped at
                    // 100, and is not reported when that count is 0.
                    progressListener.onProgress((int) Math.min(100f, 100f * currSize / available));
                }
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Once the copy has started, the caller's input stream is closed here whether the
                // copy succeeded or failed.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将一个字符串写到路径下的文件中
     *
     * @param json          要写入的字符串
     * @param cacheFilePath 写入的文件路径
     * @return 成功或失败
     */
    public static boolean writeStringToFile(String json, String cacheFilePath) {
        // Copies the string into the file through a 1024-char buffer; FileWriter uses the platform
        // default charset and replaces any existing content.
        BufferedReader in = null;

        try {
            File targetFile = new File(cacheFilePath);
            // Missing parent directories are created; the mkdirs result is not checked, so a
            // failure here shows up as an IOException when FileWriter opens the file.
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }

            in = new BufferedReader(new StringReader(json));
            BufferedWriter out = new BufferedWriter(new FileWriter(targetFile));
            char[] buffer = new char[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }

            out.flush();
            in.close();
            out.close();

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Only the reader is closed again in finally; closing a BufferedReader a second time
            // has no effect.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取文件的内容，并以字符串格式返回，如果失败或报错则返回空
     * @param file 文件
     * @param encoding 文件读取的编码
     */
    public static String readFileToString(File file, String encoding) {
        // Reads the whole file through a 1024-char buffer into a StringWriter.
        InputStreamReader in = null;
        StringWriter out = new StringWriter();
        try {
            // A null or blank encoding falls back to the platform default charset; an unknown
            // charset name throws, and the method then returns null.
            if (null == encoding || "".equals(encoding.trim()))
                in = new InputStreamReader(new FileInputStream(file));
            else
                in = new InputStreamReader(new FileInputStream(file), encoding);
            char[] buf = new char[1024];
            int len;
            while (-1 != (len = in.read(buf))) {
                out.write(buf, 0, len);
            }
            return out.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Receives an integer percentage after each chunk that copyFile or writeStreamToFile writes.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * Loads the entire file into memory in 4096-byte reads; unlike readFileToString it passes
     * IOException to the caller instead of returning null.
     */
    public static byte[] readBytes(String filePath) throws IOException {

        FileInputStream in = new FileInputStream(filePath);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = new byte[4096];
        int len;
        while ((len = in.read(bytes)) != -1) {
            out.write(bytes, 0, len);
        }

        in.close();
        return out.toByteArray();
    }
}
