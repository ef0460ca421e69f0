package com.naver.vapp.ui.moment;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Keep;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.ChannelSubscription;
import com.naver.vapp.shared.api.exception.VApiException;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.managers.Manager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.extension.ChannelModelExKt;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.support.util.Cache;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Caches channel data and subscription state per channel, with API fallback on a miss.
 */
@Keep
public class ChannelManager extends Manager {

    private static final Logger LOG = Logger.forClass(ChannelManager.class);

    public static ChannelManager from(Context c) {
        return VApplication.getManager(c, ChannelManager.class);
    }

    public static class Subscription {
        public boolean subscribed;
        public ChannelSubscription channelSubscription;

        private Subscription() {
        }
    }

    private final Cache<ChannelManager.Subscription> subscriptionCache;
    private final Cache<ChannelModel> channelCache;

    public ChannelManager(Context context) {
        super(context);
        // Subscription entries live 10 minutes and channel entries 5 minutes.
        subscriptionCache = new Cache<>(TimeUnit.MINUTES.toMillis(10));
        channelCache = new Cache<>(TimeUnit.MINUTES.toMillis(5));
    }

    /**
     * Subscription entries are always stored and read under the all=false key.
     */
    private static String makeCacheKey(long channelSeq) {
        return makeCacheKey(channelSeq, false);
    }

    /**
     * Keys differ by the all flag: "12" for the full query and "12?all=false" otherwise, so both
     * results of one channel are cached apart.
     */
    private static String makeCacheKey(long channelSeq, boolean all) {
        String rtnStr = String.valueOf(channelSeq);
        if (!all) rtnStr += "?all=false";
        return rtnStr;
    }

    private void updateSubscriptionCache(long channelSeq, ChannelSubscription channelSubscription,
                                         boolean subscribed, String api) {

        LOG.verbose("subscription: #" + channelSeq + " subscribed=" + subscribed +
                (channelSubscription != null ? "expireAt=" + channelSubscription.useExpireYmdt : "") + " from=" + api);
        String key = makeCacheKey(channelSeq);
        ChannelManager.Subscription entry = subscriptionCache.get(key);
        // An existing entry is updated in place; a null channelSubscription keeps the earlier one,
        // so a later call without detail does not erase it.
        if (entry == null) entry = new ChannelManager.Subscription();
        entry.subscribed = subscribed;
        if (channelSubscription != null) {
            entry.channelSubscription = channelSubscription;
        }
        subscriptionCache.put(key, entry);
    }

    private void updateSubscriptionCache(ChannelModel channelModel, boolean subscribed, String api) {
        updateSubscriptionCache(channelModel.getChannelSeq(), null, subscribed, api);
    }

    /**
     * 캐시된 구독 정보가 있으면 그것을 사용하고, 없으면 API 로 조회한다.
     *
     * @param channelSeq              채널 시퀀스
     * @param checkChannelSubscription 구독 정보도 체크할 경우.
     * @return 구독 여부와 Channel 구독 정보. subscribed 가 true 이면서 channelSubscription 가 null 인 상태는 가능하다.
     */
    public Observable<Pair<Boolean, ChannelSubscription>> checkCachedSubscription(long channelSeq, Boolean checkChannelSubscription) {
        ChannelManager.Subscription entry = subscriptionCache.get(makeCacheKey(channelSeq));
        if (entry != null) {
            // A cached entry without subscription detail is not enough when the caller asks for
            // detail, so the API is called again.
            if (Boolean.TRUE.equals(checkChannelSubscription) && entry.channelSubscription == null) {
                return checkSubscription(channelSeq, checkChannelSubscription);
            } else {
                return Observable.just(Pair.create(entry.subscribed, entry.channelSubscription));
            }
        }

        return checkSubscription(channelSeq, checkChannelSubscription);
    }

    public Observable<Pair<Boolean, ChannelSubscription>> checkSubscription(long channelSeq, Boolean subscription) {
        return ApiManager.from(getContext()).getContentService()
                .channelSubscription(channelSeq, subscription)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .map(v -> Pair.create(true, v.result))
                .onErrorResumeNext(throwable -> {
                    // Error code 9202 is turned into a not-subscribed result and cached, while
                    // other errors reach the subscriber.
                    if (throwable instanceof VApiException && ((VApiException) throwable).getCode() == 9202) {
                        return Observable.just(Pair.create(false, null));
                    } else {
                        return Observable.error(throwable);
                    }
                })
                .doOnNext(v -> updateSubscriptionCache(
                        channelSeq, v.second, v.first, "channel/subscription"));
    }

    public void clearCache() {
        subscriptionCache.clear();
        channelCache.clear();
    }

