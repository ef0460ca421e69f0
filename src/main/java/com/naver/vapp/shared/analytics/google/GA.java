package com.naver.vapp.shared.analytics.google;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.tracking.GaTracker;

import com.google.android.gms.analytics.HitBuilders;
import com.naver.vapp.model.Badge;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.MomentModel;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.util.ListUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.Locale;

@Deprecated
@Keep
public interface GA {
    public final static int ADD_HERE = -1;
    /**
     * Source retention means the annotation is dropped at compile time. It serves only as a marker
     * for readers and tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface Index {}

    /**
     * This is likewise source-only and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface ScreenName {}

    //
    // Dimensions
    //
    public final static int UNDEFINED = -1;
    /**
     * Each value below is the custom dimension index written into hits via setCustomDimension.
     * Changing a number moves the data to another dimension slot, and reusing a number merges two
     * meanings. The numbers are not contiguous.
     */
    public final static int CHANNEL_NAME = 1;
    public final static int VIDEO_NAME = 2;
    public final static int LOGIN_TYPE = 3;
    public final static int FOLLOWING = 4;
    public final static int ENTRY_POINT = 5;
    public final static int PLAYLIST_NAME = 6;
    public final static int TICKET_ID = 7;
    public final static int PRODUCT_ID = 8;
    public final static int CHANNEL_SEQ = 9;
    public final static int CHANNEL_TYPE = 10;
    public final static int VIDEO_SEQ = 11;
    public final static int VIDEO_TYPE = 12;
    public final static int TICKET_NAME = 13;
    public final static int PRODUCT_NAME = 14;
    public final static int COIN = 15;
    public final static int BANNER_TYPE = 16;
    public final static int BROWSE_VIDEO_TYPE = 18;
    public final static int SEARCH_KEYWORD = 19;
    public final static int VOTE_NAME = 20;
    public final static int PIP_OPTION = 21;
    public final static int CAST_TYPE = 23;
    public final static int FANTAB_CATEGORY_TYPE = 24;
    public final static int FANTAB_CATEGORYPOST_SORTING = 25;
    public final static int MOMENT_NAME = 27;
    public final static int MOMENT_SEQ = 28;
    public final static int MOMENT_START_TIME = 29;
    public final static int MOMENT_STOP_TIME = 30;
    public final static int MOMENT_TOTAL_TIME = 31;
    public final static int MOMENT_ENTRY_POINT = 32;
    public final static int MOMENT_PREPARE_TIME = 33;
    public final static int MOMENT_USER_TYPE = 34;
    public final static int AD_TAG = 35;
    public final static int MOMENT_VIEWING_TIME = 36;
    public final static int FANSHIP_TYPE = 37;
    public final static int EVENT_NAME = 38;
    public final static int EVENT_ID = 39;
    public final static int PRE_SALE_TICKET_NAME = 40;
    public final static int PRESALE_TICKET_ID = 41;
    public final static int HOMETAB_ITEM_TYPE = 42;
    public final static int THUMBNAIL_SEEK = 43;
    public final static int BROADCAST_FILTER_NAME = 45;
    public final static int COUPONS_NAME = 46;
    public final static int CATEGORY_NAME = 49;
    /**
     * Values need not be in order. Only the number matters, so CLIPLIST_NAME stays 48 and
     * CATEGORY_NAME stays 49 regardless of their position here.
     */
    public final static int CLIPLIST_NAME = 48;
    public final static int PLAYING_TIME = 50;
    public final static int WATCHED_VIDEOCOUNT = 51;
    public final static int IS_TARGET_FOR_TEST = 52;
    public final static int LOGIN_POPUP_TYPE = 53;
    public final static int VISIT_COUNT = 54;
    public final static int PUSH_TYPE = 55;
    public final static int BANNER_NUMBER = 56;
    public final static int PEOPLE_SEQ = 57;
    public final static int VIDEO_ENTRY_POINT = 59;
    public final static int VIDEO_TYPE_TEST = 60;

    //
    // ScreenNames
    //
    public final static String CHANNEL_COMMENT_REPLY = "Channel_comment_reply";
    public final static String NO_MOMENT = "No_moment";
    public final static String CHANNEL_VIDEOTAB = "Channel_videotab";
    public final static String CHANNEL_PLAYLIST = "Channel_playlist";
    public final static String CHANNEL_ABOUT = "Channel_about";
    public final static String CHANNEL_HOMETAB = "Channel_hometab";
    public final static String CHANNEL_FANTAB = "Channel_fantab";
    public final static String CHANNEL_FANTAB_CATEGORYPOSTS = "Channel_fantab_categoryposts";
    public final static String CHANNEL_POSTTAB = "Channel_posttab";
    public final static String CHANNEL_CLIPLIST = "Channel_cliplist";
    public final static String CHANNEL_SEARCHWITHIN_HOME = "Channel_searchwithin_home";
    public final static String CHANNEL_SEARCHWITHIN_RESULTKEYWORD = "Channel_searchwithin_resultkeyword";
    public final static String CHANNEL_SEARCHWITHIN_RESULTBROWSE = "Channel_searchwithin_resultbrowse";
    public final static String CHANNEL_POST_POSTEND = "Channel_post_postend";
    public final static String CHANNEL_FAN_POSTEND = "Channel_fan_postend";
    public final static String CHANNEL_CHAT = "Channel_chat";
    public final static String PLAYER_LIVE_END = "Player_liveend";
    public final static String MY = "My";
    public final static String MY_COIN = "My_coin";
    public final static String MY_LIGHTSTICK = "My_lightstick";
    public final static String MY_POSTS = "My_posts";
    public final static String PURCHASED = "Purchased";
    public final static String SAVED_VIDEOS = "Saved_videos";
    public final static String WATCHED_VIDEO = "Watched_video";
    public final static String FOLLOWING_CHANNEL = "Following_channel";
    public final static String LOGIN = "Login";
    public final static String LOGIN_ACCOUNT = "Login_account";
    public final static String SEARCH = "Search";
    public final static String TUTORIAL = "Tutorial";
    public final static String FEED = "Feed";
    public final static String CELEBS_STORE = "Celebs_store";
    public final static String CHANNELS = "Channels";
    public final static String CHARTS_VIDEOS = "Charts_videos";
    public final static String CHARTS_CHANNELS = "Charts_channels";
    public final static String CHARTS_PREMIUM = "Charts_premium";
    public final static String CHANNELPLUS_DETAIL = "Channelplus_detail";
    public final static String VLIVEPLUS_DETAIL = "Vliveplus_detail";
    public final static String CHEMIBEAT_DETAIL = "Chemibeat_detail";
    public final static String MY_FANSHIP_QRCODE = "My_fanship_qrcode";
    public final static String SERVICE_AGREEMENT = "service_agreement";
    public final static String STORE = "Store";
    public final static String NOTICE = "Notice";
    public final static String ABOUT = "About";
    public final static String APP_SETTING = "App_setting";
    public final static String PROFILE_SETTING = "Profile_setting";
    public final static String ULL_SETTING = "Ull_setting";
    public final static String HELP = "Help";
    public final static String OFFLINE_MODE = "Offline_mode";
    public final static String LABS = "Labs";
    public final static String TRACKING_NUMBER = "Tracking_number";
    public final static String FANSHIP_DETAIL = "Fanship_detail";
    public final static String LIGHTSICK_DETAIL = "Lightsick_detail";
    public final static String STICKER_DETAIL = "Sticker_detail";
    public final static String WATCH_LIGHTSTICK = "Watch_lightstick";
    public final static String SPLASH = "Splash";
    public final static String WATCH = "Watch";
    public final static String FAN_POSTS = "Fan_posts";
    public final static String MOMENT_PICK = "Moment_pick";
    public final static String MOMENT_END = "Moment_end";
    public final static String SEARCH_END_CHANNEL = "Search_end_channel";
    public final static String SEARCH_END_VIDEO = "Search_end_video";
    public final static String SEARCH_END_TAG = "Search_end_tag";
    public final static String STORE_SEARCH = "Store_search";
    public final static String STORE_SEARCH_END = "Store_search_end";
    public final static String MOMENT_PREVIEW = "Moment_preview";
    public final static String MOMENT_UPLOAD = "Moment_upload";
    public final static String CONNECTED_SNS = "Connected_sns";
    public final static String MY_MOMENT = "My_moment";
    public final static String UPCOMING = "Upcoming";
    public final static String STICKER_DOWNLOAD = "sticker_download";
    public final static String WATCH_CAST = "Watch_cast";
    public final static String MY_DEVICE_MANAGEMENT = "My_device_management";
    public final static String PUSH_DEVICE_MANAGEMENT = "Push_device_management";
    public final static String MY_FANSHIP = "My_fanship";
    public final static String MY_FANSHIP_EVENT = "My_fanship_event";
    public final static String MY_FANSHIP_PRESALE = "My_fanship_presale";
    public final static String REQUEST_DELIVERY = "Request_delivery";
    public final static String CHECK_REQUEST_DELIVERY = "Check_request_delivery";
    public final static String FIXEDTAG_END = "Fixedtag_end";
    public final static String TRENDTAG_END = "Trendtag_end";
    public final static String WATCH_PIP = "Watch_pip";
    public final static String WATCH_BACKGROUND = "Watch_background";
    public final static String WATCH_LIGHTSTICK_DETAIL = "Watch_lightstick_detail";
    public final static String REALLIGHTSTICK_CONNECT = "Reallightstick_connect";
    public final static String LIGHTSICK_3DVIEW = "Lightsick_3dview";
    public final static String DISCOVER = "Discover";
    public final static String BROADCASTING = "Broadcasting";


    /**
     * Creates the tracking proxies and keeps the stack of shown screen names.
     */
    final class Manager {
        private static final String TAG = "GA.Manager";
        private static volatile Manager instance;
        /**
         * This is the stack of shown screen names, with the top at index 0 (push and peek use the
         * head). Every read and write holds the Manager.class lock, because screens can be pushed
         * and popped from different threads.
         */
        private final LinkedList<String> screenStack = new LinkedList<>();
        private final Event event;
        private final Screen screen;

        private Manager() {
            Manager manager = this;
            // Converters turn raw argument values into dimension values. CHANNEL_TYPE, VIDEO_TYPE
            // and BANNER_TYPE arguments go through the matching GaTracker function rather than
            // being sent as given.
            Geeay.Builder builder = new Geeay.Builder()
                    .addDimension(CHANNEL_TYPE, GaTracker::toChannelTypeString)
                    .addDimension(VIDEO_TYPE, GaTracker::videoTypeName)
                    .addDimension(BANNER_TYPE, GaTracker::toStringValue)
                    .putDimensionParser(Geeay.NO_INDEX, o -> {
                        Geeay.DimensionValues values = GaTracker.videoDimensions(o);
                        if (values != null) {
                            return values;
                        }
                        Geeay.DimensionValues channelValues = GaTracker.channelDimensions(o);
                        if (channelValues != null) {
                            return channelValues;
                        }
                        Geeay.DimensionValues momentValues = GaTracker.momentDimensions(o);
                        if (momentValues != null) {
                            return momentValues;
                        }
                        // A null result means the argument adds no dimensions to the hit.
                        return null;
                    })
                    .setEventHandler((category, action, label, value, dimensions, metrics) ->
                            manager.onEvent(category, action, label, value, dimensions, metrics))
                    .setScreenHandler((name, dimensions, metrics) -> manager.onScreen(name, dimensions, metrics));
            // Both proxies come from one builder, so events and screens share the same converters
            // and both route back into this single Manager.
            event = builder.create(Event.class, false);
            screen = builder.create(Screen.class, false);
        }

