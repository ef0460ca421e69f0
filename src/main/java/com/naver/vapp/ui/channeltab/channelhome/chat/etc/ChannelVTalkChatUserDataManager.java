package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.content.Context;

import com.naver.vapp.model.channelhome.ChatInfo;
import com.naver.vapp.model.profile.Member;
import com.naver.vapp.shared.api.wrapper.ChatApi;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.ListUtils;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins and leaves a chat and keeps the member lists and count from the last chat info. The lists
 * stay null until a join succeeds with a known profile.
 */
public class ChannelVTalkChatUserDataManager implements ChatUserEntryDataManager {

    private Context context;
    private int channelSeq;
    private String chatObjectId;

    private Member myMember;
    private ChatInfo chatInfo;
    private Disposable joinDisposable;
    private Disposable leaveDisposable;

    private List<Member> members;
    private List<Member> starMembers;
    private long currentMemberCount;


    public ChannelVTalkChatUserDataManager(final Context context, int channelSeq, String chatObjectId) {
        this.context = context;
        this.channelSeq = channelSeq;
        this.chatObjectId = chatObjectId;
    }

    private void setMyMember(Member member) throws Exception {
        myMember = member;
    }

    private void onChatInfoLoaded(ChatUserEntryListener listener, ChatInfo chatInfo) throws Exception {
        applyChatInfo(chatInfo);

        if(listener != null) {
            listener.onJoined();
        }
    }

    /**
     * The own profile is fetched only once. A cached member skips the request.
     */
    private Completable loadMyProfile() {
        if (myMember != null) {
            return Completable.complete();
        }

        return ChatApi.Companion.getMyProfile(context, channelSeq).subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread()).doOnSuccess(this::setMyMember).ignoreElement();
    }


    /**
     * Does nothing until the own profile is known, so chat info that arrives earlier is ignored.
     * The lists from chatInfo are edited in place.
     */
    private void applyChatInfo(ChatInfo chatInfo) {
        if(myMember == null) {
            return;
        }

        this.chatInfo = chatInfo;
        List<Member> starMembers = chatInfo.getStarMembers();
        List<Member> members = chatInfo.getMembers();

        // A celeb is put first among the star members unless a member with the same id is already
        // there.
        if(myMember.isCeleb()) {
            // star members 에 celeb 추가.
            boolean exists = false;
            for(Member each : starMembers) {
                if(each.getMemberId().equals(myMember.getMemberId())) {
                    exists = true;
                    break;
                }
            }
            if(!exists) {
                starMembers.add(0, myMember);
            }
        } else {
            // A regular user is added to the front only when fewer than 30 members were returned,
            // and only if not already listed.
            if(members.size() < 30) {
                boolean exists = false;
                for(Member each : members) {
                    if(each.getMemberId().equals(myMember.getMemberId())) {
                        exists = true;
                        break;
                    }
                }
                if(!exists) {
                    members.add(0, myMember);
                }
            }
        }

        // 기존에 있던 celeb 제거
        if(myMember.isCeleb() && !ListUtils.isEmptyOrNull(members)) {
            // Matches are collected first and removed afterwards, so the list is not changed while
            // it is being iterated.
            ArrayList<Member> temp = new ArrayList<>();
            for(Member each : members) {
                if(each.getMemberId().equals(myMember.getMemberId())) {
                    temp.add(each);
                }
            }
            if(temp.size() > 0) {
                for(Member each : temp) {
                    members.remove(each);
                }
            }
        }

        this.starMembers = starMembers;
        this.members = members;

        currentMemberCount = chatInfo.getCurrentMemberCount() > 0L ? chatInfo.getCurrentMemberCount() : 1L; // 0 이하이면 1로 보여줌.
    }


    @Override
    public void leave() {
        // A running leave request is disposed before a new one starts, so only one is active.
        if(leaveDisposable != null && !leaveDisposable.isDisposed()) {
            leaveDisposable.dispose();
            leaveDisposable = null;
        }

        leaveDisposable = ChatApi.Companion.leaveChat(context, chatObjectId)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(Functions.EMPTY_ACTION, it -> Functions.emptyConsumer());
    }

    @Override
    public void join(ChatUserEntryListener listener) {
        // A non-positive channel seq means no request and no listener callback at all.
        if (channelSeq <= 0) {
            return;
        }

        // A running join is disposed before a new one starts, so only the latest result reaches
        // the listener.
        if(joinDisposable != null && !joinDisposable.isDisposed()) {
            joinDisposable.dispose();
            joinDisposable = null;
        }

        // 참여 및 usercount 받기
        joinDisposable = loadMyProfile().andThen(ChatApi.Companion.chatJoinAndGetInfo(context, chatObjectId)
                .subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.mainThread())).subscribe(chatInfo -> {
            // onJoined fires even when applyChatInfo skipped the update for lack of a profile.
            onChatInfoLoaded(listener, chatInfo);
        }, throwable -> {
            LogManager.error("ChannelChatDataManager", "Channel chat error", throwable);
            // Errors are always logged, and are passed on only when a listener was given.
            if(listener != null) {
                listener.onError(throwable);
            }
        });
    }

    @Override
    public List<Member> getMembers() {
        return members;
    }

    @Override
    public List<Member> getStarMembers() {
        return starMembers;
    }

    @Override
    public long getCount() {
        return currentMemberCount;
    }
}
