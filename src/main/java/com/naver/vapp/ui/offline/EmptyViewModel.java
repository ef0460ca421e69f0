package com.naver.vapp.ui.offline;

import com.naver.vapp.VApplication;

public class EmptyViewModel {

    private int titleResId;
    private int messageResId;

    public EmptyViewModel(int title, int message) {
        titleResId = title;
        messageResId = message;
    }

    public String getMessage() {
        // Strings are resolved from the application context on each call, so they follow the
        // current locale rather than being cached at construction.
        return VApplication.getContext().getString(messageResId);
    }

    public String getTitle() {
        return VApplication.getContext().getString(titleResId);
    }
}
