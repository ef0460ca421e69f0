package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.naver.vapp.base.scheme.host.Schedule;
import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionSchedule extends PushAction {

    private String channelCode;
    private String imageUrl;

    public PushActionSchedule(PushMessage message){
        super(message);
        channelCode = message.getString("channelCode");
        imageUrl = message.getString("imageUrl");
    }

    @Override
    public boolean canExecute(){
        return !TextUtils.isEmpty(channelCode);
    }

    @NotNull
    @Override
    public String getScheme(){
        return Schedule.Scheme.build(channelCode);
    }

    @Override
    public int getNotificationId(){
        // The prefix keeps these ids apart from the plain channelCode hashes used by the channel
        // actions. For example, "Schedule" plus "ABC" is hashed as "ScheduleABC".
        return ("Schedule" + channelCode).hashCode();
    }

    @Nullable
    @Override
    public String getImageUrl(){
        return imageUrl;
    }
}
