/*
 * Formats a millisecond duration as a clock string.
 */
package unnamed;

import java.util.Locale;

/**
 * 视频时长格式化：毫秒转为 "m:ss"，满一小时为 "h:mm:ss"
 */
public class TimeFormatter {

    public static String format(long duration) {
        // Leftover milliseconds are dropped: 3,725,999 ms gives 3725 s, which prints as 1:02:05.
        long seconds = duration / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
