package com.nhn.webkit;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nhn.android.log.Logger;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * WebEngine Data(Cookie,LocalStorage) Manager
 * 기기에 저장되어 있는 쿠키 및 로컬스토리지 정보를 재활용하는 기능을 담당한다
 */
public class WebEngineDataManager {
    /**
     * Global switch; isEnabled() returns it as is.
     */
    public static boolean enabled = false;

    public static String dataDirectory = "/data/data/com.nhn.android.search";

    public static String noneText = " none";

    /**
     * Index 0 is the app_webview tree and index 1 the content_shell tree; migrateLocalStorage
     * picks both source and destination by engine type code, so the order must stay.
     */
    public static String[] localStorageDirs = new String[]
        {dataDirectory + "/app_webview/Local Storage",
                dataDirectory + "/app_content_shell/content_shell/Local Storage"};

    /**
     * Either handle may be null or already closed; only open ones are closed.
     */
    public static void closeDatabases(SQLiteDatabase src, SQLiteDatabase dest) {
        if (src != null && src.isOpen()) {
            src.close();
        }

        if (dest != null && dest.isOpen()) {
            dest.close();
        }
    }

    /**
     * Copies every row of table from src into dest. If src lacks the table nothing happens; the
     * result is 0 on every path.
     */
    @SuppressLint("NewApi")
    public static int copyTable(Context context, SQLiteDatabase src, String table, SQLiteDatabase dest, boolean deleteExtras) {
        if (!tableExists(src, table)) {
            return 0;
        }

        Cursor srcCursor = src.rawQuery("SELECT * FROM " + table + ";", null);
        String[] columnNames = srcCursor.getColumnNames();

        srcCursor.moveToFirst();

        while (!srcCursor.isAfterLast()) {
            ContentValues values = new ContentValues(columnNames.length);

            // read a record
            for (int i = 0; i < columnNames.length; i++) {
                // encrypted_value is never copied, so dest rows get that column's default.
                if (columnNames[i].equals("encrypted_value")) {
                    continue;
                }

                switch (srcCursor.getType(i)) {
                    case Cursor.FIELD_TYPE_STRING:
                        values.put(columnNames[i], srcCursor.getString(i));
                        break;
                    case Cursor.FIELD_TYPE_INTEGER:
                        values.put(columnNames[i], srcCursor.getLong(i));
                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        values.put(columnNames[i], srcCursor.getBlob(i));
                        break;
                    // NULL and FLOAT cells are not put, so dest falls back to the column default
                    // for them.
                    default:
                        break;
                }
            }

            // save a record
            dest.insert(table, null, values);
            srcCursor.moveToNext();
        }

        return 0;
    }

