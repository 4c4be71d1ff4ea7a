/*
 * Global flag recording whether the server has a newer version.
 */
package unnamed;

public class UpdateFlags {
    //服务器上有新版本
    public static boolean IsUpdate = false;
}
