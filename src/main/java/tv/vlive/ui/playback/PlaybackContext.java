package tv.vlive.ui.playback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.core.util.Pair;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.ui.ScalableFrameLayout;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObservableMap;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.ProductMeta;
import com.naver.vapp.ui.end.model.PlayInfoSpriteModel;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import tv.vlive.feature.playback.PlaybackError;
import tv.vlive.feature.playback.player.VLivePlayer;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.model.ModelComparators;
import tv.vlive.model.Null;
import tv.vlive.model.Stick;
import tv.vlive.model.LightStickCounter;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.playback.thumbnailseek.TimeBarScrubbingInfo;
import tv.vlive.util.Logger;

public final class PlaybackContext {
    public static final long MICROS_PER_SECOND = 1000 * 1000;
    public static final boolean DEFAULT_TRUE = true;
    public static final boolean DEFAULT_FALSE = false;
    public static final String NOW_TAG = "NOW";

    public enum Event {
        AD_LINK_CLICK,
        PLAYER_RESET,
        PLAYER_PREPARING,
        PLAYER_RENDERED_1ST_FRAME,
        TAP,
        USER_INTERACTION,
        USER_LEAVE_HINT,
        CLEAR_ALL_DIALOG,
    }

    public static class Action {
        @IntDef({START_PLAYBACK, RESET, PLAY, PAUSE, REPLAY, SEEK_TO, SEEK_BY,
                SKIP_TO_NEXT, RESIZE_SCREEN, RESIZE_VIDEO, GO_TO, HIDE_KEYBOARD,
                CHANGE_VIDEO_TRACK, CHANGE_SUBTITLE_TRACK, OPEN, CLOSE, EXIT, TRY_BACKGROUND_PLAYBACK, TAKE_CAPTURE, PLAYBACK_SPEED, VR_DISPLAY_MODE, UPDATE_POSITION})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
        }

        public static final int START_PLAYBACK = 1;
        public static final int RESET = START_PLAYBACK + 1;
        public static final int PLAY = RESET + 1;
        public static final int PAUSE = PLAY + 1;
        public static final int REPLAY = PAUSE + 1;
        public static final int SEEK_TO = REPLAY + 1;
        public static final int SEEK_BY = SEEK_TO + 1;
        public static final int SKIP_TO_NEXT = SEEK_BY + 1;
        public static final int RESIZE_SCREEN = SKIP_TO_NEXT + 1;
        public static final int RESIZE_VIDEO = RESIZE_SCREEN + 1;
        public static final int GO_TO = RESIZE_VIDEO + 1;
        public static final int HIDE_KEYBOARD = GO_TO + 1;
        public static final int CHANGE_VIDEO_TRACK = HIDE_KEYBOARD + 1;
        public static final int CHANGE_SUBTITLE_TRACK = CHANGE_VIDEO_TRACK + 1;
        public static final int OPEN = CHANGE_SUBTITLE_TRACK + 1;
        public static final int CLOSE = OPEN + 1;
        public static final int EXIT = CLOSE + 1;
        public static final int TRY_BACKGROUND_PLAYBACK = EXIT + 1;
        public static final int TAKE_CAPTURE = TRY_BACKGROUND_PLAYBACK + 1;
        public static final int PLAYBACK_SPEED = TAKE_CAPTURE + 1;
        public static final int VR_DISPLAY_MODE = PLAYBACK_SPEED + 1;
        /**
         * The values run in sequence from START_PLAYBACK = 1; adding one in the middle shifts
         * every later value.
         */
        public static final int LATENCY = VR_DISPLAY_MODE + 1;
        public static final int UPDATE_POSITION = LATENCY + 1;

        public final int what;
        public long arg1;
        public long arg2;
        public Object obj;

        public Action(@Type int type) {
            this(type, 0, 0, null);
        }

        public Action(int type, Object obj) {
            this(type, 0, 0, obj);
        }

        public Action(int type, long arg1) {
            this(type, arg1, 0, null);
        }

        public Action(int type, long arg1, long arg2, Object obj) {
            this.what = type;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.obj = obj;
        }

        public static String nameOf(@Type int type) {
            switch (type) {
                case START_PLAYBACK:
                    return "START_PLAYBACK";
                case RESET:
                    return "RESET";
                case PLAY:
                    return "PLAY";
                case PAUSE:
                    return "PAUSE";
                case REPLAY:
                    return "REPLAY";
                case SEEK_TO:
                    return "SEEK_TO";
                case SEEK_BY:
                    return "SEEK_BY";
                case SKIP_TO_NEXT:
                    return "SKIP_TO_NEXT";
                case RESIZE_SCREEN:
                    return "RESIZE_SCREEN";
                case RESIZE_VIDEO:
                    return "RESIZE_VIDEO";
                case GO_TO:
                    return "GO_TO";
                case HIDE_KEYBOARD:
                    return "HIDE_KEYBOARD";
                case CHANGE_VIDEO_TRACK:
                    return "CHANGE_VIDEO_TRACK";
                case CHANGE_SUBTITLE_TRACK:
                    return "CHANGE_SUBTITLE_TRACK";
                case OPEN:
                    return "OPEN";
                case CLOSE:
                    return "CLOSE";
                case EXIT:
                    return "EXIT";
                case TRY_BACKGROUND_PLAYBACK:
                    return "TRY_BACKGROUND_PLAYBACK";
                case TAKE_CAPTURE:
                    return "TAKE_CAPTURE";
                case PLAYBACK_SPEED:
                    return "PLAYBACK_SPEED";
                case VR_DISPLAY_MODE:
                    return "VR_DISPLAY_MODE";
                case UPDATE_POSITION:
                    return "UPDATE_POSITION";
                default:
                    return "Type:" + type;
            }
        }

