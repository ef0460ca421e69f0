package com.naver.vapp.base.push.remote;

import android.content.Context;

import androidx.work.Data;

import com.naver.vapp.shared.push.Remote;

/**
 * The do-nothing push backend (type 0) used when Google Play services are not available; it keeps
 * the Play services status code that made it the choice.
 */
public class UnknownRemote implements Remote {

    private final int playServicesStatus;

    public UnknownRemote(int playServicesStatus) {
        this.playServicesStatus = playServicesStatus;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getNotificationId() {
        return 0;
    }

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void loadData(Data data) {
    }

    @Override
    public void show() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void clearAll() {
    }
}
