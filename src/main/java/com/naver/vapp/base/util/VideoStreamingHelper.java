package com.naver.vapp.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Plays a video by handing its url (or local file path) to a video player app.
 */
public final class VideoStreamingHelper {

    private VideoStreamingHelper() {
    }

    public static void play(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        // A plain path (no scheme) names a local file.
        Uri uri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app on the device plays the video
        }
    }
}
