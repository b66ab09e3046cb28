/*
 * Returns the StoragePaths app files directory with "/temp/" appended; nothing is created on disk.
 */
package com.lanretec.utils;

public class TempDirUtil {

    public static String getTempDir() {
        return StoragePaths.getAppFilesDir() +"/temp/";
    }

}
