package com.naver.vapp.shared.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.naver.vapp.shared.database.dao.ChannelNoticeDao;
import com.naver.vapp.shared.database.dao.ChatCelebFilterDao;
import com.naver.vapp.shared.database.dao.ChatNoticeDao;
import com.naver.vapp.shared.database.dao.GlobalNoticeDao;
import com.naver.vapp.shared.database.dao.PlaybackNoticeDao;
import com.naver.vapp.shared.database.dao.PostingVideoDao;
import com.naver.vapp.shared.database.dao.PushDao;
import com.naver.vapp.shared.database.dao.PushLogDao;
import com.naver.vapp.shared.database.dao.WatchedVideoDao;
import com.naver.vapp.shared.database.model.ChannelNotice;
import com.naver.vapp.shared.database.model.ChatCelebFilter;
import com.naver.vapp.shared.database.model.ChatNotice;
import com.naver.vapp.shared.database.model.GlobalNotice;
import com.naver.vapp.shared.database.model.PlaybackNotice;
import com.naver.vapp.shared.database.model.PostingVideoModel;
import com.naver.vapp.shared.database.model.PushEntity;
import com.naver.vapp.shared.database.model.PushLog;
import com.naver.vapp.shared.database.model.WatchedVideo;

/**
 * Raising version requires a matching Migration in getInstance, or fallbackToDestructiveMigration
 * drops all tables and stored data.
 */
@Database(entities = {WatchedVideo.class, ChannelNotice.class, PushEntity.class, PostingVideoModel.class, PushLog.class, PlaybackNotice.class, GlobalNotice.class, ChatNotice.class, ChatCelebFilter.class}, version = 9)
public abstract class VRoomDatabase extends RoomDatabase {

    private static VRoomDatabase instance;
    // Adds nothing beyond the default open behaviour; a hook point for work on each open.
    private static Callback openCallback = new Callback() {
        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
        }
    };

    // Double-checked lazy singleton; the application context is used so no activity is retained by
    // the static instance.
    public static VRoomDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (VRoomDatabase.class) {
                if (instance == null) {
                    // Migrations cover 3 through 9 only; a database older than version 3 has no
                    // path and is recreated empty by the destructive fallback.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            VRoomDatabase.class, "v_database")
                            .fallbackToDestructiveMigration()
                            .addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9)
                            .addCallback(openCallback)
                            .build();
                }
            }
        }

        return instance;
    }

    // for migration
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // IF NOT EXISTS keeps the migration from failing if the table is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'ChannelNotice' ('noticeUrl' TEXT NOT NULL, 'userConfirmDate' INTEGER NOT NULL, PRIMARY KEY('noticeUrl'))");
        }
    };

    // for migration
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS 'PushEntity' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'serviceType' TEXT, 'networkType' TEXT, 'receiveTime' INTEGER NOT NULL, 'message' TEXT, 'confirmTime' INTEGER NOT NULL, 'token' TEXT)");
        }
    };

    // for migration
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS 'PostingVideo' ('id' INTEGER PRIMARY KEY NOT NULL, 'userId' TEXT, 'channelSeq' INTEGER NOT NULL, 'token' TEXT, 'expireTime' INTEGER NOT NULL, 'chunkIndex' INTEGER NOT NULL, 'sessionKey' TEXT, 'server' TEXT, 'percent' INTEGER NOT NULL, 'currentFilePath' TEXT, 'completeFilePath1' TEXT, 'completeFilePath2' TEXT)");
        }
    };

    // for migration
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS 'PushLog' ('issueId' TEXT PRIMARY KEY NOT NULL, 'deviceId' TEXT NOT NULL, 'deviceToken' TEXT NOT NULL, 'type' TEXT NOT NULL, 'receiveAt' TEXT, 'openAt' TEXT)");
        }
    };

    // for migration
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS 'PlaybackNotice' ('id' INTEGER PRIMARY KEY NOT NULL, 'seq' INTEGER NOT NULL, 'label' TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS 'GlobalNotice' ('id' INTEGER PRIMARY KEY NOT NULL, 'noticeId' TEXT NOT NULL, 'title' TEXT)");
        }
    };

    // for migration
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The composite primary key means one row per objectId and profileId pair; commentNo
            // may be null.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'ChatNotice' ('objectId' TEXT NOT NULL, 'profileId' TEXT NOT NULL, 'commentNo' INTEGER, 'neverShow' INTEGER NOT NULL, PRIMARY KEY (objectId, profileId))");
            database.execSQL("CREATE TABLE IF NOT EXISTS 'ChatCelebFilter' ('objectId' TEXT PRIMARY KEY NOT NULL, 'enabled' INTEGER NOT NULL)");
        }
    };

    public abstract WatchedVideoDao watchedVideoDao();

    public abstract ChannelNoticeDao channelNoticeDao();

    public abstract PushDao pushDao();

    public abstract PushLogDao pushLogDao();

    public abstract PostingVideoDao postingVideoDao();

    public abstract PlaybackNoticeDao playbackNoticeDao();

    public abstract GlobalNoticeDao globalNoticeDao();

    public abstract ChatNoticeDao chatNoticeDao();

    public abstract ChatCelebFilterDao chatCelebFilterDao();

    // Room's generated subclass supplies the real implementations of these three methods; the
    // bodies here are only placeholders so the abstract class compiles.
    @Override
    public void clearAllTables() {

    }

    @NonNull
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }
}
