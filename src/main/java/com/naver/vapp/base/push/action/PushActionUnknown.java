package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import com.naver.vapp.base.scheme.host.Unknown;
import com.naver.vapp.shared.push.PushMessage;
import com.naver.vapp.ui.home.HomeActivity;

import org.jetbrains.annotations.NotNull;

public class PushActionUnknown extends PushAction {

    public PushActionUnknown(PushMessage message){
        super(message);
    }

    @Override
    public boolean canExecute(){
        // There is no target, so only the alert text is required.
        return !TextUtils.isEmpty(alertTitle) && !TextUtils.isEmpty(alertMessage);
    }

    @NotNull
    @Override
    public String getScheme(){
        return Unknown.Scheme.build();
    }

    @Override
    public int getNotificationId(){
        // The id is the identity hash of the message object, so every push gets a new
        // notification.
        return message.hashCode();
    }


    /**
     * There is no in-app target to open, so both in-app paths fall back to a system notification.
     */
    @Override
    public void showToast(HomeActivity homeActivity){
        showNotification();
    }

    @Override
    public void showDialog(HomeActivity homeActivity){
        showNotification();
    }
}
