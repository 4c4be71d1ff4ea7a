/*
 * Global holder of the current user's id, empty until set.
 */
package unnamed;

public class UserInfo {
    //用户id
    public static String userId = "";
}
