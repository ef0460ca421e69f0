package tv.vlive.ui.live.fragment.filter.tool;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Layout is filesDir/prismFilter/<itemId>/, where an empty marker file marks an item as complete.
 */
public class FilterFileSystem {

    public static final String ROOT_FOLDER_NAME = "prismFilter";
    public static final String MARKER_FILE_NAME = "jake.mrk";

    public static File getRootDirectory(Context context) {
        return new File(getRootDirectoryPath(context));
    }

    public static File getItemDirectory(Context context, String itemId) {
        return new File(getItemDirectoryPath(context, itemId));
    }

    public static String getItemDirectoryPath(Context context, String itemId) {
        return context.getFilesDir().getPath() + File.separator + ROOT_FOLDER_NAME + File.separator + itemId;
    }

    public static String getRootDirectoryPath(Context context) {
        return context.getFilesDir().getPath() + File.separator + ROOT_FOLDER_NAME;
    }

    /**
     * createNewFile leaves an existing marker untouched and returns false rather than throwing.
     */
    public static void createMarkerFile(Context context, String itemId) throws IOException {
        File file = new File(getItemDirectoryPath(context, itemId) + File.separator + MARKER_FILE_NAME);
        file.createNewFile();
    }

    /**
     * Matches on the file name only, ignoring case.
     */
    public static boolean isMarkerFile(File file) {
        return MARKER_FILE_NAME.equalsIgnoreCase(file.getName());
    }
}
