package com.naver.media.nplayer.decorator;

import android.graphics.Bitmap;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.ProxyPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.Source;

import java.util.List;

/**
 * A decorator that runs every call to the wrapped player while holding a single lock,
 * so calls from different threads do not overlap.
 */
public class SynchronizedPlayer extends ProxyPlayer {
    /**
     * A private lock object keeps outside code from holding this lock and blocking these calls.
     */
    private final Object lock = new Object();

    public SynchronizedPlayer(NPlayer player) {
        super(player);
    }

    /**
     * Every override holds the same lock, so no two calls through this decorator run at once.
     */
    @Override
    public void addEventListener(EventListener listener) {
        synchronized (lock) {
            super.addEventListener(listener);
        }
    }

    @Override
    public void setOption(int category, String option) {
        synchronized (lock) {
            super.setOption(category, option);
        }
    }

    @Override
    public void setSource(Source source) {
        synchronized (lock) {
            super.setSource(source);
        }
    }

    @Override
    public boolean isPrepared() {
        synchronized (lock) {
            return super.isPrepared();
        }
    }

    @Override
    public void setSurface(Object surface) {
        synchronized (lock) {
            super.setSurface(surface);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        synchronized (lock) {
            super.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        synchronized (lock) {
            return super.getPlayWhenReady();
        }
    }

    @Override
    public boolean isLive() {
        synchronized (lock) {
            return super.isLive();
        }
    }

    @Override
    public void seekTo(long position) {
        synchronized (lock) {
            super.seekTo(position);
        }
    }

    @Override
    public void stop() {
        synchronized (lock) {
            super.stop();
        }
    }

    @Override
    public void reset() {
        synchronized (lock) {
            super.reset();
        }
    }

    @Override
    public Bitmap captureFrame(Bitmap bitmap) {
        synchronized (lock) {
            return super.captureFrame(bitmap);
        }
    }

    @Override
    public void setVolume(float volume) {
        synchronized (lock) {
            super.setVolume(volume);
        }
    }

    @Override
    public void setSubtitleListener(SubtitleListener listener) {
        synchronized (lock) {
            super.setSubtitleListener(listener);
        }
    }

    @Override
    public Object invoke(String method, Object... args) {
        synchronized (lock) {
            return super.invoke(method, args);
        }
    }

    @Override
    public int getBufferedPercentage() {
        synchronized (lock) {
            return super.getBufferedPercentage();
        }
    }

    @Override
    public long getBufferedPosition() {
        synchronized (lock) {
            return super.getBufferedPosition();
        }
    }

    @Override
    public long getCurrentPosition() {
        synchronized (lock) {
            return super.getCurrentPosition();
        }
    }

    @Override
    public long getDuration() {
        synchronized (lock) {
            return super.getDuration();
        }
    }

    @Override
    public State getPlaybackState() {
        synchronized (lock) {
            return super.getPlaybackState();
        }
    }

    @Override
    public float getVolume() {
        synchronized (lock) {
            return super.getVolume();
        }
    }

    @Override
    public void removeEventListener(EventListener listener) {
        synchronized (lock) {
            super.removeEventListener(listener);
        }
    }

    /**
     * Release also takes the lock, so it cannot overlap a call already in progress.
     */
    @Override
    public void release() {
        synchronized (lock) {
            super.release();
        }
    }

    @Override
    public List<TrackInfo> getTrackInfos(int kind) {
        synchronized (lock) {
            return super.getTrackInfos(kind);
        }
    }

    @Override
    public TrackInfo getTrackInfo(int kind) {
        synchronized (lock) {
            return super.getTrackInfo(kind);
        }
    }
}
