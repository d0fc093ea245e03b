package com.app.common.helper;

import java.io.File;

/**
 * Measures and empties the app's cache folders for the settings page.
 */
public class CacheCleaner {

    /**
     * Created on first use by SettingActivity.
     */
    public static CacheCleaner instance;

    /**
     * Total size in bytes of the files under file (or of file itself); 0 when it does not exist.
     */
    public long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything under path; the folder itself goes too when deleteThisPath is true.
     */
    public void deleteFolder(String path, boolean deleteThisPath) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFolder(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
