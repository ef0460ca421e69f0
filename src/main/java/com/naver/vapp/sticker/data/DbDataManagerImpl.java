package com.naver.vapp.sticker.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;
import com.naver.vapp.sticker.model.StickerPackDownInfo;
import com.naver.vapp.utils.FileUtil;
import com.naver.vapp.shared.api.gson.GsonUtil;
import com.naver.vapp.utils.LogManager;

import java.io.File;
import java.util.List;

/**
 * SQLite-backed store of each pack's download info, keyed by packSeq and packCode, with the info
 * kept as a JSON blob.
 */
class DbDataManagerImpl extends DataManager.DataManagerImpl
{
	private static DbDataManagerImpl instance;
	private DbImpl dbImpl = null;
	private DbDataManagerImpl()
	{
		dbImpl = new SqlImpl();
	}

	public static DbDataManagerImpl getInstance()
	{
		if (instance == null)
		{
			synchronized (DbDataManagerImpl.class)
			{
				if (instance == null)
				{
					instance = new DbDataManagerImpl();
				}
			}
		}
		return instance;
	}

	@Override
	public boolean insert(StickerPack pack)
	{
		return dbImpl.insertRow(pack.packSeq, pack.packCode, pack.downloadInfo);
	}

	@Override
	public boolean update(StickerPack pack)
	{
		return dbImpl.replaceRow(pack.packSeq, pack.packCode, pack.downloadInfo);
	}

	/**
	 * For each incoming pack, insert it when unknown, otherwise overwrite the row. A newer
	 * packVersion, or a pack already installed, is marked installed and not downloaded so it gets
	 * fetched again. A null list returns false; per-pack failures are ignored and the result is
	 * still true.
	 */
	@Override
	public boolean merge(List<StickerPack> packList)
	{
		if (packList == null)
		{
			return false;
		}
		for (StickerPack newPack : packList)
		{
			StickerPack oldPack = getPack(newPack.packSeq);
			if (oldPack == null)
			{
				insert(newPack);
			}
			else
			{
				if (oldPack.downloadInfo.packVersion < newPack.downloadInfo.packVersion)
				{
					newPack.downloadInfo.installed = true;
					newPack.downloadInfo.downloaded = false;
				}
				else if(oldPack.downloadInfo.installed)
				{
					newPack.downloadInfo.installed = true;
					newPack.downloadInfo.downloaded = false;
				}
				update(newPack);
			}
		}
		return true;
	}

	@Override
	public boolean delete(StickerPack pack)
	{
		boolean result = dbImpl.deleteBySeq(pack.packSeq);
		// Files are removed only when the row was deleted and a download path exists; the
		// in-memory pack is then marked not downloaded.
		if (result && pack.downloadInfo.downloaded && !TextUtils.isEmpty(pack.downloadInfo.downloadPath))
		{
			FileUtil.deleteRecursively(new File(pack.downloadInfo.downloadPath));
			pack.downloadInfo.downloaded = false;
			pack.downloadInfo.downloadPath = null;
		}
		// Also reports success when no row existed but nothing was downloaded, since no files were
		// left behind.
		return result || !pack.downloadInfo.downloaded;
	}

	@Override
	public StickerPack getPack(int packSeq)
	{
		StickerPackDownInfo info = dbImpl.queryInfo(packSeq);
		if (info == null)
		{
			return null;
		}
		else
		{
			return new StickerPack(info);
		}
	}

	@Override
	public StickerPack getPackByCode(String packCode, boolean ignore)
	{
		StickerPackDownInfo info = dbImpl.queryInfoByCode(packCode);
		if (info == null)
		{
			return null;
		}
		else
		{
			return new StickerPack(info);
		}
	}

	@Override
	public Sticker getSticker(int packSeq, int stickerSeq)
	{
		StickerPackDownInfo info = dbImpl.queryInfo(packSeq);
		if (info == null)
		{
			return null;
		}
		else
		{
			return info.findSticker(stickerSeq);
		}
	}

	@Override
	public Sticker getStickerByCode(String packCode, int stickerSeq)
	{
		StickerPackDownInfo info =  dbImpl.queryInfoByCode(packCode);
		if (info == null)
		{
			return null;
		}
		else
		{
			return info.findSticker(stickerSeq);
		}
	}