    public Observable<Boolean> containsSubscription(List<Long> channelList) {
        // Logged-out users and empty lists are treated as not subscribed without calling the API.
        if (channelList == null || channelList.size() == 0 || !LoginManager.isLoggedIn())
            return Observable.just(false);
        if (channelList.size() == 1) return isSubscribed(channelList.get(0));
        // 여러 개인 경우. 캐시 또는 API 조회를 통해 구독하고 있는지 확인하고 캐시를 갱신한다.
        StringBuilder channelSeqList = new StringBuilder();
        for (Long channelSeq : channelList) {
            ChannelManager.Subscription entry = subscriptionCache.get(makeCacheKey(channelSeq));
            // One cached subscribed channel answers true without a request; cached unsubscribed
            // entries are still queried again.
            if (entry != null && entry.subscribed) return Observable.just(true);
            channelSeqList.append(String.valueOf(channelSeq)).append(",");
        }
        // Removes the trailing comma, e.g. "1,2,3," becomes "1,2,3"; the list is known to be
        // non-empty here.
        channelSeqList.deleteCharAt(channelSeqList.lastIndexOf(","));
        return ApiManager.from(getContext()).getContentService()
                .getChannelPlusListSubscribedState(channelSeqList.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(v -> v.result)
                .flatMap(v -> {
                    List<ChannelModel> subscribedChannelList = v.getChannelList();
                    boolean containsSubscription = false;
                    // Only channels returned by the server are cached as subscribed; the others
                    // are left unchanged rather than marked false.
                    if (!ListUtils.isEmptyOrNull(subscribedChannelList)) {
                        containsSubscription = true;
                        for (ChannelModel channel : subscribedChannelList) {
                            updateSubscriptionCache(channel, true, "channel/subscriptions");
                        }
                    }
                    return Observable.just(containsSubscription);
                });
    }

    /**
     * Takes int while the fetch takes long; the key is the same for both.
     */
    public Observable<ChannelModel> getCachedChannel(int channelSeq) {
        return getCachedChannel(channelSeq, false);
    }

    public Observable<ChannelModel> getCachedChannel(int channelSeq, boolean all) {
        String key = makeCacheKey(channelSeq, all);
        ChannelModel entry = channelCache.get(key);
        if (entry != null) {
            return Observable.just(entry);
        }
        return getChannel(channelSeq, all);
    }

    public Observable<ChannelModel> getChannel(long channelSeq) {
        return getChannel(channelSeq, false);
    }

    public Observable<ChannelModel> getChannel(long channelSeq, boolean all) {
        final RxContent rxContent = ApiManager.from(getContext()).getContentService();
        return Observable.just(all).flatMap(v -> {
            if (v) {
                return rxContent.channel(channelSeq, true, true, true, true, true);
            } else {
                return rxContent.channel(channelSeq, false, false, false, false, false);
            }
        }).subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .map(v -> v.result)
                .doOnNext(v -> channelCache.put(makeCacheKey(channelSeq, all), v));
    }

    /**
     * Fetches with only the last option enabled, yet stores the result under the all=false key
     * that getChannel(seq, false) also uses.
     */
    public Observable<ChannelModel> getChannelForFanPost(int channelSeq) {
        return ApiManager.from(getContext()).getContentService().channel(channelSeq, false, false, false,
                false, true)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .map(v -> v.result)
                .doOnNext(v -> channelCache.put(makeCacheKey(channelSeq, false), v));
    }

    public Observable<Boolean> isFollowing(long channelSeq) {
        // Non-positive channel numbers and logged-out users are answered false without a lookup.
        if (LoginManager.isLoggedIn() && channelSeq > 0) {
            return checkCachedSubscription(channelSeq, null)
                    .map(v -> v.first)
                    .onErrorReturn(throwable -> false);
        }
        return Observable.just(false);
    }

    public Observable<Boolean> isSubscribed(long channelSeq) {
        return isFollowing(channelSeq);
    }

    /**
     * A channel-plus target with no related list checks the target itself; otherwise the related
     * list is checked, and an empty request list gives false.
     */
    public Observable<Boolean> getCommentNeedChpsMark(long boardTargetChannelSeq, List<Long> boardRelatedChpsChannelSeqList) {
        if (boardTargetChannelSeq <= 0) return Observable.just(false);
        return getChannel(boardTargetChannelSeq)
                .map(ChannelModelExKt::isChannelPlus).flatMap(isChannelPlus -> {
                    List<Long> requestChannelSeqList = new ArrayList<>();
                    if (isChannelPlus) {
                        boolean isBoardRelatedChannelSeqListEmpty = ListUtils.isEmptyOrNull(boardRelatedChpsChannelSeqList);
                        if (!isBoardRelatedChannelSeqListEmpty) {
                            requestChannelSeqList.addAll(boardRelatedChpsChannelSeqList);
                        } else {
                            requestChannelSeqList.add(boardTargetChannelSeq);
                        }
                    } else {
                        if (!ListUtils.isEmptyOrNull(boardRelatedChpsChannelSeqList)) {
                            requestChannelSeqList.addAll(boardRelatedChpsChannelSeqList);
                        }
                    }
                    return containsSubscription(requestChannelSeqList);
                });
    }
}
