package unnamed;

import java.util.Locale;

public class ConvertUtils {
    /**
     * A byte count in the largest fitting unit: B, KB, MB or GB.
     */
    public static String byte2FitMemorySize(long byteSize) {
        if (byteSize < 1024) {
            return byteSize + "B";
        } else if (byteSize < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", byteSize / 1024.0);
        } else if (byteSize < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", byteSize / 1024.0 / 1024);
        }
        return String.format(Locale.getDefault(), "%.2fGB", byteSize / 1024.0 / 1024 / 1024);
    }
}
