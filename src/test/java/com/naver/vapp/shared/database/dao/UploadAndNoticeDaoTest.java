/*
 * Checks four more Room-generated DAOs in the same way as RoomDaoTest. Before each test an
 * anonymous RoomDatabase subclass opens an in-memory database and creates the ChannelNotice,
 * PostingVideo, PushLog and ChatNotice tables in onCreate; the database is closed after the test.
 * The tests cover replacement by primary key, including ChatNotice's two-column key, the defaults
 * and errors returned for missing rows, deletion, and the partial updates that store an upload's
 * resume state.
 */
package com.naver.vapp.shared.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.DatabaseConfiguration;
import androidx.room.EmptyResultSetException;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.naver.vapp.shared.database.model.ChannelNotice;
import com.naver.vapp.shared.database.model.ChatNotice;
import com.naver.vapp.shared.database.model.PostingVideoModel;
import com.naver.vapp.shared.database.model.PushLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The generated DAOs for channel and chat notices, push logs and resumable video uploads, on the tables of VRoomDatabase_Impl. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadAndNoticeDaoTest {
    /**
     * Replaced before every test and closed after it, so tests share no rows.
     */
    private RoomDatabase db;

    @Before
    public void openDatabase() {
        final Application app = RuntimeEnvironment.getApplication();
        final FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
        db = new RoomDatabase() {
            @Override
            protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
                // No name is given, so the helper opens an in-memory database at version 1.
                return factory.create(SupportSQLiteOpenHelper.Configuration.builder(app)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase d) {
                                // ChannelNotice is keyed by noticeUrl, PostingVideo by id, PushLog
                                // by issueId and ChatNotice by the pair objectId, profileId; these
                                // keys decide which insert replaces which row in the tests below.
                                d.execSQL("CREATE TABLE `ChannelNotice` (`noticeUrl` TEXT NOT NULL, `userConfirmDate` INTEGER NOT NULL, PRIMARY KEY(`noticeUrl`))");
                                // The nullable columns let an upload row be inserted with no
                                // session, server or file paths, as
                                // postingVideoSessionIsUpdatedForResume does.
                                d.execSQL("CREATE TABLE `PostingVideo` (`id` INTEGER NOT NULL, `userId` TEXT, `channelSeq` INTEGER NOT NULL, `token` TEXT, `expireTime` INTEGER NOT NULL, `chunkIndex` INTEGER NOT NULL, `sessionKey` TEXT, `server` TEXT, `percent` INTEGER NOT NULL, `currentFilePath` TEXT, `completeFilePath1` TEXT, `completeFilePath2` TEXT, PRIMARY KEY(`id`))");
                                d.execSQL("CREATE TABLE `PushLog` (`issueId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceToken` TEXT NOT NULL, `type` TEXT NOT NULL, `receiveAt` TEXT, `openAt` TEXT, PRIMARY KEY(`issueId`))");
                                d.execSQL("CREATE TABLE `ChatNotice` (`objectId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `commentNo` INTEGER, `neverShow` INTEGER NOT NULL, PRIMARY KEY(`objectId`, `profileId`))");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase d, int oldVersion, int newVersion) {
                            }
                        }).build());
            }

            @Override
            protected InvalidationTracker createInvalidationTracker() {
                // Registers the four tables with Room's invalidation tracking.
                return new InvalidationTracker(this, "ChannelNotice", "PostingVideo", "PushLog", "ChatNotice");
            }

            @Override
            public void clearAllTables() {
            }
        };
        // Runnable::run runs queries on the calling thread, and the true flag permits main-thread
        // queries, so blocking calls complete before the asserts.
        db.init(new DatabaseConfiguration(app, null, factory, new RoomDatabase.MigrationContainer(), null, true,
                RoomDatabase.JournalMode.TRUNCATE, Runnable::run, false, null));
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    @Test
    public void channelNoticeConfirmDateIsReplacedPerUrl() {
        ChannelNoticeDao dao = new ChannelNoticeDao_Impl(db);
        // The first row is made with the Builder and the second with the constructor, both for the
        // same URL; the second replaces the first, so the confirm date goes from 100 to 250.
        dao.insertNotice(new ChannelNotice.Builder("https://n/1").setUserConfirmDate(100).build());
        dao.insertNotice(new ChannelNotice("https://n/1", 250));
        assertEquals(250, dao.getUserConfirmDateByNoticeUrl("https://n/1"));
        // A URL with no row reads as 0, and only the one replaced row exists.
        assertEquals(0, dao.getUserConfirmDateByNoticeUrl("https://n/2"));
        assertEquals(1, dao.getAllNotices().size());
    }

    @Test
    public void chatNoticeIsKeptPerObjectAndProfile() {
        ChatNoticeDao dao = new ChatNoticeDao_Impl(db);
        // commentNo may be null, and neverShow is stored in an INTEGER column.
        dao.insert(new ChatNotice("chat1", "p1", 5L, false)).blockingAwait();
        dao.insert(new ChatNotice("chat1", "p2", null, true)).blockingAwait();
        // Same objectId and profileId as the first insert, so this row replaces it; the p2 row has
        // another key and stays.
        dao.insert(new ChatNotice("chat1", "p1", 9L, true)).blockingAwait();
        ChatNotice p1 = dao.findByObjectIdAndProfileId("chat1", "p1").blockingGet();
        assertEquals(Long.valueOf(9), p1.getCommentNo());
        assertTrue(p1.getNeverShow());
        // The null commentNo of p2 comes back as null.
        assertNull(dao.findByObjectIdAndProfileId("chat1", "p2").blockingGet().getCommentNo());
        // There is no row for chat2, so the Single fails with EmptyResultSetException instead of
        // emitting.
        assertTrue(dao.findByObjectIdAndProfileId("chat2", "p1").test().errors().get(0) instanceof EmptyResultSetException);
    }

    @Test
    public void pushLogsAreStoredAndDeleted() {
        PushLogDao dao = new PushLogDao_Impl(db);
        // receiveAt and openAt are nullable TEXT columns, so one may be set and the other left
        // null.
        PushLog first = new PushLog("i1", "dev", "tok", "NOTICE", "2026-12-13", null);
        dao.insert(first).blockingAwait();
        dao.insert(new PushLog("i2", "dev", "tok", "LIVE", null, null)).blockingAwait();
        // After i1 is deleted, only the i2 log remains for both getAll reads below.
        dao.delete(first).blockingAwait();
        assertEquals("i2", dao.getAll().blockingGet().get(0).getIssueId());
        assertEquals(1, dao.getAll().blockingGet().size());
    }

    @Test
    public void postingVideoSessionIsUpdatedForResume() {
        PostingVideoDao dao = new PostingVideoDao_Impl(db);
        // Two uploads for channel 101 by different users; the updates below touch only row 3.
        dao.insert(new PostingVideoModel(3, "u1", 101, "t", 99L, 0, null, null, 0, null, null, null));
        dao.insert(new PostingVideoModel(4, "u2", 101, "t", 99L, 0, null, null, 0, null, null, null));
        // updateSession writes row 3's current file path, chunk index and session key, checked
        // below, plus a server value: the state needed to resume an upload.
        dao.updateSession(3, "/v/part2", 2, "sess", "up.example.test");
        dao.updateCompleteFilePath1(3, "/v/done1");
        PostingVideoModel resumed = dao.findById(3);
        assertEquals("/v/part2", resumed.getCurrentFilePath());
        assertEquals(2, resumed.getChunkIndex());
        assertEquals("sess", resumed.getSessionKey());
        assertEquals("/v/done1", resumed.getCompleteFilePath1());
        // findByUserId returns one user's rows, here just upload 4.
        assertEquals(1, dao.findByUserId("u2").size());
        dao.deleteById(3);
        // After deleteById, findById returns null rather than throwing.
        assertNull(dao.findById(3));
    }
}