    /**
     * 쿠키값이 만료될 날짜를 Date format으로 반환
     */
    public static String formatCookieDate(long daysAfter) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss", Locale.US);

        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, (int)daysAfter);

        return sdf.format(calendar.getTime()) + " GMT";
    }

    /**
     * 쿠키값이 만료될 날짜를 Date format으로 반환
     */
    public static String formatTimestampDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss", Locale.US);

        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        // Since timestamp value has the unit of microsecond and the base date is 1601.1.1(Chromium base date), convert it to normal date
        Calendar calendar = GregorianCalendar.getInstance();
        // Timestamp reads the value as if counted from 1970; subtracting the 369 years between
        // 1601 and 1970 moves it to the real date.
        calendar.setTime(new java.sql.Timestamp(timestamp));
        calendar.add(Calendar.YEAR, -369);

        return sdf.format(calendar.getTime()) + " GMT";
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Last URL a web view loaded or was clicked to, with a [LOD] or [CLK] mark, kept for reports.
     */
    public static String lastUrlLog = noneText;

    /**
     * When on, a network error reloads the failed page on retry instead of blanking it and going
     * back.
     */
    public static boolean reloadOnErrorEnabled = false;

    public static boolean isReloadOnErrorEnabled() {
        return reloadOnErrorEnabled;
    }

    /**
     * 지정한 데이터베이스에 해당 테이블이 있으면 true
     */
    public static boolean tableExists(SQLiteDatabase database, String tableName) {
        boolean isValid = false;
        Cursor cursor = null;

        String sql = "SELECT COUNT(*) FROM sqlite_master WHERE type='table' and name=?";

        try {
            cursor = database.rawQuery(sql, new String[] {tableName});
            // COUNT(*) yields one row, so the count in column 0 decides the result.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0 && cursor.getInt(0) > 0) {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return isValid;
        }

        try {
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isValid;
    }

    /**
     * Any exception from the migration is printed and swallowed.
     */
    public static void migrateCookiesSafely(Context context) {
        try {
            migrateCookies(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 이전 엔진의 쿠키를 신규 엔진의 쿠키로 복사한다
     */
    public static void migrateCookies(Context context) {
        // 현재 쿠키DB에 이미 데이터가 있는 경우 모두 지우고 시작한다
        CookieManager.getInstance().removeAllCookies();

        SQLiteDatabase srcCookieDB = null;

        if (WebEngine.getEngineTypeCode() == 0) {
            srcCookieDB = context.openOrCreateDatabase(dataDirectory + "/app_content_shell/Cookies", Context.MODE_PRIVATE, null);
        } else {
            srcCookieDB = context.openOrCreateDatabase(dataDirectory + "/app_webview/Cookies", Context.MODE_PRIVATE, null);
        }

        if (srcCookieDB != null) {
            Cursor cursor = srcCookieDB.rawQuery("SELECT * FROM cookies;", null);
            cursor.moveToFirst();

            CookieTable record = new CookieTable(cursor);

            while (!cursor.isAfterLast()) {
                record.populateFromCursor(cursor);

                if (record.sessionId != 1) {
                    cursor.moveToNext();
                    continue;
                }

                StringBuffer cookie = new StringBuffer(4096);

                cookie.append(record.cookieName);
                cookie.append('=');
                cookie.append(record.cookieValue);
                cookie.append("; expires=");

                // SVC_LIST always gets a fixed 1825-day expiry instead of its stored one.
                if (record.cookieName.equals("SVC_LIST")) {
                    cookie.append(formatCookieDate(1825));
                } else {
                    // Divided by 1000 because formatTimestampDate expects milliseconds.
                    cookie.append(formatTimestampDate(record.expiry/1000));
                }

                String cookieURL = "";

                // If the host starts with a dot, the cookie should be valid at all subdomains of the host
                if (record.host.startsWith(".")) {
                    cookie.append("; domain=");
                    cookie.append(record.host);
                    cookie.append("; path=");
                    cookie.append(record.path);
                    cookieURL = "http://m" + record.host;
                } else { // Otherwise, the cookie will only be valid for the exact host, no subdomains.
                    // Host-only cookies always get path "/", whatever record.path holds.
                    cookieURL = "http://" + record.host;
                    cookie.append("; path=/");
                }

                if (record.secure > 0) {
                    cookie.append("; secure");
                }

                if (record.httpOnly > 0) {
                    cookie.append("; httpOnly");
                }

                String cookieString = cookie.toString();

                Logger.e("COOKIE", cookieURL + "[]" + record.cookieName);

                CookieManager.getInstance().setCookie(cookieURL, cookieString);
                // Syncs after each cookie, not once at the end.
                CookieSyncManager.getInstance().sync();

                cursor.moveToNext();
            }

            cursor.close();
            srcCookieDB.close();

            try {
                // Blocks the calling thread for 500 ms after both handles are closed.
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 이전 엔진의 로컬스토리지를 신규 엔진의 로컬스토리지로 복사한다
     */
    public static void migrateLocalStorage(Context context) {
        // Engine code must be 0 or 1. Code 0 copies from app_webview to content_shell, code 1 the
        // other way.
        String srcDir = localStorageDirs[WebEngine.getEngineTypeCode()];
        String destDir = localStorageDirs[(WebEngine.getEngineTypeCode() + 1) % 2];

        String srcPath = srcDir + "/http_m.search.naver.com_0.localstorage";

        File srcFile = new File(srcPath);
        if (!srcFile.exists()) { // 로컬스토리지 파일이 없으면 더 진행할 필요 없음
            return;
        }

        // The destination folder must exist before openOrCreateDatabase can create the file in it.
        new File(destDir).mkdirs();

        SQLiteDatabase srcLS = context.openOrCreateDatabase(srcDir + "/http_m.search.naver.com_0.localstorage", Context.MODE_PRIVATE, null);
        SQLiteDatabase destLS = context.openOrCreateDatabase(destDir + "/http_m.search.naver.com_0.localstorage", Context.MODE_PRIVATE, null);

        // Both handles are closed before returning early.
        if (!tableExists(srcLS, "ItemTable")) { // 로컬스토리지 테이블이 존재하지 않으면 더 진행할 필요 없음
            closeDatabases(srcLS, destLS);
            return;
        }

        String sql = "";
        sql += "CREATE TABLE IF NOT EXISTS ";
        // UNIQUE ... ON CONFLICT REPLACE keeps one row per key.
        sql += "ItemTable (key TEXT UNIQUE ON CONFLICT REPLACE, value BLOB NOT NULL ON CONFLICT FAIL)";
        destLS.execSQL(sql);
        // WHERE "1" matches every row, so dest ends up holding only what src has.
        destLS.delete("ItemTable", "1", null);

        Cursor cursor = srcLS.rawQuery("SELECT * FROM ItemTable;", null);

        // Column 0 is read as the key and column 1 as the value blob.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            String key = cursor.getString(0);
            byte[] value = cursor.getBlob(1);

            try {
                // Decoded with the platform default charset for logging only; the raw bytes are
                // what get stored.
                String decoded = new String(value);
                Logger.d("HHTP", decoded);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A new statement is compiled and closed for each row.
            SQLiteStatement statement = destLS.compileStatement("INSERT OR REPLACE INTO ItemTable(key,value) VALUES(?,?); ");
            statement.bindString(1, key);
            statement.bindBlob(2, value);
            statement.executeInsert();
            statement.close();
        }

        cursor.close();
        closeDatabases(srcLS, destLS);
    }

}
