package tv.vlive.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.util.Cache;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.VApiException;
import tv.vlive.api.service.RxContent;
import tv.vlive.model.ChannelSubscription;
import tv.vlive.ui.dialog.RxDialog;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.util.ChannelPreference;
import tv.vlive.util.Logger;
import com.naver.vapp.base.log.analytics.TuneManager;

/**
 * Channel related functions
 */
@Keep
public class ChannelManager extends Manager {
    /**
     * Cached follow state for one channel. subscribed can be true while subscription is null,
     * since follow and the following-list updates record only the flag.
     */
    private static class Subscription {
        boolean subscribed;
        ChannelSubscription subscription;
    }

    private static final Logger LOG = Logger.create(ChannelManager.class);
    /**
     * -1 means the total is not known yet. It is set from the server count on each following-list
     * page and reset by clearCache.
     */
    private int totalChannelCount = -1;
    /**
     * True while an UPDATED-order first page is in flight. Concurrent callers wait on it instead
     * of issuing a second request.
     */
    private ObservableValue<Boolean> cachedChannelListUpdating = ObservableValue.of(false);
    private final Cache<Subscription> subscriptionCache;
    private final Cache<ChannelModel> channelCache;
    /**
     * Copy-on-write, so the list handed out by Observable.just(cachedChannelList) can be iterated
     * while a refresh clears and refills it.
     */
    private final List<ChannelModel> cachedChannelList = new CopyOnWriteArrayList<>();
    private final ChannelPreference channelPreference = new ChannelPreference();

    ChannelManager(Context context) {
        super(context);
        // Subscription entries live 10 minutes and channel entries 5. After that a lookup misses
        // and the server is asked again.
        subscriptionCache = new Cache<>(TimeUnit.MINUTES.toMillis(10));
        channelCache = new Cache<>(TimeUnit.MINUTES.toMillis(5));
        // A Channel+ purchase counts as following. The cache is marked and the following event is
        // posted with channelPlus set.
        Event.subscribe(context, Event.ChannelPlus.class, plus -> {
            updateSubscriptionCache(plus.channelSeq, null, true, "CH+ purchased");
            notifyFollowingStateChange(plus.channelSeq, true, true);
        });
    }

    public static ChannelManager from(Context context) {
        return VApplication.getManager(context, ChannelManager.class);
    }

    /**
     * Recursively fetches pages, starting at the given page, until itemList reaches
     * totalChannelCount or a page comes back empty. It then emits the whole list once and
     * completes.
     */
    @SuppressLint("CheckResult")
    private void getChannelListLocal(ObservableEmitter<List<ChannelModel>> emitter, int page, int size, List<ChannelModel> itemList) {
        // Page 1 is forced so the walk never starts from the cached list. That request also
        // refreshes totalChannelCount before it is compared.
        getFollowingChannelList(page, size, ChannelListModel.Order.LATEST, page == 1)
                .subscribe(channels -> {
                    if (channels.size() > 0) {
                        itemList.addAll(channels);
                    }

                    if (emitter.isDisposed()) {
                        return;
                    }

                    // Stop on an empty page even below the count, so a stale or inflated count
                    // cannot loop forever. For example, with a count of 250 and size 100, pages 1
                    // to 3 are fetched.
                    if (itemList.size() < totalChannelCount && !ListUtils.isEmpty(channels)) {
                        getChannelListLocal(emitter, page + 1, size, itemList);
                    } else {
                        // The count is overwritten with what was actually collected, so it matches
                        // the emitted list.
                        totalChannelCount = itemList.size();
                        emitter.onNext(itemList);
                        emitter.onComplete();
                    }
                }, error -> {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    emitter.onError(error);
                });
    }

    private static String makeCacheKey(int channelSeq) {
        return makeCacheKey(channelSeq, false);
    }

    private void notifyFollowingStateChange(int channelSeq, boolean following, boolean channelPlus) {
        RxBus.from(VApplication.getInstance())
                        .post(new Event.ChannelFollowingEvent(channelSeq, following, channelPlus));
    }

    private void updateSubscriptionCache(ChannelModel channel, boolean subscribed, String from) {
        updateSubscriptionCache(channel.getChannelSeq(), null, subscribed, from);
    }

