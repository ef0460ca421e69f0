package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import com.naver.vapp.base.scheme.host.MyMembership;
import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionMyMembership extends PushAction {

    private String channelCode;

    public PushActionMyMembership(PushMessage message){
        super(message);
        channelCode = message.getString("channelCode");
    }

    @Override
    public boolean canExecute(){
        // An empty channel code is rejected before any UI is shown.
        return !TextUtils.isEmpty(channelCode);
    }

    @NotNull
    @Override
    public String getScheme(){
        return MyMembership.Scheme.build(channelCode);
    }

    /**
     * This shares id 5000 with PushActionMyEventDetail, so only the latest one of either kind
     * stays visible.
     */
    @Override
    public int getNotificationId(){
        // fixed id for membership notifications
        return 5000;
    }
}
