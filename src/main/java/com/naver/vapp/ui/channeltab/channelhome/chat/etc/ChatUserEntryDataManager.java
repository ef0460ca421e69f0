package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import com.naver.vapp.model.profile.Member;

import java.util.List;

/**
 * Contract for joining a chat and reading its members, star members and member count.
 */
public interface ChatUserEntryDataManager {

    interface ChatUserEntryListener {
        void onJoined();
        void onError(Throwable e);
    }

    void join(ChatUserEntryListener listener);
    void leave();
    List<Member> getMembers();
    List<Member> getStarMembers();
    long getCount();
}
