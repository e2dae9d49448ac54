package com.quexin.pickmedialib.d.b;

import androidx.activity.ComponentActivity;

import com.quexin.pickmedialib.utils.permission.PermissionHelper;

/**
 * Stand-in for the media-picker library's short permission call: the same request as
 * PermissionHelper, telling only the grant.
 */
public class a {

    public interface a_2 {
        void b();
    }

    public static void a(ComponentActivity activity, String reason, a_2 callback, String... permissions) {
        PermissionHelper.request(activity, reason, new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                callback.b();
            }

            @Override
            public void onDenied() {
                PermissionHelper.Callback.DefaultImpls.onDenied(this);
            }
        }, permissions);
    }
}
