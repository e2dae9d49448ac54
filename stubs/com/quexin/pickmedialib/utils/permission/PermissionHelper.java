/*
 * Each call registers a launcher under a new numbered key and unregisters it when answered; any
 * refusal calls onDenied.
 */
package com.quexin.pickmedialib.utils.permission;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Stand-in for the media-picker library's runtime-permission request.
 */
public class PermissionHelper {

    public interface Callback {
        void onGranted();

        void onDenied();

        final class DefaultImpls {
            public static void onDenied(Callback callback) {
            }
        }
    }

    private static int requests;

    /** Asks for the permissions (granted ones are not asked again) and tells the callback. */
    public static void request(ComponentActivity activity, String reason, Callback callback, String... permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    if (result.containsValue(false)) {
                        callback.onDenied();
                    } else {
                        callback.onGranted();
                    }
                });
        launcher[0].launch(permissions);
    }
}
