package com.naver.vapp.shared.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.naver.vapp.shared.database.dao.ChannelNoticeDao;
import com.naver.vapp.shared.database.dao.ChannelNoticeDao_Impl;
import com.naver.vapp.shared.database.dao.ChatCelebFilterDao;
import com.naver.vapp.shared.database.dao.ChatCelebFilterDao_Impl;
import com.naver.vapp.shared.database.dao.ChatNoticeDao;
import com.naver.vapp.shared.database.dao.ChatNoticeDao_Impl;
import com.naver.vapp.shared.database.dao.GlobalNoticeDao;
import com.naver.vapp.shared.database.dao.GlobalNoticeDao_Impl;
import com.naver.vapp.shared.database.dao.PlaybackNoticeDao;
import com.naver.vapp.shared.database.dao.PlaybackNoticeDao_Impl;
import com.naver.vapp.shared.database.dao.PostingVideoDao;
import com.naver.vapp.shared.database.dao.PostingVideoDao_Impl;
import com.naver.vapp.shared.database.dao.PushDao;
import com.naver.vapp.shared.database.dao.PushDao_Impl;
import com.naver.vapp.shared.database.dao.PushLogDao;
import com.naver.vapp.shared.database.dao.PushLogDao_Impl;
import com.naver.vapp.shared.database.dao.WatchedVideoDao;
import com.naver.vapp.shared.database.dao.WatchedVideoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Every DAO accessor lazily creates one instance per database object and returns it on all later
 * calls. volatile fields with double-checked locking let readers skip the lock once the instance
 * is published.
 */
public final class VRoomDatabase_Impl extends VRoomDatabase {

    private volatile ChannelNoticeDao _channelNoticeDao;

    private volatile ChatCelebFilterDao _chatCelebFilterDao;

    private volatile ChatNoticeDao _chatNoticeDao;

    private volatile GlobalNoticeDao _globalNoticeDao;

    private volatile PlaybackNoticeDao _playbackNoticeDao;

    private volatile PostingVideoDao _postingVideoDao;

    private volatile PushDao _pushDao;

    private volatile PushLogDao _pushLogDao;

