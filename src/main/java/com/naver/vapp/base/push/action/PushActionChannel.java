package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import com.naver.vapp.base.scheme.host.Channel;
import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionChannel extends PushAction {

    private String channelCode;

    public PushActionChannel(PushMessage message){
        super(message);
        channelCode = message.getString("channelCode");
    }

    @Override
    public boolean canExecute(){
        return !TextUtils.isEmpty(channelCode);
    }

    @NotNull
    @Override
    public String getScheme(){
        return Channel.Scheme.build(channelCode);
    }

    @Override
    public int getNotificationId(){
        // The same channel replaces its earlier notification.
        return channelCode.hashCode();
    }
}