        @Override
        public String toString() {
            return "Action{" +
                    "what=" + nameOf(what) +
                    ", arg1=" + arg1 +
                    ", arg2=" + arg2 +
                    ", obj=" + obj +
                    '}';
        }
    }

    public static class PlaybackPosition {
        public final long position;
        public final long bufferedPosition;
        public final long duration;

        public PlaybackPosition(long position, long bufferedPosition, long duration) {
            this.position = position;
            this.bufferedPosition = bufferedPosition;
            this.duration = duration;
        }

        public static PlaybackPosition of(long position, long bufferedPosition, long duration) {
            return new PlaybackPosition(position, bufferedPosition, duration);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PlaybackPosition)) return false;

            PlaybackPosition that = (PlaybackPosition) o;

            if (position != that.position) return false;
            if (bufferedPosition != that.bufferedPosition) return false;
            return duration == that.duration;
        }

        @Override
        public String toString() {
            return "PlaybackPosition{" +
                    "position=" + position +
                    ", bufferedPosition=" + bufferedPosition +
                    ", duration=" + duration +
                    '}';
        }
    }

    public enum PictureInPictureState {
        NONE, IN_TRANSITION, SHOWING
    }

    public static class PlaybackState {
        public final NPlayer.State state;
        public final boolean playWhenReady;

        public PlaybackState(NPlayer.State state, boolean playWhenReady) {
            this.state = state;
            this.playWhenReady = playWhenReady;
        }

        @Override
        public String toString() {
            return "PlaybackState{" +
                    state +
                    ", playWhenReady=" + playWhenReady +
                    '}';
        }
    }

    public enum TapState {
        NORMAL, HOLD, CANCEL
    }

    public static class AdInfo {
        public final long skipOffset;
        public final String link;

        public AdInfo(long skipOffset, String link) {
            this.skipOffset = skipOffset;
            this.link = link;
        }

        @Override
        public String toString() {
            return "AdInfo{ " +
                    "skipOffset=" + skipOffset +
                    ", link=" + link +
                    "}";
        }
    }

    public enum UiComponent {
        BUFFERING,

        VIDEO_LIST,
        MORE,
        CHAT,
        LIKE,
        UPCOMING,

        AD_OVERLAY,
        PREVIEW_OVERLAY,
        VOD_OVERLAY,
        LIVE_OVERLAY,
        LIVE_END_OVERLAY,

        REHEARSAL_OVERLAY,
        SEEK_OVERLAY,
        CONTINUE_OVERLAY,
        COACH_MARK_OVERLAY,
        CARDBOARD_OVERLAY,

        THUMBNAIL_SEEK_OVERLAY,

        RESOLUTION_DIALOG,
        CAPTION_DIALOG,
        CAST_DEVICE_DIALOG,
        SCREEN_RATIO_DIALOG,
        PLAYBACK_SPEED_DIALOG,
        CHAT_LANGUAGE_DIALOG,
        LATENCY_DIALOG,

        STICK_LIST,
        STICK_DETAIL,

        MOMENT_PICK,
        MOMENT_TAIL,
        CONNECT_REAL_LIGHT_STICK,

        ERROR;

        public boolean isPlaybackOverlay() {
            return this == UPCOMING
                    || this == PREVIEW_OVERLAY
                    || this == VOD_OVERLAY
                    || this == LIVE_OVERLAY;
        }

        public boolean isAdOrPreviewOverlay() {
            return this == AD_OVERLAY
                    || this == PREVIEW_OVERLAY
                    || this == VOD_OVERLAY;
        }

        public boolean isDialog() {
            return this == RESOLUTION_DIALOG
                    || this == CAPTION_DIALOG
                    || this == SCREEN_RATIO_DIALOG
                    || this == CAST_DEVICE_DIALOG
                    || this == PLAYBACK_SPEED_DIALOG
                    || this == CHAT_LANGUAGE_DIALOG
                    || this == LATENCY_DIALOG;
        }

        public boolean isPanel() {
            return this == VIDEO_LIST || this == MORE || this == STICK_LIST
                    || this == STICK_DETAIL || this == CONNECT_REAL_LIGHT_STICK || this.isDialog();
        }
    }

    public static class VideoSize {
        public final int width;
        public final int height;
        public final float ratio;

        public VideoSize(int width, int height, float ratio) {
            this.width = width;
            this.height = height;
            this.ratio = ratio;
        }

        /**
         * Falls back to 1 while the size is unknown (-1) or height is 0, avoiding division by
         * zero. For example 1920x1080 with ratio 1 gives about 1.78.
         */
        public float getAspectRatio() {
            if (width == -1 || height == -1 || height == 0) {
                return 1f;
            }
            return width * ratio / height;
        }

        @Override
        public String toString() {
            return "VideoSize{" +
                    "" + width + "x" + height +
                    ", ratio=" + ratio +
                    '}';
        }
    }

    /**
     * Latency mode
     */
    public enum Latency {
        NORMAL(com.naver.vapp.R.string.ull_normal, com.naver.vapp.R.string.ull_normal_description),
        LOW(com.naver.vapp.R.string.ull_fast, com.naver.vapp.R.string.ull_fast_description);

        public int stringResId;
        public int descriptionResId;

        Latency(int stringResId, int descriptionResId) {
            this.stringResId = stringResId;
            this.descriptionResId = descriptionResId;
        }

        public boolean isLowLatency() {
            return this != Latency.NORMAL;
        }
    }

    /**
     * Stick 관련 리스트
     */
    public static class StickList extends ArrayList<Stick> {
        public long getTotalCount() {
            return LightStickCounter.countOf(this);
        }
    }

    public static class CountEffect {
        public final long count;
        public final int stickSeq;

        public CountEffect(long count) {
            this(count, -1);
        }

        public CountEffect(long count, int stickSeq) {
            this.count = count;
            this.stickSeq = stickSeq;
        }

        /**
         * Empty means the initial state: no like count and no stick (stickSeq -1).
         */
        public boolean isEmpty() {
            return count == 0 && stickSeq == -1;
        }

        /**
         * Any non-negative stickSeq makes this a stick effect; the single-argument constructor
         * gives a like effect with seq -1.
         */
        public boolean isStickEffect() {
            return stickSeq >= 0;
        }

        @Override
        public String toString() {
            if (isEmpty()) {
                return "CountEffect: empty";
            } else if (stickSeq < 0) {
                return "CountEffect: like=" + count;
            } else {
                return "CountEffect: stick(#" + stickSeq + ")=" + count;
            }
        }
    }

    /**
     * Runtime retention is required because reset() reads the annotation by reflection.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface IgnoreReset {

    }

    private static class Cache {
        final Object cacheLock = new Object();
        /**
         * Keys are held weakly, so an entry goes away once its Context is no longer strongly
         * reachable; the cached PlaybackContext must therefore not hold that Context strongly.
         */
        final WeakHashMap<Context, PlaybackContext> contexts = new WeakHashMap<>();

        /**
         * One PlaybackContext per Context, created lazily under the lock so two threads asking for
         * the same Context never get two instances.
         */
        private PlaybackContext get(Context context) {
            synchronized (cacheLock) {
                PlaybackContext playbackContext = contexts.get(context);
                if (playbackContext == null) {
                    playbackContext = new PlaybackContext(context);
                    contexts.put(context, playbackContext);
                    LogManager.debug("PlaybackContext", "new PlaybackContext-" + context.getClass().getSimpleName());
                }
                return playbackContext;
            }
        }

        /**
         * Drops every cached instance; a later getInstance for the same Context builds a fresh one
         * with default values.
         */
        private void releaseAll() {
            synchronized (cacheLock) {
                if (contexts.isEmpty()) {
                    return;
                }
                contexts.clear();
                LogManager.debug("PlaybackContext", "release");
            }
        }
    }

    private static final Cache cache = new Cache();

    public static void release() {
        cache.releaseAll();
    }

    public static PlaybackContext getInstance(Context context) {
        return cache.get(context);
    }

    /**
     * Treats the value as seconds: 3 gives 3,000,000 microseconds.
     */
    public static long toMicros(long value) {
        return value * MICROS_PER_SECOND;
    }

    @IgnoreReset
    public final ObservableValue<Boolean> loggedIn = ObservableValue.newEmpty();

    @IgnoreReset
    public final ObservableValue<VideoSource> videoSource = ObservableValue.of(Null.VIDEO_SOURCE);

    public final ObservableValue<VideoSource> selectedVideoSource = ObservableValue.of(Null.VIDEO_SOURCE);

    @IgnoreReset
    public final ObservableValue<VideoModel> video = ObservableValue.of(Null.VIDEO);

    public final ObservableValue<ChannelModel> channel = ObservableValue.of(Null.CHANNEL);

    public final ObservableValue<PlaybackSource> playbackSource = ObservableValue.of(Null.PLAYBACK_SOURCE);

    public final ObservableValue<Product> product = ObservableValue.of(Null.PRODUCT);

    public final ObservableValue<List<Product>> products = ObservableValue.of(Collections.emptyList());

    public final ObservableValue<NoticeLegacy> notice = ObservableValue.of(Null.NOTICE);

    public final ObservableValue<String> chatLanguage = ObservableValue.of("");

    public final ObservableValue<String> selectedSubtitleId = ObservableValue.of("");

    public final ObservableValue<List<TrackInfo>> audioTracks = ObservableValue.of(Collections.emptyList());

    public final ObservableValue<List<TrackInfo>> subtitleTracks = ObservableValue.of(Collections.emptyList());

    @IgnoreReset
    public final ObservableValue<Latency> latency = ObservableValue.of(Latency.NORMAL);

    public final ObservableValue<Float> playbackSpeed = ObservableValue.of(1.0f);

    public final ObservableValue<TrackInfo> downstreamTrack = ObservableValue.newEmpty();

    public final ObservableValue<Long> likeCount = ObservableValue.of(0L);

    public final ObservableValue<Long> playCount = ObservableValue.of(0L);

    public final ObservableValue<Long> chatCount = ObservableValue.of(0L);

    public final ObservableValue<Long> bitrate = ObservableValue.of(-1L);

    public final ObservableValue<Long> sourceDuration = ObservableValue.of(-1L);

    public final ObservableValue<PlaybackState> playbackState = ObservableValue.of(new PlaybackState(NPlayer.State.IDLE, false));

    public final ObservableValue<Integer> videoScaleType = ObservableValue.of(0);

    public final ObservableValue<Long> viewerCount = ObservableValue.of(0L);

    public final ObservableValue<Long> positionOffset = ObservableValue.of(0L);

    public final ObservableValue<Long> lastPosition = ObservableValue.of(0L);

    /**
     * A new stick list is treated as unchanged when ListUtils.compare finds it equal by stick seq
     * and count.
     */
    public final ObservableValue<StickList> sticks = ObservableValue.withComparator(
            new StickList(), (a, b) ->
                    ListUtils.compare(a, b, ModelComparators.STICK_SEQ_WITH_COUNT));

    public final ObservableValue<Stick> activeStick = ObservableValue.of(Null.STICK);

    public final ObservableValue<Boolean> stickSet = ObservableValue.of(Null.NONSET);

    public final ObservableValue<String> selectedVideoId = ObservableValue.of("");

    public final ObservableValue<TapState> tapState = ObservableValue.of(TapState.NORMAL);

    public final ObservableValue<PlaybackPosition> playbackPosition =
            new ObservableValue<>(PlaybackPosition.of(0, 0, -1));

    public final ObservableValue<Long> seekTarget = ObservableValue.of(-1L);

    public final ObservableValue<Boolean> autoPlay = ObservableValue.of(DEFAULT_TRUE);

    public final ObservableValue<Integer> zoomLevel = ObservableValue.of(0);

    public final ObservableValue<PlaybackState> livePlaybackState =
            ObservableValue.of(new PlaybackState(NPlayer.State.IDLE, false));

    public final ObservableValue<VideoSize> videoSize = ObservableValue.of(new VideoSize(-1, -1, 1f));

    public final ObservableValue<VLivePlayer.Timeline> timeline = ObservableValue.of(VLivePlayer.Timeline.NONE);

    public final ObservableValue<Throwable> playbackException = ObservableValue.of(Null.EXCEPTION);

    @IgnoreReset
    public final ObservableValue<Boolean> isForeground = ObservableValue.of(DEFAULT_FALSE);

    @IgnoreReset
    public final ObservableValue<Boolean> isRetrying = ObservableValue.of(DEFAULT_FALSE);

    @IgnoreReset
    public final ObservableValue<Boolean> fullscreen = ObservableValue.of(DEFAULT_FALSE);

    @IgnoreReset
    public final ObservableValue<Boolean> hasWindowFocus = ObservableValue.of(DEFAULT_TRUE);

    public final ObservableValue<Integer> openCount = ObservableValue.of(0);

    @IgnoreReset
    public final ObservableValue<Boolean> isTemporaryError = ObservableValue.newEmpty();

    @IgnoreReset
    public final ObservableValue<Boolean> isInitialized = ObservableValue.newEmpty();

    @IgnoreReset
    public final ObservableValue<Integer> retryCount = ObservableValue.of(0);

    @IgnoreReset
    public final ObservableValue<Float> playerScale = ObservableValue.of(1f);

    public final ObservableValue<Bitmap> capturedFrame = ObservableValue.newEmpty();

    @IgnoreReset
    public final ObservableValue<PictureInPictureState> pictureInPictureState = ObservableValue.of(PictureInPictureState.NONE);

    @IgnoreReset
    public final ObservableValue<Boolean> isMultiWindowMode = ObservableValue.of(DEFAULT_FALSE);

    @IgnoreReset
    public final ObservableValue<Boolean> isOverlayHidden = ObservableValue.of(DEFAULT_FALSE);

    public final ObservableValue<Boolean> isSeekPreviewing = ObservableValue.of(DEFAULT_FALSE);

    public final ObservableValue<Boolean> isKeyboardVisible = ObservableValue.of(DEFAULT_FALSE);

    public final ObservableValue<Long> remainingAdTime = ObservableValue.of(0L);

    public final ObservableValue<Boolean> isCastingActive = ObservableValue.of(DEFAULT_FALSE);

    public final ObservableValue<Boolean> isPreviewReady = ObservableValue.of(DEFAULT_FALSE);

    public final ObservableValue<TimeBarScrubbingInfo> scrubbingInfo = ObservableValue.of(new TimeBarScrubbingInfo());

    public final ObservableValue<PlayInfoSpriteModel> spriteInfo = ObservableValue.of(Null.SPIRTE);

    public final ObservableValue<Integer> dragProgress = ObservableValue.of(0);

    public final ObservableValue<Boolean> isTapLocked = ObservableValue.of(DEFAULT_FALSE);

    public final ObservableValue<Boolean> isAdSkippable = ObservableValue.of(DEFAULT_FALSE);

    public final ObservableValue<AdInfo> adInfo = ObservableValue.of(new AdInfo(0, null));

    /**
     * The comparator decides whether a new value counts as a change: equal count and stickSeq
     * compare as 0. A null value sorts after any non-null one.
     */
    public final ObservableValue<CountEffect> countEffect = ObservableValue.withComparator(
            new CountEffect(0), (a, b) -> {
                if (a == b)
                    return 0;
                if (a == null)
                    return 1;
                if (b == null)
                    return -1;
                // For example count 5 vs 3 gives diff 2, mapped to 1; the sign is clamped to
                // -1/0/1 rather than returned as a long.
                long diff = a.count - b.count;
                if (diff == 0) {
                    diff = a.stickSeq - b.stickSeq;
                }
                return (diff == 0) ? 0 : (diff < 0 ? -1 : 1);
            });

    public final ObservableMap<String, Object> extras = new ObservableMap<>();

    private void log(String name, Object value) {
        if (name == null) {
            logObject(value);
        } else {
            traceLogger.verbose(name + ": " + value);
        }
    }

    private void logObject(Object value) {
        traceLogger.verbose(value.toString());
    }

    /**
     * Any positive open count counts as opened; 0 or less is closed.
     */
    private static String toOpenedName(Integer value) throws Exception {
        return value > 0 ? "opened" : "closed";
    }

    private static String toOrientationName(Boolean value) throws Exception {
        return value ? "portrait" : "landscape";
    }

    private static String toMaximizedName(Boolean value) throws Exception {
        return value ? "maximized" : "minimized";
    }

    private void logPipMode(PictureInPictureState value) throws Exception {
        log("PIP mode", value);
    }

    private void logLikeCount(Long value) throws Exception {
        log("Like count", value);
    }

    private void logChatCount(Long value) throws Exception {
        log("Chat count", value);
    }

    private void logPlayCount(Long value) throws Exception {
        log("Play count", value);
    }

    private void logBitrate(Long value) throws Exception {
        log("Bitrate", value);
    }

    private void logKeyboard(String value) throws Exception {
        log("Keyboard", value);
    }

    private void logLoggedIn(Boolean value) throws Exception {
        log("loggedIn", value);
    }

    private void logMediaCasting(Boolean value) throws Exception {
        log("Media casting", value);
    }

    private void logMultiWindowMode(Boolean value) throws Exception {
        log("Multi Window mode", value);
    }

    private void logChatLanguage(String value) throws Exception {
        log("chatLanguage", value);
    }

    private void logVideoId(String value) throws Exception {
        log("selected video id", value);
    }

    private void logSubtitleId(String value) throws Exception {
        log("selected subtitle id", value);
    }

    private void logPlaybackSpeed(Float value) throws Exception {
        log("Playback Speed", value);
    }

    private void logProducts(List<Product> products) throws Exception {
        log("products", products);
    }

    private void logSubtitleTracks(List<TrackInfo> products) throws Exception {
        log("Subtitle tracks", products);
    }

    private void logLatency(Latency latency) throws Exception {
        log("Latency", latency);
    }

    private void logTimeline(VLivePlayer.Timeline timeline) throws Exception {
        log("timeline", timeline);
    }

    private void logWatchMode(Boolean value) throws Exception {
        log("watch mode", value);
    }

    private void logVideoTracks(List<TrackInfo> value) throws Exception {
        log("Video tracks", value);
    }

    private void logVideoScaleType(Integer value) throws Exception {
        logObject("Video scale type: " + ScalableFrameLayout.describeScaleType(value));
    }

    private void logActiveStick(Stick value) throws Exception {
        log("Active Stick", value);
    }

    private void logCountEffect(CountEffect value) throws Exception {
        log("Running Count Effect", value);
    }

    private void logStickList(StickList value) throws Exception {
        log("Stick list", value);
    }

    private void logTapState(TapState value) throws Exception {
        log("Tap state", value);
    }

    private void logError(Throwable value) throws Exception {
        log("Error", value);
    }

    private void logOrientation(String value) throws Exception {
        log("Orientation", value);
    }

    private void logDownstream(TrackInfo value) throws Exception {
        log("Downstream", value);
    }

    private void logProduct(Product value) throws Exception {
        log("product", value);
    }

    /**
     * Assumes first is a UiComponent and second a Boolean; other types fail with
     * ClassCastException.
     */
    private void logComponent(Pair component) throws Exception {
        log("UI:" + ((UiComponent) component.first).name(), ((Boolean) component.second) ? "show" : "hide");
    }

    private void logSlideOffset(Float slideOffset) throws Exception {
        log("Popup player slide offset", slideOffset);
    }

    private void logNotice(NoticeLegacy value) throws Exception {
        log("Notice", value);
    }

    private void logChannel(ChannelModel value) throws Exception {
        log("channel", value);
    }

    private void logVideoSource(VideoSource value) throws Exception {
        log("source", value);
    }

    private void logVideo(VideoModel value) throws Exception {
        log("video", value);
    }

    private void logCapturedFrame(Bitmap value) throws Exception {
        log("Captured Frame", value);
    }

    private void logEvent(Event value) throws Exception {
        log("Event", value);
    }

    public boolean isAnyPanelShowing() {
        for (UiComponent each : componentStates.keySet()) {
            if (each.isPanel()) {
                Boolean visible = componentStates.get(each);
                if (Boolean.TRUE.equals(visible)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isActivityForeground() {
        return isForeground.getValue();
    }

    public boolean isPortrait() {
        int width = videoSize.getValue().width;
        int height = videoSize.getValue().height;

        // Real video dimensions take priority; the model's flag is used only before a size is
        // known.
        if (width > 0 && height > 0) {
            return height > width;
        }
        if (video.differs(Null.VIDEO)) {
            return VideoModelKt.isPortrait(video.getValue());
        }
        return false;
    }

    public boolean isFullscreen() {
        return fullscreen.getValue();
    }

    /**
     * Ready only in the VOD/LIVE-style timeline, with no overlay hidden, coach mark, seek preview,
     * keyboard or casting, and the player buffering or ready.
     */
    public boolean isPlaybackReady() {
        PlaybackState playbackState = livePlaybackState.getValue();
        return timeline.getValue().isPlaybackState()
                && !isOverlayHidden.getValue()
                && !isAnyComponentShown(UiComponent.COACH_MARK_OVERLAY)
                && !isSeekPreviewing.getValue()
                && !isKeyboardVisible.getValue()
                && (playbackState.state == NPlayer.State.BUFFERING || playbackState.state == NPlayer.State.READY)
                && !isCastingActive.getValue();
    }

    public boolean isVodOrLive() {
        VLivePlayer.Timeline t = timeline.getValue();
        return t == VLivePlayer.Timeline.VOD || t == VLivePlayer.Timeline.LIVE;
    }

    public void requestOpen() {
        actionSubject.onNext(new Action(Action.OPEN));
    }

    public void requestPause() {
        actionSubject.onNext(new Action(Action.PAUSE));
    }

    public void requestPlay() {
        actionSubject.onNext(new Action(Action.PLAY));
    }

    public void requestReplay() {
        actionSubject.onNext(new Action(Action.REPLAY));
    }

    public void clearVideoSource() {
        reset(null);
    }

    public void requestSkipToNext() {
        actionSubject.onNext(new Action(Action.SKIP_TO_NEXT));
    }

    public void requestBackgroundPlayback() {
        actionSubject.onNext(new Action(Action.TRY_BACKGROUND_PLAYBACK));
    }

    public boolean isNormalScreen() {
        return !isScaledDown() && !isInPictureInPicture();
    }

    public boolean isInPictureInPicture() {
        return pictureInPictureState.getValue() != PictureInPictureState.NONE;
    }

    public boolean isScaledDown() {
        return playerScale.getValue() < 1f;
    }

    public boolean isOpened() {
        return openCount.getValue() > 0;
    }

    public boolean isLiveVideo() {
        return video.differs(Null.VIDEO) && VideoModelKt.isLive(video.getValue());
    }

    public boolean isRetrying() {
        return isRetrying.getValue();
    }

    /**
     * Uses livePlaybackState, not playbackState; playWhenReady alone is not enough while the
     * player is idle or ended.
     */
    public boolean isPlayingWhenReady() {
        return isBufferingOrReady() && livePlaybackState.getValue().playWhenReady;
    }

    public boolean isBufferingOrReady() {
        NPlayer.State state = livePlaybackState.getValue().state;
        return state == NPlayer.State.BUFFERING || state == NPlayer.State.READY;
    }

    public Observable<Pair<UiComponent, Boolean>> getComponentObservable() {
        return componentSubject;
    }

    public Observable<Event> observeEvents() {
        return eventSubject;
    }

    /**
     * The UPDATE_POSITION action is sent first so a synchronous handler can update
     * playbackPosition before it is read; if no handler runs synchronously the previous value is
     * returned.
     */
    public PlaybackPosition refreshPlaybackPosition() {
        actionSubject.onNext(new Action(Action.UPDATE_POSITION));
        return playbackPosition.getValue();
    }

    /**
     * The Null placeholders are turned into null for callers; the same applies to the getters
     * below.
     */
    public PlaybackSource getPlaybackSource() {
        return playbackSource.matches(Null.PLAYBACK_SOURCE) ? null : playbackSource.getValue();
    }

    public Product getProduct() {
        return product.matches(Null.PRODUCT) ? null : product.getValue();
    }

    public VideoSource getVideoSource() {
        return videoSource.matches(Null.VIDEO_SOURCE) ? null : videoSource.getValue();
    }

    public VideoModel getVideo() {
        return video.matches(Null.VIDEO) ? null : video.getValue();
    }

    public void hideAllComponents() {
        // Iterates only components that have been shown or hidden at least once; never-touched
        // components are not in the map.
        for (UiComponent each : componentStates.keySet()) {
            hideComponent(each);
        }
    }

    public boolean hideAnyPanel() {
        boolean hidden = false;
        for (UiComponent each : componentStates.keySet()) {
            if (each.isPanel()) {
                // hideComponent is called before the OR so every panel is hidden; with "hidden ||
                // ..." the loop would stop hiding after the first success.
                hidden = hideComponent(each) || hidden;
            }
        }
        return hidden;
    }

    public void requestHideKeyboard() {
        actionSubject.onNext(new Action(Action.HIDE_KEYBOARD));
    }

    public boolean isAnyDialogShowing() {
        for (UiComponent each : componentStates.keySet()) {
            if (each.isDialog()) {
                Boolean visible = componentStates.get(each);
                if (Boolean.TRUE.equals(visible)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSeekPreviewing() {
        return isSeekPreviewing.getValue();
    }

    public boolean isKeyboardVisible() {
        return isKeyboardVisible.getValue();
    }

    public void reset(VideoSource source) {
        logger.info("reset...");

        // A null source (clearVideoSource) resends the current source and video rather than
        // replacing them; both carry @IgnoreReset, so this is the only place reset touches them.
        if (source == null) {
            videoSource.resend();
            video.resend();

        } else {
            // The video is resent only when the new source points at a different video sequence;
            // the same video keeps its value and its subscribers get no extra emission from this
            // step.
            if (ModelComparators.VIDEO_SEQ.compare(source.getVideo(), video.getValue()) != 0) {
                video.resend();
            }
            // getAndSet stores the new source; videoSource is excluded from the field loop below
            // by @IgnoreReset.
            videoSource.getAndSet(source);
        }

        // Every public field whose declared type is exactly ObservableValue and that lacks
        // @IgnoreReset is resent; ObservableMap fields and fields declared as subtypes are skipped
        // by this check, so a new field must be an ObservableValue without @IgnoreReset to take
        // part in reset.
        Field[] fields = PlaybackContext.class.getFields();
        for (Field each : fields) {
            if (each.getAnnotation(IgnoreReset.class) != null) {
                continue;
            }
            if (each.getType() == ObservableValue.class) {
                try {
                    ObservableValue observableValue = (ObservableValue) each.get(this);
                    observableValue.resend();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // latency carries @IgnoreReset so the loop above skips it; it is set back to NORMAL
        // explicitly here instead.
        latency.setValue(Latency.NORMAL);
        extras.clear();

        // RESET is published only after every value has been resent and extras cleared, so
        // observers reacting to RESET see the state after the reset.
        actionSubject.onNext(new Action(Action.RESET));

        logger.info("reset...done");
    }

    /**
     * With no types given, every action is delivered.
     */
    public Observable<Action> observeActions(@Action.Type int... actions) {
        if (actions.length == 0) {
            return actionSubject;
        }
        return actionSubject.filter(action -> {
            for (int each : actions) {
                if (action.what == each) {
                    return true;
                }
            }
            return false;
        });
    }

    public void startPlayback(VideoSource source) {
        sendStartPlayback(source, true);
    }

    /**
     * arg1 carries autoPlay as 1 or 0, and obj carries the source.
     */
    public void sendStartPlayback(VideoSource source, boolean autoPlay) {
        actionSubject.onNext(new Action(
                Action.START_PLAYBACK, autoPlay ? 1 : 0, 0, source));
    }

    public void requestSeekTo(long position) {
        actionSubject.onNext(new Action(Action.SEEK_TO, position));
    }

    public void requestSeekBy(long amount) {
        actionSubject.onNext(new Action(Action.SEEK_BY, amount));
    }

    /**
     * The boolean goes to the Object constructor and is boxed into obj, not arg1.
     */
    public void requestScreenResize(boolean maximized) {
        actionSubject.onNext(new Action(Action.RESIZE_SCREEN, maximized));
    }

    public void requestVideoResize(int type) {
        sendVideoResize(type, 0);
    }

    public void sendVideoResize(int type, long duration) {
        actionSubject.onNext(new Action(Action.RESIZE_VIDEO, type, duration, null));
    }

    public void navigateTo(Screen screen) {
        navigateTo(screen, (Bundle) null);
    }

    public void navigateTo(Screen screen, Bundle args) {
        navigateTo(screen, 0, args);
    }

    /**
     * The screen is sent as its ordinal in arg1, so reordering Screen changes what receivers
     * decode.
     */
    public void navigateTo(Screen screen, int flags, Bundle args) {
        actionSubject.onNext(new Action(
                Action.GO_TO, screen.ordinal(), flags, args));
    }

    public void requestChangeVideoTrack(String trackId) {
        actionSubject.onNext(new Action(Action.CHANGE_VIDEO_TRACK, trackId));
    }

    public void requestChangeSubtitle(String trackId) {
        actionSubject.onNext(new Action(Action.CHANGE_SUBTITLE_TRACK, trackId));
    }

    public void requestClose() {
        actionSubject.onNext(new Action(Action.CLOSE));
    }

    public void requestExit() {
        actionSubject.onNext(new Action(Action.EXIT));
    }

    /**
     * LATENCY is left out of the Type annotation and nameOf, so it shows in logs as "Type:" plus
     * its number.
     */
    public void requestLatency(Latency latency) {
        actionSubject.onNext(new Action(Action.LATENCY, latency));
    }

    /**
     * The placeholder is compared by reference.
     */
    public Stick getActiveStick() {
        Stick stick = activeStick.getValue();
        return stick == Null.STICK ? null : stick;
    }

    public Stick findStick(int stickSeq) {
        return ListUtils.findFirst(sticks.getValue(), (Predicate<Stick>) stick -> stick.stickSeq == stickSeq);
    }

    public void updateStick(Stick stick) {
        if (stick == null) {
            return;
        }
        // The stored list is modified in place and then set again; the replacement only happens if
        // a stick with the same seq is already present, otherwise nothing changes.
        StickList list = sticks.getValue();
        int index = ListUtils.indexOfMatch(list, each -> each.stickSeq == stick.stickSeq);
        if (index < 0) {
            return;
        }
        list.set(index, stick);
        // Because the list object is the same instance, whether getAndSet notifies depends on the
        // comparator.
        sticks.getAndSet(list);
    }

    /**
     * Errors that are not PlaybackError are wrapped as TEMPORARY or NETWORK according to
     * isTemporaryError. isTemporaryError starts empty, so its value should be set before reaching
     * this branch.
     */
    public PlaybackError getPlaybackError() {
        Throwable error = playbackException.getValue();
        if (error == Null.EXCEPTION) {
            return null;
        } else if (error instanceof PlaybackError) {
            return (PlaybackError) error;
        }
        return new PlaybackError(isTemporaryError.getValue() ? PlaybackError.Reason.TEMPORARY : PlaybackError.Reason.NETWORK, error);
    }

    public Observable<Object> observeComponentShown(UiComponent component) {
        return getComponentObservable()
                .filter(pair -> pair.first == component && pair.second)
                .cast(Object.class);
    }

    public Observable<Object> observeComponentHidden(UiComponent component) {
        return getComponentObservable()
                .filter(pair -> pair.first == component && !pair.second)
                .cast(Object.class);
    }

    public void setPlaybackSpeed(float speed) {
        playbackSpeed.setValue(speed);
        // The speed goes to the Object constructor and is boxed into obj, not arg1.
        actionSubject.onNext(new Action(Action.PLAYBACK_SPEED, speed));
    }

    /**
     * The mode goes to the long constructor and is sent in arg1.
     */
    public void requestVrDisplayMode(int mode) {
        actionSubject.onNext(new Action(Action.VR_DISPLAY_MODE, mode));
    }

    /**
     * The Null.EXCEPTION placeholder is filtered out, so subscribers see only real errors.
     */
    public Observable<Throwable> observeErrors() {
        return playbackException.filter(e -> e != Null.EXCEPTION);
    }

    /**
     * Only a rental product with no rights, on a video that is not public to channel plus, is
     * restricted; with no product or no video the result is false.
     */
    public boolean isRentalRestricted() {
        Product product = getProduct();
        if (product == null) {
            return false;
        }
        boolean restricted = false;
        Product current = getProduct();
        VideoModel currentVideo = getVideo();
        if (current != null) {
            ProductMeta data = current.data;
            // rental product without rights, on a video that is not public to channel plus
            if (data != null && data.rentalYn && !current.hasRights() && currentVideo != null
                    && !currentVideo.getChannelPlusPublicYn()) {
                restricted = true;
            }
        }
        return restricted;
    }

    public void postEvent(Event event) {
        eventSubject.onNext(event);
    }

    public void requestCapture(int width, int height) {
        actionSubject.onNext(new Action(Action.TAKE_CAPTURE, width, height, null));
    }

    public boolean setComponentVisible(UiComponent component, boolean visible) {
        return setComponentState(component, visible, null);
    }

    public boolean hideComponent(UiComponent component) {
        return setComponentVisible(component, false);
    }

    /**
     * NOW_TAG is passed as the component arg; it marks this hide to whoever reads getComponentArg.
     */
    public boolean hideComponentNow(UiComponent component) {
        return setComponentState(component, false, NOW_TAG);
    }

    public boolean showComponent(UiComponent component) {
        return setComponentVisible(component, true);
    }

    public boolean showComponentWith(UiComponent component, Object arg) {
        return setComponentState(component, true, arg);
    }

    public Object getComponentArg(UiComponent component) {
        return componentArgs.get(component);
    }

    /**
     * Returns true only when the visibility actually changed or the component is seen for the
     * first time; the arg is stored either way, so calling again with the same visibility replaces
     * the arg without emitting.
     */
    public boolean setComponentState(UiComponent component, boolean visible, Object arg) {

        boolean changed = false;
        if (componentStates.containsKey(component)) {
            // The map holds Boolean and visible is boolean, so this compares by unboxing rather
            // than by reference.
            if (componentStates.get(component) != visible) {
                componentStates.put(component, visible);
                changed = true;
            }
        } else {
            componentStates.put(component, visible);
            changed = true;
        }
        componentArgs.put(component, arg);

        // Only changes are published, so observers of getComponentObservable never receive two
        // equal states in a row for one component.
        if (changed) {
            componentSubject.onNext(Pair.<UiComponent, Boolean>create(component, visible));
        }

        return changed;
    }

    public Observable<Boolean> observeComponents(UiComponent... components) {
        return getComponentObservable()
            .filter(pair -> {
                for (UiComponent each : components) {
                    if (each == pair.first) {
                        return true;
                    }
                }
                return false;
            })
            .map(pair -> pair.second);
    }

    public boolean isAnyComponentShown(UiComponent... components) {
        for (UiComponent each : components) {
            if (Boolean.TRUE.equals(componentStates.get(each))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subjects and maps are created here, so they are ready before getInstance returns the
     * instance.
     */
    @SuppressLint("CheckResult")
    private PlaybackContext(Context context) {
        String name = context.getClass().getSimpleName();

        logger = Logger.create(PlaybackContext.class);
        traceLogger = Logger.create(PlaybackContext.class);
        logger.setPrefix("(" + name + ") ");
        traceLogger.setPrefix("(" + name + ")...trace... ");

        eventSubject = PublishSubject.create();
        actionSubject = PublishSubject.create();
        componentSubject = PublishSubject.create();
        componentStates = new HashMap<>();
        componentArgs = new HashMap<>();

        // Starts from the current login state; later changes must be set by whoever observes
        // login.
        loggedIn.setValue(LoginManager.isLoggedIn());
        latency.setValue(Latency.NORMAL);

        if (context instanceof RxActivity) {
            final RxActivity activity = (RxActivity) context;
            isForeground.setValue(activity.isForeground());
            hasWindowFocus.setValue(activity.hasWindowFocus());

            // isInPictureInPictureMode and isInMultiWindowMode exist from API 24; on older devices
            // the defaults NONE and false stay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pictureInPictureState.setValue(activity.isInPictureInPictureMode() ?
                        PictureInPictureState.SHOWING : PictureInPictureState.NONE);
                isMultiWindowMode.setValue(activity.isInMultiWindowMode());
            }
        }
    }

    private final Logger logger;

    private final Logger traceLogger;

    private final PublishSubject<Event> eventSubject;

    private final PublishSubject<Action> actionSubject;

    private final PublishSubject<Pair<UiComponent, Boolean>> componentSubject;

    private final Map<UiComponent, Boolean> componentStates;

    private final Map<UiComponent, Object> componentArgs;

}
