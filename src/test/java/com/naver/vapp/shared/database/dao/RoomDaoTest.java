/*
 * Exercises three Room-generated DAOs against a database made fresh for each test. openDatabase
 * subclasses RoomDatabase directly, creating the three tables in the open helper's onCreate and
 * listing them in the invalidation tracker. It then calls init with a configuration that runs
 * queries on the calling thread. Each test wraps db in a DAO implementation, and closeDatabase
 * closes it afterwards. The tests check that a second insert with the same key overwrites the
 * first, lookups by column, and what comes back when no row matches.
 */
package com.naver.vapp.shared.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.DatabaseConfiguration;
import androidx.room.EmptyResultSetException;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.naver.vapp.shared.database.model.ChatCelebFilter;
import com.naver.vapp.shared.database.model.GlobalNotice;
import com.naver.vapp.shared.database.model.WatchedVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Runs the generated DAOs (notices, chat filter, resume positions) on an in-memory database holding the tables of VRoomDatabase_Impl. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomDaoTest {
    /**
     * Set in openDatabase before each test and closed after it, so no rows carry over between
     * tests.
     */
    private RoomDatabase db;

    @Before
    public void openDatabase() {
        final Application app = RuntimeEnvironment.getApplication();
        final FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
        // An anonymous subclass supplies the open helper and invalidation tracker that the
        // generated DAOs use through it.
        db = new RoomDatabase() {
            @Override
            protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
                // The builder is given no name, so the framework helper opens an in-memory
                // database, at the version 1 of the Callback.
                return factory.create(SupportSQLiteOpenHelper.Configuration.builder(app)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase d) {
                                // AUTOINCREMENT makes the first GlobalNotice id 1, which
                                // globalNoticeIsFoundByNoticeId checks; title has no NOT NULL, so
                                // a notice may have a null title.
                                d.execSQL("CREATE TABLE `GlobalNotice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noticeId` TEXT NOT NULL, `title` TEXT)");
                                d.execSQL("CREATE TABLE `WatchedVideo` (`videoSeq` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `channelSeq` INTEGER NOT NULL, `ended` INTEGER NOT NULL, PRIMARY KEY(`videoSeq`))");
                                d.execSQL("CREATE TABLE `ChatCelebFilter` (`objectId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`objectId`))");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase d, int oldVersion, int newVersion) {
                            }
                        }).build());
            }

            @Override
            protected InvalidationTracker createInvalidationTracker() {
                // Lists the tables the DAOs write to, so Room can record invalidations for them.
                return new InvalidationTracker(this, "GlobalNotice", "ChatCelebFilter", "WatchedVideo");
            }

            @Override
            public void clearAllTables() {
            }
        };
        // Runnable::run as query executor runs work on the calling thread, and the true flag
        // allows main-thread queries, so blocking DAO calls finish before the asserts.
        db.init(new DatabaseConfiguration(app, null, factory, new RoomDatabase.MigrationContainer(), null, true,
                RoomDatabase.JournalMode.TRUNCATE, Runnable::run, false, null));
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    @Test
    public void celebFilterIsReplacedPerObjectAndMissingOneFails() {
        ChatCelebFilterDao dao = new ChatCelebFilterDao_Impl(db);
        // blockingAwait subscribes to the Completable and waits for it; the insert is only done
        // once it is subscribed.
        dao.insert(new ChatCelebFilter("obj", true)).blockingAwait();
        dao.insert(new ChatCelebFilter("obj", false)).blockingAwait();
        // objectId is the primary key, so the second insert replaced the first row and the stored
        // flag is false.
        assertEquals(false, dao.findByObjectId("obj").blockingGet().getEnabled());

        dao.deleteAll().blockingAwait();
        // With the table empty, the Single fails with EmptyResultSetException instead of emitting;
        // test() collects that error rather than throwing it.
        assertTrue(dao.findByObjectId("obj").test().errors().get(0) instanceof EmptyResultSetException);
    }

    @Test
    public void globalNoticeIsFoundByNoticeId() {
        GlobalNoticeDao dao = new GlobalNoticeDao_Impl(db);
        dao.insert(new GlobalNotice("n1", "Maintenance")).blockingAwait();
        dao.insert(new GlobalNotice("n2", null)).blockingAwait();
        // The inserts got ids 1 and 2, so the n1 row comes back with its title and id 1.
        GlobalNotice found = dao.findByNoticeId("n1").blockingGet();
        assertEquals("Maintenance", found.getTitle());
        assertEquals(1, found.getId());
    }

    @Test
    public void watchedVideoKeepsLatestPositionPerVideo() {
        WatchedVideoDao dao = new WatchedVideoDao_Impl(db);
        // These calls are synchronous, unlike the Rx calls of the other two DAOs.
        dao.insert(new WatchedVideo(7, 1000, 60000, 3, false));
        dao.insert(new WatchedVideo(7, 2500, 60000, 3, false));
        // videoSeq is the primary key, so 2500 overwrote 1000 and getAll holds one row.
        assertEquals(2500, dao.getPosition(7));
        // A video with no row reads as position 0 rather than failing.
        assertEquals(0, dao.getPosition(8));
        assertEquals(1, dao.getAll().size());
    }
}
