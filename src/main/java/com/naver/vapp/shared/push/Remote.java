package com.naver.vapp.shared.push;

import android.content.Context;

import androidx.work.Data;

/**
 * A notification built from WorkManager Data: initialize, then load data, then show.
 */
public interface Remote {
    int getType();

    int getNotificationId();

    void initialize(Context context);

    void loadData(Data data);

    void show();

    void cancel();

    void clearAll();
}
