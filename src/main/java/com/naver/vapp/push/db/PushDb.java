package com.naver.vapp.push.db;

import android.content.ContentValues;

public class PushDb {
    private static volatile PushDb instance = null;

    /**
     * Double-checked locking; the volatile field ensures no thread sees a half-built instance.
     */
    public static PushDb getInstance() {
        if (instance == null) {
            synchronized (PushDb.class) {
                if (instance == null) {
                    instance = new PushDb();
                }
            }
        }
        return instance;
    }

    public long insert(ContentValues values) {
        // A null input returns -1; any other input returns 0.
        if (values == null) {
            return -1;
        }

        return 0;
    }
}
