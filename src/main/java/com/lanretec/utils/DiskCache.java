/*
 * Stores string values as files under a cache directory, one file per key named by the key's hash
 * code, and reads them back with getAsString. A value file may start with a header: a 13-digit
 * save time in milliseconds, a dash, a lifetime in seconds, then a space. getAsString drops
 * expired entries and strips the header before returning the value. Instances are cached per
 * directory and process id in a static map. Each instance owns a FileStore that handles file
 * naming, timestamps and deletion.
 */
package com.lanretec.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {

    private static Map<String, DiskCache> instances = new HashMap<>();
    private FileStore store;

    public static DiskCache getDefault(Context context) {
        return getByName(context, "ACache");
    }

    public static DiskCache getByName(Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        // Passes a maxSize of 50,000,000 and a maxCount of Integer.MAX_VALUE for the named
        // subdirectory of the app cache directory.
        return getForDir(file, 50 * 1000 * 1000, Integer.MAX_VALUE);
    }

    public static DiskCache getForDir(File cacheDir, long maxSize, int maxCount) {
        // The key joins the absolute path with "_" and the process id, so two processes sharing a
        // directory get separate instances.
        DiskCache diskCache = instances.get(cacheDir.getAbsoluteFile() + getProcessSuffix());
        if (diskCache == null) {
            diskCache = new DiskCache(cacheDir, maxSize, maxCount);
            instances.put(cacheDir.getAbsolutePath() + getProcessSuffix(), diskCache);
        }
        return diskCache;
    }

    private static String getProcessSuffix() {
        return "_" + android.os.Process.myPid();
    }

    private DiskCache(File cacheDir, long maxSize, int maxCount) {
        // Fails at construction when the directory is absent and cannot be created.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        store = new FileStore(cacheDir, maxSize, maxCount);
    }

    public String getAsString(String key) {
        // touch updates the file's modified time and the timestamp map even when the file does not
        // exist.
        File file = store.touch(key);
        if (!file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            String data = "";
            reader = new BufferedReader(new FileReader(file));
            String line;
            // Lines are joined without their line breaks, so a multi-line value comes back on one
            // line.
            while ((line = reader.readLine()) != null) {
                data += line;
            }
            if (CacheValueUtil.isExpiredString(data)) {
                try {
                    // The reader is closed before the file is deleted. The finally block closes it
                    // again, which has no further effect.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                remove(key);
                return null;
            }
            data = CacheValueUtil.extractValue(data);
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean remove(String key) {
        return store.removeEntry(key);
    }

    private static class CacheValueUtil {
        private static String extractValue(String data) {
            if (data == null) {
                return data;
            }
            String ret = data;
            // With the header "0000000001000-60 hello" the value returned is "hello". Data without
            // a valid header is returned whole.
            if (isValid(ret.getBytes())) {
                ret = ret.substring(ret.indexOf(' ') + 1, ret.length());
            }
            return ret;
        }

        private static byte[] copyRange(byte[] source, int from, int to) {
            int size = to - from;
            if (size < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }
            byte[] copied = new byte[size];
            // When to runs past the end of source, only the available bytes are copied and the
            // rest stay zero.
            System.arraycopy(source, from, copied, 0, Math.min(source.length - from, size));
            return copied;
        }

        private static String[] splitHeader(byte[] data) {
            if (isValid(data)) {
                return new String[]{
                        new String(copyRange(data, 0, 13)),
                        new String(copyRange(data, 14, indexOfChar(data, ' '))),
                };
            } else {
                return null;
            }
        }

        private static boolean isValid(byte[] data) {
            // Byte 13 must be the dash, and the first space must come after it with at least one
            // lifetime byte between them. This means the 13-digit time always fills bytes 0 to 12.
            return data != null && data.length > 15 && data[13] == '-' && indexOfChar(data, ' ') > 14;
        }

        private static int indexOfChar(byte[] byteArray, char c) {
            for (int i = 0; i < byteArray.length; i++) {
                if (byteArray[i] == c) {
                    return i;
                }
            }
            return -1;
        }

        private static boolean isExpiredString(String data) {
            try {
                return isExpiredBytes(data.getBytes());
            } catch (NumberFormatException e) {
                // The header's time or lifetime is not a number: a plain value, which does not
                // expire.
                return false;
            }
        }

        private static boolean isExpiredBytes(byte[] data) {
            String[] timeAndMS = splitHeader(data);
            if (null != timeAndMS && timeAndMS.length == 2) {
                String timeStr = timeAndMS[0];
                // Leading zeros are stripped before parsing. An all-zero time becomes empty, and
                // Long.valueOf then throws NumberFormatException, which isExpiredString treats as
                // not expired.
                while (timeStr.startsWith("0")) {
                    timeStr = timeStr.substring(1, timeStr.length());
                }
                long time = Long.valueOf(timeStr);
                long max = Long.valueOf(timeAndMS[1]);
                long now = System.currentTimeMillis();
                // For a time of 1000 and a lifetime of 60 seconds, the entry expires once now
                // passes 61000.
                if (now > time + max * 1000) {
                    return true;
                }
            }
            return false;
        }
    }

    public class FileStore {

        private final Map<File, Long> fileTimestamps = Collections.synchronizedMap(new HashMap<File, Long>());
        protected File cacheDir;
        private final AtomicLong cacheSize;
        private final AtomicInteger fileCount;

        private void initCacheSize() {
            // The scan runs on its own thread, so cacheSize and fileCount read 0 until it
            // finishes. It also seeds the timestamp map with each file's last-modified time.
            new Thread(new Runnable() {
                @Override public void run() {
                    File[] files = cacheDir.listFiles();
                    if (files != null) {
                        int size = 0;
                        int count = 0;
                        for (File cachedFile : files) {
                            size += fileSize(cachedFile);
                            count += 1;
                            fileTimestamps.put(cachedFile, cachedFile.lastModified());
                        }
                        cacheSize.set(size);
                        fileCount.set(count);
                    }
                }
            }).start();
        }

        private long fileSize(File file) {
            return file.length();
        }

        private File touch(String key) {
            File file = getFile(key);
            Long now = System.currentTimeMillis();
            file.setLastModified(now);
            fileTimestamps.put(file, now);
            return file;
        }

        private File getFile(String key) {
            // Keys with the same hash code share one file.
            return new File(cacheDir, "" + key.hashCode());
        }

        private boolean removeEntry(String key) {
            // Returns false when no file exists for the key.
            return touch(key).delete();
        }

        private FileStore(File cacheDir, long maxSize, int maxCount) {
            this.cacheDir = cacheDir;
            cacheSize = new AtomicLong();
            fileCount = new AtomicInteger();
            initCacheSize();
        }
    }
}
