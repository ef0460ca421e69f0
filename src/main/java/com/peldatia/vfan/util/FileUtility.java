package com.peldatia.vfan.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo;
import com.peldatia.vfan.util.storage.CacheStorageType;
import com.peldatia.vfan.util.storage.StorageFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.naver.vapp.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class FileUtility {
    private static final String MARK_S = "S";
    private static final String MARK_B = "B";
    private static final String MARK_E = "E";
    private static final Logger logger = Logger.forTag("FileUtility");
    private static final String CACHE_DIR_NAME = "cm_cache";

    private static final List<String> AUDIO_EXTENSIONS = Arrays.asList("mp3", "ogg", "wav", "wma", "wav", "aac", "ac3", "cda", "mid", "mp2", "ra", "rmi");

    public static final String[][] MIME_OVERRIDES = {
            {"hwp", "application/x-hwp"},
    };

    /**
     * Returns the text after the last dot, or "" when there is no dot, the only dot is the first
     * character (".bashrc"), or the name ends in a dot ("a."). Example: "photo.tar.gz" gives "gz".
     */
    public static String getFileExtension(String fileName) {
        int dot = fileName.lastIndexOf(".");
        if (dot > 0 && !fileName.endsWith(".")) {
            return fileName.substring(dot + 1);
        } else {
            return "";
        }
    }

    /**
     * Platform lookup first; MIME_OVERRIDES is consulted only when the platform has no type. The
     * match is case-sensitive, and null comes back when neither source knows the extension.
     */
    public static String getMimeType(String extension) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (StringUtility.isEmpty(mimeType)) {
            for (String override[] : MIME_OVERRIDES) {
                if (override.length == 2) {
                    if (StringUtility.equalsNullSafe(override[0], extension)) {
                        return override[1]; // overridden mime
                    }
                }
            }
        }
        return mimeType;
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Appends "-1", "-2", ... before the extension until the name is free. Example: "a.jpg" taken
     * gives "a-1.jpg"; if that is taken too, "a-2.jpg". A leading-dot name such as ".cfg" gets the
     * suffix at the end (".cfg-1").
     */
    public static String getUniqueFilePath(File dir, String displayName) {
        File destFile = new File(dir, displayName);
        if (destFile.exists()) {
            String fileNameWithoutExtension = displayName;
            String extension = "";
            int dot = displayName.lastIndexOf(".");
            if (dot > 0) {
                fileNameWithoutExtension = displayName.substring(0, dot);
                extension = displayName.substring(dot);
            }

            int suffix = 1;
            do {
                String newName = String.format("%s-%s%s", fileNameWithoutExtension, suffix, extension);
                destFile = new File(dir, newName);
                suffix++;
            } while (destFile.exists());
        }
        return destFile.getAbsolutePath();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri contentUri) {
        String resultPath = null;
        String displayName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, contentUri)) {
            if (FileUtility.isExternalStorageDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // A document id has the form "type:rest"; split[1] assumes the colon is present.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    // Only the "primary" volume is mapped; other volumes leave resultPath null.
                    resultPath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (FileUtility.isDownloadsDocument(contentUri)) {
                final String id = DocumentsContract.getDocumentId(contentUri);
                // Long.valueOf throws NumberFormatException for a non-numeric id; resultPath is then
                // left null.
                try {
                    final Uri docUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    resultPath = getDataColumn(context, docUri, null, null);
                } catch (NumberFormatException e) {
                    resultPath = null;
                }
            } else if (isMediaDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri docUri = null;
                if ("image".equals(type)) {
                    docUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    docUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    docUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = "_id=?";
                final String[] selectionArgs = new String[] { split[1] };
                resultPath = getDataColumn(context, docUri, selection, selectionArgs);
            } else {
                resultPath = null;
            }
        } else {
            if ("content".equalsIgnoreCase(contentUri.getScheme())) {
                String pathFromColumn = getDataColumn(context, contentUri, null, null);

                if (pathFromColumn != null && pathFromColumn.length() > 0) { // 해당 컨텐츠 DB에 data column이 있으면, 해당 data column을 읽어서 경로를 얻는다.
                    resultPath = pathFromColumn;
                } else { // 병신 스트림의 경우, 컨텐츠 DB에 경로가 없으므로 해당 Stream을 읽어서 캐시 폴데에 복사후 해당 복사 된 파일 경로를 얻는다.
                    try {
                        displayName = getDisplayName(context, contentUri);
                        // getDisplayName may return null; saveStreamToFile then fails inside its
                        // own catch and returns null. cachedFile.getAbsolutePath() then throws and
                        // is caught below.
                        File cachedFile = saveStreamToFile(context.getContentResolver().openInputStream(contentUri), displayName);
                        resultPath = cachedFile.getAbsolutePath();
                    } catch (Exception e) {
                        resultPath = null;
                    }
                }
            } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
                resultPath = contentUri.getPath();
            } else {
                resultPath = null;
            }
        }

        return resultPath;
    }

    /**
     * Copies the stream to a unique file in the FILE cache directory and returns it, or null on
     * any failure. The stream is always closed.
     */
    private static File saveStreamToFile(InputStream stream, String displayName) {
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        File realDestFile = null;
        try {
            File cacheDir = StorageFactory.getInstance().getCacheDirectory(CacheStorageType.FILE);
            // Data is written to a temp file first and renamed at the end, so an interrupted copy
            // never leaves a partial file under the final name.
            String tempFileName = String.format("tdn%s%s", System.currentTimeMillis(), ".tmp");

            // getName() drops any directory part of the supplied name, so "../x" becomes "x".
            String fileName = displayName == null ? null : new File(displayName).getName();
            realDestFile = new File(getUniqueFilePath(cacheDir.getAbsoluteFile(), fileName));
            // Canonical check that the resolved destination still lies under the cache directory.
            if (!isInsideDirectory(cacheDir, realDestFile)) {
                throw new IOException("Invalid file name");
            }
            File tempFile = new File(cacheDir, tempFileName);

            fos = new FileOutputStream(tempFile);
            bis = new BufferedInputStream(stream);
            byte[] buffer = new byte[6 * 1024];
            int read;
            while ((read = bis.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }
            fos.close();

            final File realDestDir = realDestFile.getParentFile();
            if (!realDestDir.exists()) {
                realDestDir.mkdirs();
            }
            if (realDestFile.exists()) {
                realDestFile.delete();
            }
            // The return value of renameTo is ignored, so the returned File may not exist if the
            // rename fails.
            tempFile.renameTo(realDestFile);

        } catch (Exception e) {
            realDestFile = null;
        } catch (Error e) {
            realDestFile = null;
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
            if (null != bis) {
                try {
                    bis.close();
                } catch (Exception e) {
                }
            }
        }

        return realDestFile;
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        // The trailing separator stops a sibling such as "cache2" from matching the prefix
        // "cache".
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    private static List<CountryInfo> countryCache;

    /**
     * Loads the country list once from a raw JSON map (code -> info), writes each key into its
     * CountryInfo's code, and sorts by name. An empty cached list is rebuilt on the next call. A
     * null context returns a fresh empty list and leaves the cache unset.
     */
    public static List<CountryInfo> getCountryList(Context context) {
        if (countryCache != null) {
            if (!countryCache.isEmpty()) return countryCache;
        }

        if (context == null) return new ArrayList<>();

        InputStream inputStream = context.getResources().openRawResource(R.raw.countries_en_20161019);
        String json = readStreamToString(inputStream);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, CountryInfo>>() {
        }.getType();
        HashMap<String, CountryInfo> countries = gson.fromJson(json, type);

        countryCache = new ArrayList<>();
        if (countries != null) {
            Set<String> keySet = countries.keySet();
            for (String key : keySet) {
                CountryInfo ccInfo = countries.get(key);
                ccInfo.setCode(key);
                countryCache.add(ccInfo);
            }
        }
        Collections.sort(countryCache, new Comparator<CountryInfo>() {

            @Override
            public int compare(CountryInfo lhs, CountryInfo rhs) {
                return StringUtility.compareNullSafe(lhs.getName(), rhs.getName());
            }
        });
        return countryCache;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Line breaks are dropped because readLine strips them. Returns null only for a null stream;
     * on an IOException the text read so far is returned. The stream is not closed here.
     */
    public static String readStreamToString(InputStream inputStream) {
        if (inputStream == null) return null;

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String s = null;
        try {
            while ((s = reader.readLine()) != null)
                sb.append(s);

        } catch (IOException e) {
            logger.logError("FileUtility BufferedRead IOExcedption");
        }

        return sb.toString();
    }

    /**
     * Returns the "_data" column of the first row, or null for no row, a missing column or any
     * query failure. The cursor is always closed.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    public static String getDisplayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // cursor is used before the null check, so a null cursor throws here, is caught, and
            // the method returns null.
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(nameIndex);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }


    public static boolean notifyMediaScanner(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        ContentValues values = new ContentValues(1);
        values.put(MediaStore.MediaColumns.DATA, filePath);
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        String contentType = null;
        if (!TextUtils.isEmpty(extension)) {
            contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        Uri uri = null;
        try {
            if (!TextUtils.isEmpty(contentType)) {
                // The comparison is against the whole MIME type, not its prefix.
                if ("video".equalsIgnoreCase(contentType)) {
                    uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                } else if ("image".equalsIgnoreCase(contentType)) {
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else if ("audio".equalsIgnoreCase(contentType)) {
                    uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
        } catch (IllegalArgumentException e) {
            logger.logVerbose("exception occurred during insert new media file : " + filePath, e);
        }


        if (uri != null) {
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
        } else {
            uri = Uri.parse("file://" + filePath);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
        }

        return true;
    }

}