    /**
     * Serves from the subscription cache unless expire is TRUE and the cached entry has no
     * subscription details. A follow-only entry cannot answer an expiry query.
     */
    public Observable<Pair<Boolean, ChannelSubscription>> checkCachedSubscription(int channelSeq, Boolean expire) {
        Subscription subscription = subscriptionCache.get(makeCacheKey(channelSeq));
        if (subscription != null) {
            if (Boolean.TRUE.equals(expire) && subscription.subscription == null) {
                return checkSubscription(channelSeq, expire);
            }
            return Observable.just(Pair.create(subscription.subscribed, subscription.subscription));
        } else {
            return checkSubscription(channelSeq, expire);
        }
    }

    public Observable<Pair<Boolean, ChannelSubscription>> checkSubscription(int channelSeq, Boolean expire) {
        return ApiManager.from(getContext()).getContentService().channelSubscription(channelSeq, expire)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(response -> Pair.create(true, response.result))
                .onErrorResumeNext(e -> {
                    // API error 9202 is turned into "not subscribed" rather than an error, and
                    // that result is cached as false.
                    if (e instanceof VApiException && ((VApiException)e).getCode() == 9202) {
                        return Observable.just(Pair.create(false, null));
                    } else {
                        return Observable.error(e);
                    }
                })
                .doOnNext(p -> updateSubscriptionCache(channelSeq, p.second, p.first, "channel/subscription"));
    }

    public void clearCache() {
        subscriptionCache.clear();
        channelCache.clear();
        cachedChannelList.clear();
        totalChannelCount = -1;
    }

