package com.naver.vapp.ui.common;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Compressing a picked image whose content URI resolves to no row falls back to the URI's path instead of throwing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageChooserUtilTest {
    /** Answers every query with the data column and no rows. */
    public static class EmptyImageProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void emptyCursorDoesNotThrow() {
        Robolectric.buildContentProvider(EmptyImageProvider.class).create("test.empty.images");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // Without a row the URI's own path is decoded; that it is no image file is not the point here.
        ImageChooserUtil.compressImageToFile(host, Uri.parse("content://test.empty.images/media/1"), 640, 100);
    }
}
