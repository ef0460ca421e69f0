package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import com.naver.vapp.base.scheme.host.MyEventDetail;
import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionMyEventDetail extends PushAction {


    private String channelCode;
    private int fanshipBundleSeq;
    private String membershipName;

    public PushActionMyEventDetail(PushMessage message){
        super(message);
        channelCode = message.getString("channelCode");
        fanshipBundleSeq = message.getInt("fanshipBundleSeq");
        membershipName = message.getString("membershipName");
    }

    @Override
    public boolean canExecute(){
        // Only channelCode is required. fanshipBundleSeq and membershipName are read but not used
        // here.
        return !TextUtils.isEmpty(channelCode);
    }

    @NotNull
    @Override
    public String getScheme(){
        return MyEventDetail.Scheme.build(channelCode);
    }

    /**
     * Every event detail push shares id 5000 with PushActionMyMembership, so each one replaces the
     * last.
     */
    @Override
    public int getNotificationId(){
        // fixed id for membership notifications
        return 5000;
    }
}
