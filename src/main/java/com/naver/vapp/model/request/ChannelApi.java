/*
 * Loads channel page data from the content service. Each public method maps a service reply into a
 * UI model and passes it to the shared request helper. The helper subscribes on the io scheduler
 * and answers once on the main thread: success brings the mapped value, and failure brings the
 * caller's fixed fallback value. The running Disposable is returned as Object. getChannel returns
 * null when no request starts.
 */
package com.naver.vapp.model.request;

import android.text.TextUtils;

import com.naver.vapp.model.Response;
import com.naver.vapp.model.remote.ResponseCallback;
import com.naver.vapp.model.remote.data.Channel;
import com.naver.vapp.model.remote.data.FanRanking;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.extension.ChannelCode;
import com.naver.vapp.ui.common.model.ChemiStatus;
import com.naver.vapp.ui.common.model.RecentVideoList;
import com.naver.vapp.ui.common.model.UpcomingList;
import com.naver.vapp.ui.common.popupnotice.PopupNotice;
import com.naver.vapp.ui.follow.FollowManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;

/**
 * The channel page's requests over this version's content service. Each returns the running
 * request and answers once on the main thread.
 */
public class ChannelApi {
    /**
     * Page size for the video and upcoming requests; it is also given to RecentVideoList with each
     * page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Looked up on each call from the app context, not cached.
     */
    private static RxContent content() {
        return ApiManager.from(V.getContext()).getContentService();
    }

    /**
     * Success passes a Response with a null error. An error from the observable passes a failed
     * Response that carries the throwable, together with the fallback value.
     */
    private static <T> Disposable request(Observable<T> observable, final ResponseCallback<T> callback, final T failed) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onResponse(new Response(true, null), result),
                        e -> callback.onResponse(new Response(false, e), failed));
    }

    /**
     * The channel by seq (digits) or channel code, with its first page of videos.
     */
    public static Object getChannel(String seqOrCode, ResponseCallback<Channel> callback) {
        // Empty input gives null. All-digit input is parsed directly, e.g. "123" gives 123, and
        // Integer.valueOf throws for digits beyond the int range. Anything else goes through
        // ChannelCode, which may give null.
        Integer seq = TextUtils.isEmpty(seqOrCode) ? null
                : TextUtils.isDigitsOnly(seqOrCode) ? Integer.valueOf(seqOrCode) : ChannelCode.INSTANCE.toChannelSeq(seqOrCode);
        // With no seq, the callback is answered at once on the calling thread with a failed
        // Response and an empty Channel. Nothing is subscribed.
        if (seq == null) {
            callback.onResponse(new Response(false, null), new Channel(null, false));
            return null;
        }
        final int channelSeq = seq;
        // zip emits only once both replies arrive and fails if either fails, so a video list error
        // fails the whole channel load.
        Observable<Channel> channel = Observable.zip(
                content().channel(channelSeq, false, false, false, true, false),
                content().channelVideoList(channelSeq, 1, PAGE_SIZE),
                (channelResponse, videoResponse) -> {
                    ChannelModel model = channelResponse.result;
                    // Follow state is read from FollowManager when the replies are combined, not
                    // taken from the channel reply.
                    Channel result = new Channel(model, FollowManager.INSTANCE.isFollowing(channelSeq));
                    // Without a channel model, the result gets no popup notice and no videos.
                    if (model != null) {
                        result.popupNotice = toPopupNotice(model);
                        // The first page is appended as page 1; a null video result is passed on
                        // as a null list.
                        result.appendVideos(new RecentVideoList(videoResponse.result == null ? null : videoResponse.result.getVideoList(), PAGE_SIZE), 1);
                    }
                    return result;
                });
        return request(channel, callback, new Channel(null, false));
    }

    /**
     * Builds the channel's announcement popup, or returns null when the announce or its url is
     * missing.
     */
    private static PopupNotice toPopupNotice(ChannelModel model) {
        ChannelModel.Announce announce = model.getAnnounce();
        if (announce == null || TextUtils.isEmpty(announce.getUrl())) {
            return null;
        }
        PopupNotice notice = new PopupNotice();
        notice.type = PopupNotice.PopupType.FULL;
        notice.url = announce.getUrl();
        // The key carries the channel seq, e.g. channel_announce_42, so each channel's notice has
        // its own key.
        notice.key = "channel_announce_" + model.getChannelSeq();
        int days = announce.getNotDisplayDays();
        // 0 or less gives NONE, 1 gives TODAY, and 2 or more gives WEELKY; e.g. 7 gives WEELKY.
        notice.closeType = days <= 0 ? PopupNotice.CloseType.NONE : days == 1 ? PopupNotice.CloseType.TODAY : PopupNotice.CloseType.WEELKY;
        return notice;
    }

    /**
     * Fetches one page of recent videos; a null result maps to a RecentVideoList over a null list,
     * the same as the failure value.
     */
    public static Object getRecentVideos(int channelSeq, int page, ResponseCallback<RecentVideoList> callback) {
        return request(content().channelVideoList(channelSeq, page, PAGE_SIZE)
                .map(response -> new RecentVideoList(response.result == null ? null : response.result.getVideoList(), PAGE_SIZE)),
                callback, new RecentVideoList(null, PAGE_SIZE));
    }

    /**
     * Same mapping as recent videos, for the upcoming list.
     */
    public static Object getUpcoming(int channelSeq, int page, ResponseCallback<UpcomingList> callback) {
        return request(content().channelUpcomingList(channelSeq, page, PAGE_SIZE)
                .map(response -> new UpcomingList(response.result == null ? null : response.result.getUpcomingList())),
                callback, new UpcomingList(null));
    }

    public static Object getFanRanking(int channelSeq, ResponseCallback<FanRanking> callback) {
        // A null result maps to a FanRanking whose isError is true, matching the failure value.
        return request(content().topFanList(channelSeq).map(response -> new FanRanking(response.result)),
                callback, new FanRanking(null));
    }

    /**
     * The viewer's own chemi in the channel; without one the status is an error (no code).
     */
    public static Object getFanRankingInfo(int channelSeq, ResponseCallback<ChemiStatus> callback) {
        return request(content().chemi(channelSeq).map(response -> {
            ChemiStatus status = new ChemiStatus();
            // A null result leaves the status at its defaults, like the failure value, so only the
            // Response's success flag tells a missing chemi from a failed request.
            if (response.result != null) {
                status.code = VResponseModel.VCode.SUCCESS;
                status.chemiScore = response.result.detailLevel;
                status.chemiAvailable = response.result.isCalc;
                status.rank = response.result.ranking;
            }
            return status;
        }), callback, new ChemiStatus());
    }
}
