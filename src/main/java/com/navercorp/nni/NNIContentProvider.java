package com.navercorp.nni;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.Map;

/**
 * Stores values in the hosting process's default shared preferences, so other processes can read
 * and write them through the content resolver.
 */
public class NNIContentProvider extends ContentProvider {

    public static final String CLIENT_TYPE = "com.navercorp.npush.nni";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CLIENT_TYPE);

    private static final String TYPE = "type";
    private static final String KEY = "client";

    private static UriMatcher matcher;

    private static final int MATCH_DATA = 1;

    private static void init(Context context) {
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Matches two path segments: the first is the preference key and the second is a fixed
        // type segment.
        matcher.addURI(CLIENT_TYPE, "*/*", MATCH_DATA);
    }

    public static Editor edit(final Context context) {
        return new Editor(context);
    }

    private static final Uri getContentUri(Context context, String key, String value) {
        // CONTENT_URI is assigned in a static initializer, so this branch only runs if Uri.parse
        // returned null. The matcher is normally set in onCreate.
        if (CONTENT_URI == null) {
            init(context);
        }

        return CONTENT_URI.buildUpon().appendPath(key).appendPath(value).build();
    }

    public static MultiprocessSharedPreferences getDefaultSharedPreferences(final Context context) {
        return new MultiprocessSharedPreferences(context);
    }

    private static String getStringValue(Cursor c, String defValue) {
        if (c == null) {
            return defValue;
        }
        String value = defValue;
        if (c.moveToFirst()) {
            value = c.getString(0);
        }
        c.close();
        return value;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (matcher.match(uri) != MATCH_DATA) {
            throw new IllegalArgumentException("Unsupported uri : " + uri);
        }
        // Clears every default preference of the hosting process, not only the key in the URI.
        PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).edit().clear().commit();
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.item/vnd.com.navercorp.npush.nni";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (matcher.match(uri) != MATCH_DATA) {
            throw new IllegalArgumentException("Unsupported uri : " + uri);
        }

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).edit();

        // A null value removes the key. String and ClientType values are stored as strings, and
        // any other value type throws.
        for (Map.Entry<String, Object> item : values.valueSet()) {
            Object value = item.getValue();
            String key = item.getKey();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof NNIConstants.ClientType) {
                editor.putString(key, value.toString());
            } else {
                throw new IllegalArgumentException("Unsupported type : " + uri);
            }

        }
        editor.apply();

        return null;
    }

    @Override
    public boolean onCreate() {
        if (matcher == null) {
            init(getContext());
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (matcher.match(uri) != MATCH_DATA) {
            throw new IllegalArgumentException("Unsupported uri : " + uri);
        }

        // The first path segment is the preference key. The cursor's single column is named after
        // that key.
        final String key = uri.getPathSegments().get(0);

        MatrixCursor cursor = new MatrixCursor(new String[]{key});
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext());
        // A missing key returns an empty cursor, so callers see their own default rather than
        // REAL.
        if (!prefs.contains(key)) {
            return cursor;
        }

        cursor.newRow().add(prefs.getString(key, NNIConstants.ClientType.REAL.toString()));
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    /**
     * Collects values and sends them to the provider in one insert. Nothing is written until apply
     * or commit.
     */
    public static class Editor {
        Context context;
        private ContentValues values = new ContentValues();

        private Editor(final Context context) {
            this.context = context;
        }

        public void apply() {
            context.getContentResolver().insert(getContentUri(context, KEY, TYPE), values);
        }

        public void clear() {
            context.getContentResolver().delete(getContentUri(context, KEY, TYPE), null, null);
        }

        /**
         * Same as apply; the write's completion depends on the provider, which itself calls the
         * asynchronous SharedPreferences.apply.
         */
        public void commit() {
            apply();
        }

        public Editor putString(final String key, final String value) {
            values.put(key, value);
            return this;
        }

        /**
         * Stores an explicit null, which the provider's insert turns into a key removal.
         */
        public void remove(final String key) {
            values.putNull(key);
        }
    }

    public static class MultiprocessSharedPreferences {
        private Context context;

        public Editor edit() {
            return new Editor(context);
        }

        /**
         * Each read is a provider query. A null cursor or an empty result gives defValue.
         */
        public String getString(final String key, final String defValue) {
            return getStringValue(context.getContentResolver().query(getContentUri(context, key, TYPE), null, null, null, null), defValue);
        }

        private MultiprocessSharedPreferences(final Context context) {
            this.context = context;
        }
    }
}
