package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.naver.vapp.base.scheme.host.SpecialMsg;
import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionSpecialMsg extends PushAction {

    private long specialMsgId;
    private String channelCode;
    @Nullable
    private String imageUrl;

    public PushActionSpecialMsg(PushMessage message){
        super(message);
        channelCode = message.getString("channelCode");
        specialMsgId = message.getLong("specialMsgId");
        imageUrl = message.getString("imageUrl");

    }

    @Override
    public boolean canExecute(){
        // Zero passes this check. Only negative ids are rejected.
        return specialMsgId > -1 && !TextUtils.isEmpty(channelCode);
    }

    @NotNull
    @Override
    public String getScheme(){
        return SpecialMsg.Scheme.build(channelCode, specialMsgId);
    }

    @Override
    public int getNotificationId(){
        // Narrowing cast: a large id wraps to a different int.
        return  (int) specialMsgId;
    }

    @Nullable
    @Override
    public String getImageUrl(){
        return imageUrl;
    }
}
