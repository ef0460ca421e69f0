package com.naver.vapp.ui.globaltab.more.store.sticker.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.main.StickerPackDownInfo;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.shared.api.moshi.MoshiUtil;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.ui.common.FileUtil;
import com.naver.vapp.ui.globaltab.more.store.sticker.data.DataManager.DataManagerImpl;
import com.naver.vapp.ui.globaltab.more.store.sticker.data.DataManager.NotSupportedMethodException;

import java.io.File;
import java.util.List;

/**
 * Sticker pack store backed by one SQLite table; each row holds a pack's seq and code plus its
 * download info serialized to a blob.
 */
public class DbDataManagerImpl extends DataManagerImpl {

    private static DbDataManagerImpl instance = null;

    private DbImpl dbImpl = null;

    private DbDataManagerImpl() {
        this.dbImpl = new SqlImpl();
    }

    /**
     * Double-checked lazy singleton; the field is not volatile, so this relies on the class lock
     * for the first construction.
     */
    public static DbDataManagerImpl getInstance() {
        if (instance == null) {
            synchronized (DbDataManagerImpl.class) {
                if (instance == null) {
                    instance = new DbDataManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean savePack(StickerPack pack) {
        // Goes straight to an insert, so saving a pack whose (seq, code) row already exists fails
        // on the primary key and returns false.
        return dbImpl.insertPack(pack.packSeq, pack.packCode, pack.downInfo);
    }

    @Override
    public boolean saveAllPacks(List<StickerPack> packs) {
        if (packs == null) return false;

        // New packs are inserted; existing ones are rewritten after carrying the update flags
        // forward, so a pending update is not lost.
        for (StickerPack pack : packs) {
            StickerPack packCurrent = getPack(pack.packSeq);

            if (packCurrent == null) {
                savePack(pack);
                continue;
            }

            // Example: stored version 3, incoming version 4, so the pack is marked as needing an
            // update and as not downloaded.
            if (packCurrent.downInfo.packVersion < pack.downInfo.packVersion) {
                // 기존 패키지에 비해 버전이 높은 경우
                pack.downInfo.updateYn = true;
                pack.downInfo.downloadYn = false;
            } else if (packCurrent.downInfo.updateYn) {
                // 以前updateYn이 true였던 경우 저장되어 있었기 때문에 true 유지
                pack.downInfo.updateYn = true;
                pack.downInfo.downloadYn = false;
            }

            // Despite its name, deletePack replaces the stored row with this pack's current
            // download info.
            deletePack(pack);
        }

        // Returns true for any non-null list, even when individual inserts or replacements fail.
        return true;
    }

    @Override
    public StickerModel getStickerBySeq(int packSeq, int stikcerSeq) {
        StickerPackDownInfo downInfo = dbImpl.selectPackBySeq(packSeq);

        if (downInfo == null) return null;

        // Null when the pack has no row; the sticker lookup itself is left to the download info.
        return downInfo.getSticker(stikcerSeq);
    }

    @Override
    public StickerModel getStickerByCode(String packCode, int stickerSeq) {
        StickerPackDownInfo downInfo = dbImpl.selectPackByCode(packCode);

        if (downInfo == null) return null;

        return downInfo.getSticker(stickerSeq);
    }

    @Override
    public StickerPack getPack(int packSeq) {
        StickerPackDownInfo downInfo = dbImpl.selectPackBySeq(packSeq);

        if (downInfo == null) return null;

        return new StickerPack(downInfo);
    }

    /**
     * isAccessServer is ignored here; this store only reads the local table.
     */
    @Override
    public StickerPack getPackByCode(String packCode, boolean isAccessServer) {
        StickerPackDownInfo downInfo = dbImpl.selectPackByCode(packCode);

        if (downInfo == null) return null;

        return new StickerPack(downInfo);
    }

    @Override
    public boolean updatePack(StickerPack pack) {
        // The row is removed first; downloaded files are removed only when a row was actually
        // deleted.
        if (dbImpl.deletePackBySeq(pack.packSeq)) {
            // 다운로드된 파일이 있는 경우 그것도 함께 지운다
            if (pack.downInfo.downloadYn &&
                    !TextUtils.isEmpty(pack.downInfo.downloadPath)) {
                File dir = new File(pack.downInfo.downloadPath);
                FileUtil.deleteDirectory(dir);

                // Clears the in-memory flags so the caller's pack object matches the now-empty
                // disk state.
                pack.downInfo.downloadYn = false;
                pack.downInfo.downloadPath = null;
            }
            return true;
        }

        // With no row to delete, a pack that was never downloaded still counts as a successful
        // update.
        if (!pack.downInfo.downloadYn) return true;

        return false;
    }

    @Override
    public List<StickerPack> getPacksByObject(long objectId, ObjectType objectType, boolean isAccessServer) throws NotSupportedMethodException {
        throw new NotSupportedMethodException();
    }

    @Override
    public boolean deletePack(StickerPack pack) {
        // Delete-then-insert through replacePack, so this writes the row rather than leaving it
        // removed.
        return dbImpl.replacePack(pack.packSeq, pack.packCode, pack.downInfo);
    }

    /**
     * Storage operations the manager relies on; the private constructor limits subclasses to this
     * file.
     */
    public abstract class DbImpl {
        private DbImpl() {
        }

        public abstract void openHelper(Context context);

        public abstract boolean insertPack(int paySeq, String packCode, StickerPackDownInfo downInfo);

        public abstract StickerPackDownInfo selectPackBySeq(int packSeq);

        public abstract StickerPackDownInfo selectPackByCode(String packCode);

        public abstract boolean deletePackBySeq(int packSeq);

        public abstract boolean deletePackByCode(String packCode);

        public abstract boolean replacePack(int packSeq, String packCode, StickerPackDownInfo downInfo);

        public abstract void release(Context context);
    }

    /**
     * SQLite implementation; the helper is built once at construction with the application
     * context.
     */
    public class SqlImpl extends DbImpl {

        private StickerPackDownloadDbHelper dbHelper = null;

        public SqlImpl() {
            openHelper(VApplication.getContext());
        }

        @Override
        public void openHelper(Context context) {
            dbHelper = new StickerPackDownloadDbHelper(context);
        }

        @Override
        public boolean insertPack(int packSeq, String packCode, StickerPackDownInfo downInfo) {
            SQLiteDatabase db;

            try {
                db = dbHelper.getWritableDatabase();
            } catch (SQLiteCantOpenDatabaseException e) {
                LogManager.d("STICKER_MANAGER", "FAILED DB OPEN");
                return false;
            }

            ContentValues values = new ContentValues();
            values.put(StickerPackDownloadDbHelper.COLUMN_PACK_SEQ, packSeq);
            values.put(StickerPackDownloadDbHelper.COLUMN_PACK_CODE, packCode);
            values.put(StickerPackDownloadDbHelper.COLUMN_BLOB, MoshiUtil.toBlob(downInfo));

            long result = db.insert(StickerPackDownloadDbHelper.TABLE_NAME, null, values);
            // The database is closed after each insert, so every write reopens it through the
            // helper.
            db.close();

            // SQLiteDatabase.insert returns -1 on failure, including a duplicate (packSeq,
            // packCode) key.
            if (result == -1) {
                LogManager.d("STICKER_MANAGER", "Add FAILED :: AT" + result + " WITH downInfo:: " + downInfo.toString());
                return false;
            }
            return true;
        }

        @Override
        public StickerPackDownInfo selectPackBySeq(int packSeq) {
            SQLiteDatabase db;

            try {
                db = dbHelper.getReadableDatabase();
            } catch (SQLiteCantOpenDatabaseException e) {
                LogManager.d("STICKER_MANAGER", "EMPTY packCode");
                return null;
            }

            // Negative sequence numbers are rejected before querying and read as "no row".
            if (packSeq < 0) {
                LogManager.d("STICKER_MANAGER", "WRONG packSeq " + packSeq);
                return null;
            }

            Cursor cursor = db.query(
                    StickerPackDownloadDbHelper.TABLE_NAME,
                    new String[]{StickerPackDownloadDbHelper.COLUMN_BLOB},
                    StickerPackDownloadDbHelper.COLUMN_PACK_SEQ + "=?",
                    new String[]{String.valueOf(packSeq)},
                    null, null, null);

            StickerPackDownInfo downInfo;

            // Only the first matching row is used; the key spans seq and code, so several rows may
            // share a seq.
            if (cursor.moveToFirst()) {
                int colIdx = cursor.getColumnIndex(StickerPackDownloadDbHelper.COLUMN_BLOB);
                byte[] blob = cursor.getBlob(colIdx);

                cursor.close();

                // The blob is decoded with the platform default charset and parsed as JSON into
                // download info.
                downInfo = MoshiUtil.fromJson(new String(blob), StickerPackDownInfo.class);
                return downInfo;
            }

            cursor.close();

            downInfo = null;

            return downInfo;
        }

        @Override
        public StickerPackDownInfo selectPackByCode(String packCode) {
            SQLiteDatabase db;

            try {
                db = dbHelper.getReadableDatabase();
            } catch (SQLiteCantOpenDatabaseException e) {
                LogManager.d("STICKER_MANAGER", "FAILED DB OPEN");
                return null;
            }

            // Null or empty codes return null without a query.
            if (TextUtils.isEmpty(packCode)) {
                LogManager.d("STICKER_MANAGER", "EMPTY packCode");
                return null;
            }

            Cursor cursor = db.query(
                    StickerPackDownloadDbHelper.TABLE_NAME,
                    new String[]{StickerPackDownloadDbHelper.COLUMN_BLOB},
                    StickerPackDownloadDbHelper.COLUMN_PACK_CODE + "=?",
                    new String[]{String.valueOf(packCode)},
                    null, null, null);

            StickerPackDownInfo downInfo;

            if (cursor.moveToFirst()) {
                int colIdx = cursor.getColumnIndex(StickerPackDownloadDbHelper.COLUMN_BLOB);
                byte[] blob = cursor.getBlob(colIdx);

                cursor.close();

                downInfo = MoshiUtil.fromJson(new String(blob), StickerPackDownInfo.class);
                return downInfo;
            }

            downInfo = null;

            cursor.close();

            return downInfo;
        }

        @Override
        public boolean deletePackBySeq(int packSeq) {
            SQLiteDatabase db;

            try {
                db = dbHelper.getReadableDatabase();
            } catch (SQLiteCantOpenDatabaseException e) {
                LogManager.d("STICKER_MANAGER", "FAILED DB OPEN");
                return false;
            }

            // LIKE with the seq text matches the number exactly unless it contains % or _, which
            // digits never do.
            String selection = StickerPackDownloadDbHelper.COLUMN_PACK_SEQ + " LIKE ?";
            String[] selectionArgs = {String.valueOf(packSeq)};

            int result = db.delete(StickerPackDownloadDbHelper.TABLE_NAME, selection, selectionArgs);

            // Zero rows deleted is reported as failure; the database is closed only on this path.
            if (result == 0) {
                db.close();
                LogManager.d("STICKER_MANAGER", "remove FAILED :: " + result + " WITH packSeq :: " + packSeq);
                return false;
            }

            return true;
        }

        @Override
        public boolean deletePackByCode(String packCode) {
            SQLiteDatabase db;

            try {
                db = dbHelper.getReadableDatabase();
            } catch (SQLiteCantOpenDatabaseException e) {
                LogManager.d("STICKER_MANAGER", "FAILED DB OPEN");
                return false;
            }

            // The code is matched with LIKE, so % or _ inside a code acts as a wildcard.
            String selection = StickerPackDownloadDbHelper.COLUMN_PACK_CODE + " LIKE ?";
            String[] selectionArgs = {String.valueOf(packCode)};

            int result = db.delete(StickerPackDownloadDbHelper.TABLE_NAME, selection, selectionArgs);

            if (result == 0) {
                db.close();
                LogManager.d("STICKER_MANAGER", "remove FAILED :: " + result + " WITH packCode :: " + packCode);
                return false;
            }

            return true;
        }

        @Override
        public boolean replacePack(int packSeq, String packCode, StickerPackDownInfo downInfo) {
            // Looks up by seq first, then by code, only to decide whether an old row must be
            // removed before inserting.
            StickerPackDownInfo prevInfo = selectPackBySeq(packSeq);

            if (prevInfo == null) {
                prevInfo = selectPackByCode(packCode);
            }

            if (prevInfo != null) {
                // The delete is always by seq, so a row found only by code is left in place and
                // the insert may collide with it.
                if (!deletePackBySeq(packSeq)) {
                    // remove 실패
                    return false;
                }
            }

            // replace 실행
            return insertPack(packSeq, packCode, downInfo);
        }

        @Override
        public void release(Context context) {

        }

        /**
         * Composite primary key (packSeq, packCode); all three columns are NOT NULL, so a null
         * code or blob fails the insert.
         */
        public class StickerPackDownloadDbHelper extends SQLiteOpenHelper {
            // If you change the database schema, you must increment the database version.
            private static final int DB_VERSION = 1;
            private static final String DB_NAME = "sticker_pack_download.db";

            private static final String PRIMARY_KEY = " PRIMARY KEY";

            private static final String INTEGER_TYPE = " INTEGER";
            private static final String TEXT_TYPE = " TEXT";
            private static final String BLOB_TYPE = " BLOB";

            private static final String NOT_NULL = " not null";

            private static final String COMMA_SEP = ", ";

            private static final String TABLE_NAME = "sticker_pack_list";

            private static final String COLUMN_PACK_SEQ = "packSeq";
            private static final String COLUMN_PACK_CODE = "packCode";
            private static final String COLUMN_BLOB = "blob";

            private static final String SQL_CREATE_TABLE =
                    "CREATE TABLE " + TABLE_NAME + " (" +
                            COLUMN_PACK_SEQ + INTEGER_TYPE + NOT_NULL + COMMA_SEP +
                            COLUMN_PACK_CODE + TEXT_TYPE + NOT_NULL + COMMA_SEP +
                            COLUMN_BLOB + BLOB_TYPE + NOT_NULL + COMMA_SEP +
                            PRIMARY_KEY + "(" + COLUMN_PACK_SEQ + COMMA_SEP + COLUMN_PACK_CODE + ")" +
                            " )";

            private static final String SQL_DELETE_TABLE =
                    "DROP TABLE IF EXISTS " + TABLE_NAME;

            public StickerPackDownloadDbHelper(Context context) {
                super(context, DB_NAME, null, DB_VERSION);
            }

            @Override
            public void onCreate(SQLiteDatabase sqLiteDatabase) {
                sqLiteDatabase.execSQL(SQL_CREATE_TABLE);
            }

            /**
             * Any version bump drops the table and recreates it, discarding every saved pack.
             */
            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                sqLiteDatabase.execSQL(SQL_DELETE_TABLE);
                onCreate(sqLiteDatabase);
            }
        }
    }
}
