package com.naver.media.nplayer.oemplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.ConcretePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.decorator.ViewHolderPlayer;
import com.naver.media.nplayer.source.Source;

import java.util.Collections;
import java.util.List;

/**
 * A special player implementation that has only {@link VideoView}.
 */
@SuppressWarnings("MagicConstant")
public class VideoViewPlayer extends ViewHolderPlayer {

    private VideoViewAdapter adapter;
    private VideoView videoView;

    public VideoViewPlayer(Context context) {
        // The adapter is created after the super call, so null is passed first and setPlayer
        // installs the adapter.
        super(null);
        this.adapter = new VideoViewAdapter();
        setPlayer(this.adapter);
    }

    @Override
    public View createView(@NonNull Context context, @Nullable View reusableView) {
        // Reuses the existing view only when it is the one this player already built.
        if ((reusableView != null) && (reusableView == this.videoView)) {
            return this.videoView;
        }
        // Only one VideoView is ever created per player until release.
        if (this.videoView == null) {
            this.videoView = new VideoView(context);
            this.adapter.attachVideoView(this.videoView);
        }
        return this.videoView;
    }

    @Override
    public void release() {
        super.release();
        if (this.videoView != null) {
            this.adapter.detachVideoView();
            this.videoView = null;
        }
    }

    public static class VideoViewAdapter extends ConcretePlayer
            implements
            MediaPlayer.OnErrorListener,
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnPreparedListener {

        private VideoView videoView;
        private float volume;
        private boolean hasSource;

        private final MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                return false;
            }
        };

        public VideoViewAdapter() {
            super(null);
            this.volume = 1.0f;
        }

        public void attachVideoView(VideoView view) {
            this.videoView = view;
            this.videoView.setOnPreparedListener(this);
            this.videoView.setOnErrorListener(this);
            this.videoView.setOnCompletionListener(this);
            // VideoView.setOnInfoListener exists only from API 17. The listener returns false,
            // leaving info events to the default handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                this.videoView.setOnInfoListener(this.infoListener);
            }
        }

        /**
         * The info listener is not cleared here.
         */
        public void detachVideoView() {
            if (this.videoView != null) {
                this.videoView.setOnCompletionListener(null);
                this.videoView.setOnErrorListener(null);
                this.videoView.setOnPreparedListener(null);
                this.videoView = null;
            }
        }

        /* Start. Override methods. */

        @Override
        public int getBufferedPercentage() {
            // VideoView exposes no buffering progress, so the content is reported as fully
            // buffered.
            return 100;
        }

        @Override
        public long getBufferedPosition() {
            return 0;
        }

        @Override
        public long getCurrentPosition() {
            return (this.videoView != null) ? this.videoView.getCurrentPosition() : 0L;
        }

        @Override
        public long getDuration() {
            return (this.videoView != null) ? this.videoView.getDuration() : 0L;
        }

        @Override
        public float getVolume() {
            return this.volume;
        }

        @Override
        public void setSource(Source source) {
            // Requires attachVideoView to have run first, because videoView is used without a null
            // check.
            setPlaybackState(NPlayer.State.IDLE);
            this.hasSource = true;
            this.videoView.setVideoURI(source.getUri());
            if (getPlayWhenReady()) {
                this.videoView.start();
            }
        }

        @Override
        public List<TrackInfo> getTrackInfos(int type) {
            return Collections.emptyList();
        }

        @Override
        public TrackInfo getTrackInfo(int index) {
            return super.getTrackInfo(index);
        }

        @Override
        public boolean isLive() {
            // True between setSource and the first state other than IDLE.
            return (getPlaybackState() == NPlayer.State.IDLE) && this.hasSource;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            setPlayWhenReady(false);
            setPlaybackState(NPlayer.State.ENDED);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            getEventDispatcher().dispatchError(NPlayerException.Reason.UNEXPECTED.create());
            return true;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // VideoView handles start itself once prepared, after setSource has called start().
            setPlaybackState(NPlayer.State.READY);
            if (getPlayWhenReady()) {
                // nothing to do
            }
        }

        @Override
        public void release() {
            reset();
        }

        @Override
        public void reset() {
            this.volume = 1.0f;
            this.hasSource = false;
            // stop() only clears playWhenReady and seeks to 0; the VideoView keeps its URI.
            stop();
            setPlaybackState(NPlayer.State.IDLE);
        }

        @Override
        public void seekTo(long positionMs) {
            if (this.videoView != null) {
                this.videoView.seekTo((int) positionMs);
            }
        }

        @Override
        public void setOption(int category, String option) {
            // ignore
        }

        @Override
        public void setSurface(Object surface) {
            // nothing to do
        }

        @Override
        public void setVolume(float volume) {
            // Stored only; it is never applied to the VideoView.
            this.volume = volume;
        }

        @Override
        public void stop() {
            setPlayWhenReady(false);
            seekTo(0);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady) {
            if (this.videoView == null) {
                return;
            }
            if (playWhenReady) {
                this.videoView.start();
            } else {
                this.videoView.pause();
            }
        }

        @Override
        public void onStateChanged(boolean playWhenReady, NPlayer.State playbackState) {
            if (playbackState != NPlayer.State.IDLE) {
                this.hasSource = false;
            }
        }

        /* End */
    }
}
