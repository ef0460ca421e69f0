package com.naver.vapp.ui.live.filter.tool;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Layout is filesDir/prismFilter/downloadId/. A marker file inside a directory marks that download
 * as finished.
 */
public class FilterFileSystem {

    public static final String MARKER_FILE_NAME = "jake.mrk";
    public static final String ROOT_DIR_NAME = "prismFilter";

    public static File getDirectory(Context context, String downloadId) {
        String path = getPath2(context, downloadId);
        return new File(path);
    }

    public static File getRootDirectory(Context context) {
        String rootPath = getRootPath(context);
        return new File(rootPath);
    }

    public static boolean isMarkerFile(File file) {
        // The name match ignores case.
        return MARKER_FILE_NAME.equalsIgnoreCase(file.getName());
    }

    public static String getRootPath(Context context) {
        return context.getFilesDir().getPath() + File.separator + ROOT_DIR_NAME;
    }

    public static String getPath2(Context context, String downloadId) {
        return getRootPath(context) + File.separator + downloadId;
    }

    // The marker file flags a filter directory as completely downloaded.
    public static void createMarker(Context context, String downloadId) throws IOException {
        String path = getPath2(context, downloadId);
        File markerFile = new File(path + File.separator + MARKER_FILE_NAME);
        // createNewFile leaves an existing marker untouched and returns false. It throws
        // IOException if the filter directory does not exist.
        markerFile.createNewFile();
    }
}
