/*
 * Requests media audio focus when constructed and records in active whether it was granted. The
 * system then calls onAudioFocusChange, which updates active and passes gains and losses to the
 * callback. release gives the focus back through the same API that requested it. On API 26 and
 * above the request goes through an AudioFocusRequest built with movie media attributes; below
 * that it uses the stream-based call.
 */
package com.naver.vapp.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Holds the audio focus for a playing screen from its creation to release(), and tells the screen when it
 * loses the focus (another app plays) and when it gets it back.
 */
public class LifecycleHelper implements AudioManager.OnAudioFocusChangeListener {
    private final AudioManager audioManager;
    private final PlaybackNotifier.PlaybackCallback callback;
    /**
     * Kept only on API 26 and above, because the same object must be passed back to abandon the
     * focus.
     */
    private AudioFocusRequest focusRequest;
    private boolean active;

    public LifecycleHelper(Context context, PlaybackNotifier.PlaybackCallback callback) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.callback = callback;
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build())
                    .setOnAudioFocusChangeListener(this)
                    .build();
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // Any result other than granted leaves active false until the system reports a gain.
        active = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /** Whether the screen holds the audio focus. */
    public boolean isActive() {
        return active;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            active = true;
            callback.onFocusGained();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            active = false;
            callback.onFocusLost();
        }
    }

    /** Gives the audio focus back. */
    public void release() {
        // Must take the same branch as the constructor: the request object on API 26 and above,
        // the listener itself otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
        } else {
            audioManager.abandonAudioFocus(this);
        }
        active = false;
    }
}
