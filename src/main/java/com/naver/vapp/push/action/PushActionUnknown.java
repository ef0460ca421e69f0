package com.naver.vapp.push.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

/**
 * Fallback for unrecognized push types. isValid() is always false, and all display methods do
 * nothing.
 */
public class PushActionUnknown extends PushAction {

    public PushActionUnknown(PushMessage message) {
        super(message);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    protected void showNotification() {
    }

    @Override
    protected void showToast(BaseActivity activity) {
    }

    @Override
    protected void showDialog(BaseActivity activity) {
    }

    @NonNull
    @Override
    public String getTitle() {
        // The title asks the user to update, since the push type is not known to this build.
        return getString3(R.string.update_need);
    }

    @Nullable
    @Override
    public String getScheme() {
        return buildScheme("unknown", null);
    }
}
