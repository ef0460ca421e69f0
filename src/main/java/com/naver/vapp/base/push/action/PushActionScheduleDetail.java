package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.naver.vapp.base.scheme.host.ScheduleDetail;
import com.naver.vapp.model.schedule.ScheduleType;
import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionScheduleDetail extends PushAction {

    private String channelCode;
    private String scheduleId;
    private String imageUrl;
    private ScheduleType scheduleType;

    public PushActionScheduleDetail(PushMessage message){
        super(message);
        channelCode = message.getString("channelCode");
        scheduleId = message.getString("scheduleId");
        imageUrl = message.getString("imageUrl");
        // This may be null for an unknown type, and isCelebBirthday handles that case.
        scheduleType = ScheduleType.Companion.fromString(message.getString("scheduleType"));
    }

    @Override
    public boolean canExecute(){
        // Both the channel and the schedule id are required.
        return !TextUtils.isEmpty(channelCode) && !TextUtils.isEmpty(scheduleId);
    }

    @NotNull
    @Override
    public String getScheme(){
        return ScheduleDetail.Scheme.build(scheduleId,channelCode);
    }

    @Override
    public int getNotificationId(){
        // Keyed by schedule, so an updated push for the same schedule replaces the earlier one.
        return scheduleId.hashCode();
    }

    @Nullable
    @Override
    public String getImageUrl(){
        return imageUrl;
    }

    @Override
    public boolean isCelebBirthday(){
        // The birthday flag changes the toast style only. It is never passed to notifications or
        // dialogs.
        return scheduleType != null && scheduleType == ScheduleType.CELEB_BIRTHDAY;
    }

}
