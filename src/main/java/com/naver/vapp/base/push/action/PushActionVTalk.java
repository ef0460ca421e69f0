package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.naver.vapp.base.scheme.host.VTalk;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.push.PushMessage;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelHomeChatFragment;
import com.naver.vapp.ui.home.HomeActivity;

import org.jetbrains.annotations.NotNull;

public class PushActionVTalk extends PushAction {


    private String channelCode;
    private String objectId;
    private boolean celebChatOnly;

    public PushActionVTalk(PushMessage message){
        super(message);
        channelCode = message.getString("channelCode");
        objectId = message.getString("objectId");
        // Only the presence of the key counts, not its value.
        celebChatOnly = message.hasValue("celebChatOnly");
    }


    /**
     * True when the visible fragment is exactly ChannelHomeChatFragment, not a subclass, and its
     * member id equals objectId.
     */
    private boolean isAlreadyChatting(HomeActivity homeActivity){
        Fragment fragment = homeActivity.getCurrentFragment();
        if(fragment!= null && fragment.getClass() == ChannelHomeChatFragment.class && fragment.isVisible()){
            ChannelHomeChatFragment chatFragment = (ChannelHomeChatFragment)fragment;
            // objectId is non-null here because canExecute has passed before shouldSkip runs.
            if(objectId.equals(chatFragment.getObjectId())){
                LogManager.debug("PushAlertManager", "skip joinceleb push, already chatting");
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canExecute(){
        return !TextUtils.isEmpty(channelCode) && !TextUtils.isEmpty(objectId);
    }

    @Override
    public boolean shouldSkip(HomeActivity homeActivity){
        return isAlreadyChatting(homeActivity);
    }

    @NotNull
    @Override
    public String getScheme(){
        return VTalk.Scheme.build(channelCode, objectId, celebChatOnly);
    }

    @Override
    public int getNotificationId(){
        // Keyed by objectId, so new pushes for the same chat replace the earlier one.
        return objectId.hashCode();
    }
}
