/*
 * Turns calls from the screens into Google Analytics screen views, events and timing hits, with a
 * static stack of screen names shared by every instance. A screen hit pushes its name onto that
 * stack, and each event takes the name on top as its category, so the order of screen and event
 * calls decides how events are grouped; with an empty stack the category is "App". The arguments
 * of every screen and event hit pass through collect, which splits them into custom dimensions and
 * a label. Removing screens can make the one beneath current again, and that one is then sent once
 * more without being pushed.
 */
package tv.vlive.log.analytics;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.analytics.google.GAClientManager;
import com.naver.vapp.shared.analytics.google.Geeay;
import com.naver.vapp.shared.log.LogManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import app.analytics.tracking.GaTracker;

/**
 * Google Analytics logger of the tv.vlive screens. Every logging method sends one hit through
 * {@link GAClientManager}: screen methods send a screen view and keep the name on this logger's
 * own screen stack, event methods send an event whose category is the current screen and whose
 * action is the method name in snake case. Arguments become custom dimensions where their type
 * says which one (video, channel and moment models, enums carrying {@link Geeay.Dimension});
 * the other arguments are joined into the label.
 * The accessors (get, event, screens, tracker, ...) all hand out the same logger, so callers can
 * use whichever name they were written with.
 */
public final class AnalyticsLogger {
    /**
     * Log tag of the info lines written before each screen, event and timing hit is sent.
     */
    private static final String TAG = "AnalyticsLogger";
    /**
     * Event category used when no screen is on the stack, e.g. for an event logged before the
     * first screen hit.
     */
    private static final String DEFAULT_CATEGORY = "App";

    /**
     * The shared logger with no action, so its send sends a screen view; the accessors below all
     * return this object.
     */
    public static final AnalyticsLogger instance = new AnalyticsLogger(null);
    /**
     * The same object as instance, so the two names compare equal with ==.
     */
    public static final AnalyticsLogger INSTANCE = instance;

    // screens sent through this logger, the current one first
    private static final LinkedList<String> screenStack = new LinkedList<>();

    // action of an event logger handed out for one event (see deleteStickerEvent), null otherwise
    private final String action;

    /**
     * Private, so the only instances are the shared one (action null) and those made by
     * deleteStickerEvent.
     */
    private AnalyticsLogger(String action) {
        this.action = action;
    }

    /**
     * Each accessor from here to getChannelTracker returns the very same shared logger; none
     * creates an instance or reads any state.
     */
    public static AnalyticsLogger instance() { return instance; }
    public static AnalyticsLogger get() { return instance; }
    public static AnalyticsLogger getInstance() { return instance; }
    public static AnalyticsLogger event() { return instance; }
    public static AnalyticsLogger events() { return instance; }
    public static AnalyticsLogger getEvent() { return instance; }
    public static AnalyticsLogger gaEvent() { return instance; }
    public static AnalyticsLogger ga() { return instance; }
    public static AnalyticsLogger eventLog() { return instance; }
    public static AnalyticsLogger getEventLogger() { return instance; }
    public static AnalyticsLogger tracker() { return instance; }
    public static AnalyticsLogger getTracker() { return instance; }
    public static AnalyticsLogger screen() { return instance; }
    public static AnalyticsLogger screens() { return instance; }
    public static AnalyticsLogger getScreen() { return instance; }
    public static AnalyticsLogger views() { return instance; }
    public static AnalyticsLogger screenLog() { return instance; }
    public static AnalyticsLogger getViewLogger() { return instance; }
    public static AnalyticsLogger getScreenLogger() { return instance; }
    /**
     * Returns the shared logger as well; channel values reach hits only as arguments that collect
     * turns into dimensions.
     */
    public static AnalyticsLogger getChannelTracker() { return instance; }

    /** A logger whose {@link #send} sends the sticker pack deletion event. */
    public static AnalyticsLogger deleteStickerEvent() {
        // A new logger on each call, carrying the fixed action "delete_sticker"; only send reads
        // the action, every other method behaves as on the shared logger.
        return new AnalyticsLogger("delete_sticker");
    }

    //
    // Screen stack
    //

    public static void sendScreen(String screenName) {
        // Static, so the name lands on the shared stack whichever logger the caller holds; an
        // empty or null name sends nothing and is not pushed.
        sendScreenHit(screenName);
    }

    public static void logScreen(String screenName) {
        // Same path as sendScreen: one screen view, then the name becomes the current screen.
        sendScreenHit(screenName);
    }

    public static void sendScreenView(String screenName) {
        // Identical to sendScreen; calling it with the current screen's name sends the view again
        // and stacks the name twice.
        sendScreenHit(screenName);
    }

    public static void trackScreen(String screenName) {
        // Identical to sendScreen; no custom dimensions are set because no arguments are passed
        // on.
        sendScreenHit(screenName);
    }

    public static void screenStart(String screenName) {
        // Identical to sendScreen; pair it with endScreen or screenEnd so the name leaves the
        // stack when the screen goes away.
        sendScreenHit(screenName);
    }

    /** Takes the screen off the stack; when it was the current one the screen below is sent again. */
    public static void endScreen(String screenName) {
        // Removes every entry equal to the name, not just the first, since a screen sent twice
        // sits on the stack twice.
        removeScreens(screenName::equals);
    }

    public static void screenEnd(Predicate<String> matcher) {
        // Takes any predicate, e.g. name -> name.startsWith("Channel") to drop several related
        // screens at once.
        removeScreens(matcher);
    }

    public static void removeScreen(Predicate<String> matcher) {
        // Same as screenEnd.
        removeScreens(matcher);
    }

    public static void removeScreenLogs(Predicate<String> matcher) {
        // Same as screenEnd.
        removeScreens(matcher);
    }

    /**
     * Takes matching names off the shared stack and re-sends the new top only when the removal
     * changed which name is on top.
     */
    public static void removeScreens(Predicate<String> matcher) {
        String top;
        boolean topRemoved;
        synchronized (screenStack) {
            // Read under the same lock as the removal, so the top before and the top after
            // describe one removal even while other threads push.
            String before = screenStack.peek();
            screenStack.removeIf(matcher);
            top = screenStack.peek();
            // Compares names, not positions. Example: stack [B, A] with a matcher for B leaves
            // [A], so A is sent again; [A, B, A] with the same matcher leaves [A, A] with an
            // unchanged top, so nothing is sent.
            topRemoved = before != null && !before.equals(top);
        }
        // Sent outside the lock; a stack emptied by the removal (top null) sends nothing.
        if (topRemoved && top != null) {
            // Goes straight to GAClientManager rather than through sendScreenHit, so the screen
            // shown again is not pushed a second time and carries no custom dimensions.
            GAClientManager.INSTANCE.sendScreen(top, null);
        }
    }

    /** Sends the screen view again of the latest screen on the stack that matches. */
    public static void logMatching(Predicate<String> matcher) {
        // Iterates from the front, newest entry first, so with [Store, Channel, Store] a matcher
        // for Store stops at the newest one.
        String found = null;
        synchronized (screenStack) {
            for (String name : screenStack) {
                if (matcher.test(name)) {
                    found = name;
                    break;
                }
            }
        }
        // A match goes through sendScreenHit, which pushes it again, so it becomes the current
        // screen and appears once more on the stack; no match sends nothing.
        if (found != null) {
            sendScreenHit(found);
        }
    }

    public static boolean isCurrentScreen(String screenName) {
        // TextUtils.equals treats two nulls as equal, so a null name counts as current while the
        // stack is empty.
        return TextUtils.equals(screenName, getCurrentScreen());
    }

    public static boolean isLastScreen(String screenName) {
        // Same check as isCurrentScreen.
        return isCurrentScreen(screenName);
    }

    public static boolean isTracked(String screenName) {
        // Searches the whole stack, not only the top, comparing with equals.
        synchronized (screenStack) {
            return screenStack.contains(screenName);
        }
    }

    public static boolean isScreenLogged(String screenName) {
        // Same as isTracked.
        return isTracked(screenName);
    }

    /** A screen is not sent again while it is the current one, nor without a name. */
    public static boolean isIgnored(String screenName) {
        // Callers check this themselves; sendScreenHit drops only empty names and does send a
        // repeat of the current screen.
        return TextUtils.isEmpty(screenName) || isCurrentScreen(screenName);
    }

    public static boolean isIgnoredScreen(String screenName) {
        // Same as isIgnored.
        return isIgnored(screenName);
    }

    public static String getCurrentScreen() {
        // peek returns null on an empty stack, and sendEventHit turns that into the default
        // category.
        synchronized (screenStack) {
            return screenStack.peek();
        }
    }

    public static String getScreenName() {
        String name = getCurrentScreen();
        // Falls back to the last name GAClientManager holds once this logger's stack is empty,
        // e.g. after every screen has been ended.
        return name != null ? name : GAClientManager.INSTANCE.getLastScreenName();
    }

    /** Sends the hits the tracker has queued. */
    public void flush() {
        // Uses the application context from V, so it does not depend on which logger instance it
        // is called on.
        GoogleAnalytics.getInstance(V.getContext()).dispatchLocalHits();
    }

    //
    // Hits
    //

    private static void sendScreenHit(String screenName, Object... args) {
        // Empty or null names stop here, before any hit is built or anything is pushed.
        if (TextUtils.isEmpty(screenName)) {
            return;
        }
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // Filled by collect; the label collect returns is dropped here because only event hits get
        // a label.
        SparseArray<String> dimensions = new SparseArray<>();
        collect(args, dimensions);
        // SparseArray keeps its keys in ascending order, so the dimensions are set from the lowest
        // index up.
        for (int i = 0; i < dimensions.size(); i++) {
            builder.setCustomDimension(dimensions.keyAt(i), dimensions.valueAt(i));
        }
        // The log line shows the dimensions as collected, one entry per index, with later
        // arguments already having replaced earlier ones.
        LogManager.info(TAG, "screen " + screenName + " " + dimensions);
        GAClientManager.INSTANCE.sendScreen(screenName, builder.build());
        synchronized (screenStack) {
            // Pushed after the hit is sent, so this name becomes the category of every event
            // logged until another screen is sent or this one is removed.
            screenStack.push(screenName);
        }
    }

    /** Screen methods without a name argument are named after themselves: logDeviceSetting is "Device_setting", myScreen is "My". */
    private static void screenNamed(String method, Object... args) {
        // Example: channelSearchResult becomes the screen "Channel_search_result" and
        // sendNoMomentView becomes "No_moment_view"; the arguments only add dimensions.
        sendScreenHit(screenName(method), args);
    }

    /** Screen methods whose first argument is the screen name. */
    private static void screenOf(Object[] args) {
        // Without a String first argument nothing is sent and the stack is unchanged, e.g.
        // send(channel) with only a model.
        if (args == null || args.length == 0 || !(args[0] instanceof String)) {
            return;
        }
        // Copies the remaining arguments; for send("Store", channel) rest is {channel}, which
        // becomes channel dimensions on the "Store" view, and with a single argument rest is
        // empty.
        Object[] rest = new Object[args.length - 1];
        System.arraycopy(args, 1, rest, 0, rest.length);
        sendScreenHit((String) args[0], rest);
    }

    private static void sendEventHit(String action, Object... args) {
        // The category is read from the stack at send time, so an event logged right after
        // sendScreen("Store") gets category "Store".
        String category = getCurrentScreen();
        if (category == null) {
            category = DEFAULT_CATEGORY;
        }
        SparseArray<String> dimensions = new SparseArray<>();
        // Example: arguments ("home", 3) give the label "home_3"; arguments that are only models
        // or dimension enums give null, and then no label is set.
        String label = collect(args, dimensions);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        // Example: logCoin called after sendScreen("My") sends category "My" with action
        // "log_coin".
        builder.setCategory(category).setAction(action);
        if (label != null) {
            builder.setLabel(label);
        }
        for (int i = 0; i < dimensions.size(); i++) {
            builder.setCustomDimension(dimensions.keyAt(i), dimensions.valueAt(i));
        }
        // Logged with the category, action, label and dimensions exactly as they go into the hit.
        LogManager.info(TAG, "event " + category + ", action=" + action + ", label=" + label + ", dimensions=" + dimensions);
        GAClientManager.INSTANCE.sendEvent(builder.build());
    }