        /**
         * Each call initialises the Manager on first use. The returned proxy turns each annotated
         * call into one event hit.
         */
        public static Event event() {
            return getEvent();
        }

        public static Screen screen() {
            return getScreen();
        }

        public static String currentScreen() {
            return getCurrentScreen();
        }

        /**
         * Pass the name given when the screen was shown, or null to pop whatever is on top.
         */
        public static void popScreen(String name) {
            popScreenInternal(name);
        }

        /**
         * Unlike popScreen, this never re-sends a screen hit.
         */
        public static boolean removeScreen(String name) {
            return removeScreenInternal(name);
        }

        public static String getCurrentScreenName() {
            return getCurrentScreen();
        }

        public static void popScreen2(String name) {
            popScreen(name);
        }

        public static boolean removeScreen2(String name) {
            return removeScreen(name);
        }

        public static Event getEvent() {
            return getInstance().event;
        }

        /**
         * This is double-checked locking. It only works because instance is volatile, so another
         * thread never sees a partly built Manager. Both proxies are created once, on first use of
         * any static entry point.
         */
        private static Manager getInstance() {
            if (instance == null) {
                synchronized (Manager.class) {
                    if (instance == null) {
                        instance = new Manager();
                    }
                }
            }
            return instance;
        }

        private void onEvent(@NonNull String category, @Nullable String action, @Nullable String label, @Nullable Long value,
                @Nullable Geeay.DimensionValues dimensions, @Nullable Geeay.MetricValues metrics) {
            // The log prefix uses the screen name last recorded by GAClientManager, not the top of
            // screenStack, so the two can differ after an out-of-order pop.
            String prefix = "GA.Event[" + GAClientManager.INSTANCE.getLastScreenName() + "] ";
            String log = prefix + category;
            if (action != null) {
                log = log + ", action=" + action;
            }
            if (label != null) {
                log = log + ", label=" + label;
            }
            if (value != null) {
                log = log + ", value=" + value;
            }
            if (dimensions != null) {
                log = log + ", dimensions=" + dimensionsToString(dimensions);
            }
            LogManager.info(TAG, metrics != null ? log + ", metrics=" + metrics : log);
            // A null action is sent as an empty string, so the event always carries an action.
            // Label and value are set only when present.
            String eventAction = action == null ? "" : action;
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.setCategory(category).setAction(eventAction);
            if (label != null) {
                builder.setLabel(label);
            }
            if (value != null) {
                builder.setValue(value);
            }
            // The counter i is used only by the metrics loop below, while dimensions use their own
            // index j. Keys are the custom dimension or metric indexes, and values are sent in the
            // order they are stored.
            int i = 0;
            if (dimensions != null) {
                for (int j = 0; j < dimensions.size(); j++) {
                    builder.setCustomDimension(dimensions.keyAt(j), dimensions.valueAt(j));
                }
            }
            if (metrics != null) {
                for (; i < metrics.size(); i++) {
                    // Each metric is sent as a float whatever its stored numeric type, so long
                    // values above float precision are rounded.
                    builder.setCustomMetric(metrics.keyAt(i), metrics.valueAt(i).floatValue());
                }
            }
            GAClientManager.INSTANCE.sendEvent(builder.build());
        }

        private void onScreen(@NonNull String name, @Nullable Geeay.DimensionValues dimensions,
                @Nullable Geeay.MetricValues metrics) {
            // The hit is sent before the name is pushed, so sendScreen never reads the stack. The
            // new name becomes the top only after its hit is out.
            sendScreen(name, dimensions, metrics);
            synchronized (Manager.class) {
                // Duplicates are allowed. Showing the same screen twice leaves two entries, and
                // each pop or remove takes away one.
                screenStack.push(name);
                return;
            }
        }

        /**
         * This pops a screen and, when the expected top was removed, re-sends the new top as a
         * screen view so analytics reflect the screen now visible. An empty stack is only logged.
         * A null name pops whatever is on top.
         */
        private void doPopScreen(String name) {
            synchronized (Manager.class) {
                LinkedList<String> stack = this.screenStack;
                if (stack.isEmpty()) {
                    LogManager.error(TAG, "popScreen error: empty stack! '" + name + "'");
                    return;
                }
                if (name == null) {
                    LogManager.debug(TAG, "popScreen(null) pop! " + stack.pop());
                } else {
                    // Only the first (topmost) match counts; deeper duplicates stay.
                    int index = ListUtils.indexOfFirst(stack, item -> item.equals(name));
                    // A non-zero index means the named screen is not on top. It is removed from
                    // wherever it sits, but the visible screen has not changed, so no screen hit
                    // is re-sent. An unknown name (index -1) leaves the stack unchanged.
                    if (index != 0) {
                        LogManager.error(TAG, "popScreen(" + name + ") index should be 0 but " + index);
                        if (index < 0) {
                            return;
                        }
                        stack.remove(index);
                        LogManager.debug(TAG, "popScreen(" + name + ") pop!");
                        return;
                    }
                    // This is the normal case: the named screen was on top (index 0).
                    stack.remove(index);
                    LogManager.debug(TAG, "popScreen(" + name + ") pop!");
                }
                // After the stack empties, nothing is re-sent. Otherwise the new top is sent
                // without dimensions or metrics, even if it first had them.
                String top = stack.peek();
                if (top == null) {
                    return;
                }
                LogManager.debug(TAG, "popScreen(" + name + ") top changed to " + top);
                sendScreen(top, null, null);
                return;
            }
        }

        private static void popScreenInternal(String name) {
            getInstance().doPopScreen(name);
        }

        /**
         * This removes the first occurrence of name from any position without sending a screen
         * hit. It returns false when the name is absent. A null name never matches, since equals
         * is called on the stored items.
         */
        private boolean doRemoveScreen(String name) {
            synchronized (Manager.class) {
                int index = ListUtils.indexOfFirst(screenStack, item -> item.equals(name));
                if (index >= 0) {
                    screenStack.remove(index);
                    LogManager.debug(TAG, "removeScreen(" + name + ") removed!");
                    return true;
                }
                return false;
            }
        }

        private static boolean removeScreenInternal(String name) {
            return getInstance().doRemoveScreen(name);
        }

        public static Screen getScreen() {
            return getInstance().screen;
        }

        /**
         * This builds and sends one screen view hit and logs it. It does not touch screenStack, so
         * it is also used to re-send a screen that is already on the stack.
         */
        private void sendScreen(@NonNull String name, @Nullable Geeay.DimensionValues dimensions,
                @Nullable Geeay.MetricValues metrics) {
            String log = "GA.Screen[" + name + "] ";
            if (dimensions != null) {
                log = log + ", dimensions=" + dimensionsToString(dimensions);
            }
            LogManager.info(TAG, metrics != null ? log + ", metrics=" + metrics : log);
            HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> builder = new HitBuilders.ScreenViewBuilder();
            int i = 0;
            if (dimensions != null) {
                for (int j = 0; j < dimensions.size(); j++) {
                    builder.setCustomDimension(dimensions.keyAt(j), dimensions.valueAt(j));
                }
            }
            if (metrics != null) {
                for (; i < metrics.size(); i++) {
                    builder.setCustomMetric(metrics.keyAt(i), metrics.valueAt(i).floatValue());
                }
            }
            GAClientManager.INSTANCE.sendScreen(name, builder.build());
        }

        /**
         * For example, CHANNEL_NAME with value "abc" renders as "#1/" + GaTracker.dimensionName(1)
         * + "=abc". Entries are separated by ", ". This is used only for logging.
         */
        private String dimensionsToString(Geeay.DimensionValues dimensions) {
            if (dimensions == null) {
                return "null";
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < dimensions.size(); i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                int key = dimensions.keyAt(i);
                builder.append('#');
                builder.append(key);
                builder.append('/');
                builder.append(GaTracker.dimensionName(key));
                builder.append('=');
                builder.append(dimensions.valueAt(i));
            }
            return builder.toString();
        }

        /**
         * This returns the top of the stack, or null when no screen has been pushed or all have
         * been popped.
         */
        private static String getCurrentScreen() {
            Manager manager = getInstance();
            synchronized (Manager.class) {
                if (manager.screenStack.isEmpty()) {
                    return null;
                }
                return manager.screenStack.peek();
            }
        }
    }


    /**
     * Track essential events that client would perform for analytics.
     */
    public static interface Event {

        // Login
        @Geeay.Event({ "Login", "start_login" }) void loginStart();
        /**
         * The array holds the category first, then the action. Arguments marked Dimension go to
         * that dimension index, and a Label argument becomes the label.
         */
        @Geeay.Event({ "Login", "click_sns" }) void loginClickSns(@Geeay.Dimension(LOGIN_TYPE) String loginType);
        @Geeay.Event({ "Login", "click_more" }) void loginClickMore();
        @Geeay.Event({ "Login", "click_cancel" }) void loginClickCancel();

        // Search
        @Geeay.Event({ "Search", "delete_searched" }) void searchDeleteSearched();
        @Geeay.Event({ "Search", "click_search" }) void searchClickSearch();
        @Geeay.Event({ "Search", "cancel" }) void searchCancel();
        @Geeay.Event({ "Search", "click_searched" }) void searchClickSearched(@Geeay.Label String text);
        @Geeay.Event({ "Search", "search" }) void searchSearch(@Geeay.Label String text);

        // AB_Test
        @Geeay.Event({ "AB_Test", "login_exit_app" }) void abTestLoginExitApp(@Geeay.Dimension(IS_TARGET_FOR_TEST) boolean isTarget, @Geeay.Dimension(WATCHED_VIDEOCOUNT) int watchedCount);
        @Geeay.Event({ "AB_Test", "login_VisitCount" }) void abTestLoginVisitCount(@Geeay.Dimension(VISIT_COUNT) int count);
        /**
         * The trailing enums carry type-level Dimension annotations, so they fill VIDEO_TYPE_TEST
         * and VIDEO_ENTRY_POINT as their lowercase names.
         */
        @Geeay.Event({ "AB_Test", "login_exit_video" }) void abTestLoginExitVideo(@Geeay.Dimension(IS_TARGET_FOR_TEST) boolean isTarget, // Video exit test event
            @Geeay.Dimension(VIDEO_SEQ) int videoSeq, @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(CHANNEL_NAME) String channelName,
            @Geeay.Dimension(PLAYING_TIME) int playedSeconds, @Geeay.Dimension(VIDEO_TYPE_TEST) VideoTypeTest type, @Geeay.Dimension(VIDEO_ENTRY_POINT) VideoEntryPoint point);
        @Geeay.Event({ "AB_Test", "no_login_exit_video" }) void abTestNoLoginExitVideo(@Geeay.Dimension(IS_TARGET_FOR_TEST) boolean isTarget, // Video exit test event
            @Geeay.Dimension(VIDEO_SEQ) int videoSeq, @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(CHANNEL_NAME) String channelName,
            @Geeay.Dimension(PLAYING_TIME) int playedSeconds, @Geeay.Dimension(VIDEO_TYPE_TEST) VideoTypeTest type, @Geeay.Dimension(VIDEO_ENTRY_POINT) VideoEntryPoint point);
        @Geeay.Event({ "AB_Test", "no_login_exit_app" }) void abTestNoLoginExitApp(@Geeay.Dimension(IS_TARGET_FOR_TEST) boolean isTarget, @Geeay.Dimension(WATCHED_VIDEOCOUNT) int watchedCount);
        @Geeay.Event({ "AB_Test", "no_login_VisitCount" }) void abTestNoLoginVisitCount(@Geeay.Dimension(VISIT_COUNT) int count);

