/*
 * Keeps one static flag, shared process-wide, marking an available update.
 */
package unnamed;

public class AppFlags {
    //服务器上有新版本
    public static boolean hasUpdate = false;
}