    private volatile WatchedVideoDao _watchedVideoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 9 is the schema version. An on-disk file with a lower version goes through
        // migration or destructive recreation, depending on the configuration, before
        // onValidateSchema checks the result.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS keeps createAllTables harmless if a table is already present. A
                // table left over with a different layout is not altered here and is caught by
                // onValidateSchema instead.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchedVideo` (`videoSeq` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `channelSeq` INTEGER NOT NULL, `ended` INTEGER NOT NULL, PRIMARY KEY(`videoSeq`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelNotice` (`noticeUrl` TEXT NOT NULL, `userConfirmDate` INTEGER NOT NULL, PRIMARY KEY(`noticeUrl`))");
                // PushEntity, PlaybackNotice and GlobalNotice use AUTOINCREMENT, which makes
                // SQLite keep a sqlite_sequence table. clearAllTables deletes rows but does not
                // reset those counters, so new ids continue from the highest one issued before.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PushEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceType` TEXT, `networkType` TEXT, `receiveTime` INTEGER NOT NULL, `message` TEXT, `confirmTime` INTEGER NOT NULL, `token` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PostingVideo` (`id` INTEGER NOT NULL, `userId` TEXT, `channelSeq` INTEGER NOT NULL, `token` TEXT, `expireTime` INTEGER NOT NULL, `chunkIndex` INTEGER NOT NULL, `sessionKey` TEXT, `server` TEXT, `percent` INTEGER NOT NULL, `currentFilePath` TEXT, `completeFilePath1` TEXT, `completeFilePath2` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PushLog` (`issueId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceToken` TEXT NOT NULL, `type` TEXT NOT NULL, `receiveAt` TEXT, `openAt` TEXT, PRIMARY KEY(`issueId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaybackNotice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seq` INTEGER NOT NULL, `label` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GlobalNotice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noticeId` TEXT NOT NULL, `title` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatNotice` (`objectId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `commentNo` INTEGER, `neverShow` INTEGER NOT NULL, PRIMARY KEY(`objectId`, `profileId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatCelebFilter` (`objectId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`objectId`))");
                // room_master_table is not in the drop list or the DELETE list, so the identity
                // hash survives both destructive migration and clearAllTables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps exactly one row in
                // room_master_table, however often this runs. The stored hash must equal the first
                // hash passed to RoomOpenHelper below, or the open is treated as a schema
                // mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e940a9d6c0ed3e46d93a173d915e03e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The drop order mirrors creation, but no table here has foreign keys, so the
                // order is not a constraint. Destructive-migration callbacks run only after every
                // table is gone, so they see an empty file.
                _db.execSQL("DROP TABLE IF EXISTS `WatchedVideo`");
                _db.execSQL("DROP TABLE IF EXISTS `ChannelNotice`");
                _db.execSQL("DROP TABLE IF EXISTS `PushEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `PostingVideo`");
                _db.execSQL("DROP TABLE IF EXISTS `PushLog`");
                _db.execSQL("DROP TABLE IF EXISTS `PlaybackNotice`");
                _db.execSQL("DROP TABLE IF EXISTS `GlobalNotice`");
                _db.execSQL("DROP TABLE IF EXISTS `ChatNotice`");
                _db.execSQL("DROP TABLE IF EXISTS `ChatCelebFilter`");
                // mCallbacks may be null when no callbacks were registered. The index loop reads
                // the size once, so callbacks must not add or remove entries while being invoked.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be assigned before the invalidation tracker is set up and before
                // user callbacks run, because both may query through this database object during
                // onOpen.
                mDatabase = _db;
                // The invalidation tracker is set up on every open, not only on first create, so
                // observers of the nine tables are notified for an upgraded or existing file as
                // well.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // FTS sync triggers are dropped before any migration so that migration steps do
                // not fire them against tables being changed. No table here is declared as FTS, so
                // this normally finds nothing to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Each table is read back from the open file and compared with the expected columns,
            // primary-key positions, foreign keys and indices. The first mismatch returns failure
            // with both descriptions, and later tables are not checked.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsWatchedVideo = new HashMap<String, TableInfo.Column>(5);
                // In TableInfo.Column, the boolean is NOT NULL and the integer is the 1-based
                // position within the primary key, with 0 meaning not part of the key. These must
                // agree with the CREATE statements above, or a freshly created file fails its own
                // validation.
                _columnsWatchedVideo.put("videoSeq", new TableInfo.Column("videoSeq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedVideo.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedVideo.put("channelSeq", new TableInfo.Column("channelSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedVideo.put("ended", new TableInfo.Column("ended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWatchedVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWatchedVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWatchedVideo = new TableInfo("WatchedVideo", _columnsWatchedVideo, _foreignKeysWatchedVideo, _indicesWatchedVideo);
                final TableInfo _existingWatchedVideo = TableInfo.read(_db, "WatchedVideo");
                if (!_infoWatchedVideo.equals(_existingWatchedVideo)) {
                    // The message names the table and its mapped class and prints Expected before
                    // Found, so a failed open shows exactly which column or key differs.
                    return new RoomOpenHelper.ValidationResult(false, "WatchedVideo(com.naver.vapp.shared.database.model.WatchedVideo).\n"
                            + " Expected:\n" + _infoWatchedVideo + "\n"
                            + " Found:\n" + _existingWatchedVideo);
                }
                final HashMap<String, TableInfo.Column> _columnsChannelNotice = new HashMap<String, TableInfo.Column>(2);
                _columnsChannelNotice.put("noticeUrl", new TableInfo.Column("noticeUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelNotice.put("userConfirmDate", new TableInfo.Column("userConfirmDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannelNotice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannelNotice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelNotice = new TableInfo("ChannelNotice", _columnsChannelNotice, _foreignKeysChannelNotice, _indicesChannelNotice);
                final TableInfo _existingChannelNotice = TableInfo.read(_db, "ChannelNotice");
                if (!_infoChannelNotice.equals(_existingChannelNotice)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChannelNotice(com.naver.vapp.shared.database.model.ChannelNotice).\n"
                            + " Expected:\n" + _infoChannelNotice + "\n"
                            + " Found:\n" + _existingChannelNotice);
                }
                final HashMap<String, TableInfo.Column> _columnsPushEntity = new HashMap<String, TableInfo.Column>(7);
                // id is declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing
                // ids and never reuses a deleted id. Here it still appears as NOT NULL with
                // primary-key position 1.
                _columnsPushEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPushEntity.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPushEntity.put("networkType", new TableInfo.Column("networkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPushEntity.put("receiveTime", new TableInfo.Column("receiveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPushEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPushEntity.put("confirmTime", new TableInfo.Column("confirmTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPushEntity.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPushEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPushEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPushEntity = new TableInfo("PushEntity", _columnsPushEntity, _foreignKeysPushEntity, _indicesPushEntity);
                final TableInfo _existingPushEntity = TableInfo.read(_db, "PushEntity");
                if (!_infoPushEntity.equals(_existingPushEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "PushEntity(com.naver.vapp.shared.database.model.PushEntity).\n"
                            + " Expected:\n" + _infoPushEntity + "\n"
                            + " Found:\n" + _existingPushEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsPostingVideo = new HashMap<String, TableInfo.Column>(12);
                _columnsPostingVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostingVideo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostingVideo.put("channelSeq", new TableInfo.Column("channelSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostingVideo.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostingVideo.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostingVideo.put("chunkIndex", new TableInfo.Column("chunkIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostingVideo.put("sessionKey", new TableInfo.Column("sessionKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostingVideo.put("server", new TableInfo.Column("server", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostingVideo.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostingVideo.put("currentFilePath", new TableInfo.Column("currentFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostingVideo.put("completeFilePath1", new TableInfo.Column("completeFilePath1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostingVideo.put("completeFilePath2", new TableInfo.Column("completeFilePath2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPostingVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPostingVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPostingVideo = new TableInfo("PostingVideo", _columnsPostingVideo, _foreignKeysPostingVideo, _indicesPostingVideo);
                final TableInfo _existingPostingVideo = TableInfo.read(_db, "PostingVideo");
                if (!_infoPostingVideo.equals(_existingPostingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "PostingVideo(com.naver.vapp.shared.database.model.PostingVideoModel).\n"
                            + " Expected:\n" + _infoPostingVideo + "\n"
                            + " Found:\n" + _existingPostingVideo);
                }
                final HashMap<String, TableInfo.Column> _columnsPushLog = new HashMap<String, TableInfo.Column>(6);
                _columnsPushLog.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPushLog.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPushLog.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPushLog.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPushLog.put("receiveAt", new TableInfo.Column("receiveAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPushLog.put("openAt", new TableInfo.Column("openAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPushLog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPushLog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPushLog = new TableInfo("PushLog", _columnsPushLog, _foreignKeysPushLog, _indicesPushLog);
                final TableInfo _existingPushLog = TableInfo.read(_db, "PushLog");
                if (!_infoPushLog.equals(_existingPushLog)) {
                    return new RoomOpenHelper.ValidationResult(false, "PushLog(com.naver.vapp.shared.database.model.PushLog).\n"
                            + " Expected:\n" + _infoPushLog + "\n"
                            + " Found:\n" + _existingPushLog);
                }
                final HashMap<String, TableInfo.Column> _columnsPlaybackNotice = new HashMap<String, TableInfo.Column>(3);
                _columnsPlaybackNotice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaybackNotice.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaybackNotice.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaybackNotice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlaybackNotice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlaybackNotice = new TableInfo("PlaybackNotice", _columnsPlaybackNotice, _foreignKeysPlaybackNotice, _indicesPlaybackNotice);
                final TableInfo _existingPlaybackNotice = TableInfo.read(_db, "PlaybackNotice");
                if (!_infoPlaybackNotice.equals(_existingPlaybackNotice)) {
                    return new RoomOpenHelper.ValidationResult(false, "PlaybackNotice(com.naver.vapp.shared.database.model.PlaybackNotice).\n"
                            + " Expected:\n" + _infoPlaybackNotice + "\n"
                            + " Found:\n" + _existingPlaybackNotice);
                }
                final HashMap<String, TableInfo.Column> _columnsGlobalNotice = new HashMap<String, TableInfo.Column>(3);
                _columnsGlobalNotice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalNotice.put("noticeId", new TableInfo.Column("noticeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalNotice.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGlobalNotice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGlobalNotice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGlobalNotice = new TableInfo("GlobalNotice", _columnsGlobalNotice, _foreignKeysGlobalNotice, _indicesGlobalNotice);
                final TableInfo _existingGlobalNotice = TableInfo.read(_db, "GlobalNotice");
                if (!_infoGlobalNotice.equals(_existingGlobalNotice)) {
                    return new RoomOpenHelper.ValidationResult(false, "GlobalNotice(com.naver.vapp.shared.database.model.GlobalNotice).\n"
                            + " Expected:\n" + _infoGlobalNotice + "\n"
                            + " Found:\n" + _existingGlobalNotice);
                }
                final HashMap<String, TableInfo.Column> _columnsChatNotice = new HashMap<String, TableInfo.Column>(4);
                // ChatNotice has a composite key: objectId at position 1 and profileId at position
                // 2. The same objectId may appear once per profileId. Swapping the positions would
                // break validation against the CREATE order, PRIMARY KEY(objectId, profileId).
                _columnsChatNotice.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatNotice.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // commentNo is nullable INTEGER (false, 0), matching the CREATE statement, which
                // has no NOT NULL on it. This lets a row exist without a comment number.
                _columnsChatNotice.put("commentNo", new TableInfo.Column("commentNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatNotice.put("neverShow", new TableInfo.Column("neverShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatNotice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatNotice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatNotice = new TableInfo("ChatNotice", _columnsChatNotice, _foreignKeysChatNotice, _indicesChatNotice);
                final TableInfo _existingChatNotice = TableInfo.read(_db, "ChatNotice");
                if (!_infoChatNotice.equals(_existingChatNotice)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChatNotice(com.naver.vapp.shared.database.model.ChatNotice).\n"
                            + " Expected:\n" + _infoChatNotice + "\n"
                            + " Found:\n" + _existingChatNotice);
                }
                final HashMap<String, TableInfo.Column> _columnsChatCelebFilter = new HashMap<String, TableInfo.Column>(2);
                _columnsChatCelebFilter.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatCelebFilter.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatCelebFilter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatCelebFilter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatCelebFilter = new TableInfo("ChatCelebFilter", _columnsChatCelebFilter, _foreignKeysChatCelebFilter, _indicesChatCelebFilter);
                final TableInfo _existingChatCelebFilter = TableInfo.read(_db, "ChatCelebFilter");
                if (!_infoChatCelebFilter.equals(_existingChatCelebFilter)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChatCelebFilter(com.naver.vapp.shared.database.model.ChatCelebFilter).\n"
                            + " Expected:\n" + _infoChatCelebFilter + "\n"
                            + " Found:\n" + _existingChatCelebFilter);
                }
                // Reached only when all nine tables matched. Validation passes only with null as
                // the message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8e940a9d6c0ed3e46d93a173d915e03e", "9ca48b2aa20397a9990ed745d56e89b1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The open helper factory comes from the configuration, so the actual SQLite driver is
        // chosen by whoever built the database, not by this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The table names here must match the CREATE statements exactly. A table missing from this
        // list would never notify observers of changes. The empty maps mean there are no FTS
        // shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WatchedVideo","ChannelNotice","PushEntity","PostingVideo","PushLog","PlaybackNotice","GlobalNotice","ChatNotice","ChatCelebFilter");
    }

    @Override
    public void clearAllTables() {
        // Clearing blocks on disk I/O and VACUUM, so calling it on the main thread is rejected up
        // front instead of stalling the UI.
        super.assertNotMainThread();
        // The writable database is obtained before the transaction starts, so the finally block
        // always has a connection for the checkpoint and the VACUUM.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `WatchedVideo`");
            _db.execSQL("DELETE FROM `ChannelNotice`");
            _db.execSQL("DELETE FROM `PushEntity`");
            _db.execSQL("DELETE FROM `PostingVideo`");
            _db.execSQL("DELETE FROM `PushLog`");
            _db.execSQL("DELETE FROM `PlaybackNotice`");
            _db.execSQL("DELETE FROM `GlobalNotice`");
            _db.execSQL("DELETE FROM `ChatNotice`");
            _db.execSQL("DELETE FROM `ChatCelebFilter`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended in the finally block so that a failed DELETE leaves no open
            // transaction. Without setTransactionSuccessful, every table keeps its rows, because
            // the deletes commit together or not at all.
            super.endTransaction();
            // A full WAL checkpoint after the transaction ends moves the deleted pages from the
            // write-ahead log into the main database file, so that the VACUUM below can shrink the
            // file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If an outer transaction is still open on
            // this connection, the file is left at its current size rather than failing the whole
            // call.
            if (!_db.inTransaction()) _db.execSQL("VACUUM");
        }
    }

    @Override
    public ChannelNoticeDao channelNoticeDao() {
        // Fast path without the lock. The volatile read guarantees that a non-null value is a
        // fully constructed DAO.
        if (_channelNoticeDao != null) {
            return _channelNoticeDao;
        } else {
            // The lock is on this database object, so all nine accessors share one monitor.
            // Creating one DAO briefly blocks creation of the others, but never reads of ones
            // already built.
            synchronized(this) {
                // The check is repeated under the lock because another thread may have created the
                // DAO between the unlocked check and acquiring the monitor. Without it, two
                // instances could be built and one returned to a caller and then lost.
                if(_channelNoticeDao == null) {
                    _channelNoticeDao = new ChannelNoticeDao_Impl(this);
                }
                return _channelNoticeDao;
            }
        }
    }

    @Override
    public ChatCelebFilterDao chatCelebFilterDao() {
        if (_chatCelebFilterDao != null) {
            return _chatCelebFilterDao;
        } else {
            synchronized(this) {
                if(_chatCelebFilterDao == null) {
                    _chatCelebFilterDao = new ChatCelebFilterDao_Impl(this);
                }
                return _chatCelebFilterDao;
            }
        }
    }

    @Override
    public ChatNoticeDao chatNoticeDao() {
        if (_chatNoticeDao != null) {
            return _chatNoticeDao;
        } else {
            synchronized(this) {
                if(_chatNoticeDao == null) {
                    _chatNoticeDao = new ChatNoticeDao_Impl(this);
                }
                return _chatNoticeDao;
            }
        }
    }

    @Override
    public GlobalNoticeDao globalNoticeDao() {
        if (_globalNoticeDao != null) {
            return _globalNoticeDao;
        } else {
            synchronized(this) {
                if(_globalNoticeDao == null) {
                    _globalNoticeDao = new GlobalNoticeDao_Impl(this);
                }
                return _globalNoticeDao;
            }
        }
    }

    @Override
    public PlaybackNoticeDao playbackNoticeDao() {
        if (_playbackNoticeDao != null) {
            return _playbackNoticeDao;
        } else {
            synchronized(this) {
                if(_playbackNoticeDao == null) {
                    _playbackNoticeDao = new PlaybackNoticeDao_Impl(this);
                }
                return _playbackNoticeDao;
            }
        }
    }

    @Override
    public PostingVideoDao postingVideoDao() {
        if (_postingVideoDao != null) {
            return _postingVideoDao;
        } else {
            synchronized(this) {
                if(_postingVideoDao == null) {
                    _postingVideoDao = new PostingVideoDao_Impl(this);
                }
                return _postingVideoDao;
            }
        }
    }

    @Override
    public PushLogDao pushLogDao() {
        if (_pushLogDao != null) {
            return _pushLogDao;
        } else {
            synchronized(this) {
                if(_pushLogDao == null) {
                    _pushLogDao = new PushLogDao_Impl(this);
                }
                return _pushLogDao;
            }
        }
    }

    @Override
    public PushDao pushDao() {
        if (_pushDao != null) {
            return _pushDao;
        } else {
            synchronized(this) {
                if(_pushDao == null) {
                    _pushDao = new PushDao_Impl(this);
                }
                return _pushDao;
            }
        }
    }

    @Override
    public WatchedVideoDao watchedVideoDao() {
        if (_watchedVideoDao != null) {
            return _watchedVideoDao;
        } else {
            synchronized(this) {
                if(_watchedVideoDao == null) {
                    _watchedVideoDao = new WatchedVideoDao_Impl(this);
                }
                return _watchedVideoDao;
            }
        }
    }
}
