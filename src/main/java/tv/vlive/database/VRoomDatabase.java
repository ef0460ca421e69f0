package tv.vlive.database;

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

import tv.vlive.database.dao.ChannelNoticeDao;
import tv.vlive.database.dao.PostingVideoDao;
import tv.vlive.database.dao.PushDao;
import tv.vlive.database.dao.PushLogDao;
import tv.vlive.database.dao.WatchedVideoDao;
import tv.vlive.database.model.ChannelNotice;
import tv.vlive.database.model.PostingVideoModel;
import tv.vlive.database.model.PushEntity;
import tv.vlive.database.model.PushLog;
import tv.vlive.database.model.WatchedVideo;

@Database(entities = {
		WatchedVideo.class,
		ChannelNotice.class,
		PushEntity.class,
		PostingVideoModel.class,
		PushLog.class
}, version = 7)
public abstract class VRoomDatabase extends RoomDatabase {

	private static VRoomDatabase instance;

	public abstract PostingVideoDao postingVideoDao();

	public abstract WatchedVideoDao watchedVideoDao();

	public abstract ChannelNoticeDao channelNoticeDao();

	public abstract PushDao pushDao();

	public abstract PushLogDao pushLogDao();

	// A single app-wide database, built lazily under double-checked locking with the application
	// context.
	public static VRoomDatabase getInstance(Context context) {
		if (instance == null) {
			synchronized (VRoomDatabase.class) {
				if (instance == null) {
					instance = Room.databaseBuilder(
							context.getApplicationContext(),
							VRoomDatabase.class,
							"v_database"
					).fallbackToDestructiveMigration()
							.addMigrations(
									MIGRATION_3_4,
									MIGRATION_4_5,
									MIGRATION_5_6,
									MIGRATION_6_7
							)
							.addCallback(roomCallback)
							.build();
				}
			}
		}

		return instance;
	}

	private static RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {
		@Override
		public void onOpen(@NonNull SupportSQLiteDatabase db) {
			super.onOpen(db);
		}
	};

	// Each migration only creates the table that its version added. CREATE IF NOT EXISTS makes it
	// harmless when the table is already there.
	private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			// Column names and types must match the ChannelNotice entity exactly, or Room's schema
			// validation fails when the database opens.
			database.execSQL("CREATE TABLE IF NOT EXISTS 'ChannelNotice' ("
					+ "'noticeUrl' TEXT NOT NULL, "
					+ "'userConfirmDate' INTEGER NOT NULL, "
					+ "PRIMARY KEY('noticeUrl'))");
		}
	};

	private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			database.execSQL("CREATE TABLE IF NOT EXISTS 'PushEntity' ("
					+ "'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
					+ "'serviceType' TEXT, "
					+ "'networkType' TEXT, "
					+ "'receiveTime' INTEGER NOT NULL, "
					+ "'message' TEXT, "
					+ "'confirmTime' INTEGER NOT NULL, "
					+ "'token' TEXT)");
		}
	};

	private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			database.execSQL("CREATE TABLE IF NOT EXISTS 'PostingVideo' ("
					+ "'id' INTEGER PRIMARY KEY NOT NULL, "
					+ "'userId' TEXT, "
					+ "'channelSeq' INTEGER NOT NULL, "
					+ "'token' TEXT, "
					+ "'expireTime' INTEGER NOT NULL, "
					+ "'chunkIndex' INTEGER NOT NULL, "
					+ "'sessionKey' TEXT, "
					+ "'server' TEXT, "
					+ "'percent' INTEGER NOT NULL, "
					+ "'currentFilePath' TEXT, "
					+ "'completeFilePath1' TEXT, "
					+ "'completeFilePath2' TEXT)");
		}
	};

	private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			database.execSQL("CREATE TABLE IF NOT EXISTS 'PushLog' ("
					+ "'issueId' TEXT PRIMARY KEY NOT NULL, "
					+ "'deviceId' TEXT NOT NULL, "
					+ "'deviceToken' TEXT NOT NULL, "
					+ "'type' TEXT NOT NULL, "
					+ "'receiveAt' TEXT, "
					+ "'openAt' TEXT)");
		}
	};

	@Override
	public void clearAllTables() {}

	@Override
	@NonNull
	protected InvalidationTracker createInvalidationTracker() {
		return null;
	}

	@Override
	@NonNull
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		return null;
	}
}
