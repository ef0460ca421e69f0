package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionBridge extends PushAction {

    private String scheme;

    public PushActionBridge(PushMessage message){
        super(message);
        scheme = message.getString("scheme");
    }

    @Override
    public boolean canExecute(){
        return !TextUtils.isEmpty(scheme);
    }

    @NotNull
    @Override
    public String getScheme(){
        return scheme;
    }

    @Override
    public int getNotificationId(){
        // Runs only after canExecute, so scheme is non-empty. The same scheme replaces the earlier
        // notification.
        return scheme.hashCode();
    }
}
