package com.naver.media.nplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.background.BackgroundPlayer;
import com.naver.media.nplayer.core.R;
import com.naver.media.nplayer.decorator.SurfaceViewPlayer;
import com.naver.media.nplayer.decorator.TextureViewPlayer;
import com.naver.media.nplayer.decorator.ViewHolderPlayer;
import com.naver.media.nplayer.factory.DefaultFactory;
import com.naver.media.nplayer.service.PlaybackServiceController;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.subtitle.Subtitle;
import com.naver.media.nplayer.ui.ScalableFrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

/**
 * Media view that owns at most one NPlayer at a time, keeps volume, seek, play-when-ready and
 * scale settings while no player exists, and applies them to each new player in prepareInternal.
 */
public class NPlayerView extends FrameLayout implements NPlayer {

    private static final String TAG = NPlayerView.class.getSimpleName();
    private static final boolean debugEnabled = false;
    /** @deprecated Use {@link #setScaleType} */
    @Deprecated
    public static final int RESIZE_MODE_FIT = 0;
    /** @deprecated Use {@link #setScaleType} */
    @Deprecated
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    /** @deprecated Use {@link #setScaleType} */
    @Deprecated
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    /** @deprecated Use {@link #setScaleType} */
    @Deprecated
    public static final int RESIZE_MODE_FILL = 3;
    /**
     * @deprecated Use {@link #setScaleType}
     */
    @Deprecated
    public static final int RESIZE_MODE_ZOOM = 4;

    /**
     * Default Factory used in {@link NPlayerView} when no factory is specified by {@link #setFactory}.
     * You can set this by {@link #setDefaultFactory}.
     */
    private static volatile Factory defaultFactory = DefaultFactory.FACTORY;

    private final ProxyListener proxyListener = new ProxyListener();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EventDispatcher eventDispatcher = new EventDispatcher(handler);
    private float volume;
    private ScalableFrameLayout rootFrame;
    @Nullable
    private NPlayer player;
    @Nullable
    private View surfaceView;
    private View surface;
    @Nullable
    private Source source;
    @Nullable
    private View overlayView;
    private float aspectRatio;
    private float defaultVolume;
    private boolean prepared;
    private int scaleType;
    private int defaultScaleType;
    private boolean reusePlayer;
    private long scaleAnimationDuration;

    @Nullable
    private Factory factory;
    /**
     * A value of -1 means no seek is pending; any value of 0 or more is applied once, before the
     * next setSource, and then cleared.
     */
    private long pendingSeekPosition = -1;
    @Nullable
    private SubtitleListener subtitleListener;
    private boolean playWhenReady;
    @Nullable
    private Factory lastFactory;

    public NPlayerView(Context context) {
        this(context, null);
    }

    public NPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor the constructor returns here, so rootFrame stays null and none of
        // the playback methods may be used.
        if (isInEditMode()) {
            // Show a placeholder image in edit mode.
            ImageView image = new ImageView(context);
            image.setImageResource(R.drawable.defaultDrawable);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            return;
        }

