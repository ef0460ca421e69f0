package com.naver.vapp.shared.api.managers;

import android.content.Context;

public abstract class Manager {

    private Context context;

    public Manager(Context context) {
        this.context = context;
    }

    /**
     * Subclasses return false to stay alive after every activity has closed, as LocaleManager
     * does.
     */
    public boolean releaseOnAllActivityClosed() {
        return true;
    }

    public Context getContext() {
        return this.context;
    }

    public void release() {
    }
}