	/**
	 * Listing is not supported locally; HttpDbDataManagerImpl gets the list over HTTP and only
	 * enriches it from this store.
	 */
	@Override
	public List<StickerPack> getPackList(int page, ObjectType type, boolean allowServerQuery) throws DataManager.NotSupportedMethodException {
		throw new DataManager.NotSupportedMethodException();
	}

	private abstract class DbImpl
	{
		abstract boolean insertRow(int packSeq, String packCode, StickerPackDownInfo downInfo);
		abstract boolean deleteBySeq(int packSeq);
		abstract boolean deleteByCode(String packCode);
		abstract StickerPackDownInfo queryInfo(int packSeq);
		abstract StickerPackDownInfo queryInfoByCode(String packCode);
		abstract boolean replaceRow(int packSeq, String packCode, StickerPackDownInfo downInfo);
		abstract void openHelper(Context context);
		abstract void prepare(Context context);
	}

	private class SqlImpl extends DbImpl
	{
		private StickerPackDownloadDbHelper helper = null;

		SqlImpl(){
			openHelper(VApplication.getAppContext());
		}

		@Override
		boolean insertRow(int packSeq, String packCode, StickerPackDownInfo downInfo){
			SQLiteDatabase db = null;
			try
			{
				db = helper.getWritableDatabase();
			}
			catch (SQLiteCantOpenDatabaseException ex)
			{
				LogManager.error("STICKER_MANAGER", "FAILED DB OPEN");
				return false;
			}
			ContentValues values = new ContentValues();
			values.put(StickerPackDownloadDbHelper.PACK_SEQ, packSeq);
			values.put(StickerPackDownloadDbHelper.PACK_CODE, packCode);
			// The download info is stored as JSON, and queryInfo and queryInfoByCode decode it
			// back with GsonUtil.
			values.put(StickerPackDownloadDbHelper.BLOB, GsonUtil.toBlob(downInfo));
			long newRowId = db.insert(StickerPackDownloadDbHelper.TABLE_NAME, null, values);
			db.close();
			if (newRowId == -1){
				LogManager.error("STICKER_MANAGER", "Add FAILED :: AT" + newRowId + " WITH downInfo:: " + downInfo.toString());
				return false;
			}
			return true;
		}

		private class StickerPackDownloadDbHelper extends SQLiteOpenHelper
		{
			private final static int version = 1;
			private final static String DATABASE_NAME = "sticker_pack_download.db";
			public static final String TABLE_NAME = "sticker_pack_list";

			private static final String TYPE_PRIMARY_KEY = " PRIMARY KEY";
			private static final String TYPE_INTEGER = " INTEGER";
			private static final String TYPE_TEXT = " TEXT";
			private static final String TYPE_BLOB = " BLOB";

			private static final String NOT_NULL = " not null";
			private static final String COMMA_SEP = ", ";

			public static final String PACK_SEQ = "packSeq";
			public static final String PACK_CODE = "packCode";
			public static final String BLOB = "blob";

			/**
			 * The composite primary key (packSeq, packCode) makes a second insert of the same pair
			 * fail, so replaceRow has to delete first.
			 */
			private static final String CREATE_TABLE =
					"CREATE TABLE " + TABLE_NAME + " (" +
							PACK_SEQ + TYPE_INTEGER + NOT_NULL + COMMA_SEP +
							PACK_CODE + TYPE_TEXT + NOT_NULL + COMMA_SEP +
							BLOB + TYPE_BLOB + NOT_NULL + COMMA_SEP +
							TYPE_PRIMARY_KEY + "(" + PACK_SEQ + COMMA_SEP + PACK_CODE + ")" + " )";

			private static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

			public StickerPackDownloadDbHelper(Context context)
			{
				super(context, DATABASE_NAME, null, version);
			}

			@Override
			public void onCreate(SQLiteDatabase db)
			{
				db.execSQL(CREATE_TABLE);
			}

			/**
			 * An upgrade drops the table and recreates it, so every stored download record is
			 * lost.
			 */
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
			{
				db.execSQL(DROP_TABLE);
				onCreate(db);
			}
		}

