package com.naver.vapp.ui.follow;

import android.app.Activity;

import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.ChannelModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.vlive.application.ChannelManager;

/**
 * Follow state of channels for the older screens, kept in step with ChannelManager. Results are
 * reported as 161 (state changed) or 162 (request failed).
 */
public class FollowManager {

    public static final FollowManager INSTANCE = new FollowManager();

    private static final int STATUS_CHANGED = 161;
    private static final int STATUS_FAILED = 162;

    public interface FollowListener {
        void onFollowResult(int status, ChannelModel channel);
    }

    private final Set<Integer> following = new HashSet<>();
    private boolean loaded;

    private FollowManager() {
    }

    /**
     * Answers from the channels known to be followed; the first call starts loading the signed-in
     * user's following list.
     */
    public synchronized boolean isFollowing(int channelSeq) {
        if (!loaded && LoginManager.isLoggedIn()) {
            loaded = true;
            ChannelManager.from(VApplication.getAppContext()).getAllFollowingChannelList()
                    .subscribe(this::addAll, e -> clearLoaded());
        }
        return following.contains(channelSeq);
    }

    private synchronized void addAll(List<ChannelModel> channels) {
        for (ChannelModel channel : channels) {
            following.add(channel.getChannelSeq());
        }
    }

    private synchronized void clearLoaded() {
        loaded = false;
    }

    private synchronized void setFollowing(int channelSeq, boolean follow) {
        if (follow) {
            following.add(channelSeq);
        } else {
            following.remove(channelSeq);
        }
    }

    // ChannelManager itself tells the other screens about the change, so notify needs no action.
    public void follow(Activity activity, final int channelSeq, boolean notify, final FollowListener listener) {
        ChannelManager.from(activity).follow(channelSeq).subscribe(channel -> {
            setFollowing(channelSeq, true);
            listener.onFollowResult(STATUS_CHANGED, channel);
        }, e -> listener.onFollowResult(STATUS_FAILED, null));
    }

    public void unfollow(Activity activity, final int channelSeq, boolean notify, boolean confirm, final FollowListener listener) {
        ChannelManager.from(activity).unfollow(channelSeq).subscribe(channel -> {
            setFollowing(channelSeq, false);
            listener.onFollowResult(STATUS_CHANGED, channel);
        }, e -> listener.onFollowResult(STATUS_FAILED, null));
    }
}