        this.volume = 1;
        this.rootFrame = new ScalableFrameLayout(context);
        // This reads the gravity field, whose initializer runs before this constructor body, so
        // the value used is Gravity.CENTER.
        rootFrame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity));
        addView(rootFrame);

        this.defaultVolume = 1;
        boolean useSurfaceView = false;
        this.defaultScaleType = 0;
        if (attrs != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.styleableAttributes, 0, 0);
            try {
                // The scale-type attribute takes precedence; the deprecated resize-mode attribute
                // is read only when it is absent, and is converted through toScaleType.
                int defaultScaleType = array.getInt(R.styleable.quaternaryIndex, -1);
                if (defaultScaleType == -1) {
                    int defaultResizeMode = array.getInt(R.styleable.primaryIndex, -1);
                    if (defaultResizeMode != -1) {
                        defaultScaleType = toScaleType(defaultResizeMode);
                    }
                }

                if (defaultScaleType != -1) {
                    this.defaultScaleType = defaultScaleType;
                }

                useSurfaceView = array.getBoolean(R.styleable.tertiaryIndex, useSurfaceView);
                reusePlayer = array.getBoolean(R.styleable.secondaryIndex, reusePlayer);
            } finally {
                array.recycle();
            }
        }

        // This surface is created early only when the attribute asks for it; otherwise
        // updateSurface supplies the view once a player exists.
        if (useSurfaceView) {
            createSurface(context);
        }

        this.scaleAnimationDuration = 250;
        // This passes the local variable, which is -1 when neither attribute was set, and not the
        // defaultScaleType field, which holds 0 in that case.
        setScaleType(defaultScaleType);
    }

    // Maps a deprecated resize mode to a scale type.
    private static int toScaleType(int oldResizeMode) {
        // The mapping loses information: FILL and ZOOM both map to 4, and any unknown mode falls
        // back to 0.
        switch (oldResizeMode) {
            case RESIZE_MODE_FIXED_WIDTH:
                return 1;
            case RESIZE_MODE_FIXED_HEIGHT:
                return 2;
            case RESIZE_MODE_FILL:
            case RESIZE_MODE_ZOOM:
                return 4;
            default:
                return 0;
        }
    }

    // Maps a scale type to a deprecated resize mode.
    private static int toResizeMode(int scaleType) {
        // toScaleType and toResizeMode are not inverses. FILL becomes 4 and then maps back to
        // ZOOM, and scale types 3 and 5 have no exact resize mode.
        switch (scaleType) {
            case 1:
                return RESIZE_MODE_FIXED_WIDTH;
            case 2:
                return RESIZE_MODE_FIXED_HEIGHT;
            case 4:
            case 5:
                return RESIZE_MODE_ZOOM;
            default:
                return RESIZE_MODE_FIT;
        }
    }

    @SuppressLint("NewApi")
    private void createSurface(Context context) {
        // Picks a TextureView when the protocol check passes, otherwise a SurfaceView. Both fill
        // rootFrame and become the current surface.
        surface = Compat.isProtocolSupported(true)
                ? new TextureView(context)
                : new SurfaceView(context);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        surface.setLayoutParams(params);
        surfaceView = surface;
        rootFrame.addView(surface);
    }

    @Override
    public void setSurface(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public NPlayer.Factory getFactory() {
        return factory;
    }

    public void setFactory(@Nullable Factory factory) {
        this.factory = factory;
    }

    /**
     * prepared is set before player creation succeeds, so it stays true even when no player can be
     * built.
     */
    private void prepareInternal(@NonNull Source source, @Nullable Factory factory) {
        Debug.verbose(TAG, "prepareInternal: source=" + source + ", factory=" + factory);
        prepared = true;
        this.source = source;

        NPlayer oldPlayer = player;
        NPlayer newPlayer = createPlayer(oldPlayer, source, factory);
        // When no player can be built, the error is posted to the handler rather than dispatched
        // right away, so listeners hear of it after this call returns. The previous player and the
        // stored state are left in place.
        if (newPlayer == null) {
            Debug.warn(TAG, "create: No such players are available for '" + source);
            handler.post(this::reportNotSupported);
            return;
        }

        // The old player is only released when a different instance is returned. A reused player
        // keeps running and simply gets the new source.
        if (newPlayer != oldPlayer) {
            onPlayerChanged(newPlayer, oldPlayer);
            if (player != null) {
                player.removeEventListener(proxyListener);
                player.release();
            }

            player = newPlayer;
        }

        player.removeEventListener(proxyListener);
        player.addEventListener(proxyListener);
        player.setSubtitleListener(proxyListener);

        // If no surface view is available, preparation stops here; the unknown-error report has
        // already been posted, and no source is handed to the player.
        if (!updateSurface("initial")) {
            return;
        }

        updateOverlay("initial");

        if (isCustomLayout() || shouldResetFrameOnPrepare()) {
            rootFrame.setScaleTypeAndRatio(scaleType, aspectRatio);
        }

        player.setVolume(volume);

        // A seek requested before any player existed is applied ahead of setSource and cleared, so
        // it cannot run a second time on the next prepare.
        if (pendingSeekPosition >= 0) {
            player.seekTo(pendingSeekPosition);
            pendingSeekPosition = -1;
        }

        player.setSource(source);
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * Whether each prepare resets the frame to this view's scale type and ratio even when the
     * layout is not custom; subclasses (auto-playing views) turn it on.
     */
    protected boolean shouldResetFrameOnPrepare() {
        return false;
    }

    public boolean isPlayingInBackground() {
        if (BackgroundPlayer.applyPlayOnBackground(this, true)) {
            return true;
        }

        Object ret = invoke(PlaybackServiceController.BACKGROUND_PLAYBACK_ACTION);
        return ret instanceof Boolean && (boolean) ret;
    }

    /**
     * Creates a player for the source, or re-uses the existing one when allowed.
     */
    @Nullable
    public NPlayer createPlayer(NPlayer existingPlayer, Source source, Factory factory) {
        // The factory is chosen in this order: the argument, then the instance factory, then the
        // static default.
        Factory playerFactory = factory;
        if (playerFactory == null) {
            playerFactory = this.factory != null ? this.factory : defaultFactory;
        }

        // A player is reused only when reusePlayer is set and a player already exists. An explicit
        // factory equal to lastFactory always reuses it. With no explicit factory, it is reused
        // when lastFactory scores the source at least as high as the current factory. For example,
        // scores of 5 against 5 mean the player is reused.
        if (reusePlayer) {
            int score = playerFactory.score(source);
            if (existingPlayer != null) {
                Factory overrideFactory = this.lastFactory;
                if (factory != null) {
                    if (factory == overrideFactory) {
                        Debug.info(TAG, "re-use previous player: " + source + ", player=" + existingPlayer);
                        return existingPlayer;
                    } else {
                        overrideFactory = null;
                    }
                }
                if (overrideFactory != null) {
                    if (overrideFactory.score(source) >= score) {
                        Debug.info(TAG, "re-use previous player: " + source + ", player=" + existingPlayer);
                        return existingPlayer;
                    }
                }
            }
        }

        NPlayer nPlayer = playerFactory.create(getContext(), source);
        if (nPlayer == null) {
            Debug.warn(TAG, "failed to create player for " + source);
            return null;
        }
        // lastFactory is recorded only after a successful create, so a failed create does not
        // change later reuse decisions.
        lastFactory = playerFactory;

        // A player that supplies no view of its own is wrapped in a Texture- or SurfaceView
        // decorator. Before Ice Cream Sandwich no wrapper is offered, and null is returned.
        if (!ViewHolderPlayer.hasView(nPlayer)) {
            if (!Compat.isIceCreamSandwichOrLater()) {
                Debug.warn(TAG, "View(Surface) required! ");
                return null;
            }
            nPlayer = Compat.isSourceSupported(source)
                    ? new TextureViewPlayer(nPlayer)
                    : new SurfaceViewPlayer(nPlayer);
        }
        Debug.info(TAG, "create: new player: " + source + ", player=" + nPlayer);
        return nPlayer;
    }

    /**
     * Override this method to append something on the new {@link NPlayer} creation.
     */
    public void onPlayerChanged(@NonNull NPlayer newPlayer, @Nullable NPlayer oldPlayer) {

    }

    /**
     * The scale type and aspect ratio are pushed to rootFrame only when the layout is not custom.
     * prepareInternal applies them only in the custom case. The player itself is reset but not
     * released.
     */
    private void resetState() {
        if (player != null) {
            player.reset();
        }

        aspectRatio = 0;
        scaleType = defaultScaleType;
        if (!isCustomLayout()) {
            rootFrame.setScaleTypeAndRatio(scaleType, aspectRatio);
        }

        volume = defaultVolume;
        prepared = false;
        source = null;
        pendingSeekPosition = -1;
        playWhenReady = false;
        setGravity(Gravity.CENTER);
    }

    public void updateOverlay(String reason) {
        Debug.debug(TAG, "updateOverlay: " + reason);
        View overlayView = ViewHolderPlayer.getOverlayView(player, getContext());
        // When the player has no overlay, the old overlay is removed. onViewRemoved then clears
        // the overlayView field.
        if (overlayView == null) {
            if (this.overlayView != null) {
                removeView(this.overlayView);
            }
            return;
        }

        // The overlay is swapped only when it is a different view, so repeated invalidations do
        // not re-add the same child.
        if (!overlayView.equals(this.overlayView)) {
            Debug.debug(TAG, "OverlayView changed to " + overlayView);
            if (this.overlayView != null) {
                removeView(this.overlayView);
            }
            this.overlayView = overlayView;
            addView(overlayView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public boolean updateSurface(String reason) {
        Debug.debug(TAG, "updateSurface: " + reason);
        View newView = ViewHolderPlayer.getView(player, getContext(), surface);
        if (newView == null) {
            Debug.warn(TAG, "Failed to get View!");
            handler.post(this::reportUnknownError);
            return false;
        }

        // The surface is replaced only when the player returns a different view. The old view is
        // taken off rootFrame first.
        if (!newView.equals(surface)) {
            Debug.debug(TAG, "View changed to " + newView);
            if (surface != null) {
                rootFrame.removeView(surface);
            }
            this.surface = newView;
            // NOTE: It must be at the bottom of the children.
            // Otherwise, Overlay Views will be hidden.
            rootFrame.addView(surface, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return true;
    }

    public boolean isCustomLayout() {
        return false;
    }

    @Override
    public boolean isPrepared() {
        return player != null && player.isPrepared();
    }

    @Override
    @Nullable
    public Bitmap captureFrame(@Nullable Bitmap bitmap) {
        if (player != null) {
            return player.captureFrame(bitmap);
        }
        return null;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public int getBufferedPercentage() {
        if (player != null) {
            return player.getBufferedPercentage();
        }
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        if (player != null) {
            return player.getBufferedPosition();
        }
        return 0;
    }

    @Nullable
    public Bitmap getCurrentFrame() {
        return captureFrame(getWidth(), getHeight());
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    @Override
    public boolean getPlayWhenReady() {
        if (player != null) {
            return player.getPlayWhenReady();
        }
        return playWhenReady;
    }

    @Override
    public State getPlaybackState() {
        return player != null ? player.getPlaybackState() : State.IDLE;
    }

    /**
     * Returns whether the player is ready and set to play when ready.
     *
     * @see #getPlayWhenReady()
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isPlaying2() {
        return getPlaybackState().isReady() && getPlayWhenReady();
    }

    /** @deprecated Use {@link #getScaleType} */
    @Deprecated
    @ResizeMode
    public int getResizeMode() {
        return toResizeMode(getScaleType());
    }

    public ScalableFrameLayout getRootFrameView() {
        return rootFrame;
    }

    public float getScaleFactor() {
        return rootFrame.getScaleFactor();
    }

    public int getScaleType() {
        return rootFrame.getScaleType();
    }

    @Override
    public float getVolume() {
        if (player != null) {
            return volume = player.getVolume();
        }
        return volume;
    }

    @Override
    public void addEventListener(EventListener listener) {
        eventDispatcher.add(listener);
    }

    @Override
    public void setOption(int key, String value) {
        if (player != null) {
            player.setOption(key, value);
        }
    }

    @Override
    public void setSource(@NonNull Source source) {
        prepareInternal(source, null);
    }

    @Override
    public List<TrackInfo> getTrackInfos(int type) {
        return player != null ? player.getTrackInfos(type) : Collections.<TrackInfo>emptyList();
    }

    @Override
    public TrackInfo getTrackInfo(int typedIndex) {
        return player != null ? player.getTrackInfo(typedIndex) : null;
    }

    @Override
    public boolean isLive() {
        return player != null && player.isLive();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == overlayView) {
            Debug.debug(TAG, "OverlayView removed " + overlayView);
            overlayView = null;
        }
    }

    @Override
    public void removeEventListener(EventListener listener) {
        eventDispatcher.remove(listener);
    }

    @Override
    public Object invoke(String action, Object... params) {
        // Lifecycle actions are recorded so they can be replayed on the player after a view-holder
        // change. Every action, including these, is still passed to the player.
        switch (action) {
            case "com.naver.media.nplayer.ACTION_LIFECYCLE_ON_STOP":
                started = false;
                break;
            case "com.naver.media.nplayer.ACTION_LIFECYCLE_ON_PAUSE":
                resumed = false;
                break;
            case "com.naver.media.nplayer.ACTION_LIFECYCLE_ON_START":
                started = true;
                break;
            case "com.naver.media.nplayer.ACTION_LIFECYCLE_ON_RESUME":
                resumed = true;
                break;
        }

        return player != null ? player.invoke(action, params) : null;
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void release() {
        Debug.verbose(TAG, "release");
        resetState();
        if (player != null) {
            player.removeEventListener(proxyListener);
            player.release();
            player = null;
        }

        rootFrame.removeAllViews();
        surface = null;
    }

    @Override
    public void reset() {
        Debug.verbose(TAG, "reset");
        resetState();
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            pendingSeekPosition = -1;
            player.seekTo(position);
        } else {
            pendingSeekPosition = position;
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void setAspectRatio(float ratio) {
        this.aspectRatio = ratio;
        rootFrame.animateVideoAspectRatio(ratio, scaleAnimationDuration);
    }

    /** @deprecated Use {@link #setScaleType} */
    @Deprecated
    public void setDefaultResizeMode(@ResizeMode int defaultResizeMode) {
        setDefaultScaleType(toScaleType(defaultResizeMode));
    }

    public void setDefaultScaleType(int defaultScaleType) {
        this.defaultScaleType = defaultScaleType;
        setScaleType(defaultScaleType);
    }

    public void setDefaultVolume(float defaultVolume) {
        this.defaultVolume = defaultVolume;
        setVolume(defaultVolume);
    }

    /** @deprecated Use {@link #setScaleType} */
    @Deprecated
    public final void setResizeMode(@ResizeMode int scaleType) {
        setResizeMode2(scaleType, 0);
    }

    public final void setScaleType(int scaleType) {
        setScaleTypeWithDuration(scaleType, 0);
    }

    @Override
    public void setSubtitleListener(SubtitleListener listener) {
        this.subtitleListener = listener;
    }

    /**
     * This field is read by the constructor through its initializer, and resetState sets it back
     * to CENTER. rootFrame's layout params are only updated by setGravity.
     */
    private int gravity = Gravity.CENTER;

    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            ((LayoutParams) rootFrame.getLayoutParams()).gravity = gravity;
            requestLayout();
        }
    }

    public void setTranslationScaleFactor(float factor) {
        rootFrame.setTranslationScaleFactor(factor);
    }

    @Nullable
    public View getSurface() {
        return surface;
    }

    public final void setScaleFactorImmediately(float factor) {
        animateScaleFactor(factor, 0);
    }

    public final void setScaleFactorAnimated(float factor) {
        animateScaleFactor(factor, scaleAnimationDuration);
    }

    public void animateScaleFactor(float toFactor, long duration) {
        rootFrame.scaleTo(toFactor, duration);
    }

    public void setScaleTypes(int... scaleTypes) {
        rootFrame.setAutoScaleTypes(scaleTypes);
    }

    public void setScaleAnimationDuration(long scaleAnimationDuration) {
        this.scaleAnimationDuration = scaleAnimationDuration;
    }

    /**
     * Run on the main thread. It will be executed immediately if it is called on the main thread, or posted on the
     * main thread otherwise.
     */
    public final void runOnMainThread(Runnable runnable) {
        // A runnable posted from a background thread runs later on the main looper, not before
        // this call returns.
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Returns null when no player is prepared or either dimension is 0 or less. On Jelly Bean MR1
     * and later, the bitmap takes on the display density.
     */
    public Bitmap captureFrame(int width, int height) {
        if (isPrepared() && width > 0 && height > 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            Bitmap dst = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    ? Bitmap.createBitmap(metrics, width, height, Bitmap.Config.ARGB_8888)
                    : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            return captureFrame(dst);
        }
        return null;
    }

    public void setScaleTypeWithDuration(int scaleType, long duration) {
        this.scaleType = scaleType;
        rootFrame.animateScaleType(scaleType, duration);
    }

    /** @deprecated Use {@link #setScaleType} */
    @Deprecated
    public void setResizeMode2(@ResizeMode int scaleType, long duration) {
        setScaleTypeWithDuration(toScaleType(scaleType), duration);
    }

    public void prepareWithFactory(Source url, Factory factory) {
        prepareInternal(url, factory);
    }

    public final void prepareFromUri(@NonNull Uri uri) {
        setSource(new Source(uri));
    }

    /**
     * Sets the default {@link Factory}.
     */
    public static void setDefaultFactory(@Nullable Factory factory) {
        // setDefaultFactory and getDefaultFactory lock on the class. Passing null restores
        // DefaultFactory.FACTORY, so the default is never null.
        synchronized (NPlayerView.class) {
            defaultFactory = factory != null ? factory : DefaultFactory.FACTORY;
        }
    }

    public static Factory getDefaultFactory() {
        synchronized (NPlayerView.class) {
            return defaultFactory;
        }
    }

    private void reportUnknownError() {
        reportError(NPlayerException.Reason.UNKNOWN.create());
    }

    private void reportNotSupported() {
        reportError(NPlayerException.Reason.NOT_SUPPORTED.create());
    }

    public void reportError(NPlayerException error) {
        eventDispatcher.dispatchError(error);
    }

    /**
     * Called when the player reports a click event. Override to handle it.
     */
    public void onClick() {

    }
    private boolean started;
    private boolean resumed;

    @Deprecated
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResizeMode {
    }

    public class ProxyListener implements EventListener, SubtitleListener {
        private ProxyListener() {
        }

        @Override
        public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
            // The width is scaled by the pixel aspect before dividing by height. For example,
            // 1440x1080 with a pixel ratio of 1.333 gives about 1.78. A height of 0 gives 1, which
            // avoids dividing by zero.
            float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
            NPlayerView.this.aspectRatio = aspectRatio;
            rootFrame.animateVideoAspectRatio(aspectRatio, scaleAnimationDuration);
            eventDispatcher.dispatchVideoSizeChanged(width, height, pixelWidthHeightRatio);
        }

        @Override
        public void onError(NPlayerException error) {
            reportError(error);
            prepared = false;
        }

        @Override
        public void onCustomEvent(String type, Bundle bundle) {
            // When the player switches view holders, the surface is rebuilt and the recorded start
            // and resume states are replayed, so the new view receives the lifecycle it missed.
            if ("com.naver.media.nplayer.EVENT_VIEW_HOLDER_CHANGED".equals(type)) {
                updateSurface("ViewHolder changed!");
                if (started) {
                    invoke("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_START");
                }
                if (resumed) {
                    invoke("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_RESUME");
                }
            } else if ("com.naver.media.nplayer.EVENT_OVERLAY_INVALIDATED".equals(type)) {
                updateOverlay("OverlayView invalidated");
            } else if ("com.naver.media.nplayer.EVENT_CLICK".equals(type)) {
                onClick();
            } else {
                eventDispatcher.dispatchMessage(type, bundle);
            }
        }

        @Override
        public void onSubtitle(Subtitle subtitle) {
            if (subtitleListener != null) {
                subtitleListener.onSubtitle(subtitle);
            }
        }

        @Override
        public void onStarted() {
            eventDispatcher.dispatchBufferingEnd();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, State state) {
            eventDispatcher.dispatchStateChanged(playWhenReady, state);
        }

        @Override
        public void onRenderedFirstFrame() {
            eventDispatcher.dispatchRenderedFirstFrame();
        }

        @Override
        public void onMediaEnded() {
            prepared = false;
            eventDispatcher.dispatchSeekEnd();
        }

        @Override
        public void onInfo(int what, Bundle bundle) {
            eventDispatcher.dispatchEvent(what, bundle);
        }
    }
}
