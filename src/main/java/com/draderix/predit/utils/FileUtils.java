package com.draderix.predit.utils;

import java.io.File;

/**
 * Rename and delete of a single file; each answers true only on success.
 */
public class FileUtils {

    /** Renames the file at path to newName in the same folder. */
    public static boolean rename(String path, String newName) {
        File file = new File(path);
        File target = new File(file.getParentFile(), newName);
        return file.isFile() && !target.exists() && file.renameTo(target);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
