/*
 * Returns PERMISSION_GRANTED or PERMISSION_DENIED for a permission by delegating to
 * ContextCompat's check.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
