package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import com.naver.vapp.base.scheme.host.Web;
import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionWeb extends PushAction {

    private String url;

    public PushActionWeb(PushMessage message){
        super(message);
        url = message.getString("url");
    }

    @Override
    public boolean canExecute(){
        return !TextUtils.isEmpty(url);
    }

    @NotNull
    @Override
    public String getScheme(){
        return Web.Scheme.build(url);
    }

    @Override
    public int getNotificationId(){
        // time-based id
        return (int)(System.currentTimeMillis() % 10000);
    }
}
