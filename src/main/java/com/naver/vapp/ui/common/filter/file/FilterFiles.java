package com.naver.vapp.ui.common.filter.file;

import android.content.Context;

import java.io.File;

/**
 * Where the camera filters are stored: one directory per filter under the app's files, named by
 * the filter index and holding "<index>.json" with its assets.
 */
public class FilterFiles {
    private static final String FILTER_ROOT = "broadcast_filter";

    public static File getFilterRoot(Context context) {
        return new File(context.getFilesDir(), FILTER_ROOT);
    }

    public static String getFilterDirectory(Context context, int filterIndex) {
        return new File(getFilterRoot(context), String.valueOf(filterIndex)).getAbsolutePath();
    }
}
