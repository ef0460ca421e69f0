package com.naver.vapp.ui.channel.chat;

import com.naver.support.util.ListUtils;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.channel.ChannelChatModel;
import com.naver.vapp.model.v.channel.ChatUserModel;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.application.ApiManager;

/**
 * Holds the chat entry lists for one channel and seeds them with the logged-in user before any
 * server reply arrives.
 */
public class ChannelVTalkChatUserDataManager implements ChatUserEntryDataManager {
    private int channelSeq;
    private String channelKey;
    private Disposable joinDisposable;
    private Disposable leaveDisposable;
    private List<ChatUserModel> celebList;
    private List<ChatUserModel> userList;
    private int count;

    public ChannelVTalkChatUserDataManager(int channelSeq, String channelKey) {
        this.channelSeq = channelSeq;
        this.channelKey = channelKey;
        initChatUsers();
    }

    /**
     * Builds a local model from the login state so the user list is never empty before joinChat
     * succeeds.
     */
    private void initChatUsers() {
        boolean showCelebMark = LoginManager.isInAuthChannels(channelSeq);
        applyChatModel(new ChannelChatModel(LoginManager.getNickname(), LoginManager.getProfileImage(), LoginManager.getUserSeq(), showCelebMark));
    }

    @Override
    public void joinChat(ChatUserEntryListener listener) {
        // A channelSeq of zero or below skips the join request, so the lists keep only the locally
        // seeded user.
        if (channelSeq <= 0) {
            return;
        }
        // Any join still in flight is disposed first, so an older response cannot overwrite the
        // lists after a newer join.
        if (joinDisposable != null && !joinDisposable.isDisposed()) {
            joinDisposable.dispose();
            joinDisposable = null;
        }
        joinDisposable = ApiManager.from(VApplication.getContext()).getCommentService().putVTalkJoin(channelSeq, channelKey)
                .map(response -> response.result)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(model -> {
                    // Runs on the main thread, so the lists are replaced on the same thread the
                    // adapter reads them from.
                    applyChatModel(model);
                    if (listener != null) {
                        listener.onResult(true);
                    }
                }, throwable -> {
                    // A failed join leaves the previous lists and count as they were; only the
                    // listener hears about it.
                    if (listener != null) {
                        listener.onResult(false);
                    }
                });
    }
    @Override
    public List<ChatUserModel> getCelebList() {
        return celebList;
    }

    @Override
    public List<ChatUserModel> getUserList() {
        return userList;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * The lists from the model are changed in place and then kept, so callers get the same list
     * objects the model holds.
     */
    private void applyChatModel(ChannelChatModel info) {
        List<ChatUserModel> cList = info.getCelebList();
        List<ChatUserModel> uList = info.getUserList();
        // make sure the current user appears at the front of the matching list
        if (LoginManager.isInAuthChannels(channelSeq)) {
            boolean found = false;
            for (ChatUserModel model : cList) {
                if (model.getUserSeq() == LoginManager.getUserSeq()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                cList.add(0, new ChatUserModel(LoginManager.getNickname(), LoginManager.getProfileImage(), LoginManager.getUserSeq()));
            }
        } else if (uList.size() < 30) {
            boolean found = false;
            for (ChatUserModel model : uList) {
                if (model.getUserSeq() == LoginManager.getUserSeq()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                uList.add(0, new ChatUserModel(LoginManager.getNickname(), LoginManager.getProfileImage(), LoginManager.getUserSeq()));
            }
        }

        // Overlap removal only matters when both lists have entries, since a user can only be
        // doubled when each list holds someone.
        if (!ListUtils.isEmpty(cList) && !ListUtils.isEmpty(uList)) {
            ArrayList<ChatUserModel> findList = new ArrayList();
            for (ChatUserModel c : cList) {
                for (ChatUserModel u : uList) {
                    if (u.getUserSeq() == c.getUserSeq()) {
                        // The fan-list object is collected rather than removed here, because
                        // removing inside the loop over uList would break the iteration.
                        findList.add(u);
                        break;
                    }
                }
            }
            if (findList.size() > 0) {
                // users already listed as celebs are dropped from the user list
                for (ChatUserModel item : findList) {
                    uList.remove(item);
                }
            }
        }
        this.celebList = cList;
        this.userList = uList;
        // A join count of zero or less is raised to 1, since the current user is always counted as
        // present.
        if (info.getJoinCount() <= 0) {
            info.setJoinCount(1);
        }
        count = info.getJoinCount();
    }

    @Override
    public void leaveChat() {
        if (channelSeq <= 0) {
            return;
        }
        // A leave still in flight is disposed first, so at most one leave request runs at a time.
        if (leaveDisposable != null && !leaveDisposable.isDisposed()) {
            leaveDisposable.dispose();
            leaveDisposable = null;
        }

        leaveDisposable = ApiManager.from(VApplication.getContext()).getCommentService().putVTalkLeave(channelSeq, channelKey)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(model -> {
                    // The result and any error are both ignored; leaving never reports back.
                    Functions.emptyConsumer();
                }, throwable -> {
                    Functions.emptyConsumer();
                });
    }
}
