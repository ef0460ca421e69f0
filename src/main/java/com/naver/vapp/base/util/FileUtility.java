package com.naver.vapp.base.util;

import android.content.Context;
import android.net.Uri;

import com.naver.vapp.ui.common.ImageChooserUtil2;

/**
 * File helpers of the photo picker: the file path of a content Uri and a file name's extension.
 */
public final class FileUtility {

    private FileUtility() {
    }

    /** The file path behind a content Uri (the Uri's own path when the query gives none). */
    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        return ImageChooserUtil2.getPath(context, uri);
    }

    public static String getPathFromUri(Context context, Uri contentUri) {
        return getPath(context, contentUri);
    }

    /** What follows the last dot; "" when the name has no extension. */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        if (dot > 0 && !fileName.endsWith(".")) {
            return fileName.substring(dot + 1);
        }
        return "";
    }
}
