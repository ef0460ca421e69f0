package com.naver.gfpsdk.provider.mraid;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.util.NumberUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Helper class for NDA MRAID 3.0
 *
 */
public class AudioVolumeMonitor {

    private static final String LOG_TAG = AudioVolumeMonitor.class.getSimpleName();

    /**
     * Polling period in milliseconds, so a volume change is reported at most about 0.1 seconds
     * late.
     */
    private static final int DEFAULT_MONITORING_INTERVAL = 100; // 0.1 second.
    /**
     * Tolerance in percentage points; changes smaller than this are treated as no change and are
     * not reported.
     */
    private static final double EPSILON = 0.01;

    @VisibleForTesting
    public final AudioManager audioManager;
    @VisibleForTesting
    public final OnVolumeChangeListener onVolumeChangeListener;

    @VisibleForTesting
    public ScheduledExecutorService scheduler;
    @VisibleForTesting
    public double volume;
    @VisibleForTesting
    public boolean isMonitoring;

    public interface OnVolumeChangeListener {

        void onVolumeChanged(double volumePercentage);
    }

    public AudioVolumeMonitor(@NonNull Context context,
                              @NonNull OnVolumeChangeListener onVolumeChangeListener
    ) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.onVolumeChangeListener = onVolumeChangeListener;
    }

    @VisibleForTesting
    public void checkVolumeChanged() {
        // Runs on the scheduler thread, not the main thread, so the listener is called from that
        // thread too.
        double currentVolume = getAudioVolumePercentage();
        GfpLogger.d(LOG_TAG, "volume : %s, currentVolume : %s", volume, currentVolume);
        // Only a change beyond EPSILON updates the stored volume and notifies, so a steady volume
        // produces no repeated callbacks.
        if (NumberUtils.equalsDouble(volume, currentVolume, EPSILON)) {
            return;
        }
        volume = currentVolume;
        onVolumeChangeListener.onVolumeChanged(currentVolume);
    }

    @VisibleForTesting
    public double getAudioVolumePercentage() {
        // STREAM_MUSIC level scaled to 0-100, e.g. level 7 of max 15 gives 46.67.
        return 100d * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void start() {
        // A second start while monitoring is a no-op, so only one scheduler runs at a time.
        if (isMonitoring) {
            return;
        }
        isMonitoring = true;
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // Initial delay 0 makes the first check run at once, so a volume differing from the
        // initial 0 is reported immediately.
        scheduler.scheduleAtFixedRate(
                this::checkVolumeChanged, 0, DEFAULT_MONITORING_INTERVAL, TimeUnit.MILLISECONDS
        );
    }

    public void stop() {
        isMonitoring = false;
        if (scheduler != null && !scheduler.isShutdown()) {
            // shutdownNow cancels the periodic task; a new executor is made on the next start.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }
}
