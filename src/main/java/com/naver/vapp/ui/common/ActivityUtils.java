package com.naver.vapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peldatia.vfan.entity.Channel;
import com.naver.vapp.model.vfan.channel.DefaultChat;
import com.peldatia.vfan.feature.chat.VFanDefaultChatActivity;
import com.peldatia.vfan.util.Logger;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.common.CountryLanguageSettings;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.v.LiveStartable;
import com.naver.vapp.model.v.common.UpcomingModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.Locale;

import tv.vlive.activity.DeepLinkActivity;
import com.naver.vapp.shared.annotation.FixMe;
import tv.vlive.application.AuthManager;
import tv.vlive.application.Event;
import tv.vlive.application.LocaleManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.log.analytics.AnalyticsLogger;
import com.naver.vapp.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;
import tv.vlive.ui.live.LiveActivity;
import tv.vlive.ui.moment.MomentActivity;
import tv.vlive.ui.playback.PlaybackActivity;
import tv.vlive.ui.upload.UploadActivity;
import tv.vlive.util.HelpUrlUtils;
import com.naver.vapp.shared.util.ToastUtil;
import tv.vlive.util.gson.GsonUtil;

/**
 * Static helpers for opening screens, starting playback and moments, and looking up live
 * activities from the BaseActivity registry.
 */
public class ActivityUtils {

    private static final Logger logger = Logger.forTag("ActivityUtils");

    /**
     * Null activity or source is a no-op. Offline, only the video's sequence is handed to
     * PlayerManager.startOfflinePlayback, and a toast shows if that returns false.
     */
    public static void playSource(Activity activity, PlayerSource source) {
        if (activity == null || source == null) {
            return;
        }
        if (NetworkUtil.isNetworkAvailable()) {
            PlayerManager.startPlayback(activity, source);
        } else if (source.getVideo() != null && !PlayerManager.startOfflinePlayback(activity, source.getVideo().getVideoSeq())) {
            ToastUtil.showResourceToast(R.string.no_network_connection, Toast.LENGTH_SHORT);
        }
        // The playback-start event is posted whether or not playback could begin, but only when
        // the source carries a video.
        if (source.getVideo() != null) {
            Event.postStartPlayback(source.getVideo().getVideoSeq());
        }
    }

