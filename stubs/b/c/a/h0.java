package b.c.a;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the permission library's check.
 */
public class h0 {

    public static boolean f(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