    /**
     * False for null, empty, or logged out. If any listed channel is cached as subscribed, true is
     * returned without a request.
     */
    public Observable<Boolean> containsSubscription(List<Integer> channelSeqs) {
        if (channelSeqs == null || channelSeqs.size() == 0 || !LoginManager.isLoggedIn()) {
            return Observable.just(false);
        }

        if (channelSeqs.size() == 1) {
            return isSubscribed(channelSeqs.get(0));
        }

        StringBuilder builder = new StringBuilder();
        for (Integer channelSeq : channelSeqs) {
            Subscription subscription = subscriptionCache.get(makeCacheKey(channelSeq));
            if (subscription != null && subscription.subscribed) {
                return Observable.just(true);
            }
            builder.append(String.valueOf(channelSeq));
            builder.append(",");
        }

        // Removes the trailing comma. For example, [3, 7] gives "3,7". At least two ids reach this
        // point, so a comma always exists.
        builder.deleteCharAt(builder.lastIndexOf(","));
        return ApiManager.from(getContext()).getContentService().getChannelPlusListSubscribedState(builder.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(response -> response.result)
                .flatMap(channelList -> {
                    boolean contains = false;
                    List<ChannelModel> channels = channelList.getChannelList();
                    // Any channel the server returns is treated as subscribed and cached. An empty
                    // or null list means none are.
                    if (!ListUtils.isEmpty(channels)) {
                        contains = true;
                        for (ChannelModel channel : channels) {
                            updateSubscriptionCache(channel, true, "channel/subscriptions");
                        }
                    }
                    return Observable.just(contains);
                });
    }

    public Observable<ChannelModel> follow(int channelSeq) {
        return ApiManager.from(getContext()).getContentService().addChannelSubscription(channelSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(response -> response.result)
                .doOnNext(channel -> {
                    TuneManager.trackFollow(String.valueOf(channel.getChannelSeq()), channel.getName());
                    updateSubscriptionCache(channelSeq, null, true, "follow");
                    notifyFollowingStateChange(channelSeq, true, false);
                });
    }

    public Observable<ChannelModel> followWithGuide(@NonNull Activity activity, int channelSeq) {
        return follow(channelSeq)
                .doOnNext(channel -> Toast.makeText(activity, String.format(activity.getString(R.string.follow_channel), channel.getName()), Toast.LENGTH_SHORT).show())
                .doOnError(e -> Toast.makeText(activity, activity.getString(R.string.following_failed), Toast.LENGTH_SHORT).show());
    }

    /**
     * Pages of 100 from page 1. Results are delivered on the background scheduler.
     */
    public Observable<List<ChannelModel>> getAllFollowingChannelList() {
        return Observable.<List<ChannelModel>>create(emitter -> getChannelListLocal(emitter, 1, 100, new ArrayList<>()))
                .observeOn(RxSchedulers.backgroundScheduler());
    }

    public Observable<ChannelModel> getCachedChannel(int channelSeq) {
        return getCachedChannel(channelSeq, false);
    }

    public Observable<ChannelModel> getChannel(int channelSeq) {
        return getChannel(channelSeq, false);
    }

    public Observable<VApi.Response<Empty>> getChannelAuth(int channelSeq) {
        return ApiManager.from(getContext()).getContentService().channelAuth(channelSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler());
    }

    /**
     * 팬포스트에 필요한 메타정보를 요청한다.
     */
    public Observable<ChannelModel> getChannelForFanPost(int channelSeq) {
        return ApiManager.from(getContext()).getContentService()
                        .channel(channelSeq, false, false, false, false ,true)
                        .subscribeOn(RxSchedulers.backgroundScheduler())
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .map(response -> response.result)
                        .doOnNext(channel -> channelCache.put(makeCacheKey(channelSeq), channel));
    }

    /**
     * For a Channel+ channel with no list given, the channel itself is checked. Otherwise only
     * channelPlusList is checked, and an empty list yields false through containsSubscription.
     */
    public Observable<Boolean> getCommentNeedChpsMark(int channelSeq, List<Integer> channelPlusList) {
        if (channelSeq <= 0) {
            return Observable.just(false);
        }

        return getChannel(channelSeq).map(ChannelModelKt::isChannelPlus).flatMap(isChannelPlus -> {
            List<Integer> channelSeqs = new ArrayList<>();
            if (isChannelPlus) {
                if (ListUtils.isEmpty(channelPlusList)) {
                    channelSeqs.add(channelSeq);
                } else {
                    channelSeqs.addAll(channelPlusList);
                }
            } else {
                if (!ListUtils.isEmpty(channelPlusList)) {
                    channelSeqs.addAll(channelPlusList);
                }
            }
            return containsSubscription(channelSeqs);
        });
    }

    /**
     * Returns -1 until a following-list page has loaded.
     */
    public int getFollowingChannelCount() {
        return totalChannelCount;
    }

    public Observable<List<ChannelModel>> getFollowingChannelList(int page, int pageSize, ChannelListModel.Order order, boolean force) {
        // Only page 1 without force may be served from cachedChannelList. Other pages always hit
        // the server.
        if (page <= 1 && !force && cachedChannelList.size() > 0) {
            return Observable.just(cachedChannelList);
        }
        return ApiManager.from(getContext()).getContentService().userChannelFollowing(page, pageSize, order)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(response -> {
                    totalChannelCount = response.result.getCount();
                    List<ChannelModel> list = response.result.getChannelList();
                    if (!ListUtils.isEmpty(list)) {
                        for (ChannelModel model : list) {
                            updateSubscriptionCache(model, true, "channel/following");
                        }
                    }
                })
                .map(response -> response.result.getChannelList());
    }

    public Observable<List<ChannelModel>> getFollowingChannelListOrderByUpdated(boolean force) {
        if (!force && cachedChannelList.size() > 0) {
            return Observable.just(cachedChannelList);
        }
        // While a refresh runs, waits for the flag to turn false and then retries, which normally
        // hits the freshly filled cache.
        if (cachedChannelListUpdating.getValue()) {
            return cachedChannelListUpdating.filter(Boolean.FALSE::equals).take(1).flatMap((running) -> getFollowingChannelListOrderByUpdated(force));
        }
        // The flag must be reset on success, error and dispose alike. Otherwise later callers
        // would wait forever.
        cachedChannelListUpdating.setValue(true);
        return getFollowingChannelList(1, getPageSize(), ChannelListModel.Order.UPDATED, force).doOnNext(list -> {
            cachedChannelList.clear();
            if (list != null && list.size() > 0) {
                cachedChannelList.addAll(list);
            }
            cachedChannelListUpdating.setValue(false);
        }).doOnDispose(() -> cachedChannelListUpdating.setValue(false))
                .doOnError(e -> cachedChannelListUpdating.setValue(false));
    }

    public int getPageSize() {
        // The page size comes from remote configuration and defaults to 10.
        return GpopValue.optional_api2_content_feed_following_channel_count.getInt(getContext(), 10);
    }

    public Observable<Boolean> isFollowing(int channelSeq) {
        if (!LoginManager.isLoggedIn() || channelSeq <= 0) {
            return Observable.just(false);
        }

        // A null expire lets any cached entry answer. Errors read as "not following".
        return checkCachedSubscription(channelSeq, null).map(p -> p.first).onErrorReturn(e -> false);
    }

    public Observable<Boolean> isSubscribed(int channelSeq) {
        return isFollowing(channelSeq);
    }

    @Override
    public void release() {
        clearCache();
        super.release();
    }

    public Observable<ChannelModel> unfollow(int channelSeq) {
        // The removal request runs only after the network-availability observable emits.
        return NetworkUtil.observeNetworkAvailable().flatMap(connected -> ApiManager.from(getContext()).getContentService().removeChannelSubscription(channelSeq))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(response -> {
                    Object result = response.result;
                    if (result != null) {
                        return (ChannelModel) result;
                    }
                    // The server may return no body. A stub holding only channelSeq is emitted so
                    // downstream still gets a value.
                    ChannelModel model = new ChannelModel();
                    model.setChannelSeq(channelSeq);
                    return model;
                })
                .doOnNext(channel -> {
                    updateSubscriptionCache(channelSeq, null, false, "unfollow");
                    notifyFollowingStateChange(channelSeq, false, false);
                });
    }

    public Observable<ChannelModel> unfollowWithGuide(@NonNull Activity activity, @NonNull String channelName, int channelSeq) {
        return Observable.just(channelName)
                .flatMap(c -> new RxDialog.Builder(activity)
                        .setMessage(String.format(activity.getString(R.string.alert_unfollow), channelName))
                        .setCancelable(true).setNegativeButton(R.string.no).setPositiveButton(R.string.yes)
                        .create())
                .flatMap(which -> {
                    // Any button other than Yes, including cancel, completes empty with no request
                    // and no toast.
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        return Observable.empty();
                    }
                    return unfollow(channelSeq);
                })
                .doOnNext(channel -> {
                    if (activity != null && !activity.isFinishing()) {
                        Toast.makeText(activity, String.format(activity.getString(R.string.watch_channel_unfollow), channelName), Toast.LENGTH_SHORT).show();
                    }
                })
                .doOnError(e -> {
                    if (activity != null && !activity.isFinishing()) {
                        if (e instanceof NoNetworkException) {
                            Toast.makeText(activity, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, R.string.following_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Keys for the reduced form carry "?all=false", so full and reduced channel responses never
     * share a cache entry. For example, 12 gives "12?all=false", while the full form is "12".
     */
    private static String makeCacheKey(int channelSeq, boolean all) {
        String key = String.valueOf(channelSeq);
        if (!all) {
            key += "?all=false";
        }
        return key;
    }

    /**
     * Keeps existing subscription details when none are passed. Only the subscribed flag is
     * overwritten, and the entry's cache lifetime is refreshed by the put.
     */
    private void updateSubscriptionCache(int channelSeq, ChannelSubscription channelSubscription, boolean subscribed, String from) {
        LOG.verbose("subscription: #" + channelSeq + " subscribed=" + subscribed + (channelSubscription != null ? "expireAt=" + channelSubscription.useExpireYmdt : "") + " from=" + from);
        String key = makeCacheKey(channelSeq);
        Subscription subscription = subscriptionCache.get(key);
        if (subscription == null) {
            subscription = new Subscription();
        }
        subscription.subscribed = subscribed;
        if (channelSubscription != null) {
            subscription.subscription = channelSubscription;
        }
        subscriptionCache.put(key, subscription);
    }

    public Observable<ChannelModel> getCachedChannel(int channelSeq, boolean all) {
        String key = makeCacheKey(channelSeq, all);
        ChannelModel channel = channelCache.get(key);
        if (channel != null) {
            return Observable.just(channel);
        }
        return getChannel(channelSeq, all);
    }

    /**
     * all selects either every optional section or none of them. The result is cached under the
     * key matching that choice.
     */
    public Observable<ChannelModel> getChannel(int channelSeq, boolean all) {
        RxContent service = ApiManager.from(getContext()).getContentService();
        return Observable.just(all)
                .flatMap(allChannel -> {
                    if (allChannel) {
                        return service.channel(channelSeq, true, true, true, true, true);
                    } else {
                        return service.channel(channelSeq, false, false, false, false, false);
                    }
                })
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(response -> response.result)
                .doOnNext(channel -> channelCache.put(makeCacheKey(channelSeq, all), channel));
    }
}
