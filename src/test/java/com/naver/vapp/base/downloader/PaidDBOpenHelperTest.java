/*
 * Builds a vpaid_log.db file by hand with an older PAID_LOG layout and a stored schema version,
 * closes it, then reopens it through the app's own classes and reads the table back. The first two
 * tests leave the upgrade to opening PaidDBOpenHelper with version 1 on file. The third sets
 * version 2 and calls PaidDBManager's isLegacySchema and upgradeDatabase explicitly. Each fixture
 * is written and closed before any helper or manager is constructed, so the app code meets the old
 * file as it would on a device. The assertions check row counts, carried-over values, columns new
 * to the schema and the absence of an old_PAID_LOG table.
 */
package com.naver.vapp.base.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The paid-play log database: a version 1 file, or a version 2 file still on the schema without a user column,
 * is rebuilt keeping its logged rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaidDBOpenHelperTest {
    @Test
    public void upgradeFromVersionOneKeepsLoggedRows() {
        Application app = RuntimeEnvironment.getApplication();
        // The fixture is written under the file name the helper is expected to open; a different
        // name would leave the helper creating a fresh, empty database.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("vpaid_log.db"), null);
        // This layout has a user column but no channelSeq, so the rebuilt table can only hold null
        // for the channel (checked below).
        v1.execSQL("CREATE TABLE PAID_LOG (id INTEGER PRIMARY KEY AUTOINCREMENT, type VARCHAR NOT NULL, videoSeq VARCHAR,"
                + " productId VARCHAR, quality VARCHAR, url VARCHAR, startPos VARCHAR, progress VARCHAR, reason VARCHAR,"
                + " speed VARCHAR, result VARCHAR, lastPos VARCHAR, logTime VARCHAR, network VARCHAR, user VARCHAR)");
        ContentValues row = new ContentValues();
        row.put("type", "DOWNLOAD");
        row.put("videoSeq", "9001");
        row.put("progress", "40");
        // Only videoSeq and progress are checked afterwards; the user value merely makes the old
        // row fully populated.
        row.put("user", "fan");
        v1.insert("PAID_LOG", null, row);
        // Tags the file with user_version 1, the old version this test upgrades from; closing
        // releases the file so the helper opens it afresh.
        v1.setVersion(1);
        v1.close();

        PaidDBOpenHelper helper = new PaidDBOpenHelper(app);
        SQLiteDatabase db = helper.getWritableDatabase();
        // All-null arguments make this a SELECT * over the whole table; exactly the one inserted
        // row must survive.
        try (Cursor c = db.query(PaidDBOpenHelper.TABLE_NAME, null, null, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("9001", c.getString(c.getColumnIndexOrThrow(PaidDBOpenHelper.COLUMN_VIDEO_SEQ)));
            assertEquals("40", c.getString(c.getColumnIndexOrThrow(PaidDBOpenHelper.COLUMN_PROGRESS)));
            // channelSeq did not exist in the version 1 layout, so the copied row has no value for
            // it.
            assertNull(c.getString(c.getColumnIndexOrThrow(PaidDBOpenHelper.COLUMN_CHANNEL_SEQ)));
        }
        // The rebuild must leave no table named old_PAID_LOG in the schema catalog.
        try (Cursor old = db.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[] {"old_PAID_LOG"})) {
            assertEquals(0, old.getCount());
        }
        assertTrue(helper.isTableExists());
        helper.close();
    }

    @Test
    public void upgradeFromVersionOneKeepsChannelSeq() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("vpaid_log.db"), null);
        // This variant already has channelSeq and lacks user, so it checks that an existing
        // channel value is carried across.
        v1.execSQL("CREATE TABLE PAID_LOG (id INTEGER PRIMARY KEY AUTOINCREMENT, type VARCHAR NOT NULL, videoSeq VARCHAR,"
                + " productId VARCHAR, channelSeq VARCHAR, quality VARCHAR, url VARCHAR, startPos VARCHAR, progress VARCHAR,"
                + " reason VARCHAR, speed VARCHAR, result VARCHAR, lastPos VARCHAR, logTime VARCHAR, network VARCHAR)");
        ContentValues row = new ContentValues();
        row.put("type", "DOWNLOAD");
        row.put("videoSeq", "9001");
        row.put("channelSeq", "77");
        v1.insert("PAID_LOG", null, row);
        v1.setVersion(1);
        v1.close();

        PaidDBOpenHelper helper = new PaidDBOpenHelper(app);
        try (Cursor c = helper.getWritableDatabase().query(PaidDBOpenHelper.TABLE_NAME, null, null, null, null, null, null)) {
            c.moveToFirst();
            assertEquals("77", c.getString(c.getColumnIndexOrThrow(PaidDBOpenHelper.COLUMN_CHANNEL_SEQ)));
        }
        helper.close();
    }

    @Test
    public void legacySchemaAtVersionTwoIsRebuiltKeepingLoggedRows() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("vpaid_log.db"), null);
        // Neither user nor channelSeq exists here, although the version is set to 2 below.
        old.execSQL("CREATE TABLE PAID_LOG (id INTEGER PRIMARY KEY AUTOINCREMENT, type VARCHAR NOT NULL, videoSeq VARCHAR,"
                + " productId VARCHAR, quality VARCHAR, url VARCHAR, startPos VARCHAR, progress VARCHAR, reason VARCHAR,"
                + " speed VARCHAR, result VARCHAR, lastPos VARCHAR, logTime VARCHAR, network VARCHAR)");
        ContentValues row = new ContentValues();
        row.put("type", "DOWNLOAD");
        row.put("videoSeq", "9001");
        old.insert("PAID_LOG", null, row);
        // With version 2 on file, the version number alone does not mark this file as old, so the
        // manager has to detect the layout itself.
        old.setVersion(2);
        old.close();

        // As PaidLogSender does on start.
        PaidDBManager manager = new PaidDBManager(app);
        // The check must report true before upgradeDatabase runs; that is the order the manager's
        // caller uses.
        assertTrue(manager.isLegacySchema());
        manager.upgradeDatabase();

        // Read through a fresh helper: the manager's connection keeps its cached SELECT * with the old columns.
        PaidDBOpenHelper helper = new PaidDBOpenHelper(app);
        try (Cursor c = helper.getReadableDatabase().query(PaidDBOpenHelper.TABLE_NAME, null, null, null, null, null, null)) {
            // getColumnIndex returns -1 for a missing column, so a non-negative index proves the
            // user column was added.
            assertTrue(c.getColumnIndex(PaidDBOpenHelper.COLUMN_USER) >= 0);
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("9001", c.getString(c.getColumnIndexOrThrow(PaidDBOpenHelper.COLUMN_VIDEO_SEQ)));
        }
        helper.close();
    }
}
