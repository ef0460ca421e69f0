package tv.vlive.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import tv.vlive.database.dao.ChannelNoticeDao;
import tv.vlive.database.dao.ChannelNoticeDao_Impl;
import tv.vlive.database.dao.PostingVideoDao;
import tv.vlive.database.dao.PostingVideoDao_Impl;
import tv.vlive.database.dao.PushDao;
import tv.vlive.database.dao.PushDao_Impl;
import tv.vlive.database.dao.PushLogDao;
import tv.vlive.database.dao.PushLogDao_Impl;
import tv.vlive.database.dao.WatchedVideoDao;
import tv.vlive.database.dao.WatchedVideoDao_Impl;

/**
 * Room database implementation for the five tables WatchedVideo, ChannelNotice, PushEntity,
 * PostingVideo and PushLog. The DAO fields are volatile so that the unsynchronized first read in
 * each DAO getter sees a fully built instance published by another thread.
 */
public final class VRoomDatabase_Impl extends VRoomDatabase {
    private volatile ChannelNoticeDao channelNoticeDao;
    private volatile PostingVideoDao postingVideoDao;
    private volatile PushDao pushDao;
    private volatile PushLogDao pushLogDao;
    private volatile WatchedVideoDao watchedVideoDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 7. Room compares this against the version stored in the file to decide
        // between create, migrate or destructive recreate, so it must be raised whenever any table
        // below changes.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase database) {
                // Column names, types, NOT NULL flags and primary keys here must match the
                // TableInfo expectations in onValidateSchema exactly. Otherwise every open of a
                // freshly created database fails validation.
                database.execSQL("CREATE TABLE IF NOT EXISTS `WatchedVideo` (`videoSeq` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `channelSeq` INTEGER NOT NULL, `ended` INTEGER NOT NULL, PRIMARY KEY(`videoSeq`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ChannelNotice` (`noticeUrl` TEXT NOT NULL, `userConfirmDate` INTEGER NOT NULL, PRIMARY KEY(`noticeUrl`))");
                // PushEntity is the only table with AUTOINCREMENT, so its ids are never reused
                // after deletes. The other tables key on caller-supplied values.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PushEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceType` TEXT, `networkType` TEXT, `receiveTime` INTEGER NOT NULL, `message` TEXT, `confirmTime` INTEGER NOT NULL, `token` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `PostingVideo` (`id` INTEGER NOT NULL, `userId` TEXT, `channelSeq` INTEGER NOT NULL, `token` TEXT, `expireTime` INTEGER NOT NULL, `chunkIndex` INTEGER NOT NULL, `sessionKey` TEXT, `server` TEXT, `percent` INTEGER NOT NULL, `currentFilePath` TEXT, `completeFilePath1` TEXT, `completeFilePath2` TEXT, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `PushLog` (`issueId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceToken` TEXT NOT NULL, `type` TEXT NOT NULL, `receiveAt` TEXT, `openAt` TEXT, PRIMARY KEY(`issueId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash Room checks on later opens. It must equal the
                // first hash passed to RoomOpenHelper below, or an existing file is treated as a
                // schema mismatch.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a499e6435c830d734cdb42bb850417b0')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Drop order does not matter because no table declares foreign keys.
                database.execSQL("DROP TABLE IF EXISTS `WatchedVideo`");
                database.execSQL("DROP TABLE IF EXISTS `ChannelNotice`");
                database.execSQL("DROP TABLE IF EXISTS `PushEntity`");
                database.execSQL("DROP TABLE IF EXISTS `PostingVideo`");
                database.execSQL("DROP TABLE IF EXISTS `PushLog`");
                // Callbacks run only after every table is gone, so a listener sees the empty
                // schema that createAllTables is about to rebuild.
                if (VRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = VRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) VRoomDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase database) {
                if (VRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = VRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) VRoomDatabase_Impl.this.mCallbacks.get(_i)).onCreate(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase database) {
                // mDatabase is assigned before the invalidation tracker is initialized and before
                // callbacks run, because both may immediately issue queries through this database.
                VRoomDatabase_Impl.this.mDatabase = database;
                VRoomDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (VRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = VRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) VRoomDatabase_Impl.this.mCallbacks.get(_i)).onOpen(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Room removes its FTS sync triggers before migrations so migration SQL cannot
                // trip them. No table here is FTS, so this has no effect with the current schema.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                HashMap<String, TableInfo.Column> _columnsWatchedVideo = new HashMap<>(5);
                _columnsWatchedVideo.put("videoSeq", new TableInfo.Column("videoSeq", "INTEGER", true, 1, null, 1));
                _columnsWatchedVideo.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsWatchedVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsWatchedVideo.put("channelSeq", new TableInfo.Column("channelSeq", "INTEGER", true, 0, null, 1));
                _columnsWatchedVideo.put("ended", new TableInfo.Column("ended", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysWatchedVideo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesWatchedVideo = new HashSet<>(0);
                TableInfo _infoWatchedVideo = new TableInfo("WatchedVideo", _columnsWatchedVideo, _foreignKeysWatchedVideo, _indicesWatchedVideo);
                TableInfo _existingWatchedVideo = TableInfo.read(database, "WatchedVideo");
                // A missing table reads back as an empty TableInfo, which also fails this
                // comparison.
                if (!_infoWatchedVideo.equals(_existingWatchedVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "WatchedVideo(tv.vlive.database.model.WatchedVideo).\n Expected:\n" + _infoWatchedVideo + "\n Found:\n" + _existingWatchedVideo);
                }
                HashMap<String, TableInfo.Column> _columnsChannelNotice = new HashMap<>(2);
                _columnsChannelNotice.put("noticeUrl", new TableInfo.Column("noticeUrl", "TEXT", true, 1, null, 1));
                _columnsChannelNotice.put("userConfirmDate", new TableInfo.Column("userConfirmDate", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysChannelNotice = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesChannelNotice = new HashSet<>(0);
                TableInfo _infoChannelNotice = new TableInfo("ChannelNotice", _columnsChannelNotice, _foreignKeysChannelNotice, _indicesChannelNotice);
                TableInfo _existingChannelNotice = TableInfo.read(database, "ChannelNotice");
                if (!_infoChannelNotice.equals(_existingChannelNotice)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChannelNotice(tv.vlive.database.model.ChannelNotice).\n Expected:\n" + _infoChannelNotice + "\n Found:\n" + _existingChannelNotice);
                }
                HashMap<String, TableInfo.Column> _columnsPushEntity = new HashMap<>(7);
                _columnsPushEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Nullable TEXT columns map to the false flag. Only columns declared NOT NULL in
                // createAllTables are true.
                _columnsPushEntity.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, 1));
                _columnsPushEntity.put("networkType", new TableInfo.Column("networkType", "TEXT", false, 0, null, 1));
                _columnsPushEntity.put("receiveTime", new TableInfo.Column("receiveTime", "INTEGER", true, 0, null, 1));
                _columnsPushEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                _columnsPushEntity.put("confirmTime", new TableInfo.Column("confirmTime", "INTEGER", true, 0, null, 1));
                _columnsPushEntity.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPushEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPushEntity = new HashSet<>(0);
                TableInfo _infoPushEntity = new TableInfo("PushEntity", _columnsPushEntity, _foreignKeysPushEntity, _indicesPushEntity);
                TableInfo _existingPushEntity = TableInfo.read(database, "PushEntity");
                if (!_infoPushEntity.equals(_existingPushEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "PushEntity(tv.vlive.database.model.PushEntity).\n Expected:\n" + _infoPushEntity + "\n Found:\n" + _existingPushEntity);
                }
                HashMap<String, TableInfo.Column> _columnsPostingVideo = new HashMap<>(12);
                _columnsPostingVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPostingVideo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsPostingVideo.put("channelSeq", new TableInfo.Column("channelSeq", "INTEGER", true, 0, null, 1));
                _columnsPostingVideo.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                _columnsPostingVideo.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, 1));
                _columnsPostingVideo.put("chunkIndex", new TableInfo.Column("chunkIndex", "INTEGER", true, 0, null, 1));
                _columnsPostingVideo.put("sessionKey", new TableInfo.Column("sessionKey", "TEXT", false, 0, null, 1));
                _columnsPostingVideo.put("server", new TableInfo.Column("server", "TEXT", false, 0, null, 1));
                _columnsPostingVideo.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, 1));
                _columnsPostingVideo.put("currentFilePath", new TableInfo.Column("currentFilePath", "TEXT", false, 0, null, 1));
                _columnsPostingVideo.put("completeFilePath1", new TableInfo.Column("completeFilePath1", "TEXT", false, 0, null, 1));
                _columnsPostingVideo.put("completeFilePath2", new TableInfo.Column("completeFilePath2", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPostingVideo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPostingVideo = new HashSet<>(0);
                TableInfo _infoPostingVideo = new TableInfo("PostingVideo", _columnsPostingVideo, _foreignKeysPostingVideo, _indicesPostingVideo);
                TableInfo _existingPostingVideo = TableInfo.read(database, "PostingVideo");
                if (!_infoPostingVideo.equals(_existingPostingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "PostingVideo(tv.vlive.database.model.PostingVideoModel).\n Expected:\n" + _infoPostingVideo + "\n Found:\n" + _existingPostingVideo);
                }
                HashMap<String, TableInfo.Column> _columnsPushLog = new HashMap<>(6);
                _columnsPushLog.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 1, null, 1));
                _columnsPushLog.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
                _columnsPushLog.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", true, 0, null, 1));
                _columnsPushLog.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsPushLog.put("receiveAt", new TableInfo.Column("receiveAt", "TEXT", false, 0, null, 1));
                _columnsPushLog.put("openAt", new TableInfo.Column("openAt", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPushLog = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPushLog = new HashSet<>(0);
                TableInfo _infoPushLog = new TableInfo("PushLog", _columnsPushLog, _foreignKeysPushLog, _indicesPushLog);
                TableInfo _existingPushLog = TableInfo.read(database, "PushLog");
                if (!_infoPushLog.equals(_existingPushLog)) {
                    return new RoomOpenHelper.ValidationResult(false, "PushLog(tv.vlive.database.model.PushLog).\n Expected:\n" + _infoPushLog + "\n Found:\n" + _existingPushLog);
                }
                // All five tables matched, so the database is accepted without migration.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a499e6435c830d734cdb42bb850417b0", "71ae43df202975855860918de14ead44");
        // The database file name comes from the configuration, and a null name gives an in-memory
        // database. RoomOpenHelper is installed as the callback so its version and validation
        // logic runs on every open.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only these table names can trigger observers such as observeByVideoSeq. A new table must
        // be added here as well, or its queries will never re-emit.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WatchedVideo", "ChannelNotice", "PushEntity", "PostingVideo", "PushLog");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // The call blocks on disk I/O, so it is rejected on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `WatchedVideo`");
            _db.execSQL("DELETE FROM `ChannelNotice`");
            _db.execSQL("DELETE FROM `PushEntity`");
            _db.execSQL("DELETE FROM `PostingVideo`");
            _db.execSQL("DELETE FROM `PushLog`");
            // Without this mark, endTransaction rolls back all five deletes.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run in finally even on failure. The checkpoint flushes the
            // WAL so VACUUM can shrink the file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // tv.vlive.database.VRoomDatabase
    public PushLogDao pushLogDao() {
        PushLogDao pushLogDao;
        // Double-checked lazy creation. The fast path avoids locking once the DAO exists, and the
        // recheck under the lock ensures only one instance is ever created. The other DAO getters
        // follow the same pattern.
        if (this.pushLogDao != null) {
            return this.pushLogDao;
        }
        synchronized (this) {
            if (this.pushLogDao == null) {
                this.pushLogDao = new PushLogDao_Impl(this);
            }
            pushLogDao = this.pushLogDao;
        }
        return pushLogDao;
    }

    @Override // tv.vlive.database.VRoomDatabase
    public PushDao pushDao() {
        PushDao pushDao;
        if (this.pushDao != null) {
            return this.pushDao;
        }
        synchronized (this) {
            if (this.pushDao == null) {
                this.pushDao = new PushDao_Impl(this);
            }
            pushDao = this.pushDao;
        }
        return pushDao;
    }

    @Override // tv.vlive.database.VRoomDatabase
    public WatchedVideoDao watchedVideoDao() {
        WatchedVideoDao watchedVideoDao;
        if (this.watchedVideoDao != null) {
            return this.watchedVideoDao;
        }
        synchronized (this) {
            if (this.watchedVideoDao == null) {
                this.watchedVideoDao = new WatchedVideoDao_Impl(this);
            }
            watchedVideoDao = this.watchedVideoDao;
        }
        return watchedVideoDao;
    }

    @Override // tv.vlive.database.VRoomDatabase
    public ChannelNoticeDao channelNoticeDao() {
        ChannelNoticeDao channelNoticeDao;
        if (this.channelNoticeDao != null) {
            return this.channelNoticeDao;
        }
        synchronized (this) {
            if (this.channelNoticeDao == null) {
                this.channelNoticeDao = new ChannelNoticeDao_Impl(this);
            }
            channelNoticeDao = this.channelNoticeDao;
        }
        return channelNoticeDao;
    }

    @Override // tv.vlive.database.VRoomDatabase
    public PostingVideoDao postingVideoDao() {
        PostingVideoDao postingVideoDao;
        if (this.postingVideoDao != null) {
            return this.postingVideoDao;
        }
        synchronized (this) {
            if (this.postingVideoDao == null) {
                this.postingVideoDao = new PostingVideoDao_Impl(this);
            }
            postingVideoDao = this.postingVideoDao;
        }
        return postingVideoDao;
    }
}
