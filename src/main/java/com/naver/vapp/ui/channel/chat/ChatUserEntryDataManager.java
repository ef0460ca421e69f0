package com.naver.vapp.ui.channel.chat;

import com.naver.vapp.model.v.channel.ChatUserModel;

import java.util.List;

/**
 * The current user's chat entry data; count is the number of people who joined.
 */
public interface ChatUserEntryDataManager {
    List<ChatUserModel> getCelebList();
    List<ChatUserModel> getUserList();
    int getCount();
    void leaveChat();
    void joinChat(ChatUserEntryListener listener);

    interface ChatUserEntryListener {
        /**
         * success is false when the join request fails.
         */
        void onResult(boolean success);
    }
}