		@Override
		boolean deleteBySeq(int packSeq)
		{
			SQLiteDatabase db = null;
			try
			{
				db = helper.getReadableDatabase();
			}
			catch (SQLiteCantOpenDatabaseException ex)
			{
				LogManager.error("STICKER_MANAGER", "FAILED DB OPEN");
				return false;
			}
			// LIKE with a decimal string matches the exact number here because it holds no
			// wildcard characters.
			int result = db.delete(StickerPackDownloadDbHelper.TABLE_NAME, StickerPackDownloadDbHelper.PACK_SEQ + " LIKE ?", new String[]{String.valueOf(packSeq)});
			// Zero deleted rows counts as failure, so deleting a pack that is not stored returns
			// false.
			if (result == 0)
			{
				db.close();
				LogManager.error("STICKER_MANAGER", "remove FAILED :: " + result + " WITH packSeq :: " + packSeq);
				return false;
			}
			return true;
		}

		@Override
		boolean deleteByCode(String packCode)
		{
			SQLiteDatabase db = null;
			try
			{
				db = helper.getReadableDatabase();
			}
			catch (SQLiteCantOpenDatabaseException ex)
			{
				LogManager.error("STICKER_MANAGER", "FAILED DB OPEN");
				return false;
			}
			int result = db.delete(StickerPackDownloadDbHelper.TABLE_NAME, StickerPackDownloadDbHelper.PACK_CODE + " LIKE ?", new String[]{String.valueOf(packCode)});
			if (result == 0)
			{
				db.close();
				LogManager.error("STICKER_MANAGER", "remove FAILED :: " + result + " WITH packCode :: " + packCode);
				return false;
			}
			return true;
		}

		@Override
		StickerPackDownInfo queryInfo(int packSeq)
		{
			SQLiteDatabase db = null;
			Cursor c = null;
			try
			{
				db = helper.getReadableDatabase();
			}
			catch (SQLiteCantOpenDatabaseException ex)
			{
				LogManager.error("STICKER_MANAGER", "EMPTY packCode");
				return null;
			}
			// A negative packSeq is never looked up and yields null, the same as a missing row.
			if (packSeq < 0)
			{
				LogManager.error("STICKER_MANAGER", "WRONG packSeq " + packSeq);
				return null;
			}
			c = db.query(false, StickerPackDownloadDbHelper.TABLE_NAME,
					new String[]{StickerPackDownloadDbHelper.BLOB},
					StickerPackDownloadDbHelper.PACK_SEQ + "=?",
					new String[]{String.valueOf(packSeq)},
					null, null, null, null);
			if (c.moveToFirst()){
				byte[] blob = c.getBlob(c.getColumnIndex(StickerPackDownloadDbHelper.BLOB));
				c.close();
				return GsonUtil.fromBlob(blob, StickerPackDownInfo.class);
			}
			c.close();
			return null;
		}

		/**
		 * Deletes the row before inserting because the primary key forbids a plain second insert.
		 * If the match was found only by packCode, the delete still uses packSeq.
		 */
		@Override
		boolean replaceRow(int packSeq, String packCode, StickerPackDownInfo downInfo)
		{
			StickerPackDownInfo target = queryInfo(packSeq);
			if (target == null)
			{
				target = queryInfoByCode(packCode);
			}
			if (target != null)
			{
				if (!deleteBySeq(packSeq))
				{
					return false;
				}
			}
			return insertRow(packSeq, packCode, downInfo);
		}

		@Override
		StickerPackDownInfo queryInfoByCode(String packCode)
		{
			SQLiteDatabase db = null;
			Cursor c = null;
			try
			{
				db = helper.getReadableDatabase();
			}
			catch (SQLiteCantOpenDatabaseException ex)
			{
				LogManager.error("STICKER_MANAGER", "FAILED DB OPEN");
				return null;
			}
			if (TextUtils.isEmpty(packCode))
			{
				LogManager.error("STICKER_MANAGER", "EMPTY packCode");
				return null;
			}
			c = db.query(false, StickerPackDownloadDbHelper.TABLE_NAME,
					new String[]{StickerPackDownloadDbHelper.BLOB},
					StickerPackDownloadDbHelper.PACK_CODE + "=?",
					new String[]{packCode},
					null, null, null, null);
			if (c.moveToFirst()){
				byte[] blob = c.getBlob(c.getColumnIndex(StickerPackDownloadDbHelper.BLOB));
				c.close();
				return GsonUtil.fromBlob(blob, StickerPackDownInfo.class);
			}
			c.close();
			return null;
		}

		@Override
		void prepare(Context ignore){}

		@Override
		void openHelper(Context context)
		{
			helper = new StickerPackDownloadDbHelper(context);
		}

	}
}
