package app.ble.util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for the files the devices record into.
 */
public class FileUtils {
    /**
     * Creates the file and its folders. An existing file is kept, or deleted first when
     * deleteOld is true. Returns whether the file exists afterwards.
     */
    public static boolean createFile(File file, boolean deleteOld) {
        // A null file does nothing and returns false.
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            if (!deleteOld) {
                // An existing directory at the path gives false.
                return file.isFile();
            }
            if (!file.delete()) {
                return false;
            }
        }
        File parent = file.getParentFile();
        // A bare file name has no parent, so no folder is created.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            // Returns false if the file was created by someone else since the exists check.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes the file at the path; true if it is gone.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // A path that does not exist already counts as deleted.
        return !file.exists() || file.delete();
    }
}
