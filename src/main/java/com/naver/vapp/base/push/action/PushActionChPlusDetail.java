package com.naver.vapp.base.push.action;

import com.naver.vapp.base.scheme.host.ChPlusDetail;
import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionChPlusDetail extends PushAction {


    /**
     * The initial 1 is always overwritten in the constructor.
     */
    private long fanshipBundleSeq = 1;

    public PushActionChPlusDetail(PushMessage message){
        super(message);
        fanshipBundleSeq = message.getLong("fanshipBundleSeq");
    }

    @Override
    public boolean canExecute(){
        // A missing or zero sequence fails the check.
        return fanshipBundleSeq > 0;
    }

    @NotNull
    @Override
    public String getScheme(){
        return ChPlusDetail.Scheme.build(fanshipBundleSeq);
    }

    @Override
    public int getNotificationId(){
        // Narrowing cast: a sequence above Integer.MAX_VALUE wraps, and ids can collide.
        return (int) fanshipBundleSeq;
    }
}
