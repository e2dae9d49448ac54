/*
 * parseResult needs the context stored by createIntent; a file: URI keeps its path, while a cancel
 * or a failed copy gives a null path.
 */
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.b.c_2;
import com.quexin.pickmedialib.c.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the media-picker library's contract: opens the system picker and gives back the
 * picked file's path (a picked document is copied into the cache first).
 */
public class MediaPickerContract extends ActivityResultContract<c_2, a> {
    private Context context;

    @Override
    public Intent createIntent(Context context, c_2 options) {
        this.context = context.getApplicationContext();
        return new Intent(Intent.ACTION_GET_CONTENT).setType(options.mimeType()).addCategory(Intent.CATEGORY_OPENABLE);
    }

    @Override
    public a parseResult(int resultCode, Intent intent) {
        Uri uri = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        if (uri == null) {
            return new a(null);
        }
        if ("file".equals(uri.getScheme())) {
            return new a(uri.getPath());
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            in.transferTo(out);
            return new a(copy.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            return new a(null);
        }
    }
}