        @Geeay.Event({ "AB_Test", "no_login_click_login" }) void abTestNoLoginClickLogin(@Geeay.Dimension(LOGIN_POPUP_TYPE) LoginPopupType type);
        @Geeay.Event({ "AB_Test", "no_login_click_login_fail" }) void abTestNoLoginClickLoginFail(@Geeay.Dimension(LOGIN_POPUP_TYPE) LoginPopupType type);
        @Geeay.Event({ "AB_Test", "no_login_click_login_done" }) void abTestNoLoginClickLoginDone(@Geeay.Dimension(LOGIN_POPUP_TYPE) LoginPopupType type);
        @Geeay.Event({ "AB_Test", "no_login_click_next" }) void abTestNoLoginClickNext(@Geeay.Dimension(LOGIN_POPUP_TYPE) LoginPopupType type);

        /**
         * The model has no Dimension annotation. Its dimensions come from the object converter in
         * Manager, where video matching is tried first.
         */
        @Geeay.Event({ "Video", "share_video" }) void videoShareVideo(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "lightstick_select" }) void videoLightstickSelect(@Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Event({ "Video", "lightstick_count" }) void videoLightstickCount();
        @Geeay.Event({ "Video", "live_auto_recovery" }) void videoLiveAutoRecovery(@Geeay.Label String resolution, IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "lightstick_click" }) void videoLightstickClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "click_share_time" }) void videoClickShareTime();
        @Geeay.Event({ "Video", "click_popup_moment" }) void videoClickPopupMoment(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Video", "close_popup_moment" }) void videoClosePopupMoment(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Video", "click_otherpopularvideo" }) void videoClickOtherpopularvideo(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Video", "click_otherpopularvideo_title" }) void videoClickOtherpopularvideoTitle(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Video", "ad_more" }) void videoAdMore(
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Video", "lightstick_on" }) void videoLightstickOn(@Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Event({ "Video", "lightstick_off" }) void videoLightstickOff(@Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Event({ "Video", "seek" }) void videoSeek(IVideoModel<?> videoModel, @Geeay.Dimension(THUMBNAIL_SEEK) int thumbnailSeek);
        @Geeay.Event({ "Video", "play" }) void videoPlay(@Geeay.Label String resolution, IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "like" }) void videoLike(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "stop" }) void videoStop(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "maximize" }) void videoMaximize(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "minimize" }) void videoMinimize(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "click" }) void videoClick(IVideoModel<?> videoModel);
        /**
         * This shares category and action with videoClick, so both produce the same event and
         * differ only in the dimensions sent.
         */
        @Geeay.Event({ "Video", "click" }) void videoClickFull(
                @Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_TYPE) boolean videoTypeLive, @Geeay.Dimension(VIDEO_NAME) String videoName);
        @Geeay.Event({ "Video", "comment" }) void videoComment(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "on_comment" }) void videoOnComment(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "off_comment" }) void videoOffComment(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "select_resolution" }) void videoSelectResolution(@Geeay.Label String resolution, IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "make_pip" }) void videoMakePip(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "click_pip" }) void videoClickPip(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "select_language" }) void videoSelectLanguage(@Geeay.Label String language,
           @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship,
           @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType);
        @Geeay.Event({ "Video", "select_caption" }) void videoSelectCaption(@Geeay.Label String language, IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "click_pip_option" }) void videoClickPipOption(IVideoModel<?> videoModel, PipOption status);
        /**
         * This has the same event as videoClickPipOption but carries only the PipOption dimension,
         * with no video dimensions.
         */
        @Geeay.Event({ "Video", "click_pip_option" }) void videoClickPipOptionOnly(PipOption status);
        @Geeay.Event({ "Video", "click_at_videochart" }) void videoClickAtVideochart(
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType
        );
        @Geeay.Event({ "Video", "click_videochart_all" }) void videoClickVideochartAll();
        @Geeay.Event({ "Video", "double_click_right" }) void videoDoubleClickRight();

        @Geeay.Event({ "Video", "click_ull" }) void videoClickUll(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "click_save" }) void videoClickSave(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType
        );
        @Geeay.Event({ "Video", "ad_skip" }) void videoAdSkip(IVideoModel<?> videoModel);
        @Geeay.Event({ "Video", "click_lang_filter" }) void videoClickLangFilter(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType
        );
        @Geeay.Event({ "Video", "click_autoplay_on" }) void videoClickAutoplayOn();
        @Geeay.Event({ "Video", "click_autoplay_off" }) void videoClickAutoplayOff();
        @Geeay.Event({ "Video", "click_autoplay_play" }) void videoClickAutoplayPlay();
        @Geeay.Event({ "Video", "click_autoplay_cancel" }) void videoClickAutoplayCancel();
        @Geeay.Event({ "Video", "click_autoplay_replay" }) void videoClickAutoplayReplay();
        /**
         * This sends the identical event as videoClickAutoplayReplay.
         */
        @Geeay.Event({ "Video", "click_autoplay_replay" }) void videoClickAutoplayReplayAlt();
        @Geeay.Event({ "Video", "click_newmoment" }) void videoClickNewmoment(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq,
                @Geeay.Dimension(MOMENT_PREPARE_TIME) long prepareTime
        );

        // Moments
        @Geeay.Event({ "Moment_new", "click_pick" }) void momentNewClickPick(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq,
                @Geeay.Dimension(MOMENT_START_TIME) long startTime
        );
        @Geeay.Event({ "Moment_new", "click_stop" }) void momentNewClickStop(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq,
                @Geeay.Dimension(MOMENT_START_TIME) long startTime
        );
        @Geeay.Event({ "Moment_new", "click_back" }) void momentNewClickBack(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq,
                @Geeay.Dimension(MOMENT_START_TIME) long startTime
        );
        @Geeay.Event({ "Moment_new", "click_reset" }) void momentNewClickReset(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq,
                @Geeay.Dimension(MOMENT_START_TIME) long startTime
        );
        @Geeay.Event({ "Moment_new", "click_done" }) void momentNewClickDone(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq,
                @Geeay.Dimension(MOMENT_SEQ) long momentSeq, @Geeay.Dimension(MOMENT_NAME) String momentName,
                @Geeay.Dimension(MOMENT_START_TIME) long startTime, @Geeay.Dimension(MOMENT_TOTAL_TIME) long totalTime,
                @Geeay.Dimension(MOMENT_USER_TYPE) String userType
        );
        @Geeay.Event({ "Moment_new", "click_momentclose" }) void momentNewClickMomentclose(IVideoModel<?> videoModel);

        @Geeay.Event({ "Moment_end", "click_momentlist_pick" }) void momentEndClickMomentlistPick(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Moment_end", "click_momentchannel" }) void momentEndClickMomentchannel(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Moment_end", "click_momentlist" }) void momentEndClickMomentlist(MomentModel moment);
        @Geeay.Event({ "Moment_end", "click_unlikemoment" }) void momentEndClickUnlikemoment(MomentModel moment);
        @Geeay.Event({ "Moment_end", "click_likemoment" }) void momentEndClickLikemoment(MomentModel moment);
        @Geeay.Event({ "Moment_end", "click_originalvideo" }) void momentEndClickOriginalvideo(MomentModel moment);
        @Geeay.Event({ "Moment_end", "click_deletemoment" }) void momentEndClickDeletemoment(MomentModel moment);
        @Geeay.Event({ "Moment_end", "click_removemoment" }) void momentEndClickRemovemoment(MomentModel moment);
        @Geeay.Event({ "Moment_end", "click_sharemoment" }) void momentEndClickSharemoment(MomentModel moment);
        @Geeay.Event({ "Moment_end", "click_savemoment" }) void momentEndClickSavemoment(MomentModel moment);
        @Geeay.Event({ "Moment_end", "swipe_prevmoment" }) void momentEndSwipePrevmoment(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(MOMENT_NAME) String momentName, @Geeay.Dimension(MOMENT_SEQ) long momentSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Moment_end", "swipe_nextmoment" }) void momentEndSwipeNextmoment(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(MOMENT_NAME) String momentName, @Geeay.Dimension(MOMENT_SEQ) long momentSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Moment_end", "click_momentlist_moment" }) void momentEndClickMomentlistMoment(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(MOMENT_NAME) String momentName, @Geeay.Dimension(MOMENT_SEQ) long momentSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Moment_end", "view_currentmoment" }) void momentEndViewCurrentmoment(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(MOMENT_NAME) String momentName, @Geeay.Dimension(MOMENT_SEQ) long momentSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq,
                @Geeay.Dimension(MOMENT_VIEWING_TIME) float viewingTime
        );
        @Geeay.Event({ "Moment_end", "select_momentcaptions" }) void momentEndSelectMomentcaptions(@Geeay.Label String language,
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Moment_my", "click_mymomenttab" }) void momentMyClickMymomenttab();
        @Geeay.Event({ "Moment_my", "click_savedmomenttab" }) void momentMyClickSavedmomenttab();
        @Geeay.Event({ "Moment_my", "click_mymomenttab_moment" }) void momentMyClickMymomenttabMoment(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(MOMENT_NAME) String momentName, @Geeay.Dimension(MOMENT_SEQ) long momentSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Moment_my", "click_savedmomenttab_moment" }) void momentMyClickSavedmomenttabMoment(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(MOMENT_NAME) String momentName, @Geeay.Dimension(MOMENT_SEQ) long momentSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );

        @Geeay.Event({ "Moment_videocard", "click_more_moment_pick" }) void momentVideocardClickMoreMomentPick(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Moment_videocard", "click_more_moment" }) void momentVideocardClickMoreMoment(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq,
                @Geeay.Dimension(ENTRY_POINT) String entryPoint
        );

        @Geeay.Event({ "Moment_feed", "click_moments" }) void momentFeedClickMoments(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        // Discover
        @Geeay.Event({ "Discover", "hotlive_more_click" }) void discoverHotliveMoreClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover", "hotlive_video_click" }) void discoverHotliveVideoClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover", "onelive_more_click" }) void discoverOneliveMoreClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover", "onelive_channel_click" }) void discoverOneliveChannelClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover", "onelive_video_click" }) void discoverOneliveVideoClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover", "new_more_click" }) void discoverNewMoreClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover", "new_channel_click" }) void discoverNewChannelClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover", "new_video_click" }) void discoverNewVideoClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover", "chart_channelstab_click" }) void discoverChartChannelstabClick();
        @Geeay.Event({ "Discover", "chart_channelstab_channel_click" }) void discoverChartChannelstabChannelClick(ChannelModel channel);
        @Geeay.Event({ "Discover", "chart_videostab_click" }) void discoverChartVideostabClick();
        @Geeay.Event({ "Discover", "chart_videostab_video_click" }) void discoverChartVideostabVideoClick(IVideoModel<?> videoModel);

        // Notifications
        @Geeay.Event(category = "Notifications")
        void notificationsAction(@Geeay.Action String action);
        @Geeay.Event({ "Notifications", "noti_video" }) void notificationsNotiVideo(
                @Geeay.Dimension(VIDEO_SEQ) long videoSeq, @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType
        );
        @Geeay.Event({ "Notifications", "noti_post" }) void notificationsNotiPost(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship
        );

        /**
         * The action comes from the argument, while channel name and type are fixed dimensions.
         */
        @Geeay.Event(category = "Channel") void channelAction(@Geeay.Action String action,
             @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship
        );
        @Geeay.Event({ "Channel", "click_purchases" }) void channelClickPurchases(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship
        );

        @Geeay.Event({ "Channel", "select_order" }) void channelSelectOrder(@Geeay.Label String order);
        @Geeay.Event({ "Channel", "select_type" }) void channelSelectType(@Geeay.Label String type);
        @Geeay.Event({ "Channel", "click_lang_filter" }) void channelClickLangFilter(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship
        );

        @Geeay.Event({ "Channel", "click_channelchart_all" }) void channelClickChannelchartAll();
        @Geeay.Event({ "Channel", "click" }) void channelClick(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship
        );
        /**
         * This has the same event as channelClick but without the CHANNEL_TYPE dimension.
         */
        @Geeay.Event({ "Channel", "click" }) void channelClickWithName(@Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel", "follow" }) void channelFollow(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship
        );
        @Geeay.Event({ "Channel", "unfollow" }) void channelUnfollow(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship
        );
        @Geeay.Event({ "Channel", "share_channel" }) void channelShareChannel(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship
        );
        @Geeay.Event({ "Channel", "click_chat" }) void channelClickChat(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship
        );

        /**
         * These overloads send channel follow and unfollow events with no dimensions.
         */
        @Geeay.Event({ "Channel", "follow" }) void channelFollow();
        @Geeay.Event({ "Channel", "unfollow" }) void channelUnfollow();
        @Geeay.Event({ "Channel", "start_follow" }) void channelStartFollow();
        @Geeay.Event({ "Channel", "click_new" }) void channelClickNew();
        @Geeay.Event({ "Channel", "click_more" }) void channelClickMore();
        @Geeay.Event({ "Channel", "click_all" }) void channelClickAll();
        @Geeay.Event({ "Channel_top", "click_chtop_chat" }) void channelTopClickChat(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType
        );
        @Geeay.Event({ "Channel_top", "click_chtop_upcoming" }) void channelTopClickUpcoming(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_top", "click_chtop_celebs_store" }) void channelTopClickCelebsStore(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );

        @Geeay.Event({ "Channel_top", "click_chtop_share_channelplus" }) void channelTopClickShareChannelplus(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );

        @Geeay.Event({ "Channel_top", "click_chtop_about" }) void channelTopClickAbout(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );
        @Geeay.Event({ "Channel_top", "click_chtop_search_in_channel" }) void channelTopClickSearchInChannel(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_top", "click_chtop_basicchannel" }) void channelTopClickBasicchannel(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );

        @Geeay.Event({ "Channel_top", "click_chtop_fanshipchannel" }) void channelTopClickFanshipchannel(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );

        @Geeay.Event({ "Short_cut_fanship", "click_short_cut_fanship" }) void shortCutFanshipClick(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "ull_setting", "click_ull_off" }) void ullSettingClickUllOff(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType
        );

        @Geeay.Event({ "ull_setting", "click_ull_on" }) void ullSettingClickUllOn(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType
        );

        @Geeay.Event({ "ull_setting", "click_ull_always_on" }) void ullSettingClickUllAlwaysOn();

        @Geeay.Event({ "Post", "click" }) void postClick(
                @Geeay.Dimension(ENTRY_POINT) String entryPoint,
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship
        );

        @Geeay.Event({ "Channel", "select_language" }) void channelSelectLanguage(@Geeay.Label String language,
             @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship
        );

        @Geeay.Event({ "Chat", "chat" }) void chatChat(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );

        @Geeay.Event({ "Chat", "click_profile" }) void chatClickProfile();
        @Geeay.Event({ "Chat", "click" }) void chatClick();

        @Geeay.Event({ "Chat", "click" }) void chatClickWithParam(@Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Chat", "on_celebschatsonly" }) void chatOnCelebschatsonly();
        @Geeay.Event({ "Chat", "off_celebschatsonly" }) void chatOffCelebschatsonly();
        @Geeay.Event({ "Chat", "click_sticker" }) void chatClickSticker();
        @Geeay.Event({ "Chat", "scroll" }) void chatScroll();

        @Geeay.Event({ "My", "click_purchased" }) void myClickPurchased();
        @Geeay.Event({ "My", "click_profile_setting" }) void myClickProfileSetting();
        @Geeay.Event({ "My", "click_my_coin" }) void myClickMyCoin();
        @Geeay.Event({ "My", "click_linked_channel" }) void myClickLinkedChannel(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );
        @Geeay.Event({ "My", "click_notice" }) void myClickNotice();
        @Geeay.Event({ "My", "click_about" }) void myClickAbout();
        @Geeay.Event({ "My", "click_saved_videos" }) void myClickSavedVideos();
        @Geeay.Event({ "My", "click_watched_video" }) void myClickWatchedVideo();
        @Geeay.Event({ "My", "click_following_channel" }) void myClickFollowingChannel();
        @Geeay.Event({ "My", "click_app_setting" }) void myClickAppSetting();
        @Geeay.Event({ "My", "click_mypost" }) void myClickMypost();
        @Geeay.Event({ "My", "click_moment" }) void myClickMoment();
        @Geeay.Event({ "My", "click_my_fanship" }) void myClickMyFanship();
        @Geeay.Event({ "My", "click_my_lightstick" }) void myClickMyLightstick();
        @Geeay.Event({ "My", "goto_lightstick_store" }) void myGotoLightstickStore();
        @Geeay.Event({ "My", "click_labs" }) void myClickLabs();
        @Geeay.Event({ "My", "click_login_account" }) void myClickLoginAccount();
        @Geeay.Event({ "My", "click_copyvid" }) void myClickCopyvid();
        @Geeay.Event({ "My", "click_help" }) void myClickHelp();
        @Geeay.Event({ "My", "click_saved_remove" }) void myClickSavedRemove(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType
        );

        @Geeay.Event({ "My_lightsick", "goto_lightstick_store" }) void myLightstickGotoLightstickStore();
        @Geeay.Event({ "My_lightsick", "click_3d_view" }) void clickStick3DView(@Geeay.Dimension(ENTRY_POINT) String entryPoint,
                @Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "My_lightsick", "click_lightstick" }) void clickStick(@Geeay.Dimension(ENTRY_POINT) String entryPoint,
                @Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "My_posts", "click_mypost_end" }) void myPostsClickMypostEnd();

        @Geeay.Event({ "Settings", "on_auto_translation" }) void settingsOnAutoTranslation();
        @Geeay.Event({ "Settings", "off_auto_translation" }) void settingsOffAutoTranslation();
        @Geeay.Event({ "Settings", "select_language" }) void settingsSelectLanguage(@Geeay.Label String language);

        @Geeay.Event(category = "Labs") void labsAction(@Geeay.Action String action);

        @Geeay.Event({ "App_tutorial", "click_skip_tutorial" }) void appTutorialClickSkipTutorial();

        @Geeay.Event({ "Banner", "click_banner" }) void bannerClickBanner(@Geeay.Label String title, @Geeay.Dimension(BANNER_TYPE) Badge type);

        @Geeay.Event({ "Tag", "click_trendtag" }) void tagClickTrendtag(@Geeay.Label String tag);
        @Geeay.Event({ "Tag", "click_fixedtag" }) void tagClickFixedtag(@Geeay.Label String tag);
        @Geeay.Event({ "Tag", "click_tag" }) void tagClickTag(@Geeay.Label String tag);
        @Geeay.Event({ "Tag", "share_tag" }) void tagShareTag(@Geeay.Label String tag);

        @Geeay.Event({ "feed", "click_post_more_menu" }) void feedClickPostMoreMenu();
        @Geeay.Event({ "feed", "click_video_more_menu" }) void feedClickVideoMoreMenu();

        @Geeay.Event({ "feed", "following_channel_more" }) void feedFollowingChannelMore();
        @Geeay.Event({ "feed", "click_video_channel" }) void feedClickVideoChannel(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "feed", "click_da" }) void feedClickDa();
        @Geeay.Event({ "feed", "click_whatsnew" }) void feedClickWhatsnew();
        @Geeay.Event({ "feed", "click_post_channel" }) void feedClickPostChannel(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "feed", "click_video" }) void feedClickVideo(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_TYPE) boolean isLiveVideo, @Geeay.Dimension(VIDEO_NAME) String videoName
        );

        @Geeay.Event({ "feed", "click_post" }) void feedClickPost(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "feed", "click_moments" }) void feedClickMoments(@Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName);

        @Geeay.Event({ "feed", "following_channel" }) void feedFollowingChannel(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "feed", "view_birthday_banner" }) void feedViewBirthdayBanner(@Geeay.Dimension(PEOPLE_SEQ) int peopleSeq);
        @Geeay.Event({ "feed", "click_birthday_banner" }) void feedClickBirthdayBanner(
                @Geeay.Dimension(BANNER_NUMBER) int bannerNumber, @Geeay.Dimension(PEOPLE_SEQ) int peopleSeq
        );

        @Geeay.Event({ "feed", "click_native_ad" }) void feedClickNativeAd();

        /**
         * The int position is sent as the label, so it reaches analytics as text.
         */
        @Geeay.Event({ "Feed", "scroll_feed" }) void feedScrollFeed(@Geeay.Label int position);

        @Geeay.Event({ "Tap", "tap_vtoday" }) void tapVtoday();
        @Geeay.Event({ "Tap", "tap_feed" }) void tapFeed();
        @Geeay.Event({ "Tap", "tap_search" }) void tapSearch();
        @Geeay.Event({ "Tap", "tap_discover" }) void tapDiscover();
        @Geeay.Event({ "Tap", "tap_my" }) void tapMy();
        @Geeay.Event({ "Tap", "tap_store" }) void tapStore();

        @Geeay.Event({ "Celeb", "comment" }) void celebComment(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );

        @Geeay.Event({ "Celeb", "post" }) void celebPost(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Upcoming", "on_noti" }) void upcomingOnNoti();
        @Geeay.Event({ "Upcoming", "click_upcoming" }) void upcomingClick();

        @Geeay.Event({ "Fan", "post_floating" }) void fanPostFloating(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );

        @Geeay.Event({ "Fan_posts", "click_fanpost_end" }) void fanPostsClickFanpostEnd(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "ChannelSearchWithin", "click_keywordfield" }) void channelSearchWithinClickKeywordfield(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );

        @Geeay.Event({ "ChannelSearchWithin", "click_search_in_channel" }) void channelSearchWithinClickSearchInChannel(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );

        @Geeay.Event({ "ChannelSearchWithin", "select_year" }) void channelSearchWithinSelectYear(@Geeay.Label String year,
             @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );

        /**
         * ChannelType and BrowseVideoType have no parameter annotation. They rely on the Dimension
         * annotation declared on each enum type.
         */
        @Geeay.Event({ "ChannelSearchWithin", "click_browseoption" }) void channelSearchWithinClickBrowseoption(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, ChannelType channelType, BrowseVideoType browseType
        );

        @Geeay.Event({ "Channel_chat", "click_channel_chat_filter" }) void channelChatClickFilter(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_chat", "click_channel_chat_filter_lang" }) void channelChatClickFilterLang(
                @Geeay.Label String code, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_hometab", "click_fanship_banner" }) void channelHometabClickFanshipBanner();
        @Geeay.Event({ "Channel_hometab", "view_fanship_banner" }) void channelHometabViewFanshipBanner();
        @Geeay.Event({ "Channel_hometab", "view_birthday_banner" }) void channelHometabViewBirthdayBanner(@Geeay.Dimension(PEOPLE_SEQ) int peopleSeq);
        @Geeay.Event({ "Channel_hometab", "click_birthday_banner" }) void channelHometabClickBirthdayBanner(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(BANNER_NUMBER) int bannerNumber, @Geeay.Dimension(PEOPLE_SEQ) int peopleSeq
        );

        @Geeay.Event({ "Channel_hometab", "click_hometab_followtoggle" }) void channelHometabClickFollowtoggle(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, Following following
        );

        /**
         * The category string here is "Chnnel_hometab", which differs from the "Channel_hometab"
         * used by its neighbours. Hits from this method are grouped under that exact string.
         */
        @Geeay.Event({ "Chnnel_hometab", "click_hometab_post_more" }) void channelHometabClickPostMore(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType
        );
        @Geeay.Event({ "Channel_hometab", "click_hometab_post_postend" }) void channelHometabClickPostPostend(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType
        );
        @Geeay.Event({ "Channel_hometab", "click_hometab_post_category_expand" }) void channelHometabClickPostCategoryExpand(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType
        );
        @Geeay.Event({ "Channel_hometab", "click_hometab_post_seeall" }) void channelHometabClickPostSeeall(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType
        );
        @Geeay.Event({ "Channel_hometab", "click_hometab_post_category_each" }) void channelHometabClickPostCategoryEach(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType, @Geeay.Dimension(CATEGORY_NAME) String category
        );

        @Geeay.Event({ "Channel_hometab", "click_hometab_popularvideos_video" }) void channelHometabClickPopularvideosVideo(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_TYPE) boolean videoTypeLive, @Geeay.Dimension(VIDEO_NAME) String videoName
        );
        @Geeay.Event({ "Channel_hometab", "click_hometab_popularvideos_more" }) void channelHometabClickPopularvideosMore(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType, @Geeay.Dimension(VIDEO_NAME) String videoName
        );
        @Geeay.Event({ "Channel_hometab", "click_hometab_popularvideos_see_all" }) void channelHometabClickPopularvideosSeeAll(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_hometab", "click_hometab_newvideos_video" }) void channelHometabClickNewvideosVideo(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_TYPE) boolean videoTypeLive, @Geeay.Dimension(VIDEO_NAME) String videoName
        );
        @Geeay.Event({ "Channel_hometab", "click_hometab_newvideos_see_all" }) void channelHometabClickNewvideosSeeAll(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_hometab", "click_hometab_playlist_each" }) void channelHometabClickPlaylistEach(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(PLAYLIST_NAME) String playlistName
        );

        @Geeay.Event({ "Channel_hometab", "click_hometab_cliplist_each" }) void channelHometabClickCliplistEach(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(CLIPLIST_NAME) String cliplistName
        );

        @Geeay.Event({ "Channel_hometab", "click_hometab_chemibeat" }) void channelHometabClickChemibeat(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_hometab", "click_hometab_topfollowers" }) void channelHometabClickTopfollowers(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_hometab", "click_hometab_fan_see_all" }) void channelHometabClickFanSeeAll(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_hometab", "click_hometab_fan_postend" }) void channelHometabClickFanPostend(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_hometab", "scrolled_hometab_top_position" }) void channelHometabScrolledTopPosition(
                @Geeay.Dimension(HOMETAB_ITEM_TYPE) HomeTabItemType scrolledType,
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_hometab", "scrolling_hometab_top_position" }) void channelHometabScrollingTopPosition(
                @Geeay.Dimension(HOMETAB_ITEM_TYPE) HomeTabItemType scrollingType,
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_posttab", "click_posttab_category_viewall" }) void channelPosttabClickCategoryViewall(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType
        );
        @Geeay.Event({ "Channel_posttab", "click_posttab_category_each" }) void channelPosttabClickCategoryEach(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType, @Geeay.Dimension(CATEGORY_NAME) String category
        );
        @Geeay.Event({ "Channel_posttab", "click_posttab_ongoing" }) void channelPosttabClickOngoing(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType
        );
        @Geeay.Event({ "Channel_posttab", "click_posttab_official" }) void channelPosttabClickOfficial(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType
        );
        @Geeay.Event({ "Channel_posttab", "click_posttab_postend" }) void channelPosttabClickPostend(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType
        );
        @Geeay.Event({ "Channel_posttab", "click_posttab_more" }) void channelPosttabClickMore(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType
        );
        @Geeay.Event({ "Channel_posttab", "click_posttab_write" }) void channelPosttabClickWrite(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType
        );

        @Geeay.Event({ "Channel_videotab", "click_videotab_filtering_mostview" }) void channelVideotabClickFilteringMostview(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "click_videotab_filtering_mostliked" }) void channelVideotabClickFilteringMostliked(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "view_fanship_banner" }) void channelVideotabViewFanshipBanner();
        @Geeay.Event({ "Channel_videotab", "click_fanship_banner" }) void channelVideotabClickFanshipBanner();
        @Geeay.Event({ "Channel_videotab", "click_videotab_filtering_recent" }) void channelVideotabClickFilteringRecent(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "click_videotab_filtering_oldest" }) void channelVideotabClickFilteringOldest(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "click_videotab_filtering" }) void channelVideotabClickFiltering(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "click_videotab_option" }) void channelVideotabClickOption(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "click_videotab_option_mostview" }) void channelVideotabClickOptionMostview(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "click_videotab_option_mostview_select_daily" }) void channelVideotabClickOptionMostviewSelectDaily(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "click_videotab_option_mostview_select_weekly" }) void channelVideotabClickOptionMostviewSelectWeekly(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "click_videotab_option_mostview_select_alltime" }) void channelVideotabClickOptionMostviewSelectAlltime(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "click_videotab_option_select_year" }) void channelVideotabClickOptionSelectYear(
                @Geeay.Label String year, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "scrolled_videotab_top_position" }) void channelVideotabScrolledTopPosition(
                @Geeay.Label int position,
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_videotab", "scrolling_videotab_top_position" }) void channelVideotabScrollingTopPosition(
                @Geeay.Label int position,
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        /**
         * The category is "Channel_videotabg" and the action spells "vidoetab". These exact
         * strings are what analytics receives.
         */
        @Geeay.Event({ "Channel_videotabg", "click_videotab_vidoetab_video" }) void channelVideotabgClickVidoetabVideo(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType, @Geeay.Dimension(VIDEO_NAME) String videoName
        );

        @Geeay.Event({ "Channel_videotabg", "click_videotab_vidoetab_video_more" }) void channelVideotabgClickVidoetabVideoMore(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_fantab", "click_fantab_ongoing" }) void channelFantabClickOngoing(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType categoryType
        );

        @Geeay.Event({ "Channel_fantab", "click_fantab_official" }) void channelFantabClickOfficial(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType categoryType
        );

        @Geeay.Event({ "Channel_fantab", "click_fantab_postend" }) void channelFantabClickPostend(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType categoryType
        );
        @Geeay.Event({ "Channel_fantab", "click_fantab_write" }) void channelFantabClickWrite(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType categoryType
        );
        @Geeay.Event({ "Channel_fantab", "click_fan_more" }) void channelFantabClickFanMore(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType categoryType
        );
        @Geeay.Event({ "Channel_fantab", "click_fanship_banner" }) void channelFantabClickFanshipBanner();
        @Geeay.Event({ "Channel_fantab", "view_fanship_banner" }) void channelFantabViewFanshipBanner();
        @Geeay.Event({ "Channel_fantab", "click_fantab_lang_filter" }) void channelFantabClickLangFilter(
		 @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType categoryType
        );
        @Geeay.Event({ "Channel_fantab", "click_fantab_select_lang" }) void channelFantabClickSelectLang(@Geeay.Label String langCode,
		 @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType categoryType
        );
        @Geeay.Event({ "Channel_fantab", "scrolled_fantab_top_position" }) void channelFantabScrolledTopPosition(@Geeay.Label int position,
         @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Channel_fantab", "scrolling_fantab_top_position" }) void channelFantabScrollingTopPosition(@Geeay.Label int position,
         @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );
        @Geeay.Event({ "Fan", "post" }) void fanPost(
		 @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship
        );

        @Geeay.Event({ "Fan", "click_translate" }) void fanClickTranslate(
		 @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Fan", "click_fan_profile" }) void fanClickFanProfile(@Geeay.Dimension(CHANNEL_TYPE) boolean isFanship);

        @Geeay.Event({ "Fan", "click_card_category" }) void fanClickCardCategory(@Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, FantabCategoryType categoryType);

        @Geeay.Event({ "Fan", "click_category_carousel" }) void fanClickCategoryCarousel(@Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, FantabCategoryType categoryType);

        @Geeay.Event({ "Fan", "click_categorypost_about" }) void fanClickCategorypostAbout(@Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, FantabCategoryType categoryType);

        @Geeay.Event({ "Fan", "post_categorypost_empty" }) void fanPostCategorypostEmpty(@Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, FantabCategoryType categoryType);

        @Geeay.Event({ "Fan", "click_categorypost_sorting" }) void fanPostCategorypostSorting(@Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, FantabCategoryType categoryType, FantabCategorypostSorting sorting);

        @Geeay.Event({ "Fan", "click_end_category" }) void fanClickEndCategory(@Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, FantabCategoryType categoryType);

        @Geeay.Event({ "Fan", "comment" }) void fanComment(@Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship);

        @Geeay.Event({ "Channel_posttab", "click_fanship_banner" }) void channelPosttabClickFanshipBanner();
        @Geeay.Event({ "Channel_posttab", "view_fanship_banner" }) void channelPosttabViewFanshipBanner();

        @Geeay.Event({ "Channel_posttab", "scrolled_posttab_top_position" }) void channelPosttabScrolledTopPosition(
         @Geeay.Label int scrolledType,
         @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_posttab", "scrolling_posttab_top_position" }) void channelPosttabScrollingTopPosition(
         @Geeay.Label int scrollingType,
         @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName
        );

        @Geeay.Event({ "Channel_fanend", "click_fanend_commentlist_more" }) void channelFanendClickCommentlistMore(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_fanend", "click_fanend_write_comment" }) void channelFanendClickWriteComment(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_fanend", "click_fanend_commentlist_like" }) void channelFanendClickCommentlistLike(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_fanend", "click_fanend_more" }) void channelFanendClickMore(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_fanend", "click_fanend_like" }) void channelFanendClickLike(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_fanend", "click_fanend_commentlist_more_report" }) void channelFanendClickCommentlistMoreReport(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_fanend", "click_fanend_close" }) void channelFanendClickClose(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_fanend", "click_fanend_more_share" }) void channelFanendClickMoreShare(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_fanend", "click_fanend_share" }) void channelFanendClickShare(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);

        @Geeay.Event({ "Channel_postend", "click_postend_commentlist_more" }) void channelPostendClickCommentlistMore(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_commentlist_like" }) void channelPostendClickCommentlistLike(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_commentlist_reply" }) void channelPostendClickCommentlistReply(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_more" }) void channelPostendClickMore(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_like" }) void channelPostendClickLike(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_commentlist_more_report" }) void channelPostendClickCommentlistMoreReport(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_close" }) void channelPostendClickClose(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_more_share" }) void channelPostendClickMoreShare(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_share" }) void channelPostendClickShare(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_event_after_result" }) void channelPostendClickEventAfterResult(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_translate" }) void channelPostendClickTranslate(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_write_comment" }) void channelPostendClickWriteComment(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_event_enter" }) void channelPostendClickEventEnter(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_postend", "click_postend_event_cancel" }) void channelPostendClickEventCancel(
                @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);

        @Geeay.Event({ "Premium", "tab_lightstick_celebs" }) void premiumTabLightstickCelebs(@Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Premium", "search" }) void premiumSearch();
        @Geeay.Event({ "Premium", "click_searched" }) void premiumClickSearched(@Geeay.Label String term);
        @Geeay.Event({ "Premium", "click_search" }) void premiumClickSearch();
        @Geeay.Event({ "Premium", "tap_vliveplus_at_celebs" }) void premiumTapVliveplusAtCelebs(@Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Premium", "tap_channelplus" }) void premiumTapChannelplus();
        @Geeay.Event({ "Premium", "tab_lightstick" }) void premiumTabLightstick();
        @Geeay.Event({ "Premium", "tap_fanship_celebs" }) void premiumTapFanshipCelebs(@Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Premium", "tap_sticker" }) void premiumTapSticker();
        /**
         * This duplicates premiumTapSticker and sends the same event.
         */
        @Geeay.Event({ "Premium", "tap_sticker" }) void premiumTapStickerAlt();
        @Geeay.Event({ "Premium", "tap_sticker_at_celebs" }) void premiumTapStickerAtCelebs(@Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Premium", "tap_vliveplus" }) void premiumTapVliveplus();
        @Geeay.Event({ "Premium", "tap_vliveplus" }) void premiumTapVliveplusAlt();
        @Geeay.Event({ "Premium", "tap_fanship" }) void premiumTapFanship();

        /**
         * The same buy_vliveplus event is sent with either ticket or product dimensions, depending
         * on which overload the caller uses.
         */
        @Geeay.Event({ "Premium", "buy_vliveplus" }) void premiumBuyVliveplus(@Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(TICKET_NAME) String ticketName);
        @Geeay.Event({ "Premium", "buy_vliveplus" }) void premiumBuyVliveplusAlt(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "buy_lightstick" }) void premiumBuyLightstick(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName, @Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(TICKET_NAME) String ticketName);
        @Geeay.Event({ "Premium", "buy_sticker" }) void premiumBuySticker(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "buy_fanship" }) void premiumBuyFanship(@Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(TICKET_NAME) String ticketName);
        @Geeay.Event({ "Premium", "buy_channelplus" }) void premiumBuyChannelplus(@Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(TICKET_NAME) String ticketName);
        @Geeay.Event({ "Premium", "buy_coin" }) void premiumBuyCoin(@Geeay.Dimension(COIN) String coin);

        @Geeay.Event({ "Premium", "download_vliveplus" }) void premiumDownloadVliveplus(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "download_sticker" }) void premiumDownloadSticker(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);

        /**
         * The action string is "subscrbie_channelplus", sent exactly as written.
         */
        @Geeay.Event({ "Premium", "subscrbie_channelplus" }) void premiumSubscribeChannelplus(@Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(TICKET_NAME) String ticketName);
        @Geeay.Event({ "Premium", "subscribe_fanship" }) void premiumSubscribeFanship(@Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(TICKET_NAME) String ticketName);

        @Geeay.Event({ "Premium", "click_vliveplus" }) void premiumClickVliveplus(@Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "click_vliveplus" }) void premiumClickVliveplusWithTicket(@Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(TICKET_NAME) String ticketName);
        @Geeay.Event({ "Premium", "click_lightstick" }) void premiumClickLightstick(@Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "click_sticker" }) void premiumClickSticker(@Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "click_fanship" }) void premiumClickFanship(@Geeay.Dimension(ENTRY_POINT) String entryPoint);
        @Geeay.Event({ "Premium", "click_fanship" }) void premiumClickFanshipWithChannel(@Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(CHANNEL_NAME) String channelName);

        @Geeay.Event({ "Premium", "share_vliveplus" }) void premiumShareVliveplus(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "share_vliveplus" }) void premiumShareVliveplusWithTicket(@Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(TICKET_NAME) String ticketName);
        @Geeay.Event({ "Premium", "share_lightstick" }) void premiumShareLightstick(@Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "share_sticker" }) void premiumShareSticker(@Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        /**
         * CHANNEL_SEQ is an int here, whereas most other methods use long.
         */
        @Geeay.Event({ "Premium", "share_fanship" }) void premiumShareFanship(@Geeay.Dimension(CHANNEL_SEQ) int channelSeq);
        @Geeay.Event({ "Premium", "click_celebs_store" }) void premiumClickCelebsStore(@Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Premium", "click_vliveplus_preview_buy" }) void premiumClickVliveplusPreviewBuy(@Geeay.Dimension(PRODUCT_NAME) String productName, @Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Event({ "Premium", "click_vliveplus_preview_store" }) void premiumClickVliveplusPreviewStore(@Geeay.Dimension(PRODUCT_NAME) String productName, @Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Event({ "Premium", "click_ea_preview_popup_ok" }) void premiumClickEaPreviewPopupOk(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_SEQ) long videoSeq, @Geeay.Dimension(VIDEO_NAME) String videoName,
                @Geeay.Dimension(PRODUCT_NAME) String productName, @Geeay.Dimension(PRODUCT_ID) String productId
        );
        @Geeay.Event({ "Premium", "click_ea_preview_store" }) void premiumClickEaPreviewStore(@Geeay.Dimension(PRODUCT_NAME) String productName, @Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Event({ "Premium", "click_ea_store_popup_ok" }) void premiumClickEaStorePopupOk(@Geeay.Dimension(PRODUCT_NAME) String productName, @Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Event({ "Premium", "click_more" }) void premiumClickMore();
        @Geeay.Event({ "Premium", "click_sticker" }) void premiumClickStickerSimple(@Geeay.Dimension(ENTRY_POINT) String entryPoint);
        @Geeay.Event({ "Premium", "click_vliveplus_notice_more" }) void premiumClickVliveplusNoticeMore(@Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(TICKET_NAME) String ticketName);
        @Geeay.Event({ "Premium", "click_vliveplus_notice_more" }) void premiumClickVliveplusNoticeMoreAlt(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "click_vliveplus_more" }) void premiumClickVliveplusMore(@Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(TICKET_NAME) String ticketName);
        @Geeay.Event({ "Premium", "click_vliveplus_more" }) void premiumClickVliveplusMoreAlt(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "click_filter" }) void premiumClickFilter();
        @Geeay.Event({ "Premium", "click_coin" }) void premiumClickCoin();
        @Geeay.Event({ "Store", "click_representative_sticker" }) void sendStickerName(@Geeay.Label String stickerName);
        @Geeay.Event({ "Ad", "click_home_ad" }) void logHomeAdClick();
        @Geeay.Event({ "Ad", "ad_impression" }) void logAdImpression(@Geeay.Value int elapsedSeconds, @Geeay.Label String tag);
        @Geeay.Event({ "Ad", "ad_loaded" }) void logAdLoaded(@Geeay.Value int elapsedSeconds, @Geeay.Label String tag);
        @Geeay.Event({ "Premium", "click_store" }) void premiumClickStore();
        @Geeay.Event({ "Premium", "click_fanship_info_open" }) void premiumClickFanshipInfoOpen();
        @Geeay.Event({ "Premium", "click_fanship_info_close" }) void premiumClickFanshipInfoClose();
        @Geeay.Event({ "Premium", "click_channelplus_more" }) void premiumClickChannelplusMore(@Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Premium", "click_purchases" }) void premiumClickPurchases();
        @Geeay.Event({ "Premium", "delete_vliveplus" }) void premiumDeleteVliveplus(@Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Event({ "Premium", "delete_vliveplus" }) void premiumDeleteVliveplusAlt(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "delete_sticker" }) void premiumDeleteSticker(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "click_manage_membership" }) void premiumClickManageMembership();
        /**
         * The action begins with a digit. It is sent as the literal text "3d_view".
         */
        @Geeay.Event({ "Premium", "3d_view" }) void premium3dView(@Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String productName);
        @Geeay.Event({ "Premium", "join_fanship" }) void premiumJoinFanship(@Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(TICKET_NAME) String ticketName);
        @Geeay.Event({ "Premium", "click_event" }) void premiumClickEvent(@Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Premium", "click_banner" }) void premiumClickBanner(@Geeay.Label String title, @Geeay.Dimension(BANNER_TYPE) Badge type);

        @Geeay.Event({ "Premium", "tap_spent" }) void premiumTapSpent();
        @Geeay.Event({ "Premium", "tap_earned" }) void premiumTapEarned();

        @Geeay.Event({ "Noti_Center", "click_noti_center" }) void notiCenterClickNotiCenter();
        @Geeay.Event({ "Noti_Center", "noti_center_click_noti_all" }) void notiCenterClickNotiAll();

        @Geeay.Event({ "Broadcasting", "broadcasting_filter" }) void broadcastingFilter(
                @Geeay.Dimension(BROADCAST_FILTER_NAME) String filterName,
                @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Broadcasting", "broadcasting_cancel_filter" }) void broadcastingCancelFilter(
                @Geeay.Dimension(BROADCAST_FILTER_NAME) String filterName,
                @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Broadcasting", "prepared_filter" }) void broadcastingPreparedFilter(
                @Geeay.Dimension(BROADCAST_FILTER_NAME) String filterName,
                @Geeay.Dimension(VIDEO_SEQ) long videoSeq
        );
        @Geeay.Event({ "Broadcasting", "prepared_cancel_filter" }) void broadcastingPreparedCancelFilter(
                @Geeay.Dimension(BROADCAST_FILTER_NAME) String filterName
        );
        /**
         * This sends the same action as broadcastingPreparedFilter but without VIDEO_SEQ.
         */
        @Geeay.Event({ "Broadcasting", "prepared_filter" }) void broadcastingPreparedFilterSimple(
                @Geeay.Dimension(BROADCAST_FILTER_NAME) String filterName
        );

        @Geeay.Event({ "GlobalAd", "loadTimeSec" }) void globalAdLoadTimeSec(@Geeay.Label int loadTimeSec, @Geeay.Dimension(AD_TAG) String adTag);
        @Geeay.Event({ "GlobalAd", "impressionTimeSec" }) void globalAdImpressionTimeSec(@Geeay.Label int impressionTimeSec, @Geeay.Dimension(AD_TAG) String adTag);
        @Geeay.Event({ "GlobalAd", "videoLoadTimeSec" }) void globalAdVideoLoadTimeSec(@Geeay.Label int videoLoadTimeSec);
        @Geeay.Event({ "GlobalAd", "videoImpressionTimeSec" }) void globalAdVideoImpressionTimeSec(@Geeay.Label int videoImpressionTimeSec);

        /**
         * FANSHIP_TYPE is a String here, so the caller's text is sent as is, unlike methods that
         * take FanshipType.
         */
        @Geeay.Event({ "Applied_event", "click_event" }) void appliedEventClickEvent(
                @Geeay.Dimension(EVENT_NAME) String eventName, @Geeay.Dimension(EVENT_ID) int eventId, @Geeay.Dimension(FANSHIP_TYPE) String fanshipType
        );

        @Geeay.Event({ "My_fanship", "click_event" }) void myFanshipClickEvent(
                @Geeay.Dimension(EVENT_NAME) String eventName, @Geeay.Dimension(EVENT_ID) int eventId, @Geeay.Dimension(FANSHIP_TYPE) String fanshipType
        );

        @Geeay.Event({ "My_fanship", "click_event_see_all" }) void myFanshipClickEventSeeAll();

        @Geeay.Event({ "My_fanship", "click_presale_view_details" }) void myFanshipClickPresaleViewDetails(
                @Geeay.Dimension(PRE_SALE_TICKET_NAME) String presaleTicketName, @Geeay.Dimension(FANSHIP_TYPE) String fanshipType
        );

        @Geeay.Event({ "My_fanship", "click_presale_buy_ticket" }) void myFanshipClickPresaleBuyTicket(
                @Geeay.Dimension(PRE_SALE_TICKET_NAME) String presaleTicketName, @Geeay.Dimension(FANSHIP_TYPE) String fanshipType
        );

        @Geeay.Event({ "My_fanship", "click_presale_see_all" }) void myFanshipClickPresaleSeeAll();

        @Geeay.Event({ "My_fanship", "click_coupons" }) void myFanshipClickCoupons(
                @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType, @Geeay.Dimension(COUPONS_NAME) String couponsName
        );

        @Geeay.Event({ "My_fanship", "click_copyvid" }) void myFanshipClickCopyvid();

        @Geeay.Event({ "Pre_sale", "click_presale_view_details" }) void preSaleClickPresaleViewDetails(
                @Geeay.Dimension(PRE_SALE_TICKET_NAME) String presaleTicketName, @Geeay.Dimension(FANSHIP_TYPE) String fanshipType
        );

        @Geeay.Event({ "Pre_sale", "click_presale_buy_ticket" }) void preSaleClickPresaleBuyTicket(
                @Geeay.Dimension(PRE_SALE_TICKET_NAME) String presaleTicketName, @Geeay.Dimension(FANSHIP_TYPE) String fanshipType
        );

        @Geeay.Event({ "Ticket_qrcode", "view_event_details" }) void ticketQrcodeViewEventDetails();

        @Geeay.Event({ "Request_delivery", "click_delivery_popup_payment" }) void requestDeliveryClickPopupPayment(@Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        @Geeay.Event({ "Request_delivery", "click_delivery_popup_late" }) void requestDeliveryClickPopupLate(@Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        @Geeay.Event({ "Request_delivery", "click_delivery_agreement" }) void requestDeliveryClickAgreement(@Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        @Geeay.Event({ "Request_delivery", "click_delivery_agreement_detail" }) void requestDeliveryClickAgreementDetail(@Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        @Geeay.Event({ "Request_delivery", "click_delivery_ok" }) void requestDeliveryClickOk(@Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        @Geeay.Event({ "Request_delivery", "click_delivery_country" }) void requestDeliveryClickCountry(@Geeay.Label String country, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);

        @Geeay.Event({ "Check_request_delivery", "click_payment" }) void checkRequestDeliveryClickPayment(@Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        @Geeay.Event({ "Check_request_delivery", "click_modify" }) void checkRequestDeliveryClickModify(@Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);

        @Geeay.Event({ "Modify_shipping_info", "click_modify_shipping_info_cancel" }) void modifyShippingInfoClickCancel();

        @Geeay.Event({ "Modify_shipping_info", "click_modify_shipping_info" }) void modifyShippingInfoClick();
        @Geeay.Event({ "Modify_shipping_info", "click_modify_shipping_info_error" }) void modifyShippingInfoClickError();
        @Geeay.Event({ "Modify_shipping_info", "click_modify_shipping_info_ok" }) void modifyShippingInfoClickOk();

        @Geeay.Event({ "device_management", "click_my_clear_device_management" })
        void deviceManagementClickMyClear();
        @Geeay.Event({ "device_management", "click_push_clear_device_management" })
        void deviceManagementClickPushClear();

        @Geeay.Event({ "Reallightstick_connect", "click_connect_reallightstick" }) void reallightstickConnectClickConnect(@Geeay.Dimension(VIDEO_SEQ) long videoSeq);

        @Geeay.Event({ "Shopping_banner", "click_shopping_banner" }) void shoppingBannerClick(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_SEQ) long videoSeq, @Geeay.Dimension(VIDEO_NAME) String videoName
        );
        @Geeay.Event({ "Shopping_banner", "click_shopping_banner_close" }) void shoppingBannerClickClose(
                @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName,
                @Geeay.Dimension(VIDEO_SEQ) long videoSeq, @Geeay.Dimension(VIDEO_NAME) String videoName
        );

        // Push
        @Geeay.Event({ "Push", "using_push_type" }) void pushUsingPushType(@Geeay.Dimension(PUSH_TYPE) PushType pushType);

        // Events called by the store, fanship, chart, search and live filter screens
        @Geeay.Event({ "Fanship_delivery", "modify_delivery_info" }) void trackDeliveryInfoModify();
        @Geeay.Event({ "Fanship_delivery", "confirm_zipcode_not_modifiable" }) void sendZipCodeNotModifiableConfirm();
        @Geeay.Event({ "Fanship_delivery", "complete_welcomekit_modify" }) void sendWelcomeKitModifyComplete();
        @Geeay.Event({ "Fanship_delivery", "cancel_welcomekit_modify" }) void sendWelcomeKitModifyCancel();
        @Geeay.Event({ "Fanship_delivery", "complete_welcomekit_input" }) void sendWelcomeKitInputComplete(@Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        @Geeay.Event({ "Fanship_delivery", "confirm_delivery" }) void onDeliveryConfirmed();
        @Geeay.Event({ "Fanship", "fanship_type" }) void sendFanshipType(@Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        @Geeay.Event({ "Fanship", "click_presale_ticket_detail" }) void sendPreSaleTicketDetailClick();
        @Geeay.Event({ "Fanship", "click_event_detail" }) void sendEventDetailClick();
        @Geeay.Event({ "Fanship", "copy_user_code" }) void sendCopyUserCode();
        @Geeay.Event({ "Store", "click_guide" }) void sendStoreGuide();
        @Geeay.Event({ "Store", "click_product_event" }) void sendProductEvent();
        @Geeay.Event({ "Store", "click_confirm" }) void sendConfirmClick();
        @Geeay.Event({ "Store", "click_banner" }) void onBannerClick();
        @Geeay.Event({ "Store", "clear_search_history" }) void sendStoreSearchHistoryClear();
        @Geeay.Event({ "Store", "click_search_keyword" }) void sendStoreSearchKeywordClick(@Geeay.Label String keyword);
        @Geeay.Event({ "Store", "click_stick" }) void sendStickClick(@Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Event({ "Store", "click_sticker" }) void sendStickerClick(@Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "Store", "click_product" }) void sendProductClick(@Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "Store", "share_ticket" }) void sendTicketShare(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "Store", "click_ticket_notice" }) void sendTicketNoticeClick(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "Store", "click_ticket_description" }) void sendTicketDescriptionClick(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "Store", "share_product" }) void sendProductShare(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "Store", "click_product_notice" }) void sendProductNoticeClick(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "Store", "click_product_description" }) void sendProductDescriptionClick(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "Store", "purchase_ticket" }) void logTicketPurchase(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "Store", "download" }) void sendDownloadEvent(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(PRODUCT_NAME) String title);
        @Geeay.Event({ "Search", "search_query" }) void trackSearchQuery(@Geeay.Label String query);
        @Geeay.Event({ "Search", "click_history_keyword" }) void sendHistoryKeywordClick(@Geeay.Label String keyword);
        @Geeay.Event({ "Search", "clear_history" }) void sendHistoryClear();
        @Geeay.Event({ "Search", "click_trend_tag" }) void logTrendTagClick(@Geeay.Label String tagName);
        @Geeay.Event({ "Search", "click_fixed_tag" }) void logFixedTagClick(@Geeay.Label String tagName);
        @Geeay.Event({ "Chart", "click_videos_tab" }) void sendDailyChartVideosTab();
        @Geeay.Event({ "Chart", "click_videos_more" }) void sendDailyChartVideosMore();
        @Geeay.Event({ "Chart", "click_channels_tab" }) void sendDailyChartChannelsTab();
        @Geeay.Event({ "Chart", "click_channels_more" }) void sendDailyChartChannelsMore();
        @Geeay.Event({ "Feed", "click_more" }) void onFeedMoreClick();
        @Geeay.Event({ "Login", "click_login_required" }) void sendLoginRequiredClick();
        @Geeay.Event({ "Live_filter", "apply_filter" }) void sendApplyFilter(@Geeay.Label String filterName);
        @Geeay.Event({ "Live_filter", "cancel_filter" }) void sendCancelFilter(@Geeay.Label String filterName);
        @Geeay.Event({ "Discover", "click_video" }) void onDiscoverVideoClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover", "click_channel" }) void onDiscoverChannelClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover", "click_more" }) void onDiscoverMoreClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover_pick", "click_video" }) void onDiscoverPickVideoClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover_pick", "click_channel" }) void onDiscoverPickChannelClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover_pick", "click_more" }) void onDiscoverPickMoreClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Discover_playlist", "click_video" }) void logDiscoverPlaylistVideo(IVideoModel<?> videoModel);
        @Geeay.Event({ "Hot_live", "click_video" }) void onHotLiveVideoClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Hot_live", "click_more" }) void onHotLiveMoreClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Chart", "click_video" }) void sendDailyChartVideoClick(IVideoModel<?> videoModel);
        @Geeay.Event({ "Feed", "click_video" }) void onFeedVideoClick(@Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(VIDEO_TYPE) boolean videoTypeLive, @Geeay.Dimension(VIDEO_NAME) String videoName);
        @Geeay.Event({ "Feed", "click_channel" }) void onFeedChannelClick(@Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Channel_home", "click_new_video" }) void onChannelNewVideoClick(@Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(VIDEO_TYPE) boolean videoTypeLive, @Geeay.Dimension(VIDEO_NAME) String videoName);
        @Geeay.Event({ "Channel_home", "click_video" }) void onChannelHomeVideoClick(@Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(VIDEO_TYPE) boolean videoTypeLive, @Geeay.Dimension(VIDEO_NAME) String videoName);
        @Geeay.Event({ "Channel_home", "click_more" }) void onChannelHomeMoreClick(@Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType, @Geeay.Dimension(VIDEO_NAME) String videoName);
        @Geeay.Event({ "Channel_videotab", "click_video" }) void logVideoTabVideoClick(@Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(VIDEO_TYPE) OfficialVideo.VideoType videoType, @Geeay.Dimension(VIDEO_NAME) String videoName);
        @Geeay.Event({ "Channel_videotab", "click_more" }) void logVideoTabMoreClick(@Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Event({ "Video", "click" }) void logVideoClick(@Geeay.Dimension(ENTRY_POINT) String entryPoint, @Geeay.Dimension(CHANNEL_TYPE) boolean channelTypeFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(VIDEO_TYPE) boolean videoTypeLive, @Geeay.Dimension(VIDEO_NAME) String videoName);
        @Geeay.Event({ "Fanship", "click_ticket_detail" }) void trackTicketDetailClick(@Geeay.Label String title, @Geeay.Dimension(FANSHIP_TYPE) String fanshipType);
        @Geeay.Event({ "Fanship", "click_ticket_reservation" }) void trackTicketMenuTicketReservation(@Geeay.Label String title, @Geeay.Dimension(FANSHIP_TYPE) String fanshipType);
        @Geeay.Event({ "Fanship", "click_my_ticket_reservation" }) void trackMyFanshipTicketReservation(@Geeay.Label String title, @Geeay.Dimension(FANSHIP_TYPE) String fanshipType);
    }



    /**
     * Track essential screens that client would perform for analytics.
     */
    public static interface Screen {

        /**
         * Each annotated method sends a screen hit with the fixed name and pushes that name onto
         * the Manager's screen stack.
         */
        @Geeay.Screen("Search") void search();
        @Geeay.Screen(STORE) void showStore();
        @Geeay.Screen(SPLASH) void showSplash();
        @Geeay.Screen(CHANNEL_CLIPLIST) void showChannelCliplist(@Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CLIPLIST_NAME) String clipList);
        @Geeay.Screen(CHANNEL_FANTAB_CATEGORYPOSTS) void showChannelFantabCategoryposts(@Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, FantabCategoryType categoryType);
        @Geeay.Screen(DISCOVER) void showDiscover();
        @Geeay.Screen(BROADCASTING) void showBroadcasting();
        @Geeay.Screen(MOMENT_UPLOAD) void showMomentUpload(@Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq);
        @Geeay.Screen(MOMENT_PREVIEW) void showMomentPreview(@Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq);
        @Geeay.Screen(MOMENT_PICK) void showMomentPick(@Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq);
        @Geeay.Screen(MOMENT_END) void showMomentEnd(@Geeay.Dimension(MOMENT_ENTRY_POINT) MomentEntryPoint momentEntryPoint);

        @Geeay.Screen(NO_MOMENT) void showNoMoment(
                @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq,
                @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq,
                @Geeay.Dimension(ENTRY_POINT) String entryPoint);

        @Geeay.Screen(FEED) void showFeed();
        @Geeay.Screen(CELEBS_STORE) void celebStore(@Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Screen(CHANNEL_PLAYLIST) void showChannelPlaylist(@Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(PLAYLIST_NAME) String playlistName);
        @Geeay.Screen(CHANNEL_ABOUT) void showChannelAbout(@Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName, ChannelType channelType, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        /**
         * This shows shipping info and lookup.
         */
        @Geeay.Screen(TRACKING_NUMBER) void showTrackingNumber(); // 배송정보 및 조회

        @Geeay.Screen(CHANNEL_COMMENT_REPLY) void showChannelCommentReply(@Geeay.Dimension(CHANNEL_SEQ) int channelSeq, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship);
        @Geeay.Screen(PLAYER_LIVE_END) void showPlayerLiveend(@Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_SEQ) long channelSeq, @Geeay.Dimension(VIDEO_NAME) String videoName, @Geeay.Dimension(VIDEO_SEQ) long videoSeq);

        @Geeay.Screen(MY_POSTS) void showMyPosts();
        @Geeay.Screen(MY) void showMy();
        @Geeay.Screen(MY_FANSHIP) void myFanship();
        @Geeay.Screen(MY_FANSHIP_EVENT) void showMyFanshipEvent();
        @Geeay.Screen(MY_FANSHIP_PRESALE) void showMyFanshipPresale();
        @Geeay.Screen(MY_FANSHIP_QRCODE) void showMyFanshipQrcode();
        @Geeay.Screen(FANSHIP_DETAIL) void showFanshipDetail(@Geeay.Dimension(CHANNEL_SEQ) long channelSeq);

        @Geeay.Screen(CHANNEL_SEARCHWITHIN_HOME) void showChannelSearchwithinHome(@Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        @Geeay.Screen(CHANNEL_SEARCHWITHIN_RESULTKEYWORD) void showChannelSearchwithinResultkeyword(@Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(SEARCH_KEYWORD) String keyword, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        @Geeay.Screen(CHANNEL_SEARCHWITHIN_RESULTBROWSE) void showChannelSearchwithinResultbrowse(@Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, BrowseVideoType browseVideoType);

        @Geeay.Screen(CHANNELPLUS_DETAIL) void showChannelplusDetail(@Geeay.Dimension(CHANNEL_NAME) String channelName);
        @Geeay.Screen(VLIVEPLUS_DETAIL) void showVliveplusDetail(@Geeay.Dimension(PRODUCT_ID) String productId, @Geeay.Dimension(TICKET_ID) String ticketId);

        @Geeay.Screen(LIGHTSICK_DETAIL) void showLightstickDetail(@Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Screen(STICKER_DETAIL) void showStickerDetail(@Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Screen(LIGHTSICK_3DVIEW) void showLightstick3d(@Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Screen(FAN_POSTS) void showFanPosts();
        @Geeay.Screen(MY_DEVICE_MANAGEMENT) void showMyDeviceManagement();
        @Geeay.Screen(PUSH_DEVICE_MANAGEMENT) void showPushDeviceManagement();

        @Geeay.Screen(REQUEST_DELIVERY) void showRequestDelivery(@Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        @Geeay.Screen(CHECK_REQUEST_DELIVERY) void showCheckRequestDelivery(@Geeay.Dimension(TICKET_ID) String ticketId, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);

        // Screen name passed as an argument, with custom dimensions
        void sendScreenDimensioned(@Geeay.Screen String screenName, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship);
        void sendScreenWithFanship(@Geeay.Screen String screenName, @Geeay.Dimension(CHANNEL_TYPE) boolean isFanship, @Geeay.Dimension(CHANNEL_NAME) String channelName, @Geeay.Dimension(FANSHIP_TYPE) FanshipType fanshipType);
        void sendScreenName(@Geeay.Screen String screenName);
        /**
         * Video dimensions come from the object converter, and CastType fills CAST_TYPE through
         * its type-level annotation.
         */
        void sendScreenWithVideoCast(@Geeay.Screen String screenName, IVideoModel<?> videoModel, CastType castType);

        @Geeay.Screen(WATCH_LIGHTSTICK_DETAIL) void showWatchLightstickDetail(@Geeay.Dimension(PRODUCT_ID) String productId);
        @Geeay.Screen(REALLIGHTSTICK_CONNECT) void showReallightstickConnect();

    }

    /**
     * A type-level Dimension annotation lets the enum be passed without a parameter annotation.
     * Its toString() result is the value sent.
     */
    @Geeay.Dimension(VIDEO_ENTRY_POINT)
    enum VideoEntryPoint { // Used for AB_Test
        APP, SCHEME;
        /**
         * Locale.US keeps the lowercase form fixed across device locales. For example, APP becomes
         * "app" and SCHEME becomes "scheme".
         */
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }

    @Geeay.Dimension(VIDEO_TYPE_TEST)
    enum VideoTypeTest { // Used for AB_Test
        LIVE, VOD, PAID_LIVE, PAID_VOD;
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }

    @Geeay.Dimension(LOGIN_POPUP_TYPE)
    enum LoginPopupType { // Used for AB_Test
        /**
         * Mixed-case names are sent in lowercase. For example, Comment_Report becomes
         * "comment_report" and Live_Channel becomes "live_channel".
         */
        Comment, Comment_Report, Like, LightStick, Moment, Save, Report, Channel, PaidItem, Live_Channel;
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }

    @Geeay.Dimension(FOLLOWING)
    public enum Following { Follower, Unfollower;
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }

    @Geeay.Dimension(BROWSE_VIDEO_TYPE)
    public enum BrowseVideoType { Unknown, Newest, Oldest, ByYear, MostViews, MostLikes, MostComments, VexclusiveLive, Vliveplus, Channelplus;
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }

    @Geeay.Dimension(CHANNEL_TYPE)
    public enum ChannelType { Unknown, Normal, Fanship;
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }

    @Geeay.Dimension(VIDEO_TYPE)
    public enum VideoType { Unknown, Live, Vod, Upcoming, Preview;
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }

    @Geeay.Dimension(PIP_OPTION)
    public enum PipOption { Unknown, Play, Pause, Autoplay, Replay, Close;
        @Override public String toString() { return name().toLowerCase(); }
    }

    @Geeay.Dimension(CAST_TYPE)
    public enum CastType { Unknown, Phone, Chromecast, Samsung, LG, DLNA;
        @Override public String toString() { return name().toLowerCase(); }
    }

    @Geeay.Dimension(FANTAB_CATEGORY_TYPE)
    public enum FantabCategoryType { Unknown, Best, Chitchat, Fanmade, Checkit, Question, To;
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }

    @Geeay.Dimension(FANTAB_CATEGORYPOST_SORTING)
    public enum FantabCategorypostSorting { Unknown, LATEST, DAILY, MONTHLY, TOTAL;
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }

    @Geeay.Dimension(FANSHIP_TYPE)
    public enum FanshipType { Official, Ongoing, Both, Normal;
        /**
         * Null or empty input gives Normal. Matching ignores case, and only "official" and
         * "ongoing" are recognised; any other text gives Normal. Both is never returned by parse.
         */
        public static FanshipType parse(String type) {
            return TextUtils.isEmpty(type) ? Normal : (type.equalsIgnoreCase(Official.name()) ? Official : (type.equalsIgnoreCase(Ongoing.name()) ? Ongoing : Normal));
        }
        /**
         * Normal is sent as an empty string, so the dimension carries no text for it. The others
         * are sent in lowercase, for example "official" or "both".
         */
        @Override public String toString() { return this == Normal ? "" : name().toLowerCase(Locale.US); }
    }

    @Geeay.Dimension(HOMETAB_ITEM_TYPE)
    public enum HomeTabItemType { News, New_videos, Popular_videos, Post_Basic, Post_Official, Post_Ongoing, Fan_Basic, Fan_Official, Fan_Ongoing, None;
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }

    @Geeay.Dimension(MOMENT_ENTRY_POINT)
    public enum MomentEntryPoint { Feed, My, Saved, Upload, Scheme, Watch, More;
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }

    // Push
    @Geeay.Dimension(PUSH_TYPE)
    public enum PushType { FCM, NNI, MI;
        /**
         * FCM is sent as "fcm", NNI as "nni" and MI as "mi".
         */
        @Override public String toString() { return name().toLowerCase(Locale.US); }
    }
}
