package tv.vlive.ui.live;

import android.text.TextUtils;

import com.naver.vapp.model.v.LiveEnd;
import com.naver.vapp.model.v.LiveStart;
import com.naver.vapp.model.v.common.AuthChannelWrapper;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;

/**
 * Builds live and rehearsal API calls from a LiveContext. Every call delivers on the main thread.
 */
public class LiveApi {

    public static Observable<VApi.Response<LiveStart>> startLive(LiveContext context) {
        Calendar today = Calendar.getInstance();
        String startDate = context.dateFormat.format(today.getTime());
        int previousVideoSeq = context.previousVideoSeq.getValue();

        String title = context.title.getValue();
        // The title is capped at 100 chars; a 130-char title sends its first 100. An empty title
        // is sent as "".
        title = title.substring(0, Math.min(100, title.length()));

        String landingUrl = context.shareUrl.getValue();

        // If no share URL is set, the thumbnail URL is used as the landing URL.
        if (TextUtils.isEmpty(landingUrl) && !TextUtils.isEmpty(context.thumbUrl)) {
            landingUrl = context.thumbUrl;
        }

        // This stays null, not an empty list, when no wrapper has a fanshipPackage, so the request
        // gets null.
        List<Integer> fanshipBundleSeqs = null;
        List<AuthChannelWrapper> wrappers = context.wrappers;
        if (null != wrappers) {
            for(AuthChannelWrapper wrapper : wrappers) {
                if (null != wrapper.fanshipPackage) {
                    if (null == fanshipBundleSeqs) {
                        fanshipBundleSeqs = new ArrayList<>();
                    }
                    fanshipBundleSeqs.add(wrapper.fanshipPackage.fanshipBundleSeq);
                }
            }
        }

        // -1 means there is no previous video. A reserved broadcast with a previous video starts
        // through liveReservedStart. Only this path URL-encodes landingUrl, and if encoding fails
        // the raw URL is sent.
        if (previousVideoSeq != -1 && context.reserved.getValue()) {
            if (!TextUtils.isEmpty(landingUrl)) {
                try {
                    landingUrl = URLEncoder.encode(landingUrl,"UTF-8");
                } catch (Exception ignored) {}
            }
            return ApiManager.from(context.activity)
                    .getLiveService()
                    .liveReservedStart(
                            previousVideoSeq,
                            title,
                            landingUrl,
                            startDate,
                            context.screenOrientation.getValue().getOrientationName(),
                            context.getResolutionLabel(),
                            null, null, null,
                            null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(context.activity.lifecycle().destroyed());
        }

        // Spot start: a previousVideoSeq of -1 is sent as null, and so is a missing authVideo.
        return ApiManager.from(context.activity)
                .getLiveService()
                .liveSpotStart(
                        context.getChannelSeqs(),
                        title,
                        landingUrl,
                        context.screenOrientation.getValue().getOrientationName(),
                        context.channelPlusPublic.getValue(),
                        previousVideoSeq == -1 ? null : previousVideoSeq,
                        context.getResolutionLabel(),
                        fanshipBundleSeqs,
                        null, null, null, null, null, context.authVideo == null ? null : context.authVideo.getRepresentVideoSeq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(context.activity.lifecycle().destroyed());
    }

    /**
     * Requires liveStart to hold a value. Unlike the start and status calls, this is not cut off
     * when the activity is destroyed.
     */
    public static Observable<VApi.Response<LiveEnd>> endLive(LiveContext context) {
        return ApiManager.from(context.activity)
                .getLiveService()
                .liveEnd(context.liveStart.getValue().videoSeq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<EndLiveStatusModel> liveStatus(LiveContext context) {
        return ApiManager.from(context.activity)
                .getPlaybackService()
                .liveStatus(context.videoSeq.getValue(), false, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(context.activity.lifecycle().destroyed());
    }

    /**
     * Same as endLive, but ends by rehearsalSeq. It also needs liveStart set and also outlives the
     * activity.
     */
    public static Observable<VApi.Response<LiveEnd>> endRehearsal(LiveContext context) {
        return ApiManager.from(context.activity)
                .getLiveService()
                .rehearsalEnd(context.liveStart.getValue().rehearsalSeq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same title cap and landing-URL fallback as startLive, with no URL encoding or
     * fanship bundles.
     */
    public static Observable<VApi.Response<LiveStart>> startRehearsal(LiveContext context) {
        Calendar today = Calendar.getInstance();
        String startDate = context.dateFormat.format(today.getTime());

        String title = context.title.getValue();
        title = title.substring(0, Math.min(100, title.length()));

        String landingUrl = context.shareUrl.getValue();
        if (TextUtils.isEmpty(landingUrl) && !TextUtils.isEmpty(context.thumbUrl)) {
            landingUrl = context.thumbUrl;
        }

        return ApiManager.from(context.activity)
                .getLiveService()
                .rehearsalStart(
                        context.getChannelSeqs(),
                        title,
                        landingUrl,
                        context.screenOrientation.getValue().getOrientationName(),
                        context.getResolutionLabel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(context.activity.lifecycle().destroyed());
    }

    /**
     * Same as liveStatus, but queries the given videoSeq instead of the context's.
     */
    public static Observable<EndLiveStatusModel> liveStatusById(LiveContext context, int videoSeq) {
        return ApiManager.from(context.activity)
                .getPlaybackService()
                .liveStatus(videoSeq, false, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(context.activity.lifecycle().destroyed());
    }
}
