package com.naver.media.nplayer.oemplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Build;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.naver.media.nplayer.Compat;
import com.naver.media.nplayer.ConcretePlayer;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.Source;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An in-house implementation of Player that uses only {@link MediaPlayer}.
 */
@SuppressWarnings({"MagicConstant", "WeakerAccess"})
public class OemPlayer extends ConcretePlayer {

    // Tag passed to Debug for every log line written by this player.
    private static final String LOG_TAG = "OemPlayer";

    private final Context context;
    private final EventListener eventListener;
    private final List<TrackInfo> trackInfos;

    private MediaPlayer mediaPlayer;
    private float volume;
    private int bufferedPercentage;

    private boolean preparing;
    private long pendingSeekPosition;

    private Source source;
    private Surface surface;
    private SurfaceHolder surfaceHolder;

    public OemPlayer(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
        this.volume = 1.0f;
        this.eventListener = new EventListener();
        this.trackInfos = new ArrayList<>();
        this.mediaPlayer = new MediaPlayer();
        this.eventListener.attachTo(this.mediaPlayer);
        this.preparing = false;
        // -1 means no seek is pending; onPrepared treats any value of 0 or less as "use the
        // source's start position instead".
        this.pendingSeekPosition = -1L;
    }

    private void logState(String prefix) {
        Debug.debug(LOG_TAG, prefix + ": State=" + getPlaybackState() + ", Preparing? " + preparing);
    }

    private boolean isMediaPlayerReady() {
        return (this.mediaPlayer != null) && getPlaybackState().isReady();
    }

    // Needs a source; with none it returns silently. On an IOException from setDataSource the
    // error is dispatched and prepareAsync is never called, so the player stays IDLE.
    private void prepareMediaPlayer() {
        if (this.source == null) {
            return;
        }
        Debug.verbose(LOG_TAG, "prepareInternal");
        try {
            this.mediaPlayer.setDataSource(this.context, this.source.getUri());
        } catch (IOException ex) {
            getEventDispatcher().dispatchError(new NPlayerException(ex));
            return;
        }
        // A Surface is used only on ICS or later; otherwise the SurfaceHolder, if any, is used.
        if (this.surface != null && Compat.isIceCreamSandwichOrLater()) {
            this.mediaPlayer.setSurface(this.surface);
        } else if (this.surfaceHolder != null) {
            this.mediaPlayer.setDisplay(this.surfaceHolder);
        }
        // Re-applies the stored volume, because setVolume only pushes it to MediaPlayer once the
        // player is ready.
        this.mediaPlayer.setVolume(this.volume, this.volume);
        this.mediaPlayer.prepareAsync();
    }

    // Restores constructor defaults. The cached volume drops back to 1.0 even if the caller had
    // changed it.
    private void resetFields() {
        this.volume = 1.0f;
        this.bufferedPercentage = 0;
        this.preparing = false;
        this.pendingSeekPosition = -1L;
    }

    /* Begin - Overrode Methods. */

    @Override
    public int getBufferedPercentage() {
        return this.bufferedPercentage;
    }

    @Override
    public long getBufferedPosition() {
        // MediaPlayer reports buffering only as a percentage, so no buffered position is
        // available.
        return 0L;
    }

    @Override
    public long getCurrentPosition() {
        // MediaPlayer is not queried until the state reports ready, so these return 0 while idle,
        // preparing, or after release.
        return isMediaPlayerReady() ? this.mediaPlayer.getCurrentPosition() : 0L;
    }

    @Override
    public long getDuration() {
        return isMediaPlayerReady() ? this.mediaPlayer.getDuration() : 0L;
    }

    @Override
    public float getVolume() {
        return this.volume;
    }