    /** Puts model and dimension enum arguments into dimensions, returns the others joined as label (null if none). */
    private static String collect(Object[] args, SparseArray<String> dimensions) {
        // A null array, as when a caller passes null for the varargs, yields no dimensions and no
        // label.
        if (args == null) {
            return null;
        }
        List<String> labels = new ArrayList<>();
        for (Object arg : args) {
            // A null argument leaves no trace: it is neither a dimension nor part of the label.
            if (arg == null) {
                continue;
            }
            // Tries video, then channel, then moment dimensions; the first non-null result wins,
            // so an argument that fits several uses only the first.
            SparseArray<String> values = GaTracker.videoDimensions(arg);
            if (values == null) {
                values = GaTracker.channelDimensions(arg);
            }
            if (values == null) {
                values = GaTracker.momentDimensions(arg);
            }
            if (values != null) {
                for (int i = 0; i < values.size(); i++) {
                    // Null values are skipped, so a model missing a field lacks that dimension; a
                    // later argument with the same index replaces an earlier one, since put
                    // overwrites.
                    if (values.valueAt(i) != null) {
                        dimensions.put(values.keyAt(i), values.valueAt(i));
                    }
                }
                // A model argument never adds to the label.
                continue;
            }
            // An annotation on the argument's own class gives the dimension index; the value sent
            // is the argument's toString().
            Geeay.Dimension dimension = arg.getClass().getAnnotation(Geeay.Dimension.class);
            // For an enum constant the annotation may sit on the class that declares the enum type
            // instead, so that outer class is checked as well.
            if (arg instanceof Enum && dimension == null && arg.getClass().getDeclaringClass() != null) {
                dimension = arg.getClass().getDeclaringClass().getAnnotation(Geeay.Dimension.class);
            }
            if (dimension != null) {
                // Example: a constant ASC of an enum annotated with index 5 sets dimension 5 to
                // "ASC", unless its toString is overridden.
                dimensions.put(dimension.value(), arg.toString());
                continue;
            }
            // Every other argument joins the label through String.valueOf, in argument order, e.g.
            // the Integer 3 becomes "3".
            labels.add(String.valueOf(arg));
        }
        // Joined with "_", so ("a", "b") gives "a_b"; when nothing is left the result is null, not
        // an empty string.
        return labels.isEmpty() ? null : TextUtils.join("_", labels);
    }

