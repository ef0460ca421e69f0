package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import com.naver.vapp.base.scheme.host.LevelChanged;
import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionLevelChanged extends PushAction {

    private String channelCode;

    public PushActionLevelChanged(PushMessage message){
        super(message);
        channelCode = message.getString("channelCode");
    }

    @Override
    public boolean canExecute(){
        // An empty channel code is rejected, and the push is reported as an error.
        return !TextUtils.isEmpty(channelCode);
    }

    @NotNull
    @Override
    public String getScheme(){
        return LevelChanged.Scheme.build(channelCode);
    }

    @Override
    public int getNotificationId(){
        // These ids share the channel hash space with PushActionChannel, so the same code in both
        // actions maps to one notification id.
        return channelCode.hashCode();
    }
}
