package com.naver.media.nplayer;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.source.Source;

import java.util.List;

/**
 * Forwards every NPlayer call to a swappable base player. Most calls throw IllegalStateException
 * while no base player is set; getFactory and isLive return null or false instead.
 */
public class ProxyPlayer implements NPlayer.Decoratable {
    public NPlayer basePlayer;
    /**
     * Set by most forwarding calls and cleared only by release(). While it is true, setBasePlayer
     * refuses to swap players, but replaceBasePlayer still does.
     */
    public boolean inUse;

    /**
     * A null base player is allowed here, and the change hook is not called for it.
     */
    public ProxyPlayer(@Nullable NPlayer basePlayer) {
        this.basePlayer = basePlayer;
        if (basePlayer != null) {
            onBasePlayerChanged(basePlayer);
        }
    }

    /**
     * Hook for subclasses, called after basePlayer is assigned and only for non-null players.
     * Because the constructor calls it, an override runs before the subclass's own field
     * initializers.
     */
    public void onBasePlayerChanged(@NonNull NPlayer newBasePlayer) {
    }

    public @Nullable NPlayer getBasePlayer() {
        return basePlayer;
    }

    /**
     * Throws if the proxy has been used since the last release(). Passing null clears the base
     * player without calling the hook.
     */
    public void setBasePlayer(@Nullable NPlayer newPlayer) {
        if (inUse) {
            throw new IllegalStateException("Base player already in use");
        }
        basePlayer = newPlayer;
        if (newPlayer != null) {
            onBasePlayerChanged(newPlayer);
        }
    }

    /**
     * Same as setBasePlayer but skips the inUse check, so it can swap players in the middle of
     * use.
     */
    public void replaceBasePlayer(@Nullable NPlayer newPlayer) {
        basePlayer = newPlayer;
        if (newPlayer != null) {
            onBasePlayerChanged(newPlayer);
        }
    }

    /**
     * Unlike most forwarders, this one does not mark the proxy as in use.
     */
    @Override
    public boolean isPrepared() {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        return basePlayer.isPrepared();
    }

    @Nullable
    @Override
    public Bitmap captureFrame(Bitmap outBitmap) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        return basePlayer.captureFrame(outBitmap);
    }

    @Override
    public int getBufferedPercentage() {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        // Any query marks the proxy as in use, which blocks setBasePlayer until release().
        inUse = true;
        return basePlayer.getBufferedPercentage();
    }

    @Override
    public long getBufferedPosition() {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        return basePlayer.getBufferedPosition();
    }

    @Override
    public long getCurrentPosition() {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        return basePlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        return basePlayer.getDuration();
    }

    /**
     * Returns null instead of throwing when no base player is set.
     */
    @Override
    public NPlayer.Factory getFactory() {
        return basePlayer == null ? null : basePlayer.getFactory();
    }

    @Override
    public boolean getPlayWhenReady() {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        return basePlayer.getPlayWhenReady();
    }

    @Override
    public NPlayer.State getPlaybackState() {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        return basePlayer.getPlaybackState();
    }

    @Override
    public float getVolume() {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        return basePlayer.getVolume();
    }

    @Override
    public void addEventListener(NPlayer.EventListener listener) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        basePlayer.addEventListener(listener);
    }

    @Nullable
    @Override
    public NPlayer getDecoratedPlayer() {
        return getBasePlayer();
    }

    @NonNull
    @Override
    public NPlayer.Decoratable decorate(@Nullable NPlayer player) {
        // Goes through setBasePlayer, so this throws IllegalStateException if the proxy is in use.
        setBasePlayer(player);
        return this;
    }

    @Override
    public void setOption(int name, String value) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        basePlayer.setOption(name, value);
    }

    @Override
    public void setSource(Source source) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        basePlayer.setSource(source);
    }

    /**
     * Track queries do not set inUse.
     */
    @NonNull
    @Override
    public List<TrackInfo> getTrackInfos(int type) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        return basePlayer.getTrackInfos(type);
    }

    @NonNull
    @Override
    public TrackInfo getTrackInfo(int type) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        return basePlayer.getTrackInfo(type);
    }

    @Override
    public boolean isLive() {
        // Reports false rather than throwing when no base player is set.
        return basePlayer != null && basePlayer.isLive();
    }

    @Override
    public void removeEventListener(NPlayer.EventListener listener) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        basePlayer.removeEventListener(listener);
    }

    @Nullable
    @Override
    public Object invoke(@NonNull String command, Object... args) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        return basePlayer.invoke(command, args);
    }

    /**
     * The only call that clears inUse, which makes setBasePlayer allowed again. The flag is
     * cleared before the base player releases, so it stays false even if release() throws.
     */
    @Override
    public void release() {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = false;
        basePlayer.release();
    }

    @Override
    public void reset() {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        basePlayer.reset();
    }

    @Override
    public void seekTo(long positionMs) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        basePlayer.seekTo(positionMs);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        basePlayer.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void setSubtitleListener(NPlayer.SubtitleListener listener) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        basePlayer.setSubtitleListener(listener);
    }

    @Override
    public void setSurface(Object surface) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        basePlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float volume) {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        basePlayer.setVolume(volume);
    }

    @Override
    public void stop() {
        if (basePlayer == null) {
            throw new IllegalStateException("Base player is not ready yet");
        }
        inUse = true;
        basePlayer.stop();
    }

    @Override
    public String toString() {
        String simpleName = getClass().getSimpleName();
        if (basePlayer != null) {
            simpleName += "[" + basePlayer.toString() + "]";
        }
        return simpleName;
    }
}
