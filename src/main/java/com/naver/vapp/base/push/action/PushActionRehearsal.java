package com.naver.vapp.base.push.action;

import com.naver.vapp.base.scheme.host.Rehearsal;
import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionRehearsal extends PushAction {


    private long videoSeq = 0;

    public PushActionRehearsal(PushMessage message){
        super(message);
        videoSeq = message.getLong("videoSeq");
    }

    @Override
    public boolean canExecute(){
        // A missing or zero videoSeq fails the check.
        return videoSeq > 0;
    }

    @NotNull
    @Override
    public String getScheme(){
        return Rehearsal.Scheme.build(videoSeq);
    }

    @Override
    public int getNotificationId(){
        // Narrowing cast: a videoSeq above Integer.MAX_VALUE wraps to a different int.
        return (int) videoSeq;
    }
}