    private static String snakeCase(String method) {
        // Inserts "_" only where a lowercase letter or digit meets a capital, then lowercases:
        // clickVTodayTab becomes "click_vtoday_tab" and clickStick3DView becomes
        // "click_stick3_dview".
        return method.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.US);
    }

    private static String screenName(String method) {
        // Drops a leading send, log or show only when a capital follows it, and a trailing Screen
        // only when something precedes it; e.g. sendStore leaves "Store".
        String name = method.replaceFirst("^(send|log|show)(?=[A-Z])", "").replaceFirst("(?<=.)Screen$", "");
        String snake = snakeCase(name);
        // Capitalizes only the first character, so "channel_search" becomes "Channel_search" while
        // later words stay lowercase.
        return Character.toUpperCase(snake.charAt(0)) + snake.substring(1);
    }

    //
    // Logging methods called by the screens
    //

    /** A screen view of the given name, or for {@link #deleteStickerEvent()} that event. */
    public void send(Object... args) {
        // Only deleteStickerEvent loggers have an action; on them send gives the event
        // "delete_sticker" with every argument collected and none taken as a screen name.
        if (action != null) {
            sendEventHit(action, args);
        } else {
            // On the shared logger the first argument must be the screen name, as screenOf
            // requires.
            screenOf(args);
        }
    }

    /** A timing hit, e.g. how long the start-up took. */
    public void sendTiming(String category, long value, String variable, String label) {
        // The value goes to TimingBuilder unconverted, in whatever unit the caller measured it.
        LogManager.info(TAG, "timing " + category + ", " + variable + "=" + value + ", label=" + label);
        // Sent through the same sendEvent of GAClientManager that events use; the stack is neither
        // read nor pushed, so the category comes only from the argument.
        GAClientManager.INSTANCE.sendEvent(new HitBuilders.TimingBuilder(category, variable, value).setLabel(label).build());
    }

    public void sendScreen(Object... args) {
        // Unlike the static sendScreen(String), this one also takes arguments after the name and
        // turns them into dimensions.
        screenOf(args);
    }

    public void setName(Object... args) {
        // Same as send on the shared logger: the first argument is the screen name.
        screenOf(args);
    }

    /**
     * Event action "all_categories_selected", sent under the screen on top of the stack, or "App".
     */
    public void allCategoriesSelected(Object... args) {
        sendEventHit(snakeCase("allCategoriesSelected"), args);
    }

    /**
     * Action "browse_video"; a video model argument becomes video dimensions instead of label
     * text.
     */
    public void browseVideo(Object... args) {
        sendEventHit(snakeCase("browseVideo"), args);
    }

    /**
     * Action "category_selected"; plain arguments such as a name form the label.
     */
    public void categorySelected(Object... args) {
        sendEventHit(snakeCase("categorySelected"), args);
    }

    /**
     * An event despite its send prefix: action "send_fan_category", since only screen names lose
     * the prefix.
     */
    public void sendFanCategory(Object... args) {
        sendEventHit(snakeCase("sendFanCategory"), args);
    }

    /**
     * A screen rather than an event: pushes "Channel_browse", which then becomes the category of
     * later events.
     */
    public void channelBrowse(Object... args) {
        screenNamed("channelBrowse", args);
    }

    /**
     * Action "channel_browse_year"; a number argument joins the label through String.valueOf.
     */
    public void channelBrowseYear(Object... args) {
        sendEventHit(snakeCase("channelBrowseYear"), args);
    }

    /**
     * Action "channel_home_video_click".
     */
    public void channelHomeVideoClick(Object... args) {
        sendEventHit(snakeCase("channelHomeVideoClick"), args);
    }

    /**
     * Action "channel_home_video_more_click".
     */
    public void channelHomeVideoMoreClick(Object... args) {
        sendEventHit(snakeCase("channelHomeVideoMoreClick"), args);
    }

    /**
     * Action "channel_new_video_click".
     */
    public void channelNewVideoClick(Object... args) {
        sendEventHit(snakeCase("channelNewVideoClick"), args);
    }

    /**
     * Pushes the screen "Channel_search".
     */
    public void channelSearch(Object... args) {
        screenNamed("channelSearch", args);
    }

    /**
     * Pushes "Channel_search_result"; sent after Channel_search it sits above it, so ending it
     * makes Channel_search current and sends it again.
     */
    public void channelSearchResult(Object... args) {
        screenNamed("channelSearchResult", args);
    }

    /**
     * Action "channel_video_tab_video_click".
     */
    public void channelVideoTabVideoClick(Object... args) {
        sendEventHit(snakeCase("channelVideoTabVideoClick"), args);
    }

    /**
     * Action "click3d_view": the digit stays joined to click because no capital follows it, and
     * only "dV" is split.
     */
    public void click3dView(Object... args) {
        sendEventHit(snakeCase("click3dView"), args);
    }

    /**
     * Action "click_about".
     */
    public void clickAbout(Object... args) {
        sendEventHit(snakeCase("clickAbout"), args);
    }

    /**
     * Action "click_board_write".
     */
    public void clickBoardWrite(Object... args) {
        sendEventHit(snakeCase("clickBoardWrite"), args);
    }

    /**
     * Action "click_channel"; a channel model argument fills the channel dimensions.
     */
    public void clickChannel(Object... args) {
        sendEventHit(snakeCase("clickChannel"), args);
    }

    /**
     * Action "click_chat".
     */
    public void clickChat(Object... args) {
        sendEventHit(snakeCase("clickChat"), args);
    }

    /**
     * Action "click_connect_real_light_stick"; the screen pushed by connectRealLightStick is named
     * "Connect_real_light_stick" instead.
     */
    public void clickConnectRealLightStick(Object... args) {
        sendEventHit(snakeCase("clickConnectRealLightStick"), args);
    }

    /**
     * Action "click_discover_tab".
     */
    public void clickDiscoverTab(Object... args) {
        sendEventHit(snakeCase("clickDiscoverTab"), args);
    }

    /**
     * Action "click_fanship".
     */
    public void clickFanship(Object... args) {
        sendEventHit(snakeCase("clickFanship"), args);
    }

    /**
     * Action "click_fanship_write".
     */
    public void clickFanshipWrite(Object... args) {
        sendEventHit(snakeCase("clickFanshipWrite"), args);
    }

    /**
     * Action "click_feed_tab".
     */
    public void clickFeedTab(Object... args) {
        sendEventHit(snakeCase("clickFeedTab"), args);
    }

    /**
     * Action "click_guide_search".
     */
    public void clickGuideSearch(Object... args) {
        sendEventHit(snakeCase("clickGuideSearch"), args);
    }

    /**
     * Action "click_login_popup_cancel", distinct from the actions of loginPopupCancel and
     * sendLoginPopupCancel.
     */
    public void clickLoginPopupCancel(Object... args) {
        sendEventHit(snakeCase("clickLoginPopupCancel"), args);
    }

    /**
     * Action "click_login_popup_ok".
     */
    public void clickLoginPopupOk(Object... args) {
        sendEventHit(snakeCase("clickLoginPopupOk"), args);
    }

    /**
     * Action "click_modify".
     */
    public void clickModify(Object... args) {
        sendEventHit(snakeCase("clickModify"), args);
    }

    /**
     * Action "click_my_coin", distinct from "log_my_coin_click" and "track_my_coin".
     */
    public void clickMyCoin(Object... args) {
        sendEventHit(snakeCase("clickMyCoin"), args);
    }

    /**
     * Action "click_my_tab".
     */
    public void clickMyTab(Object... args) {
        sendEventHit(snakeCase("clickMyTab"), args);
    }

    /**
     * Action "click_pay".
     */
    public void clickPay(Object... args) {
        sendEventHit(snakeCase("clickPay"), args);
    }

    /**
     * Action "click_product".
     */
    public void clickProduct(Object... args) {
        sendEventHit(snakeCase("clickProduct"), args);
    }

    /**
     * Action "click_product_description".
     */
    public void clickProductDescription(Object... args) {
        sendEventHit(snakeCase("clickProductDescription"), args);
    }

    /**
     * Action "click_product_download".
     */
    public void clickProductDownload(Object... args) {
        sendEventHit(snakeCase("clickProductDownload"), args);
    }

    /**
     * Action "click_product_notice".
     */
    public void clickProductNotice(Object... args) {
        sendEventHit(snakeCase("clickProductNotice"), args);
    }

    /**
     * Action "click_ranking_video"; a video model argument adds video dimensions.
     */
    public void clickRankingVideo(Object... args) {
        sendEventHit(snakeCase("clickRankingVideo"), args);
    }

    /**
     * Action "click_rehearsal_channel".
     */
    public void clickRehearsalChannel(Object... args) {
        sendEventHit(snakeCase("clickRehearsalChannel"), args);
    }

    /**
     * Action "click_search".
     */
    public void clickSearch(Object... args) {
        sendEventHit(snakeCase("clickSearch"), args);
    }

    /**
     * Action "click_search_field".
     */
    public void clickSearchField(Object... args) {
        sendEventHit(snakeCase("clickSearchField"), args);
    }

    /**
     * Action "click_share".
     */
    public void clickShare(Object... args) {
        sendEventHit(snakeCase("clickShare"), args);
    }

    /**
     * Action "click_shortcut".
     */
    public void clickShortcut(Object... args) {
        sendEventHit(snakeCase("clickShortcut"), args);
    }

    /**
     * Action "click_stick".
     */
    public void clickStick(Object... args) {
        sendEventHit(snakeCase("clickStick"), args);
    }

    /**
     * Action "click_stick3_dview": "3D" is split but "DV" is not, because the split needs a
     * lowercase letter or digit before the capital.
     */
    public void clickStick3DView(Object... args) {
        sendEventHit(snakeCase("clickStick3DView"), args);
    }

    /**
     * Action "click_sticker".
     */
    public void clickSticker(Object... args) {
        sendEventHit(snakeCase("clickSticker"), args);
    }

    /**
     * Action "click_sticker_product".
     */
    public void clickStickerProduct(Object... args) {
        sendEventHit(snakeCase("clickStickerProduct"), args);
    }

    /**
     * Action "click_store".
     */
    public void clickStore(Object... args) {
        sendEventHit(snakeCase("clickStore"), args);
    }

    /**
     * Action "click_store_tab".
     */
    public void clickStoreTab(Object... args) {
        sendEventHit(snakeCase("clickStoreTab"), args);
    }

    /**
     * Action "click_subscription_edit".
     */
    public void clickSubscriptionEdit(Object... args) {
        sendEventHit(snakeCase("clickSubscriptionEdit"), args);
    }

    /**
     * Action "click_tab"; a tab name passed as a String becomes the label.
     */
    public void clickTab(Object... args) {
        sendEventHit(snakeCase("clickTab"), args);
    }

    /**
     * Action "click_ticket".
     */
    public void clickTicket(Object... args) {
        sendEventHit(snakeCase("clickTicket"), args);
    }

    /**
     * Action "click_ticket_description".
     */
    public void clickTicketDescription(Object... args) {
        sendEventHit(snakeCase("clickTicketDescription"), args);
    }

    /**
     * Action "click_ticket_notice".
     */
    public void clickTicketNotice(Object... args) {
        sendEventHit(snakeCase("clickTicketNotice"), args);
    }

    /**
     * Action "click_upcoming".
     */
    public void clickUpcoming(Object... args) {
        sendEventHit(snakeCase("clickUpcoming"), args);
    }

    /**
     * Action "click_vtoday_tab": "VT" gets no underscore since V is not lowercase.
     */
    public void clickVTodayTab(Object... args) {
        sendEventHit(snakeCase("clickVTodayTab"), args);
    }

    /**
     * Pushes the screen "Confirm_application".
     */
    public void confirmApplication(Object... args) {
        screenNamed("confirmApplication", args);
    }

    /**
     * Pushes the screen "Connect_real_light_stick"; events logged afterwards use it as their
     * category.
     */
    public void connectRealLightStick(Object... args) {
        screenNamed("connectRealLightStick", args);
    }

    /**
     * Action "discover_channel_click".
     */
    public void discoverChannelClick(Object... args) {
        sendEventHit(snakeCase("discoverChannelClick"), args);
    }

    /**
     * Action "discover_pick_channel_click".
     */
    public void discoverPickChannelClick(Object... args) {
        sendEventHit(snakeCase("discoverPickChannelClick"), args);
    }

    /**
     * Action "discover_pick_video_click".
     */
    public void discoverPickVideoClick(Object... args) {
        sendEventHit(snakeCase("discoverPickVideoClick"), args);
    }

    /**
     * Action "discover_pick_video_more_click".
     */
    public void discoverPickVideoMoreClick(Object... args) {
        sendEventHit(snakeCase("discoverPickVideoMoreClick"), args);
    }

    /**
     * Action "discover_video_click".
     */
    public void discoverVideoClick(Object... args) {
        sendEventHit(snakeCase("discoverVideoClick"), args);
    }

    /**
     * Action "discover_video_more_click".
     */
    public void discoverVideoMoreClick(Object... args) {
        sendEventHit(snakeCase("discoverVideoMoreClick"), args);
    }

    /**
     * Action "fan_view_back".
     */
    public void fanViewBack(Object... args) {
        sendEventHit(snakeCase("fanViewBack"), args);
    }

    /**
     * Action "fan_view_comment".
     */
    public void fanViewComment(Object... args) {
        sendEventHit(snakeCase("fanViewComment"), args);
    }

    /**
     * Action "fan_view_comment_like".
     */
    public void fanViewCommentLike(Object... args) {
        sendEventHit(snakeCase("fanViewCommentLike"), args);
    }

    /**
     * Action "fan_view_like".
     */
    public void fanViewLike(Object... args) {
        sendEventHit(snakeCase("fanViewLike"), args);
    }

    /**
     * Action "fan_view_share".
     */
    public void fanViewShare(Object... args) {
        sendEventHit(snakeCase("fanViewShare"), args);
    }

    /**
     * Action "fanship_banner_consumed"; logFanshipBannerConsumed and sendFanshipBannerConsumed
     * send two further, different actions.
     */
    public void fanshipBannerConsumed(Object... args) {
        sendEventHit(snakeCase("fanshipBannerConsumed"), args);
    }

    /**
     * Action "fanship_banner_exposed".
     */
    public void fanshipBannerExposed(Object... args) {
        sendEventHit(snakeCase("fanshipBannerExposed"), args);
    }

    /**
     * Action "fanship_board_selected".
     */
    public void fanshipBoardSelected(Object... args) {
        sendEventHit(snakeCase("fanshipBoardSelected"), args);
    }

    /**
     * Action "home_channel_click".
     */
    public void homeChannelClick(Object... args) {
        sendEventHit(snakeCase("homeChannelClick"), args);
    }

    /**
     * Action "home_video_click".
     */
    public void homeVideoClick(Object... args) {
        sendEventHit(snakeCase("homeVideoClick"), args);
    }

    /**
     * Action "home_video_more_click".
     */
    public void homeVideoMoreClick(Object... args) {
        sendEventHit(snakeCase("homeVideoMoreClick"), args);
    }

    /**
     * Action "hot_live_video_click".
     */
    public void hotLiveVideoClick(Object... args) {
        sendEventHit(snakeCase("hotLiveVideoClick"), args);
    }

    /**
     * Action "hot_live_video_more_click".
     */
    public void hotLiveVideoMoreClick(Object... args) {
        sendEventHit(snakeCase("hotLiveVideoMoreClick"), args);
    }

    /**
     * An event that keeps its prefix: action "log_about"; only screenNamed strips log.
     */
    public void logAbout(Object... args) {
        sendEventHit(snakeCase("logAbout"), args);
    }

    /**
     * Action "log_account".
     */
    public void logAccount(Object... args) {
        sendEventHit(snakeCase("logAccount"), args);
    }

    /**
     * Action "log_ad_impression".
     */
    public void logAdImpression(Object... args) {
        sendEventHit(snakeCase("logAdImpression"), args);
    }

    /**
     * Action "log_ad_loaded".
     */
    public void logAdLoaded(Object... args) {
        sendEventHit(snakeCase("logAdLoaded"), args);
    }

    /**
     * Action "log_address_modify_cancel".
     */
    public void logAddressModifyCancel(Object... args) {
        sendEventHit(snakeCase("logAddressModifyCancel"), args);
    }

    /**
     * Action "log_auto_play_off".
     */
    public void logAutoPlayOff(Object... args) {
        sendEventHit(snakeCase("logAutoPlayOff"), args);
    }

    /**
     * Action "log_auto_play_on".
     */
    public void logAutoPlayOn(Object... args) {
        sendEventHit(snakeCase("logAutoPlayOn"), args);
    }

    /**
     * Action "log_banner_click", distinct from "send_banner_click".
     */
    public void logBannerClick(Object... args) {
        sendEventHit(snakeCase("logBannerClick"), args);
    }

    /**
     * Action "log_benefit_event_click".
     */
    public void logBenefitEventClick(Object... args) {
        sendEventHit(snakeCase("logBenefitEventClick"), args);
    }

    /**
     * Action "log_bookmark".
     */
    public void logBookmark(Object... args) {
        sendEventHit(snakeCase("logBookmark"), args);
    }

    /**
     * Action "log_cancel".
     */
    public void logCancel(Object... args) {
        sendEventHit(snakeCase("logCancel"), args);
    }

    /**
     * Action "log_celeb_moment_click"; a moment model argument adds moment dimensions.
     */
    public void logCelebMomentClick(Object... args) {
        sendEventHit(snakeCase("logCelebMomentClick"), args);
    }

    /**
     * Action "log_celeb_post".
     */
    public void logCelebPost(Object... args) {
        sendEventHit(snakeCase("logCelebPost"), args);
    }

    /**
     * Action "log_channel".
     */
    public void logChannel(Object... args) {
        sendEventHit(snakeCase("logChannel"), args);
    }

    /**
     * Action "log_channel_click".
     */
    public void logChannelClick(Object... args) {
        sendEventHit(snakeCase("logChannelClick"), args);
    }

    /**
     * Action "log_channel_fan_post_click".
     */
    public void logChannelFanPostClick(Object... args) {
        sendEventHit(snakeCase("logChannelFanPostClick"), args);
    }

    /**
     * Action "log_channel_home"; nothing is pushed, unlike the screen methods.
     */
    public void logChannelHome(Object... args) {
        sendEventHit(snakeCase("logChannelHome"), args);
    }

    /**
     * Action "log_channel_home_fan_post_click".
     */
    public void logChannelHomeFanPostClick(Object... args) {
        sendEventHit(snakeCase("logChannelHomeFanPostClick"), args);
    }

    /**
     * Action "log_channel_home_open".
     */
    public void logChannelHomeOpen(Object... args) {
        sendEventHit(snakeCase("logChannelHomeOpen"), args);
    }

    /**
     * Action "log_channel_home_post_click".
     */
    public void logChannelHomePostClick(Object... args) {
        sendEventHit(snakeCase("logChannelHomePostClick"), args);
    }

    /**
     * Action "log_channel_home_post_menu".
     */
    public void logChannelHomePostMenu(Object... args) {
        sendEventHit(snakeCase("logChannelHomePostMenu"), args);
    }

    /**
     * Action "log_channel_home_video_click".
     */
    public void logChannelHomeVideoClick(Object... args) {
        sendEventHit(snakeCase("logChannelHomeVideoClick"), args);
    }

    /**
     * Action "log_channel_home_video_more".
     */
    public void logChannelHomeVideoMore(Object... args) {
        sendEventHit(snakeCase("logChannelHomeVideoMore"), args);
    }

    /**
     * Action "log_channel_list_open".
     */
    public void logChannelListOpen(Object... args) {
        sendEventHit(snakeCase("logChannelListOpen"), args);
    }

    /**
     * Action "log_channel_post_click".
     */
    public void logChannelPostClick(Object... args) {
        sendEventHit(snakeCase("logChannelPostClick"), args);
    }

    /**
     * Action "log_channel_post_menu".
     */
    public void logChannelPostMenu(Object... args) {
        sendEventHit(snakeCase("logChannelPostMenu"), args);
    }

    /**
     * Action "log_channel_select".
     */
    public void logChannelSelect(Object... args) {
        sendEventHit(snakeCase("logChannelSelect"), args);
    }

    /**
     * Action "log_channel_visit".
     */
    public void logChannelVisit(Object... args) {
        sendEventHit(snakeCase("logChannelVisit"), args);
    }

    /**
     * Action "log_chat_filter_select".
     */
    public void logChatFilterSelect(Object... args) {
        sendEventHit(snakeCase("logChatFilterSelect"), args);
    }

    /**
     * Action "log_chat_filter_show".
     */
    public void logChatFilterShow(Object... args) {
        sendEventHit(snakeCase("logChatFilterShow"), args);
    }

    /**
     * Action "log_chat_language_dialog".
     */
    public void logChatLanguageDialog(Object... args) {
        sendEventHit(snakeCase("logChatLanguageDialog"), args);
    }

    /**
     * Action "log_chat_language_selected".
     */
    public void logChatLanguageSelected(Object... args) {
        sendEventHit(snakeCase("logChatLanguageSelected"), args);
    }

    /**
     * Action "log_chat_send".
     */
    public void logChatSend(Object... args) {
        sendEventHit(snakeCase("logChatSend"), args);
    }

    /**
     * Action "log_chemi_click".
     */
    public void logChemiClick(Object... args) {
        sendEventHit(snakeCase("logChemiClick"), args);
    }

    /**
     * Action "log_chplus_subscribe".
     */
    public void logChplusSubscribe(Object... args) {
        sendEventHit(snakeCase("logChplusSubscribe"), args);
    }

    /**
     * Action "log_coin".
     */
    public void logCoin(Object... args) {
        sendEventHit(snakeCase("logCoin"), args);
    }

    /**
     * Action "log_coin_gift".
     */
    public void logCoinGift(Object... args) {
        sendEventHit(snakeCase("logCoinGift"), args);
    }

    /**
     * Action "log_collect_agree".
     */
    public void logCollectAgree(Object... args) {
        sendEventHit(snakeCase("logCollectAgree"), args);
    }

    /**
     * Action "log_comment_menu_on_primary_board".
     */
    public void logCommentMenuOnPrimaryBoard(Object... args) {
        sendEventHit(snakeCase("logCommentMenuOnPrimaryBoard"), args);
    }

    /**
     * Action "log_comment_menu_on_secondary_board".
     */
    public void logCommentMenuOnSecondaryBoard(Object... args) {
        sendEventHit(snakeCase("logCommentMenuOnSecondaryBoard"), args);
    }

    /**
     * Action "log_comment_profile_click".
     */
    public void logCommentProfileClick(Object... args) {
        sendEventHit(snakeCase("logCommentProfileClick"), args);
    }

    /**
     * Action "log_comment_sent".
     */
    public void logCommentSent(Object... args) {
        sendEventHit(snakeCase("logCommentSent"), args);
    }

    /**
     * Action "log_copy_vnumber": only "yV" is split, so the V and the word after it run together.
     */
    public void logCopyVNumber(Object... args) {
        sendEventHit(snakeCase("logCopyVNumber"), args);
    }

    /**
     * Action "log_coupon_click".
     */
    public void logCouponClick(Object... args) {
        sendEventHit(snakeCase("logCouponClick"), args);
    }

    /**
     * Action "log_delete".
     */
    public void logDelete(Object... args) {
        sendEventHit(snakeCase("logDelete"), args);
    }

    /**
     * Action "log_delete_moment".
     */
    public void logDeleteMoment(Object... args) {
        sendEventHit(snakeCase("logDeleteMoment"), args);
    }

    /**
     * A screen: log is stripped and "Delivery_input" is pushed.
     */
    public void logDeliveryInput(Object... args) {
        screenNamed("logDeliveryInput", args);
    }

    /**
     * An event, not a screen: action "log_delivery_input_complete", and the stack is left as it
     * is.
     */
    public void logDeliveryInputComplete(Object... args) {
        sendEventHit(snakeCase("logDeliveryInputComplete"), args);
    }

    /**
     * Action "log_delivery_modify_click".
     */
    public void logDeliveryModifyClick(Object... args) {
        sendEventHit(snakeCase("logDeliveryModifyClick"), args);
    }

    /**
     * Action "log_device_reset".
     */
    public void logDeviceReset(Object... args) {
        sendEventHit(snakeCase("logDeviceReset"), args);
    }

    /**
     * Action "log_device_reset_in_modal".
     */
    public void logDeviceResetInModal(Object... args) {
        sendEventHit(snakeCase("logDeviceResetInModal"), args);
    }

    public void logDeviceSetting(Object... args) {
        screenNamed("logDeviceSetting", args);
    }

    /**
     * Pushes "Device_setting_in_modal"; the whole name after log is kept because it does not end
     * in Screen.
     */
    public void logDeviceSettingInModal(Object... args) {
        screenNamed("logDeviceSettingInModal", args);
    }

    /**
     * Action "log_download_delete".
     */
    public void logDownloadDelete(Object... args) {
        sendEventHit(snakeCase("logDownloadDelete"), args);
    }

    /**
     * Action "log_downloaded_video_play".
     */
    public void logDownloadedVideoPlay(Object... args) {
        sendEventHit(snakeCase("logDownloadedVideoPlay"), args);
    }

    /**
     * Action "log_event_applied_click".
     */
    public void logEventAppliedClick(Object... args) {
        sendEventHit(snakeCase("logEventAppliedClick"), args);
    }

    /**
     * Action "log_event_apply".
     */
    public void logEventApply(Object... args) {
        sendEventHit(snakeCase("logEventApply"), args);
    }

    /**
     * Action "log_event_apply_cancel".
     */
    public void logEventApplyCancel(Object... args) {
        sendEventHit(snakeCase("logEventApplyCancel"), args);
    }

    /**
     * Action "log_event_click".
     */
    public void logEventClick(Object... args) {
        sendEventHit(snakeCase("logEventClick"), args);
    }

    /**
     * Action "log_event_detail".
     */
    public void logEventDetail(Object... args) {
        sendEventHit(snakeCase("logEventDetail"), args);
    }

    /**
     * Action "log_event_post_close".
     */
    public void logEventPostClose(Object... args) {
        sendEventHit(snakeCase("logEventPostClose"), args);
    }

    /**
     * Action "log_event_post_like".
     */
    public void logEventPostLike(Object... args) {
        sendEventHit(snakeCase("logEventPostLike"), args);
    }

    /**
     * Action "log_event_post_share".
     */
    public void logEventPostShare(Object... args) {
        sendEventHit(snakeCase("logEventPostShare"), args);
    }

    /**
     * Action "log_event_post_translate".
     */
    public void logEventPostTranslate(Object... args) {
        sendEventHit(snakeCase("logEventPostTranslate"), args);
    }

    /**
     * Action "log_fan_board_selected".
     */
    public void logFanBoardSelected(Object... args) {
        sendEventHit(snakeCase("logFanBoardSelected"), args);
    }

    /**
     * Action "log_fan_event_apply".
     */
    public void logFanEventApply(Object... args) {
        sendEventHit(snakeCase("logFanEventApply"), args);
    }

    /**
     * Action "log_fan_post".
     */
    public void logFanPost(Object... args) {
        sendEventHit(snakeCase("logFanPost"), args);
    }

    /**
     * Still an event: action "log_fan_post_screen"; the Screen suffix is dropped only for screen
     * names, and nothing is pushed.
     */
    public void logFanPostScreen(Object... args) {
        sendEventHit(snakeCase("logFanPostScreen"), args);
    }

    /**
     * Action "log_fan_post_view".
     */
    public void logFanPostView(Object... args) {
        sendEventHit(snakeCase("logFanPostView"), args);
    }

    /**
     * Action "log_fan_tab_language_changed".
     */
    public void logFanTabLanguageChanged(Object... args) {
        sendEventHit(snakeCase("logFanTabLanguageChanged"), args);
    }

    /**
     * Action "log_fan_tab_scroll_depth"; a depth number becomes label text.
     */
    public void logFanTabScrollDepth(Object... args) {
        sendEventHit(snakeCase("logFanTabScrollDepth"), args);
    }

    /**
     * Action "log_fan_tab_scrolled".
     */
    public void logFanTabScrolled(Object... args) {
        sendEventHit(snakeCase("logFanTabScrolled"), args);
    }

    /**
     * Action "log_fanship".
     */
    public void logFanship(Object... args) {
        sendEventHit(snakeCase("logFanship"), args);
    }

    /**
     * Action "log_fanship_banner_consumed".
     */
    public void logFanshipBannerConsumed(Object... args) {
        sendEventHit(snakeCase("logFanshipBannerConsumed"), args);
    }

    /**
     * Action "log_fanship_banner_exposed".
     */
    public void logFanshipBannerExposed(Object... args) {
        sendEventHit(snakeCase("logFanshipBannerExposed"), args);
    }

    /**
     * Action "log_fanship_channel_click".
     */
    public void logFanshipChannelClick(Object... args) {
        sendEventHit(snakeCase("logFanshipChannelClick"), args);
    }

    /**
     * Action "log_fanship_click".
     */
    public void logFanshipClick(Object... args) {
        sendEventHit(snakeCase("logFanshipClick"), args);
    }

    /**
     * Action "log_fanship_detail_open".
     */
    public void logFanshipDetailOpen(Object... args) {
        sendEventHit(snakeCase("logFanshipDetailOpen"), args);
    }

    /**
     * Action "log_fanship_tab".
     */
    public void logFanshipTab(Object... args) {
        sendEventHit(snakeCase("logFanshipTab"), args);
    }

    /**
     * Action "log_feed_ad_click".
     */
    public void logFeedAdClick(Object... args) {
        sendEventHit(snakeCase("logFeedAdClick"), args);
    }

    /**
     * Action "log_filter_apply".
     */
    public void logFilterApply(Object... args) {
        sendEventHit(snakeCase("logFilterApply"), args);
    }

    /**
     * Action "log_filter_cancel".
     */
    public void logFilterCancel(Object... args) {
        sendEventHit(snakeCase("logFilterCancel"), args);
    }

    /**
     * Action "log_fixed_tag".
     */
    public void logFixedTag(Object... args) {
        sendEventHit(snakeCase("logFixedTag"), args);
    }

    /**
     * Action "log_follow".
     */
    public void logFollow(Object... args) {
        sendEventHit(snakeCase("logFollow"), args);
    }

    /**
     * Action "log_follow_button_click".
     */
    public void logFollowButtonClick(Object... args) {
        sendEventHit(snakeCase("logFollowButtonClick"), args);
    }

    /**
     * Action "log_follow_without_channel".
     */
    public void logFollowWithoutChannel(Object... args) {
        sendEventHit(snakeCase("logFollowWithoutChannel"), args);
    }

    /**
     * Action "log_following".
     */
    public void logFollowing(Object... args) {
        sendEventHit(snakeCase("logFollowing"), args);
    }

    /**
     * Action "log_following_more_click".
     */
    public void logFollowingMoreClick(Object... args) {
        sendEventHit(snakeCase("logFollowingMoreClick"), args);
    }

    /**
     * Action "log_following_more_down_click".
     */
    public void logFollowingMoreDownClick(Object... args) {
        sendEventHit(snakeCase("logFollowingMoreDownClick"), args);
    }

    /**
     * Action "log_following_more_up_click".
     */
    public void logFollowingMoreUpClick(Object... args) {
        sendEventHit(snakeCase("logFollowingMoreUpClick"), args);
    }

    /**
     * Action "log_help".
     */
    public void logHelp(Object... args) {
        sendEventHit(snakeCase("logHelp"), args);
    }

    /**
     * Action "log_help_click".
     */
    public void logHelpClick(Object... args) {
        sendEventHit(snakeCase("logHelpClick"), args);
    }

    /**
     * Action "log_history_clear".
     */
    public void logHistoryClear(Object... args) {
        sendEventHit(snakeCase("logHistoryClear"), args);
    }

    /**
     * Action "log_history_keyword_click"; a keyword String becomes the label.
     */
    public void logHistoryKeywordClick(Object... args) {
        sendEventHit(snakeCase("logHistoryKeywordClick"), args);
    }

    /**
     * Action "log_labs".
     */
    public void logLabs(Object... args) {
        sendEventHit(snakeCase("logLabs"), args);
    }

    /**
     * Action "log_labs_click".
     */
    public void logLabsClick(Object... args) {
        sendEventHit(snakeCase("logLabsClick"), args);
    }

    /**
     * Action "log_language_filter_clicked".
     */
    public void logLanguageFilterClicked(Object... args) {
        sendEventHit(snakeCase("logLanguageFilterClicked"), args);
    }

    /**
     * Action "log_latency_click".
     */
    public void logLatencyClick(Object... args) {
        sendEventHit(snakeCase("logLatencyClick"), args);
    }

    /**
     * Action "log_light_stick".
     */
    public void logLightStick(Object... args) {
        sendEventHit(snakeCase("logLightStick"), args);
    }

    /**
     * Action "log_light_stick_store_click".
     */
    public void logLightStickStoreClick(Object... args) {
        sendEventHit(snakeCase("logLightStickStoreClick"), args);
    }

    /**
     * Action "log_light_stick_tab".
     */
    public void logLightStickTab(Object... args) {
        sendEventHit(snakeCase("logLightStickTab"), args);
    }

    /**
     * Action "log_like".
     */
    public void logLike(Object... args) {
        sendEventHit(snakeCase("logLike"), args);
    }

    /**
     * Action "log_live_filter_apply".
     */
    public void logLiveFilterApply(Object... args) {
        sendEventHit(snakeCase("logLiveFilterApply"), args);
    }

    /**
     * Action "log_live_filter_cancel".
     */
    public void logLiveFilterCancel(Object... args) {
        sendEventHit(snakeCase("logLiveFilterCancel"), args);
    }

    /**
     * Action "log_login_visit_count".
     */
    public void logLoginVisitCount(Object... args) {
        sendEventHit(snakeCase("logLoginVisitCount"), args);
    }

    /**
     * Action "log_logout_visit_count".
     */
    public void logLogoutVisitCount(Object... args) {
        sendEventHit(snakeCase("logLogoutVisitCount"), args);
    }

    /**
     * Action "log_low_latency".
     */
    public void logLowLatency(Object... args) {
        sendEventHit(snakeCase("logLowLatency"), args);
    }

    /**
     * Action "log_membership_purchase".
     */
    public void logMembershipPurchase(Object... args) {
        sendEventHit(snakeCase("logMembershipPurchase"), args);
    }

    /**
     * Action "log_mine_only_off".
     */
    public void logMineOnlyOff(Object... args) {
        sendEventHit(snakeCase("logMineOnlyOff"), args);
    }

    /**
     * Action "log_mine_only_on".
     */
    public void logMineOnlyOn(Object... args) {
        sendEventHit(snakeCase("logMineOnlyOn"), args);
    }

    /**
     * Action "log_modify_delivery_back".
     */
    public void logModifyDeliveryBack(Object... args) {
        sendEventHit(snakeCase("logModifyDeliveryBack"), args);
    }

    /**
     * Action "log_modify_delivery_complete".
     */
    public void logModifyDeliveryComplete(Object... args) {
        sendEventHit(snakeCase("logModifyDeliveryComplete"), args);
    }

    /**
     * Action "log_moment".
     */
    public void logMoment(Object... args) {
        sendEventHit(snakeCase("logMoment"), args);
    }

    /**
     * Action "log_moment_click".
     */
    public void logMomentClick(Object... args) {
        sendEventHit(snakeCase("logMomentClick"), args);
    }

    /**
     * Action "log_moment_play".
     */
    public void logMomentPlay(Object... args) {
        sendEventHit(snakeCase("logMomentPlay"), args);
    }

    /**
     * Action "log_moment_play_time"; a duration number joins the label as its text.
     */
    public void logMomentPlayTime(Object... args) {
        sendEventHit(snakeCase("logMomentPlayTime"), args);
    }

    /**
     * Pushes "Moment_preview"; the close event below is then sent with that category until the
     * screen is removed.
     */
    public void logMomentPreview(Object... args) {
        screenNamed("logMomentPreview", args);
    }

    /**
     * Action "log_moment_preview_close"; this event does not take "Moment_preview" off the stack.
     */
    public void logMomentPreviewClose(Object... args) {
        sendEventHit(snakeCase("logMomentPreviewClose"), args);
    }

    /**
     * Action "log_moment_swipe_next".
     */
    public void logMomentSwipeNext(Object... args) {
        sendEventHit(snakeCase("logMomentSwipeNext"), args);
    }

    /**
     * Action "log_moment_swipe_previous".
     */
    public void logMomentSwipePrevious(Object... args) {
        sendEventHit(snakeCase("logMomentSwipePrevious"), args);
    }

    /**
     * Action "log_my_channel_click".
     */
    public void logMyChannelClick(Object... args) {
        sendEventHit(snakeCase("logMyChannelClick"), args);
    }

    /**
     * Action "log_my_coin_click".
     */
    public void logMyCoinClick(Object... args) {
        sendEventHit(snakeCase("logMyCoinClick"), args);
    }

    /**
     * Action "log_my_coin_earned_tab".
     */
    public void logMyCoinEarnedTab(Object... args) {
        sendEventHit(snakeCase("logMyCoinEarnedTab"), args);
    }

    /**
     * Action "log_my_coin_spent_tab".
     */
    public void logMyCoinSpentTab(Object... args) {
        sendEventHit(snakeCase("logMyCoinSpentTab"), args);
    }

    /**
     * Action "log_my_fanship_event_click".
     */
    public void logMyFanshipEventClick(Object... args) {
        sendEventHit(snakeCase("logMyFanshipEventClick"), args);
    }

    /**
     * Action "log_my_fanship_ticket_click".
     */
    public void logMyFanshipTicketClick(Object... args) {
        sendEventHit(snakeCase("logMyFanshipTicketClick"), args);
    }

    /**
     * Action "log_my_own_moment_click".
     */
    public void logMyOwnMomentClick(Object... args) {
        sendEventHit(snakeCase("logMyOwnMomentClick"), args);
    }

    /**
     * Action "log_my_own_moment_tab".
     */
    public void logMyOwnMomentTab(Object... args) {
        sendEventHit(snakeCase("logMyOwnMomentTab"), args);
    }

    /**
     * Action "log_my_post".
     */
    public void logMyPost(Object... args) {
        sendEventHit(snakeCase("logMyPost"), args);
    }

    /**
     * Action "log_my_post_view".
     */
    public void logMyPostView(Object... args) {
        sendEventHit(snakeCase("logMyPostView"), args);
    }

    /**
     * Action "log_my_saved_moment_click".
     */
    public void logMySavedMomentClick(Object... args) {
        sendEventHit(snakeCase("logMySavedMomentClick"), args);
    }

    /**
     * Action "log_my_saved_moment_tab".
     */
    public void logMySavedMomentTab(Object... args) {
        sendEventHit(snakeCase("logMySavedMomentTab"), args);
    }

    /**
     * Action "log_new_videos_more_click", distinct from "send_new_videos_more_click".
     */
    public void logNewVideosMoreClick(Object... args) {
        sendEventHit(snakeCase("logNewVideosMoreClick"), args);
    }

    /**
     * Action "log_normal_latency".
     */
    public void logNormalLatency(Object... args) {
        sendEventHit(snakeCase("logNormalLatency"), args);
    }

    /**
     * Action "log_notice".
     */
    public void logNotice(Object... args) {
        sendEventHit(snakeCase("logNotice"), args);
    }

    /**
     * Action "log_notification_center".
     */
    public void logNotificationCenter(Object... args) {
        sendEventHit(snakeCase("logNotificationCenter"), args);
    }

    /**
     * Action "log_official_board_selected".
     */
    public void logOfficialBoardSelected(Object... args) {
        sendEventHit(snakeCase("logOfficialBoardSelected"), args);
    }

    /**
     * Action "log_people_impression".
     */
    public void logPeopleImpression(Object... args) {
        sendEventHit(snakeCase("logPeopleImpression"), args);
    }

    /**
     * Action "log_people_seq".
     */
    public void logPeopleSeq(Object... args) {
        sendEventHit(snakeCase("logPeopleSeq"), args);
    }

    /**
     * Action "log_period_all".
     */
    public void logPeriodAll(Object... args) {
        sendEventHit(snakeCase("logPeriodAll"), args);
    }

    /**
     * Action "log_period_day1": the digit follows a lowercase letter, so no underscore goes before
     * it.
     */
    public void logPeriodDay1(Object... args) {
        sendEventHit(snakeCase("logPeriodDay1"), args);
    }

    /**
     * Action "log_period_day7".
     */
    public void logPeriodDay7(Object... args) {
        sendEventHit(snakeCase("logPeriodDay7"), args);
    }

    /**
     * Action "log_period_selector_click".
     */
    public void logPeriodSelectorClick(Object... args) {
        sendEventHit(snakeCase("logPeriodSelectorClick"), args);
    }

    /**
     * Action "log_pip_option".
     */
    public void logPipOption(Object... args) {
        sendEventHit(snakeCase("logPipOption"), args);
    }

    /**
     * Action "log_play_click".
     */
    public void logPlayClick(Object... args) {
        sendEventHit(snakeCase("logPlayClick"), args);
    }

    /**
     * Action "log_play_list_click", while logPlaylistVideoClick gives "log_playlist_video_click".
     */
    public void logPlayListClick(Object... args) {
        sendEventHit(snakeCase("logPlayListClick"), args);
    }

    /**
     * Action "log_play_next".
     */
    public void logPlayNext(Object... args) {
        sendEventHit(snakeCase("logPlayNext"), args);
    }

    /**
     * Action "log_player_event".
     */
    public void logPlayerEvent(Object... args) {
        sendEventHit(snakeCase("logPlayerEvent"), args);
    }

    /**
     * Action "log_playlist_video_click".
     */
    public void logPlaylistVideoClick(Object... args) {
        sendEventHit(snakeCase("logPlaylistVideoClick"), args);
    }

    /**
     * Action "log_post".
     */
    public void logPost(Object... args) {
        sendEventHit(snakeCase("logPost"), args);
    }

    /**
     * Action "log_post_click".
     */
    public void logPostClick(Object... args) {
        sendEventHit(snakeCase("logPostClick"), args);
    }

    /**
     * Action "log_post_menu_click".
     */
    public void logPostMenuClick(Object... args) {
        sendEventHit(snakeCase("logPostMenuClick"), args);
    }

    /**
     * Action "log_post_menu_on_primary_board".
     */
    public void logPostMenuOnPrimaryBoard(Object... args) {
        sendEventHit(snakeCase("logPostMenuOnPrimaryBoard"), args);
    }

    /**
     * Action "log_post_menu_on_secondary_board".
     */
    public void logPostMenuOnSecondaryBoard(Object... args) {
        sendEventHit(snakeCase("logPostMenuOnSecondaryBoard"), args);
    }

    /**
     * Action "log_post_option_click".
     */
    public void logPostOptionClick(Object... args) {
        sendEventHit(snakeCase("logPostOptionClick"), args);
    }

    /**
     * Action "log_post_share_on_primary_board".
     */
    public void logPostShareOnPrimaryBoard(Object... args) {
        sendEventHit(snakeCase("logPostShareOnPrimaryBoard"), args);
    }

    /**
     * Action "log_post_share_on_secondary_board".
     */
    public void logPostShareOnSecondaryBoard(Object... args) {
        sendEventHit(snakeCase("logPostShareOnSecondaryBoard"), args);
    }

    /**
     * Action "log_pre_sale_post_click".
     */
    public void logPreSalePostClick(Object... args) {
        sendEventHit(snakeCase("logPreSalePostClick"), args);
    }

    /**
     * Action "log_pre_sale_ticket".
     */
    public void logPreSaleTicket(Object... args) {
        sendEventHit(snakeCase("logPreSaleTicket"), args);
    }

    /**
     * Action "log_pre_sale_ticket_click".
     */
    public void logPreSaleTicketClick(Object... args) {
        sendEventHit(snakeCase("logPreSaleTicketClick"), args);
    }

    /**
     * Action "log_pre_sale_ticket_detail".
     */
    public void logPreSaleTicketDetail(Object... args) {
        sendEventHit(snakeCase("logPreSaleTicketDetail"), args);
    }

    /**
     * Action "log_privacy_agreement_click".
     */
    public void logPrivacyAgreementClick(Object... args) {
        sendEventHit(snakeCase("logPrivacyAgreementClick"), args);
    }

    /**
     * Action "log_profile".
     */
    public void logProfile(Object... args) {
        sendEventHit(snakeCase("logProfile"), args);
    }

    /**
     * Action "log_purchase".
     */
    public void logPurchase(Object... args) {
        sendEventHit(snakeCase("logPurchase"), args);
    }

    /**
     * Action "log_purchase_click".
     */
    public void logPurchaseClick(Object... args) {
        sendEventHit(snakeCase("logPurchaseClick"), args);
    }

    /**
     * Action "log_purchase_popup_click".
     */
    public void logPurchasePopupClick(Object... args) {
        sendEventHit(snakeCase("logPurchasePopupClick"), args);
    }

    /**
     * Action "log_purchases".
     */
    public void logPurchases(Object... args) {
        sendEventHit(snakeCase("logPurchases"), args);
    }

    /**
     * Action "log_purchases_click".
     */
    public void logPurchasesClick(Object... args) {
        sendEventHit(snakeCase("logPurchasesClick"), args);
    }

    /**
     * Action "log_purchases_fanship_tab".
     */
    public void logPurchasesFanshipTab(Object... args) {
        sendEventHit(snakeCase("logPurchasesFanshipTab"), args);
    }

    /**
     * Action "log_purchases_sticker_tab".
     */
    public void logPurchasesStickerTab(Object... args) {
        sendEventHit(snakeCase("logPurchasesStickerTab"), args);
    }

    /**
     * Action "log_purchases_tab_click".
     */
    public void logPurchasesTabClick(Object... args) {
        sendEventHit(snakeCase("logPurchasesTabClick"), args);
    }

    /**
     * Action "log_purchases_vlive_plus_tab".
     */
    public void logPurchasesVlivePlusTab(Object... args) {
        sendEventHit(snakeCase("logPurchasesVlivePlusTab"), args);
    }

    /**
     * Action "log_push_item_click".
     */
    public void logPushItemClick(Object... args) {
        sendEventHit(snakeCase("logPushItemClick"), args);
    }

    /**
     * Action "log_related_channel_move".
     */
    public void logRelatedChannelMove(Object... args) {
        sendEventHit(snakeCase("logRelatedChannelMove"), args);
    }

    /**
     * Action "log_remove_saved_moment".
     */
    public void logRemoveSavedMoment(Object... args) {
        sendEventHit(snakeCase("logRemoveSavedMoment"), args);
    }

    /**
     * Action "log_rent_click".
     */
    public void logRentClick(Object... args) {
        sendEventHit(snakeCase("logRentClick"), args);
    }

    /**
     * Action "log_replay".
     */
    public void logReplay(Object... args) {
        sendEventHit(snakeCase("logReplay"), args);
    }

    /**
     * Action "log_resize".
     */
    public void logResize(Object... args) {
        sendEventHit(snakeCase("logResize"), args);
    }

    /**
     * Action "log_resolution_selected".
     */
    public void logResolutionSelected(Object... args) {
        sendEventHit(snakeCase("logResolutionSelected"), args);
    }

    /**
     * Action "log_save_moment".
     */
    public void logSaveMoment(Object... args) {
        sendEventHit(snakeCase("logSaveMoment"), args);
    }

    /**
     * Action "log_scroll_depth".
     */
    public void logScrollDepth(Object... args) {
        sendEventHit(snakeCase("logScrollDepth"), args);
    }

    /**
     * Action "log_search".
     */
    public void logSearch(Object... args) {
        sendEventHit(snakeCase("logSearch"), args);
    }

    /**
     * Action "log_select_country".
     */
    public void logSelectCountry(Object... args) {
        sendEventHit(snakeCase("logSelectCountry"), args);
    }

    /**
     * Action "log_settings".
     */
    public void logSettings(Object... args) {
        sendEventHit(snakeCase("logSettings"), args);
    }

    /**
     * Action "log_share".
     */
    public void logShare(Object... args) {
        sendEventHit(snakeCase("logShare"), args);
    }

    /**
     * Action "log_share_moment".
     */
    public void logShareMoment(Object... args) {
        sendEventHit(snakeCase("logShareMoment"), args);
    }

    /**
     * Action "log_share_product", distinct from "share_product".
     */
    public void logShareProduct(Object... args) {
        sendEventHit(snakeCase("logShareProduct"), args);
    }

    /**
     * Action "log_sort_like_count".
     */
    public void logSortLikeCount(Object... args) {
        sendEventHit(snakeCase("logSortLikeCount"), args);
    }

    /**
     * Action "log_sort_newest".
     */
    public void logSortNewest(Object... args) {
        sendEventHit(snakeCase("logSortNewest"), args);
    }

    /**
     * Action "log_sort_oldest".
     */
    public void logSortOldest(Object... args) {
        sendEventHit(snakeCase("logSortOldest"), args);
    }

    /**
     * Action "log_sort_play_count".
     */
    public void logSortPlayCount(Object... args) {
        sendEventHit(snakeCase("logSortPlayCount"), args);
    }

    /**
     * Action "log_sort_selector_click".
     */
    public void logSortSelectorClick(Object... args) {
        sendEventHit(snakeCase("logSortSelectorClick"), args);
    }

    /**
     * Action "log_stick_click".
     */
    public void logStickClick(Object... args) {
        sendEventHit(snakeCase("logStickClick"), args);
    }

    /**
     * Action "log_stick_list_click".
     */
    public void logStickListClick(Object... args) {
        sendEventHit(snakeCase("logStickListClick"), args);
    }

    /**
     * Action "log_sticker_click".
     */
    public void logStickerClick(Object... args) {
        sendEventHit(snakeCase("logStickerClick"), args);
    }

    /**
     * Action "log_sticker_entry".
     */
    public void logStickerEntry(Object... args) {
        sendEventHit(snakeCase("logStickerEntry"), args);
    }

    /**
     * Action "log_sticker_pack_click".
     */
    public void logStickerPackClick(Object... args) {
        sendEventHit(snakeCase("logStickerPackClick"), args);
    }

    /**
     * Action "log_sticker_pack_delete", not the "delete_sticker" action that a deleteStickerEvent
     * logger sends.
     */
    public void logStickerPackDelete(Object... args) {
        sendEventHit(snakeCase("logStickerPackDelete"), args);
    }

    /**
     * Action "log_sticker_purchase".
     */
    public void logStickerPurchase(Object... args) {
        sendEventHit(snakeCase("logStickerPurchase"), args);
    }

    /**
     * Action "log_sticker_tab".
     */
    public void logStickerTab(Object... args) {
        sendEventHit(snakeCase("logStickerTab"), args);
    }

    /**
     * Pushes "Store", the same name sendStore pushes, so endScreen("Store") removes the entries of
     * both.
     */
    public void logStore(Object... args) {
        screenNamed("logStore", args);
    }

    /**
     * Action "log_store_channel_click".
     */
    public void logStoreChannelClick(Object... args) {
        sendEventHit(snakeCase("logStoreChannelClick"), args);
    }

    /**
     * Action "log_store_open".
     */
    public void logStoreOpen(Object... args) {
        sendEventHit(snakeCase("logStoreOpen"), args);
    }

    /**
     * Action "log_subtitle".
     */
    public void logSubtitle(Object... args) {
        sendEventHit(snakeCase("logSubtitle"), args);
    }

    /**
     * Action "log_subtitle_selected".
     */
    public void logSubtitleSelected(Object... args) {
        sendEventHit(snakeCase("logSubtitleSelected"), args);
    }

    /**
     * Action "log_tag_click".
     */
    public void logTagClick(Object... args) {
        sendEventHit(snakeCase("logTagClick"), args);
    }

    /**
     * Action "log_ticket_check_click".
     */
    public void logTicketCheckClick(Object... args) {
        sendEventHit(snakeCase("logTicketCheckClick"), args);
    }

    /**
     * Action "log_ticket_gift".
     */
    public void logTicketGift(Object... args) {
        sendEventHit(snakeCase("logTicketGift"), args);
    }

    /**
     * Action "log_ticket_post_opened".
     */
    public void logTicketPostOpened(Object... args) {
        sendEventHit(snakeCase("logTicketPostOpened"), args);
    }

    /**
     * Action "log_ticket_purchase".
     */
    public void logTicketPurchase(Object... args) {
        sendEventHit(snakeCase("logTicketPurchase"), args);
    }

    /**
     * Action "log_ticket_refund".
     */
    public void logTicketRefund(Object... args) {
        sendEventHit(snakeCase("logTicketRefund"), args);
    }

    /**
     * Action "log_top_fan_click".
     */
    public void logTopFanClick(Object... args) {
        sendEventHit(snakeCase("logTopFanClick"), args);
    }

    /**
     * Action "log_touch_scroll".
     */
    public void logTouchScroll(Object... args) {
        sendEventHit(snakeCase("logTouchScroll"), args);
    }

    /**
     * Action "log_translation_language".
     */
    public void logTranslationLanguage(Object... args) {
        sendEventHit(snakeCase("logTranslationLanguage"), args);
    }

    /**
     * Action "log_trend_tag".
     */
    public void logTrendTag(Object... args) {
        sendEventHit(snakeCase("logTrendTag"), args);
    }

    /**
     * Action "log_unfollow".
     */
    public void logUnfollow(Object... args) {
        sendEventHit(snakeCase("logUnfollow"), args);
    }

    /**
     * Action "log_unfollow_without_channel".
     */
    public void logUnfollowWithoutChannel(Object... args) {
        sendEventHit(snakeCase("logUnfollowWithoutChannel"), args);
    }

    /**
     * Action "log_unlike".
     */
    public void logUnlike(Object... args) {
        sendEventHit(snakeCase("logUnlike"), args);
    }

    /**
     * Action "log_unsubscribed_visit".
     */
    public void logUnsubscribedVisit(Object... args) {
        sendEventHit(snakeCase("logUnsubscribedVisit"), args);
    }

    /**
     * Action "log_user_code_copy".
     */
    public void logUserCodeCopy(Object... args) {
        sendEventHit(snakeCase("logUserCodeCopy"), args);
    }

    /**
     * Action "log_vstore_show": the VS pair gets no underscore.
     */
    public void logVStoreShow(Object... args) {
        sendEventHit(snakeCase("logVStoreShow"), args);
    }

    /**
     * Action "log_vstore_sticker_click".
     */
    public void logVStoreStickerClick(Object... args) {
        sendEventHit(snakeCase("logVStoreStickerClick"), args);
    }

    /**
     * Action "log_video_click".
     */
    public void logVideoClick(Object... args) {
        sendEventHit(snakeCase("logVideoClick"), args);
    }

    /**
     * Action "log_video_filter_apply".
     */
    public void logVideoFilterApply(Object... args) {
        sendEventHit(snakeCase("logVideoFilterApply"), args);
    }

    /**
     * Action "log_video_impression".
     */
    public void logVideoImpression(Object... args) {
        sendEventHit(snakeCase("logVideoImpression"), args);
    }

    /**
     * Action "log_vlive_plus_tab".
     */
    public void logVlivePlusTab(Object... args) {
        sendEventHit(snakeCase("logVlivePlusTab"), args);
    }

    /**
     * Action "log_watched".
     */
    public void logWatched(Object... args) {
        sendEventHit(snakeCase("logWatched"), args);
    }

    /**
     * Action "log_welcome_kit".
     */
    public void logWelcomeKit(Object... args) {
        sendEventHit(snakeCase("logWelcomeKit"), args);
    }

    /**
     * Action "log_year_selected".
     */
    public void logYearSelected(Object... args) {
        sendEventHit(snakeCase("logYearSelected"), args);
    }

    /**
     * Action "log_year_selector_click".
     */
    public void logYearSelectorClick(Object... args) {
        sendEventHit(snakeCase("logYearSelectorClick"), args);
    }

    /**
     * Action "login_fail"; loginFailure sends "login_failure", so the two are counted apart.
     */
    public void loginFail(Object... args) {
        sendEventHit(snakeCase("loginFail"), args);
    }

    /**
     * Action "login_failure".
     */
    public void loginFailure(Object... args) {
        sendEventHit(snakeCase("loginFailure"), args);
    }

    /**
     * Action "login_popup_cancel".
     */
    public void loginPopupCancel(Object... args) {
        sendEventHit(snakeCase("loginPopupCancel"), args);
    }

    /**
     * Action "login_popup_confirm".
     */
    public void loginPopupConfirm(Object... args) {
        sendEventHit(snakeCase("loginPopupConfirm"), args);
    }

    /**
     * Action "login_popup_fail".
     */
    public void loginPopupFail(Object... args) {
        sendEventHit(snakeCase("loginPopupFail"), args);
    }

    /**
     * Action "login_popup_success".
     */
    public void loginPopupSuccess(Object... args) {
        sendEventHit(snakeCase("loginPopupSuccess"), args);
    }

    /**
     * Action "login_success".
     */
    public void loginSuccess(Object... args) {
        sendEventHit(snakeCase("loginSuccess"), args);
    }

    /**
     * Action "moment_pick_closed".
     */
    public void momentPickClosed(Object... args) {
        sendEventHit(snakeCase("momentPickClosed"), args);
    }

    /**
     * Action "moment_pick_completed".
     */
    public void momentPickCompleted(Object... args) {
        sendEventHit(snakeCase("momentPickCompleted"), args);
    }

    /**
     * A screen: pushes "Moment_pick_entered", the name kept whole since it has no send, log or
     * show prefix.
     */
    public void momentPickEntered(Object... args) {
        screenNamed("momentPickEntered", args);
    }

    /**
     * Action "moment_pick_started".
     */
    public void momentPickStarted(Object... args) {
        sendEventHit(snakeCase("momentPickStarted"), args);
    }

    /**
     * Pushes the screen "Moment_upload".
     */
    public void momentUpload(Object... args) {
        screenNamed("momentUpload", args);
    }

    /**
     * Action "moment_upload_close", sent with "Moment_upload" as category while that screen is on
     * top.
     */
    public void momentUploadClose(Object... args) {
        sendEventHit(snakeCase("momentUploadClose"), args);
    }

    /**
     * Action "my_fanship".
     */
    public void myFanship(Object... args) {
        sendEventHit(snakeCase("myFanship"), args);
    }

    public void myScreen(Object... args) {
        screenNamed("myScreen", args);
    }

    /**
     * Action "official_board_selected", distinct from "log_official_board_selected".
     */
    public void officialBoardSelected(Object... args) {
        sendEventHit(snakeCase("officialBoardSelected"), args);
    }

    /**
     * Action "on_daily_chart_channel_click"; the on prefix is kept.
     */
    public void onDailyChartChannelClick(Object... args) {
        sendEventHit(snakeCase("onDailyChartChannelClick"), args);
    }

    /**
     * Action "on_daily_chart_channels_more_click".
     */
    public void onDailyChartChannelsMoreClick(Object... args) {
        sendEventHit(snakeCase("onDailyChartChannelsMoreClick"), args);
    }

    /**
     * Action "on_daily_chart_channels_tab_selected".
     */
    public void onDailyChartChannelsTabSelected(Object... args) {
        sendEventHit(snakeCase("onDailyChartChannelsTabSelected"), args);
    }

    /**
     * Action "on_daily_chart_video_click".
     */
    public void onDailyChartVideoClick(Object... args) {
        sendEventHit(snakeCase("onDailyChartVideoClick"), args);
    }

    /**
     * Action "on_daily_chart_videos_more_click".
     */
    public void onDailyChartVideosMoreClick(Object... args) {
        sendEventHit(snakeCase("onDailyChartVideosMoreClick"), args);
    }

    /**
     * Action "on_daily_chart_videos_tab_selected".
     */
    public void onDailyChartVideosTabSelected(Object... args) {
        sendEventHit(snakeCase("onDailyChartVideosTabSelected"), args);
    }

    /**
     * Action "on_fanship_purchased".
     */
    public void onFanshipPurchased(Object... args) {
        sendEventHit(snakeCase("onFanshipPurchased"), args);
    }

    /**
     * Action "on_light_stick_purchased".
     */
    public void onLightStickPurchased(Object... args) {
        sendEventHit(snakeCase("onLightStickPurchased"), args);
    }

    /**
     * Action "on_login_popup_cancelled".
     */
    public void onLoginPopupCancelled(Object... args) {
        sendEventHit(snakeCase("onLoginPopupCancelled"), args);
    }

    /**
     * Action "on_login_popup_confirmed".
     */
    public void onLoginPopupConfirmed(Object... args) {
        sendEventHit(snakeCase("onLoginPopupConfirmed"), args);
    }

    /**
     * Action "on_login_popup_login_failed".
     */
    public void onLoginPopupLoginFailed(Object... args) {
        sendEventHit(snakeCase("onLoginPopupLoginFailed"), args);
    }

    /**
     * Action "on_login_popup_login_succeeded".
     */
    public void onLoginPopupLoginSucceeded(Object... args) {
        sendEventHit(snakeCase("onLoginPopupLoginSucceeded"), args);
    }

    /**
     * Action "on_paid_preview_buy_clicked".
     */
    public void onPaidPreviewBuyClicked(Object... args) {
        sendEventHit(snakeCase("onPaidPreviewBuyClicked"), args);
    }

    /**
     * Action "on_rent_buy_clicked".
     */
    public void onRentBuyClicked(Object... args) {
        sendEventHit(snakeCase("onRentBuyClicked"), args);
    }

    /**
     * Action "on_splash_start"; before any screen is pushed its category is "App".
     */
    public void onSplashStart(Object... args) {
        sendEventHit(snakeCase("onSplashStart"), args);
    }

    /**
     * Action "on_sticker_purchased".
     */
    public void onStickerPurchased(Object... args) {
        sendEventHit(snakeCase("onStickerPurchased"), args);
    }

    /**
     * Action "on_vlive_plus_purchased".
     */
    public void onVlivePlusPurchased(Object... args) {
        sendEventHit(snakeCase("onVlivePlusPurchased"), args);
    }

    /**
     * Action "open_board_write".
     */
    public void openBoardWrite(Object... args) {
        sendEventHit(snakeCase("openBoardWrite"), args);
    }

    /**
     * Action "open_fanship_write".
     */
    public void openFanshipWrite(Object... args) {
        sendEventHit(snakeCase("openFanshipWrite"), args);
    }

    /**
     * Action "post_scroll_depth".
     */
    public void postScrollDepth(Object... args) {
        sendEventHit(snakeCase("postScrollDepth"), args);
    }

    /**
     * Action "post_tab_exit"; the post screen stays on the stack until it is removed.
     */
    public void postTabExit(Object... args) {
        sendEventHit(snakeCase("postTabExit"), args);
    }

    /**
     * Action "post_view_back".
     */
    public void postViewBack(Object... args) {
        sendEventHit(snakeCase("postViewBack"), args);
    }

    /**
     * Action "post_view_comment".
     */
    public void postViewComment(Object... args) {
        sendEventHit(snakeCase("postViewComment"), args);
    }

    /**
     * Action "post_view_comment_like".
     */
    public void postViewCommentLike(Object... args) {
        sendEventHit(snakeCase("postViewCommentLike"), args);
    }

    /**
     * Action "post_view_like".
     */
    public void postViewLike(Object... args) {
        sendEventHit(snakeCase("postViewLike"), args);
    }

    /**
     * Action "post_view_share".
     */
    public void postViewShare(Object... args) {
        sendEventHit(snakeCase("postViewShare"), args);
    }

    /**
     * Action "post_view_translate".
     */
    public void postViewTranslate(Object... args) {
        sendEventHit(snakeCase("postViewTranslate"), args);
    }

    /**
     * Action "purchase_channel_plus".
     */
    public void purchaseChannelPlus(Object... args) {
        sendEventHit(snakeCase("purchaseChannelPlus"), args);
    }

    /**
     * Action "purchase_coin".
     */
    public void purchaseCoin(Object... args) {
        sendEventHit(snakeCase("purchaseCoin"), args);
    }

    /**
     * Action "scroll_feed".
     */
    public void scrollFeed(Object... args) {
        sendEventHit(snakeCase("scrollFeed"), args);
    }

    /**
     * Action "search_clicked".
     */
    public void searchClicked(Object... args) {
        sendEventHit(snakeCase("searchClicked"), args);
    }

    /**
     * Action "send_banner_click"; the send prefix is kept for events.
     */
    public void sendBannerClick(Object... args) {
        sendEventHit(snakeCase("sendBannerClick"), args);
    }

    /**
     * Action "send_banner_click_event".
     */
    public void sendBannerClickEvent(Object... args) {
        sendEventHit(snakeCase("sendBannerClickEvent"), args);
    }

    /**
     * Action "send_banner_view".
     */
    public void sendBannerView(Object... args) {
        sendEventHit(snakeCase("sendBannerView"), args);
    }

    /**
     * Action "send_bookmark_click".
     */
    public void sendBookmarkClick(Object... args) {
        sendEventHit(snakeCase("sendBookmarkClick"), args);
    }

    /**
     * Action "send_bookmark_remove".
     */
    public void sendBookmarkRemove(Object... args) {
        sendEventHit(snakeCase("sendBookmarkRemove"), args);
    }

    /**
     * A screen: send is stripped and "Channel_clip" is pushed.
     */
    public void sendChannelClip(Object... args) {
        screenNamed("sendChannelClip", args);
    }

    /**
     * Pushes the screen "Channel_playlist".
     */
    public void sendChannelPlaylist(Object... args) {
        screenNamed("sendChannelPlaylist", args);
    }

    /**
     * Action "send_chart_more_click".
     */
    public void sendChartMoreClick(Object... args) {
        sendEventHit(snakeCase("sendChartMoreClick"), args);
    }

    /**
     * Action "send_chat_scroll".
     */
    public void sendChatScroll(Object... args) {
        sendEventHit(snakeCase("sendChatScroll"), args);
    }

    /**
     * Action "send_clip_keyword_click".
     */
    public void sendClipKeywordClick(Object... args) {
        sendEventHit(snakeCase("sendClipKeywordClick"), args);
    }

    /**
     * Action "send_collapsed".
     */
    public void sendCollapsed(Object... args) {
        sendEventHit(snakeCase("sendCollapsed"), args);
    }

    /**
     * Action "send_comment_report_popup".
     */
    public void sendCommentReportPopup(Object... args) {
        sendEventHit(snakeCase("sendCommentReportPopup"), args);
    }

    /**
     * Pushes the screen "Discover".
     */
    public void sendDiscover(Object... args) {
        screenNamed("sendDiscover", args);
    }

    /**
     * Action "send_discover_chart_more_click".
     */
    public void sendDiscoverChartMoreClick(Object... args) {
        sendEventHit(snakeCase("sendDiscoverChartMoreClick"), args);
    }

    /**
     * Action "send_double_tap_forward".
     */
    public void sendDoubleTapForward(Object... args) {
        sendEventHit(snakeCase("sendDoubleTapForward"), args);
    }

    /**
     * Action "send_download_event".
     */
    public void sendDownloadEvent(Object... args) {
        sendEventHit(snakeCase("sendDownloadEvent"), args);
    }

    /**
     * Action "send_event"; the action is fixed, so any event name the caller passes only joins the
     * label.
     */
    public void sendEvent(Object... args) {
        sendEventHit(snakeCase("sendEvent"), args);
    }

    /**
     * Action "send_expanded".
     */
    public void sendExpanded(Object... args) {
        sendEventHit(snakeCase("sendExpanded"), args);
    }

    /**
     * Action "send_fan_board_more_click".
     */
    public void sendFanBoardMoreClick(Object... args) {
        sendEventHit(snakeCase("sendFanBoardMoreClick"), args);
    }

    /**
     * Action "send_fanship_banner_consumed".
     */
    public void sendFanshipBannerConsumed(Object... args) {
        sendEventHit(snakeCase("sendFanshipBannerConsumed"), args);
    }

    /**
     * Action "send_fanship_banner_view".
     */
    public void sendFanshipBannerView(Object... args) {
        sendEventHit(snakeCase("sendFanshipBannerView"), args);
    }

    /**
     * Action "send_fanship_tab".
     */
    public void sendFanshipTab(Object... args) {
        sendEventHit(snakeCase("sendFanshipTab"), args);
    }

    /**
     * Action "send_feed_native_ad_click".
     */
    public void sendFeedNativeAdClick(Object... args) {
        sendEventHit(snakeCase("sendFeedNativeAdClick"), args);
    }

    /**
     * Action "send_fixed_tag_click".
     */
    public void sendFixedTagClick(Object... args) {
        sendEventHit(snakeCase("sendFixedTagClick"), args);
    }

    /**
     * Action "send_history_clear", distinct from "log_history_clear".
     */
    public void sendHistoryClear(Object... args) {
        sendEventHit(snakeCase("sendHistoryClear"), args);
    }

    /**
     * Action "send_history_keyword_click".
     */
    public void sendHistoryKeywordClick(Object... args) {
        sendEventHit(snakeCase("sendHistoryKeywordClick"), args);
    }

    /**
     * Action "send_home_tab_item_view".
     */
    public void sendHomeTabItemView(Object... args) {
        sendEventHit(snakeCase("sendHomeTabItemView"), args);
    }

    /**
     * Action "send_home_tab_last_item".
     */
    public void sendHomeTabLastItem(Object... args) {
        sendEventHit(snakeCase("sendHomeTabLastItem"), args);
    }

    /**
     * Action "send_light_stick_tab".
     */
    public void sendLightStickTab(Object... args) {
        sendEventHit(snakeCase("sendLightStickTab"), args);
    }

    /**
     * Action "send_like".
     */
    public void sendLike(Object... args) {
        sendEventHit(snakeCase("sendLike"), args);
    }

    /**
     * Action "send_live_enter"; a video model argument adds video dimensions.
     */
    public void sendLiveEnter(Object... args) {
        sendEventHit(snakeCase("sendLiveEnter"), args);
    }

    /**
     * Action "send_live_seek".
     */
    public void sendLiveSeek(Object... args) {
        sendEventHit(snakeCase("sendLiveSeek"), args);
    }

    /**
     * Action "send_login_button_click".
     */
    public void sendLoginButtonClick(Object... args) {
        sendEventHit(snakeCase("sendLoginButtonClick"), args);
    }

    /**
     * Action "send_login_cancel".
     */
    public void sendLoginCancel(Object... args) {
        sendEventHit(snakeCase("sendLoginCancel"), args);
    }

    /**
     * Action "send_login_fail".
     */
    public void sendLoginFail(Object... args) {
        sendEventHit(snakeCase("sendLoginFail"), args);
    }

    /**
     * Action "send_login_more_click".
     */
    public void sendLoginMoreClick(Object... args) {
        sendEventHit(snakeCase("sendLoginMoreClick"), args);
    }

    /**
     * Action "send_login_popup_cancel".
     */
    public void sendLoginPopupCancel(Object... args) {
        sendEventHit(snakeCase("sendLoginPopupCancel"), args);
    }

    /**
     * Action "send_login_popup_close".
     */
    public void sendLoginPopupClose(Object... args) {
        sendEventHit(snakeCase("sendLoginPopupClose"), args);
    }

    /**
     * Action "send_login_popup_login".
     */
    public void sendLoginPopupLogin(Object... args) {
        sendEventHit(snakeCase("sendLoginPopupLogin"), args);
    }

    /**
     * Action "send_login_popup_ok".
     */
    public void sendLoginPopupOk(Object... args) {
        sendEventHit(snakeCase("sendLoginPopupOk"), args);
    }

    /**
     * Action "send_login_success".
     */
    public void sendLoginSuccess(Object... args) {
        sendEventHit(snakeCase("sendLoginSuccess"), args);
    }

    /**
     * Action "send_maximize".
     */
    public void sendMaximize(Object... args) {
        sendEventHit(snakeCase("sendMaximize"), args);
    }

    /**
     * Action "send_minimize".
     */
    public void sendMinimize(Object... args) {
        sendEventHit(snakeCase("sendMinimize"), args);
    }

    /**
     * Action "send_moment_click".
     */
    public void sendMomentClick(Object... args) {
        sendEventHit(snakeCase("sendMomentClick"), args);
    }

    /**
     * Action "send_moment_tail_click".
     */
    public void sendMomentTailClick(Object... args) {
        sendEventHit(snakeCase("sendMomentTailClick"), args);
    }

    /**
     * Action "send_moment_tail_dismiss".
     */
    public void sendMomentTailDismiss(Object... args) {
        sendEventHit(snakeCase("sendMomentTailDismiss"), args);
    }

    /**
     * Action "send_moment_video_click".
     */
    public void sendMomentVideoClick(Object... args) {
        sendEventHit(snakeCase("sendMomentVideoClick"), args);
    }

    /**
     * Action "send_new_videos_more_click".
     */
    public void sendNewVideosMoreClick(Object... args) {
        sendEventHit(snakeCase("sendNewVideosMoreClick"), args);
    }

    /**
     * Action "send_no_login_playback_count".
     */
    public void sendNoLoginPlaybackCount(Object... args) {
        sendEventHit(snakeCase("sendNoLoginPlaybackCount"), args);
    }

    /**
     * Action "send_no_login_playback_time".
     */
    public void sendNoLoginPlaybackTime(Object... args) {
        sendEventHit(snakeCase("sendNoLoginPlaybackTime"), args);
    }

    /**
     * A screen, unlike its neighbours: pushes "No_moment_view".
     */
    public void sendNoMomentView(Object... args) {
        screenNamed("sendNoMomentView", args);
    }

    /**
     * Action "send_play".
     */
    public void sendPlay(Object... args) {
        sendEventHit(snakeCase("sendPlay"), args);
    }

    /**
     * Action "send_playback_count".
     */
    public void sendPlaybackCount(Object... args) {
        sendEventHit(snakeCase("sendPlaybackCount"), args);
    }

    /**
     * Action "send_playback_time".
     */
    public void sendPlaybackTime(Object... args) {
        sendEventHit(snakeCase("sendPlaybackTime"), args);
    }

    /**
     * Action "send_playlist_click".
     */
    public void sendPlaylistClick(Object... args) {
        sendEventHit(snakeCase("sendPlaylistClick"), args);
    }

    /**
     * Action "send_popular_videos_more_click".
     */
    public void sendPopularVideosMoreClick(Object... args) {
        sendEventHit(snakeCase("sendPopularVideosMoreClick"), args);
    }

    /**
     * Action "send_post_board_more_click".
     */
    public void sendPostBoardMoreClick(Object... args) {
        sendEventHit(snakeCase("sendPostBoardMoreClick"), args);
    }

    /**
     * Action "send_post_category_click".
     */
    public void sendPostCategoryClick(Object... args) {
        sendEventHit(snakeCase("sendPostCategoryClick"), args);
    }

    /**
     * Action "send_post_category_more_click".
     */
    public void sendPostCategoryMoreClick(Object... args) {
        sendEventHit(snakeCase("sendPostCategoryMoreClick"), args);
    }

    /**
     * Pushes the screen "Product"; a product name passed as a String does not rename it and is
     * dropped, since screen views take no label.
     */
    public void sendProduct(Object... args) {
        screenNamed("sendProduct", args);
    }

    /**
     * Action "send_push_event".
     */
    public void sendPushEvent(Object... args) {
        sendEventHit(snakeCase("sendPushEvent"), args);
    }

    /**
     * Action "send_push_post_event".
     */
    public void sendPushPostEvent(Object... args) {
        sendEventHit(snakeCase("sendPushPostEvent"), args);
    }

    /**
     * Action "send_push_view_event".
     */
    public void sendPushViewEvent(Object... args) {
        sendEventHit(snakeCase("sendPushViewEvent"), args);
    }

    /**
     * Action "send_related_tag_click".
     */
    public void sendRelatedTagClick(Object... args) {
        sendEventHit(snakeCase("sendRelatedTagClick"), args);
    }

    /**
     * Action "send_search_input_focus".
     */
    public void sendSearchInputFocus(Object... args) {
        sendEventHit(snakeCase("sendSearchInputFocus"), args);
    }

    /**
     * Action "send_seek".
     */
    public void sendSeek(Object... args) {
        sendEventHit(snakeCase("sendSeek"), args);
    }

    /**
     * Action "send_share".
     */
    public void sendShare(Object... args) {
        sendEventHit(snakeCase("sendShare"), args);
    }

    /**
     * Action "send_sns_login_click".
     */
    public void sendSnsLoginClick(Object... args) {
        sendEventHit(snakeCase("sendSnsLoginClick"), args);
    }

    /**
     * Action "send_sort_selected".
     */
    public void sendSortSelected(Object... args) {
        sendEventHit(snakeCase("sendSortSelected"), args);
    }

    /**
     * Action "send_source_changed".
     */
    public void sendSourceChanged(Object... args) {
        sendEventHit(snakeCase("sendSourceChanged"), args);
    }

    /**
     * Action "send_stick_like".
     */
    public void sendStickLike(Object... args) {
        sendEventHit(snakeCase("sendStickLike"), args);
    }

    /**
     * Action "send_sticker_download".
     */
    public void sendStickerDownload(Object... args) {
        sendEventHit(snakeCase("sendStickerDownload"), args);
    }

    /**
     * Action "send_sticker_tab".
     */
    public void sendStickerTab(Object... args) {
        sendEventHit(snakeCase("sendStickerTab"), args);
    }

    /**
     * Pushes "Store", the same name as logStore.
     */
    public void sendStore(Object... args) {
        screenNamed("sendStore", args);
    }

    /**
     * Action "send_store_banner_click".
     */
    public void sendStoreBannerClick(Object... args) {
        sendEventHit(snakeCase("sendStoreBannerClick"), args);
    }

    /**
     * Action "send_store_search".
     */
    public void sendStoreSearch(Object... args) {
        sendEventHit(snakeCase("sendStoreSearch"), args);
    }

    /**
     * Action "send_subtitle_changed".
     */
    public void sendSubtitleChanged(Object... args) {
        sendEventHit(snakeCase("sendSubtitleChanged"), args);
    }

    /**
     * Action "send_tag_selected".
     */
    public void sendTagSelected(Object... args) {
        sendEventHit(snakeCase("sendTagSelected"), args);
    }

    /**
     * Action "send_tag_share".
     */
    public void sendTagShare(Object... args) {
        sendEventHit(snakeCase("sendTagShare"), args);
    }

    /**
     * An event whatever its name: action "send_ticket_screen", and no screen is pushed.
     */
    public void sendTicketScreen(Object... args) {
        sendEventHit(snakeCase("sendTicketScreen"), args);
    }

    /**
     * Action "send_translate_off".
     */
    public void sendTranslateOff(Object... args) {
        sendEventHit(snakeCase("sendTranslateOff"), args);
    }

    /**
     * Action "send_translate_on".
     */
    public void sendTranslateOn(Object... args) {
        sendEventHit(snakeCase("sendTranslateOn"), args);
    }

    /**
     * Action "send_trend_tag_click".
     */
    public void sendTrendTagClick(Object... args) {
        sendEventHit(snakeCase("sendTrendTagClick"), args);
    }

    /**
     * Action "send_upcoming_alarm_click".
     */
    public void sendUpcomingAlarmClick(Object... args) {
        sendEventHit(snakeCase("sendUpcomingAlarmClick"), args);
    }

    /**
     * Action "send_video_chart_more_click".
     */
    public void sendVideoChartMoreClick(Object... args) {
        sendEventHit(snakeCase("sendVideoChartMoreClick"), args);
    }

    /**
     * Action "send_vlive_plus_tab".
     */
    public void sendVlivePlusTab(Object... args) {
        sendEventHit(snakeCase("sendVlivePlusTab"), args);
    }

    /**
     * Action "send_watch_mode_off".
     */
    public void sendWatchModeOff(Object... args) {
        sendEventHit(snakeCase("sendWatchModeOff"), args);
    }

    /**
     * Action "send_watch_mode_on".
     */
    public void sendWatchModeOn(Object... args) {
        sendEventHit(snakeCase("sendWatchModeOn"), args);
    }

    /**
     * Action "celeb_comment_write".
     */
    public void celebCommentWrite(Object... args) {
        sendEventHit(snakeCase("celebCommentWrite"), args);
    }

    /**
     * Action "comment_write".
     */
    public void commentWrite(Object... args) {
        sendEventHit(snakeCase("commentWrite"), args);
    }

    /**
     * Action "fan_post_end_back".
     */
    public void fanPostEndBack(Object... args) {
        sendEventHit(snakeCase("fanPostEndBack"), args);
    }

    /**
     * Action "fan_post_end_comment_like".
     */
    public void fanPostEndCommentLike(Object... args) {
        sendEventHit(snakeCase("fanPostEndCommentLike"), args);
    }

    /**
     * Action "fan_post_end_comment_send".
     */
    public void fanPostEndCommentSend(Object... args) {
        sendEventHit(snakeCase("fanPostEndCommentSend"), args);
    }

    /**
     * Action "fan_post_end_like".
     */
    public void fanPostEndLike(Object... args) {
        sendEventHit(snakeCase("fanPostEndLike"), args);
    }

    /**
     * Action "fan_post_end_share".
     */
    public void fanPostEndShare(Object... args) {
        sendEventHit(snakeCase("fanPostEndShare"), args);
    }

    /**
     * Action "post_end_back".
     */
    public void postEndBack(Object... args) {
        sendEventHit(snakeCase("postEndBack"), args);
    }

    /**
     * Action "post_end_comment_like".
     */
    public void postEndCommentLike(Object... args) {
        sendEventHit(snakeCase("postEndCommentLike"), args);
    }

    /**
     * Action "post_end_comment_send".
     */
    public void postEndCommentSend(Object... args) {
        sendEventHit(snakeCase("postEndCommentSend"), args);
    }

    /**
     * Action "post_end_like".
     */
    public void postEndLike(Object... args) {
        sendEventHit(snakeCase("postEndLike"), args);
    }

    /**
     * Action "post_end_reply".
     */
    public void postEndReply(Object... args) {
        sendEventHit(snakeCase("postEndReply"), args);
    }

    /**
     * Action "post_end_share".
     */
    public void postEndShare(Object... args) {
        sendEventHit(snakeCase("postEndShare"), args);
    }

    /**
     * Action "post_end_translate".
     */
    public void postEndTranslate(Object... args) {
        sendEventHit(snakeCase("postEndTranslate"), args);
    }

    /**
     * Action "send_fanship_redirect".
     */
    public void sendFanshipRedirect(Object... args) {
        sendEventHit(snakeCase("sendFanshipRedirect"), args);
    }

    /**
     * Sends an event "set_channel"; no state is stored, so a channel passed here does not reach
     * later hits.
     */
    public void setChannel(Object... args) {
        sendEventHit(snakeCase("setChannel"), args);
    }

    /**
     * Action "set_channel_name"; like setChannel it stores nothing.
     */
    public void setChannelName(Object... args) {
        sendEventHit(snakeCase("setChannelName"), args);
    }

    /**
     * Action "set_push_type".
     */
    public void setPushType(Object... args) {
        sendEventHit(snakeCase("setPushType"), args);
    }

    /**
     * Action "share_channel".
     */
    public void shareChannel(Object... args) {
        sendEventHit(snakeCase("shareChannel"), args);
    }

    /**
     * Action "share_channel_plus".
     */
    public void shareChannelPlus(Object... args) {
        sendEventHit(snakeCase("shareChannelPlus"), args);
    }

    /**
     * Action "share_product".
     */
    public void shareProduct(Object... args) {
        sendEventHit(snakeCase("shareProduct"), args);
    }

    /**
     * Action "share_ticket".
     */
    public void shareTicket(Object... args) {
        sendEventHit(snakeCase("shareTicket"), args);
    }

    /**
     * Action "shopping_banner_click".
     */
    public void shoppingBannerClick(Object... args) {
        sendEventHit(snakeCase("shoppingBannerClick"), args);
    }

    /**
     * Action "shopping_banner_close".
     */
    public void shoppingBannerClose(Object... args) {
        sendEventHit(snakeCase("shoppingBannerClose"), args);
    }

    /**
     * An event, so the show prefix stays: action "show_live_end".
     */
    public void showLiveEnd(Object... args) {
        sendEventHit(snakeCase("showLiveEnd"), args);
    }

    /**
     * Pushes the screen "Stick_detail".
     */
    public void stickDetail(Object... args) {
        screenNamed("stickDetail", args);
    }

    /**
     * Action "stick_set".
     */
    public void stickSet(Object... args) {
        sendEventHit(snakeCase("stickSet"), args);
    }

    /**
     * Action "stick_unset".
     */
    public void stickUnset(Object... args) {
        sendEventHit(snakeCase("stickUnset"), args);
    }

    /**
     * Action "track_about"; track methods send events and push nothing.
     */
    public void trackAbout(Object... args) {
        sendEventHit(snakeCase("trackAbout"), args);
    }

    /**
     * Action "track_account".
     */
    public void trackAccount(Object... args) {
        sendEventHit(snakeCase("trackAccount"), args);
    }

    /**
     * Action "track_ad_impression".
     */
    public void trackAdImpression(Object... args) {
        sendEventHit(snakeCase("trackAdImpression"), args);
    }

    /**
     * Action "track_ad_loaded".
     */
    public void trackAdLoaded(Object... args) {
        sendEventHit(snakeCase("trackAdLoaded"), args);
    }

    /**
     * Action "track_bookmark".
     */
    public void trackBookmark(Object... args) {
        sendEventHit(snakeCase("trackBookmark"), args);
    }

    /**
     * Action "track_click"; what was clicked is told only by the label arguments.
     */
    public void trackClick(Object... args) {
        sendEventHit(snakeCase("trackClick"), args);
    }

    /**
     * Action "track_edit_profile".
     */
    public void trackEditProfile(Object... args) {
        sendEventHit(snakeCase("trackEditProfile"), args);
    }

    /**
     * Action "track_fold".
     */
    public void trackFold(Object... args) {
        sendEventHit(snakeCase("trackFold"), args);
    }

    /**
     * Action "track_help".
     */
    public void trackHelp(Object... args) {
        sendEventHit(snakeCase("trackHelp"), args);
    }

    /**
     * Action "track_laboratory".
     */
    public void trackLaboratory(Object... args) {
        sendEventHit(snakeCase("trackLaboratory"), args);
    }

    /**
     * Action "track_light_stick".
     */
    public void trackLightStick(Object... args) {
        sendEventHit(snakeCase("trackLightStick"), args);
    }

    /**
     * Action "track_my_channel".
     */
    public void trackMyChannel(Object... args) {
        sendEventHit(snakeCase("trackMyChannel"), args);
    }

    /**
     * Action "track_my_coin".
     */
    public void trackMyCoin(Object... args) {
        sendEventHit(snakeCase("trackMyCoin"), args);
    }

    /**
     * Action "track_my_fanship".
     */
    public void trackMyFanship(Object... args) {
        sendEventHit(snakeCase("trackMyFanship"), args);
    }

    /**
     * Action "track_my_moment".
     */
    public void trackMyMoment(Object... args) {
        sendEventHit(snakeCase("trackMyMoment"), args);
    }

    /**
     * Action "track_my_post".
     */
    public void trackMyPost(Object... args) {
        sendEventHit(snakeCase("trackMyPost"), args);
    }

    /**
     * Action "track_notices".
     */
    public void trackNotices(Object... args) {
        sendEventHit(snakeCase("trackNotices"), args);
    }

    /**
     * Action "track_product_view".
     */
    public void trackProductView(Object... args) {
        sendEventHit(snakeCase("trackProductView"), args);
    }

    /**
     * Action "track_purchases".
     */
    public void trackPurchases(Object... args) {
        sendEventHit(snakeCase("trackPurchases"), args);
    }

    /**
     * Action "track_settings".
     */
    public void trackSettings(Object... args) {
        sendEventHit(snakeCase("trackSettings"), args);
    }

    /**
     * Action "track_unfold".
     */
    public void trackUnfold(Object... args) {
        sendEventHit(snakeCase("trackUnfold"), args);
    }

    /**
     * Action "track_watched".
     */
    public void trackWatched(Object... args) {
        sendEventHit(snakeCase("trackWatched"), args);
    }

    /**
     * Action "view_replies", sent under whichever screen is current.
     */
    public void viewReplies(Object... args) {
        sendEventHit(snakeCase("viewReplies"), args);
    }

}
