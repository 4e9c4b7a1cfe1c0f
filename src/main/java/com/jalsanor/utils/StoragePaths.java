package com.jalsanor.utils;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Root paths of the mounted storage volumes: the phone's own storage and, where asked for, the
 * removable ones such as an SD card or a recorder attached over USB.
 */
public class StoragePaths {

    /**
     * Each volume's root is taken from the app's files folder on it, cut before "/Android/data/".
     */
    public static List<String> getPaths(Context context, boolean includeRemovable) {
        List<String> paths = new ArrayList<>();
        // The first entry is primary storage. A volume that is not mounted gives null.
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        for (File dir : dirs) {
            // A volume that is not mounted gives a null entry.
            if (dir == null) {
                continue;
            }
            // isExternalStorageRemovable(File) requires API 21.
            if (!includeRemovable && Environment.isExternalStorageRemovable(dir)) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int index = path.indexOf("/Android/data/");
            // index > 0 keeps a path unchanged when it lacks the marker, e.g.
            // "/storage/emulated/0/Android/data/<package>/files" gives "/storage/emulated/0".
            paths.add(index > 0 ? path.substring(0, index) : path);
        }
        return paths;
    }
}