    @Override
    public void setSource(Source source) {
        Debug.verbose(LOG_TAG, "prepare: " + source);
        logState("prepare");
        // Resets the MediaPlayer whenever a previous source is loaded or still preparing, so
        // setDataSource can be called again.
        if (this.preparing || (getPlaybackState() != NPlayer.State.IDLE)) {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.reset();
            }
        }
        setPlaybackState(NPlayer.State.IDLE);
        // Listeners are re-attached because reset() detaches them.
        this.eventListener.attachTo(this.mediaPlayer);
        this.source = source;
        // Set before prepareAsync so isLive reports true until onStateChanged sees a state other
        // than IDLE.
        this.preparing = true;
        prepareMediaPlayer();
    }

    @Override
    public List<TrackInfo> getTrackInfos(int type) {
        return trackInfos;
    }

    @Override
    public TrackInfo getTrackInfo(int index) {
        return super.getTrackInfo(index);
    }

    @Override
    public boolean isLive() {
        // True only while a source is set and the state is still IDLE, which means preparing.
        return (getPlaybackState() == NPlayer.State.IDLE) && this.preparing;
    }

    // After this the MediaPlayer is null; every other method checks for null before using it.
    @Override
    public void release() {
        setPlaybackState(NPlayer.State.IDLE);
        resetFields();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public void reset() {
        setPlaybackState(NPlayer.State.IDLE);
        resetFields();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
            this.eventListener.detachFrom(this.mediaPlayer);
        }
    }

    @Override
    public void seekTo(long positionMs) {
        this.pendingSeekPosition = -1L;
        if (this.isMediaPlayerReady()) {
            this.mediaPlayer.seekTo((int) positionMs);
            // Seeking out of ENDED makes the player playable again.
            if (getPlaybackState() == NPlayer.State.ENDED) {
                setPlaybackState(NPlayer.State.READY);
            }
        } else {
            // Stored and applied in onPrepared, but only if playWhenReady is true at that time.
            this.pendingSeekPosition = positionMs;
        }
    }

    @Override
    public void setOption(int category, String option) {
        // ignore
    }

    @Override
    public void setSurface(Object surface) {
        Debug.verbose(LOG_TAG, "setSurface: " + surface);
        // A null surface is cleared only when the player is ready; otherwise the old references
        // are kept and reused by the next prepare.
        if (surface == null) {
            if (isMediaPlayerReady()) {
                if (this.surface != null && Compat.isIceCreamSandwichOrLater()) {
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.setSurface(null);
                    }
                    this.surface = null;
                }
                if (this.surfaceHolder != null) {
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.setDisplay(null);
                    }
                    this.surfaceHolder = null;
                }
            }
        } else {
            logState("setSurface");
            // Before ICS a Surface is not accepted and falls through to the exception unless it is
            // a SurfaceHolder.
            if ((surface instanceof android.view.Surface) && Compat.isIceCreamSandwichOrLater()) {
                this.surface = (android.view.Surface) surface;
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.setSurface(this.surface);
                }
            } else if (surface instanceof SurfaceHolder) {
                this.surfaceHolder = (SurfaceHolder) surface;
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.setDisplay(this.surfaceHolder);
                }
            } else {
                throw new IllegalArgumentException("Unsupported surface: " + surface);
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        if (this.isMediaPlayerReady()) {
            this.mediaPlayer.setVolume(this.volume, this.volume);
        }
    }

    @Override
    public void stop() {
        // Throws instead of ignoring the call when the player is not ready, including after
        // release.
        if (!isMediaPlayerReady()) {
            throw new IllegalStateException("MediaPlayer is not prepared yet");
        }
        this.mediaPlayer.stop();
        // A stopped MediaPlayer must be prepared again before it can start; playWhenReady is
        // cleared so the re-prepare does not start playback again by itself.
        updateState(false, NPlayer.State.IDLE);
        this.preparing = true;
        this.mediaPlayer.prepareAsync();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        if (this.mediaPlayer == null) {
            return;
        }
        // Before the player is ready the request is only recorded; onPrepared and BUFFERING_END
        // start playback later.
        if (!getPlaybackState().isReady()) {
            return;
        }
        if (playWhenReady) {
            this.mediaPlayer.start();
        } else {
            this.mediaPlayer.pause();
        }
    }

    @Override
    public void onStateChanged(boolean playWhenReady, NPlayer.State playbackState) {
        if (playbackState != NPlayer.State.IDLE) {
            this.preparing = false;
        }
    }

    /* End */

    @SuppressLint("NewApi")
    public class EventListener implements
            MediaPlayer.OnVideoSizeChangedListener,
            MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener,
            MediaPlayer.OnInfoListener,
            MediaPlayer.OnPreparedListener,
            MediaPlayer.OnSeekCompleteListener,
            MediaPlayer.OnTimedTextListener
    {
        /**
         * Instances are created only by OemPlayer, which owns the listener.
         */
        private EventListener() {
        }

        public void attachTo(MediaPlayer mediaPlayer) {
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            // OnTimedTextListener exists only from API 16.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mediaPlayer.setOnTimedTextListener(this);
            }
        }

        public void detachFrom(MediaPlayer mediaPlayer) {
            mediaPlayer.setOnVideoSizeChangedListener(null);
            mediaPlayer.setOnBufferingUpdateListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.setOnInfoListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnSeekCompleteListener(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mediaPlayer.setOnTimedTextListener(null);
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            bufferedPercentage = percent;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Clears playWhenReady so that a later seek does not restart playback through
            // onSeekComplete.
            setPlayWhenReady(false);
            setPlaybackState(NPlayer.State.ENDED);
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            String detail = "UNKNOWN";
            // Only MEDIA_ERROR_UNSUPPORTED maps to NOT_SUPPORTED; every other code is UNEXPECTED,
            // with a name kept for diagnostics.
            NPlayerException.Reason reason = NPlayerException.Reason.UNEXPECTED;
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    detail = "SERVER_DIED";
                    break;
                case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                    detail = "NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                    break;
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    detail = "TIMED_OUT";
                    break;
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    reason = NPlayerException.Reason.NOT_SUPPORTED;
                    detail = "UNSUPPORTED";
                    break;
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    detail = "MALFORMED";
                    break;
                case MediaPlayer.MEDIA_ERROR_IO:
                    detail = "IO";
                    break;
                default:
                    break;
            }
            getEventDispatcher().dispatchError(new NPlayerException(reason, detail, new Exception(detail)));
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion.
            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    // Buffering progress is cleared at both the start and the end of a stall.
                    bufferedPercentage = 0;
                    setPlaybackState(NPlayer.State.BUFFERING);
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    bufferedPercentage = 0;
                    setPlaybackState(NPlayer.State.READY);
                    // Resumes playback that the stall paused when the user still wants to play.
                    if (getPlayWhenReady() && isMediaPlayerReady()) {
                        OemPlayer.this.mediaPlayer.start();
                    }
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    getEventDispatcher().dispatchRenderedFirstFrame();
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                    break;
            }
            return true;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            Debug.debug(LOG_TAG, "onPrepared: " + source);
            setPlaybackState(NPlayer.State.READY);
            if (getPlayWhenReady() && isMediaPlayerReady()) {
                long startPosition = pendingSeekPosition;
                pendingSeekPosition = -1L;
                // An explicit pending seek takes precedence. Otherwise the source's
                // "source.position_ms" extra is used; for example, 5000 starts playback at 5 s.
                if (startPosition <= 0) {
                    startPosition = source.getLongExtra("source.position_ms", 0L);
                }
                if (startPosition > 0) {
                    OemPlayer.this.mediaPlayer.seekTo((int) startPosition);
                }
                OemPlayer.this.mediaPlayer.start();
            }
        }

        @Override
        public void onSeekComplete(MediaPlayer mediaPlayer) {
            getEventDispatcher().dispatchSeekEnd();
            if (getPlayWhenReady()) {
                // Continues playback after each seek, including the start-position seek made in
                // onPrepared.
                OemPlayer.this.mediaPlayer.start();
            }
        }

        @Override
        public void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
            // Pixel aspect ratio is always reported as 1.0.
            getEventDispatcher().dispatchVideoSizeChanged(width, height, 1.0f);
        }
    }
}
