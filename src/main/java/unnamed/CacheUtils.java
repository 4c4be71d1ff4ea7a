/*
 * Measures and empties sets of cache folders by walking their contents recursively. The size is
 * formatted by ConvertUtils.
 */
package unnamed;

import java.io.File;

public class CacheUtils {
    /**
     * The size of everything in the folders, in the largest fitting unit.
     */
    public static String getCacheSize(File[] dirs) {
        long size = 0;
        for (File dir : dirs) {
            // Each folder is summed recursively; a null or missing one adds 0.
            size += getFolderSize(dir);
        }
        return ConvertUtils.byte2FitMemorySize(size);
    }

    /**
     * Deletes what the folders hold, keeping the folders; true when all of it was deleted.
     */
    public static boolean cleanCustomCacheDir(File[] dirs) {
        boolean ok = true;
        for (File dir : dirs) {
            // A null folder, or one that cannot be listed, is skipped without affecting the
            // result.
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // The non-short-circuit &= tries every entry even after a failure, and any
                    // failed delete makes the result false.
                    ok &= deleteFile(file);
                }
            }
        }
        return ok;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static boolean deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children's results are ignored; a folder still holding a child fails its own
                // delete, and that is what reaches the caller.
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
