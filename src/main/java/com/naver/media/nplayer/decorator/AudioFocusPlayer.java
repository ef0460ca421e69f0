package com.naver.media.nplayer.decorator;

import android.content.Context;
import android.media.AudioManager;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.ProxyPlayer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * {@link NPlayer} implementation which handles audio focus changes.
 * <p>
 * This class will automatically pause, reduce the volume, or resume
 * playback depending on the application's current audio focus.
 */
public class AudioFocusPlayer extends ProxyPlayer {

    /**
     * Log tag used by Debug.verbose calls.
     */
    private final static String TAG = "AudioFocusPlayer";

    @Retention(RetentionPolicy.SOURCE)
    public @interface FocusLossPolicy {}


    /** Reset the player when audio focus is lost. */
    public static final int POLICY_RESET = 1;

    /** Pause the player when audio focus is lost. */
    public static final int POLICY_PAUSE = 2;

    /** Reset the player when audio focus is lost. */
    public static final int POLICY_RESET_ALT = 3;


    /**
     * Gain restores full volume even after ducking, and resumes playback only if the caller last
     * asked to play.
     */
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Debug.verbose(TAG, "onAudioFocusChange: focusChange=" + focusChange);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    if (playWhenReadyRequested) {
                        playInternal();
                    }
                    setVolume(1.0f);
                    break;

                case AudioManager.AUDIOFOCUS_LOSS:
                    handleFocusLoss();
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // A transient loss pauses only when actively playing; playWhenReadyRequested
                    // stays true so a later gain resumes.
                    if (isReadyAndPlayingNow()) {
                        pauseInternal();
                    }
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Ducking is done by muting completely rather than lowering the volume.
                    setVolume(0.0f);
                    break;
            }
        }
    };

    private final Context context;
    private final @FocusLossPolicy int focusLossPolicy;
    private AudioManager audioManager;

    private boolean playWhenReadyRequested;
    private boolean focusRequested;


    /**
     * Builds a new {@link AudioFocusPlayer} instance.
     *
     * @param basePlayer the {@link NPlayer} instance which needs to be wrapped
     */
    public AudioFocusPlayer(Context context, NPlayer basePlayer) {
        this(context, basePlayer, POLICY_RESET);
    }


    /**
     * Builds a new {@link AudioFocusPlayer} instance.
     *
     * @param basePlayer  the {@link NPlayer} instance which needs to be wrapped
     * @param focusPolicy Policy when focus is lost.
     */
    public AudioFocusPlayer(Context context, NPlayer basePlayer, @FocusLossPolicy int focusPolicy) {
        super(basePlayer);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.focusLossPolicy = focusPolicy;
    }


    private boolean isReadyAndPlayingNow() {
        return getPlaybackState().isReady() && getPlayWhenReady();
    }


    private boolean requestFocus() {
        if (audioManager == null) {
            // Without an audio service, playback goes ahead as if focus were granted.
            return true;
        }

        // Focus is requested at most once until abandoned, so repeated play calls do not
        // re-register the listener.
        if (focusRequested) {
            return true;
        }

        Debug.verbose(TAG, "requestFocus");
        int requestFocusResult = audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (requestFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusRequested = true;
            return true;
        }

        // On a denied request the player is paused, while playWhenReadyRequested stays true so a
        // later gain can resume it.
        pauseInternal();
        return false;
    }


    private void abandonFocus() {
        if (!focusRequested) {
            return;
        }

        Debug.verbose(TAG, "abandonFocus");
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
        focusRequested = false;
    }


    /**
     * Handles the loss of media focus.
     */
    public void handleFocusLoss() {
        // Values other than the three policy constants do nothing on focus loss.
        switch (focusLossPolicy) {
            case POLICY_RESET:
            case POLICY_RESET_ALT:
                reset();
                break;
            case POLICY_PAUSE:
                pauseInternal();
                abandonFocus();
                break;
        }
    }


    /**
     * Pauses playback.
     */
    private void pauseInternal() {
        // Calls the base class directly so playWhenReadyRequested is left unchanged.
        super.setPlayWhenReady(false);
    }


    /**
     * Resumes playback.
     */
    private void playInternal() {
        super.setPlayWhenReady(true);
    }


    /**
     * {@inheritDoc}
     * <p>
     * This call also abandons audio focus.
     */
    @Override
    public void release() {
        super.release();
        // Focus is given up after the base player is released.
        abandonFocus();
    }


    /**
     * {@inheritDoc}
     * <p>
     * This call also abandons audio focus.
     */
    @Override
    public void reset() {
        super.reset();
        abandonFocus();
    }


    /**
     * {@inheritDoc}
     * <p>
     * If audio focus has already been acquired, calling this will change the requested state. If
     * this call attempts to start playback, this call may successfully redirect the player in to
     * the playing state or may fail due to the operation being unable to acquire audio focus. Also,
     * the application may gain focus, and the application will shift in to the playing state.
     */
    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // The caller's intent is recorded first so focus callbacks know whether to resume.
        this.playWhenReadyRequested = playWhenReady;
        // Playback is started before focus is asked for; a denied request pauses it again straight
        // away.
        super.setPlayWhenReady(playWhenReady);
        if (this.playWhenReadyRequested) {
            requestFocus();
        }
    }

}