    public static void openHome(Activity activity) {
        // With no activity, the app's launch intent is started from the application context, which
        // needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP drops whatever sits above the launcher activity.
        if (activity == null) {
            Context context = VApplication.getContext();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.naver.vapp");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        }
    }

    /**
     * 직전에 생성된 Activity
     */
    public static BaseActivity getPreviousActivity() {
        return BaseActivity.getPreviousActivity();
    }


    /**
     * 제일 최상단에 있은 Activity
     */
    public static BaseActivity getCurrentActivity() {
        return BaseActivity.getCurrentActivity();
    }

    /**
     * Finishing LiveActivity instances are skipped, so one that is already closing counts as not
     * running.
     */
    public static boolean isLiveActivityRunning() {
        List<BaseActivity> activities = BaseActivity.getActivities();
        for (BaseActivity activity : activities) {
            if (activity instanceof LiveActivity && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUploadActivityRunning() {
        List<BaseActivity> activities = BaseActivity.getActivities();
        for (BaseActivity activity : activities) {
            if (activity instanceof UploadActivity && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any failure to start the market intent, such as no app handling market URIs, is swallowed
     * silently.
     */
    public static void openMarket(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.naver.vapp"));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void playVideoSeq(Activity activity, int videoSeq) {
        PlayerManager.playVideo(activity, videoSeq);
        Event.postStartPlayback(videoSeq);
    }

    public static void openPaidServiceTerms(Context context){

        // The "${0}" placeholder in the paid-use URL is replaced with the comment language code.
        String url = ConnInfoManager.INSTANCE.getPaidUseUrl().replace("${0}", LocaleManager.getLanguageCodeForComment());
        Bundle webViewArgs = WebViewFragment.createTitleArgs(url, context.getString(R.string.paid_service_terms));
        Screen.WebView.openModalWithBundle(context, webViewArgs);
    }

    /**
     * Stops current playback, then opens MomentActivity for vSeq only after login succeeds. Login
     * that does not authorize ends quietly.
     */
    public static void startMomentWithSeq(final Activity activity, final MomentActivity.MomentMode mode, int vSeq) {
        if (activity == null) {
            return;
        }
        PlayerManager.stopPlayer();
        final RxLifecycle lifecycle = (activity instanceof RxActivity ? ((RxActivity) activity).lifecycle() : null);
        final Disposable result = AuthManager.from(activity).login(activity).take(1)
            .flatMap(authorized -> {
                if (!authorized) {
                    return Observable.just(false);
                }
                // If the activity is not active (for example, in the background after the login
                // screen), startActivity waits for the next start event so the moment screen opens
                // on a visible activity.
                if (lifecycle != null && !lifecycle.isActive()) {
                    return lifecycle.startEvents().take(1).map(event -> {
                        return true;
                    });
                }
                return Observable.just(true);
            })
            .subscribe(authorized -> {
                if (authorized) {
                    activity.startActivity(MomentActivity.newChannelIntent(
                        new Intent(activity, MomentActivity.class), mode, vSeq));
                }
            }, Functions.emptyConsumer());
        // The subscription is disposed with the activity, so a pending login never starts an
        // activity on a destroyed host.
        if (lifecycle != null) {
            lifecycle.onDestroy(result::dispose);
        }
    }

    public static LiveActivity getLiveActivity() {
        List<BaseActivity> activities = BaseActivity.getActivities();
        for (BaseActivity activity : activities) {
            if (activity instanceof LiveActivity && !activity.isFinishing()) {
                return (LiveActivity) activity;
            }
        }
        return null;
    }

    /**
     * Matches the exact runtime class only, not subclasses, and unlike isLiveActivityRunning it
     * counts finishing activities too.
     */
    public static boolean isActivityOpen(Class clazz) {
        for (BaseActivity archive : BaseActivity.getActivities()) {
            if (archive.getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The context must be an Activity or the cast throws. A request code of -1 opens the page
     * without expecting a result.
     */
    public static void openSupportPage(Context context) {
        openSupportPage((Activity) context, -1);
    }

    public static BaseActivity getPlaybackActivity() {
        return findActivity(PlaybackActivity.class);
    }

    public static void openUrlExternally(Context context, String url) {
        if (url == null) {
            return;
        }
        String _url = url;
        if (!url.toLowerCase(Locale.US).startsWith("http://") &&
            !url.toLowerCase(Locale.US).startsWith("https://")) {
            _url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(_url));

        // The intent is pinned to the first matching activity so no chooser appears. If nothing
        // can handle it, a bad-URL toast shows instead of throwing ActivityNotFoundException.
        List<ResolveInfo> appList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (appList != null && appList.size() != 0) {
            ActivityInfo actInfo = appList.get(0).activityInfo;
            intent.setClassName(actInfo.packageName, actInfo.name);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, android.R.string.httpErrorBadUrl, Toast.LENGTH_SHORT).show();
        }
    }

    public static void openSupportPage(Activity activity, int requestCode) {
        openWebPage(activity, HelpUrlUtils.getHelpUrl(), requestCode);
    }

    /**
     * The context must be an Activity, because of the cast.
     */
    public static void openHelpPage(Context context) {
        openHelpPage((Activity) context, -1);
    }

    public static void openWebView(Context context, String url) {
        Bundle webViewArgs = WebViewFragment.createArgs(url, null, null, false);
        Screen.WebView.openModalWithBundle(context, webViewArgs);
    }

    /**
     * vUserCode와 lanuage codesms Client에서 붙여준다.
     * 대부분의 Web에서 붙여주는 vUserCode와 language codesms 공용으로 사용한다.
     */
    public static String appendUserCodeAndLocale(String url) {
        // Logged-out users get the URL back unchanged. A null url throws here only when logged in.
        if (LoginManager.isLoggedIn()) {
            StringBuilder builder = new StringBuilder();
            // One trailing slash is dropped before the query, so "a/b/" becomes
            // "a/b?vUserCode=...". Only one slash is removed.
            if (url.endsWith("/")) {
                builder.append(url.substring(0, url.length() - 1));
            } else {
                builder.append(url);
            }
            // The "?" check runs on the original url, so a url with an existing query gets "&"
            // appended instead.
            if (url.contains("?")) {
                builder.append("&");
            } else {
                builder.append("?");
            }

            CountryLanguageSettings settings = new CountryLanguageSettings();
            String lang = settings.getLocaleId();
            if (lang != null) {
                // Any English region collapses to "en", for example "en_US" becomes "en". Other
                // locale ids are only lowercased, for example "zh_TW" becomes "zh_tw". A null id
                // is appended as the text "null".
                if (lang.startsWith("en_")) {
                    // For the regional variants of English we send en keyword.
                    lang = "en";
                }
                lang = lang.toLowerCase(Locale.US);
            }
            builder.append("vUserCode=").append(LoginManager.getUserCode()).append("&lang=").append(lang);
            return builder.toString();
        } else {
            return url;
        }
    }

    /**
     * Same login and lifecycle gating as startMomentWithSeq, but the intent carries the whole
     * VideoModel.
     */
    public static void startMomentWithVideo(final Activity activity,
                                            final MomentActivity.MomentMode mode,
                                            final VideoModel videoModel) {
        if (activity == null) {
            return;
        }
        PlayerManager.stopPlayer();

        final RxLifecycle lifecycle = (activity instanceof RxActivity ? ((RxActivity) activity).lifecycle() : null);
        final Disposable result = AuthManager.from(activity).login(activity).take(1)
            .flatMap(authorized -> {
                if (!authorized) {
                    return Observable.just(false);
                }
                if (lifecycle != null && !lifecycle.isActive()) {
                    return lifecycle.startEvents().take(1).map(event -> {
                        return true;
                    });
                }
                return Observable.just(true);
            })
            .subscribe(authorized -> {
                if (authorized) {
                    activity.startActivity(MomentActivity.newVideoIntent(new Intent(activity, MomentActivity.class), mode, videoModel));
                }
            }, Functions.emptyConsumer());
        if (lifecycle != null) {
            lifecycle.onDestroy(() -> result.dispose());
        }
    }

    @Nullable
    public static tv.vlive.ui.home.HomeActivity getHomeActivity() {
        return findActivity(tv.vlive.ui.home.HomeActivity.class);
    }

    @Nullable
    public static DeepLinkActivity getDeepLinkActivity(Fragment fragment) {
        return findActivity(DeepLinkActivity.class);
    }

    /**
     * Same login and lifecycle gating as startMomentWithSeq, with the moment addressed by objectId
     * and channelSeq.
     */
    public static void startMomentWithIds(Activity activity, MomentActivity.MomentMode mode, long objectId, int channelSeq) {
        if (activity == null) {
            return;
        }
        PlayerManager.stopPlayer();

        final RxLifecycle lifecycle = (activity instanceof RxActivity ? ((RxActivity) activity).lifecycle() : null);
        final Disposable result = AuthManager.from(activity).login(activity).take(1)
            .flatMap(authorized -> {
                if (!authorized) {
                    return Observable.just(false);
                }
                if (lifecycle != null && !lifecycle.isActive()) {
                    return lifecycle.startEvents().take(1).map(event -> {
                        return true;
                    });
                }
                return Observable.just(true);
            })
            .subscribe(authorized -> {
                if (authorized) {
                    activity.startActivity(MomentActivity.newMomentIntent(new Intent(activity, MomentActivity.class), mode, objectId, channelSeq));
                }
            }, Functions.emptyConsumer());
        if (lifecycle != null) {
            lifecycle.onDestroy(() -> result.dispose());
        }
    }

    /**
     * Same login and lifecycle gating as startMomentWithSeq, restoring the moment from a cache
     * item.
     */
    public static void startMomentFromCache(Activity activity, MomentActivity.MomentMode mode, MomentActivity.MomentCacheItem cache) {
        if (activity == null) {
            return;
        }
        PlayerManager.stopPlayer();

        final RxLifecycle lifecycle = (activity instanceof RxActivity ? ((RxActivity) activity).lifecycle() : null);
        final Disposable result = AuthManager.from(activity).login(activity).take(1)
            .flatMap(authorized -> {
                if (!authorized) {
                    return Observable.just(false);
                }
                if (lifecycle != null && !lifecycle.isActive()) {
                    return lifecycle.startEvents().take(1).map(event -> {
                        return true;
                    });
                }
                return Observable.just(true);
            })
            .subscribe(authorized -> {
                if (authorized) {
                    activity.startActivity(MomentActivity.newCacheIntent(new Intent(activity, MomentActivity.class), mode, cache));
                }
            }, Functions.emptyConsumer());
        if (lifecycle != null) {
            lifecycle.onDestroy(() -> result.dispose());
        }
    }

    public static void playVideoModel(Activity activity, VideoModel videoModel, int location) {
        if (activity == null || videoModel == null) {
            return;
        }
        // playSource already posts the start event when the source has a video, so this second
        // post may send it twice for the same sequence.
        playSource(activity, PlayerSource.create(videoModel, location, -1L));
        Event.postStartPlayback(videoModel.getVideoSeq());
    }

    public static void playVideoModelAt(Activity activity, VideoModel videoModel, int location, long pos) {
        if (activity == null || videoModel == null) {
            return;
        }
        playSource(activity, PlayerSource.create(videoModel, location, pos));
    }

    public static void playVideoModelAtPosition(Activity activity, VideoModel videoModel, long position) {
        if (activity == null || videoModel == null) {
            return;
        }
        // A location of -1 means no location is passed.
        playSource(activity, PlayerSource.create(videoModel, -1, position));
    }

    public static void playVideoModelDefault(Activity activity, VideoModel videoModel) {
        if (activity == null || videoModel == null) {
            return;
        }
        playSource(activity, PlayerSource.create(videoModel).setMakeMomentMode(true));
    }

    public static void startUpcomingLive(final Context context,
                                         final UpcomingModel upcom,
                                         final boolean finishCurrent,
                                         final String seekPosePlus) {
        // A null upcom still starts LiveActivity with an empty Live model. The "upcoming" tag
        // names the entry point.
        if (context == null) {
            return;
        }
        final LiveStartable.Live videoModel = new LiveStartable.Live();
        if (upcom != null) {
            videoModel.videoSeq = upcom._videoSeq;
            videoModel.channelSeq = upcom._channelSeq;
            videoModel.title = upcom._title;
            videoModel.upcomingYn = upcom._upcomingYn;
            videoModel.channelPlusPublicYn = upcom._channelPlusPublicYn;
            videoModel.liveType = upcom._liveType;
            videoModel.status = upcom._status;
            videoModel.thumb = upcom._thumb;
            videoModel.onAirAt = upcom._onAirAt;
            videoModel.willEndAt = upcom._willEndAt;
        }
        LiveActivity.startFromLive(context, videoModel, false, finishCurrent, "upcoming");
    }

    /**
     * chat experience start
     *
     * @param activity         startActivity Need Activity.
     * @param channelModel     channelSeq and channel name use channel Model.
     * @param vFanProductType  purchased product
     * @param background       after purchased chat
     * @param isTalkSubscribed talk subscribe information
     */
    public static void startChannelChat(final Activity activity,
                                        final Channel channelModel,
                                        final VfanCompat.FanshipProductType vFanProductType,
                                        final DefaultChat background,
                                        final boolean isTalkSubscribed) {
        // A null channel is ignored silently. A channelSeq of zero or less is logged, and it
        // throws only in debug builds so release builds just return.
        if (channelModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(channelModel.getChannelName())) {
            AnalyticsLogger.getInstance().setChannelName(channelModel.getChannelName());
        }
        if (channelModel.getChannelSeq() <= 0) {
            LogManager.error("ActivityUtils", "startVTalkActivity error channelSeq:" + channelModel.getChannelSeq());
            if (VApplication.isDebug()) {
                throw new IllegalArgumentException("channelSeq is invalid - " + channelModel.getChannelSeq());
            }
            return;
        }
        // The chat screen opens only if the user is logged in once the login flow returns.
        // Declining login does nothing.
        LoginManager.loginThen(activity, () -> {
            if (LoginManager.isLoggedIn()) {
                Intent intent = new Intent(activity, VFanDefaultChatActivity.class);
                intent.putExtra("channel_seq", channelModel.getChannelSeq());
                if (background != null) {
                    intent.putExtra("chat_object_id", background.getObjectId());
                    intent.putExtra("chat", GsonUtil.toJson(background));
                    intent.putExtra("fnaship_bundle_seq", background.getFanshipBundleSeq());
                }
                if (!TextUtils.isEmpty(channelModel.getChannelName())) {
                    intent.putExtra("channel_name", channelModel.getChannelName());
                }
                if (vFanProductType != null) {
                    intent.putExtra("chat_product_type", vFanProductType);
                }
                // from_where is fixed at 2 for this entry point.
                intent.putExtra("from_where", 2);
                intent.putExtra("channel", channelModel);
                intent.putExtra("is_subscribe", isTalkSubscribed);
                activity.startActivity(intent);
            }
        });
    }


    public static List<BaseActivity> getActivities() {
        return BaseActivity.getActivities();
    }

    /**
     * 입력 받은 Activity Class와 구현체가 동일한 Class의 Activity를 인스턴스를 찾아 리턴한다.
     *
     * @param clazz 찾을 Activity의 Class
     * @return 처음으로 일치하는 activity, 없는 경우 null
     */
    public static <T extends BaseActivity> T findActivity(Class<T> clazz) {
        // Iterates a snapshot of the registry, so concurrent activity creation or destruction
        // cannot break the loop. Only an exact class match counts.
        List<BaseActivity> activities = BaseActivity.getActivities();
        for (BaseActivity activity : activities) {
            if (activity.getClass().equals(clazz)) {
                return (T) activity;
            }
        }
        return null;
    }

    public static void openHelpPage(Activity activity, int requestCode) {
        openWebPage(activity, HelpUrlUtils.getHelpUrl(), requestCode);
    }

    /**
     * A requestCode of -1 opens without a result. Any other value opens for result with that code.
     * The screen is always logged as "Help", whatever the URL.
     */
    public static void openWebPage(Activity activity, String url, int requestCode) {
        Bundle webViewArgs = WebViewFragment.createUrlArgs(url);
        if (requestCode == -1) {
            Screen.WebView.openModalWithBundle(activity, webViewArgs);
        } else {
            Screen.WebView.openModalWithRequestAndBundle(activity, requestCode, webViewArgs);
        }

        AnalyticsLogger.logScreen("Help");
    }

    @FixMe("alias URL 제대로 된거로 바꿔야 함")
    public static void openHelpWebPage(Activity activity) {
        if (activity == null) {
            return;
        }
        Bundle webViewArgs = WebViewFragment.createUrlArgs(HelpUrlUtils.getHelpUrl());
        Screen.WebView.openModalWithBundle(activity, webViewArgs);
        AnalyticsLogger.logScreen("Help");
    }

    public static void openHelpWebPage(Context context) {
        Bundle webViewArgs = WebViewFragment.createUrlArgs(HelpUrlUtils.getHelpUrl());
        Screen.WebView.openModalWithBundle(context, webViewArgs);
    }

    public static void openWebPage(Context context, String url) {
        Bundle webViewArgs = WebViewFragment.createUrlArgs(url);
        Screen.WebView.openModalWithBundle(context, webViewArgs);
    }

    /**
     * vUserCode와 lanuage code는 Client에서 붙여준다.
     * 대부분의 Web에서 붙여주는 vUserCode와 language code 공용으로 사용한다.
     */
    public static String appendUserCode(String url) {
        if (LoginManager.isLoggedIn()) {
            StringBuilder builder = new StringBuilder();
            if (url.endsWith("/")) {
                builder.append(url.substring(0, url.length() - 1));
            } else {
                builder.append(url);
            }
            if (url.contains("?")) {
                builder.append("&");
            } else {
                builder.append("?");
            }

            CountryLanguageSettings settings = new CountryLanguageSettings();
            builder.append("vUserCode=").append(LoginManager.getUserCode()).append("&language=").append(settings.getLocaleId());
            return builder.toString();
        } else {
            return url;
        }
    }
}
