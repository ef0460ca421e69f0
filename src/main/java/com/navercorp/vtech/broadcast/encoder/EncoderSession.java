package com.navercorp.vtech.broadcast.encoder;

import com.navercorp.vtech.broadcast.record.MP4Writer;
import com.navercorp.vtech.broadcast.record.Stopwatch;
import com.navercorp.vtech.broadcast.record.VoicePhaser;
import com.navercorp.vtech.broadcast.util.AudioPtsCorrector;

import java.util.UUID;

/**
 * Per-session state. sessionId is a random UUID, copied into the video encoder so its output
 * callbacks carry this session's id.
 */
public class EncoderSession {
    // encoder options
    public final String sessionId = UUID.randomUUID().toString();

    public AudioEncoder videoEncoder;
    public MediaEncoder audioEncoder;

    /**
     * Shares the static preset object. Its fields are final, so sharing does not leak changes.
     */
    public EncodePreset preset = EncodePreset.ENCODER_PRESET_1200;

    public final int audioFrameSize = 1024;
    public final int queueDepth = 4;

    public MP4Writer mp4Writer = new MP4Writer();

    public boolean recording = false;

    public Stopwatch frameSink = new Stopwatch();

    public AudioPtsCorrector statsCollector = new AudioPtsCorrector();

    public float scale = 100.0f;

    public VoicePhaser voicePhaser = new VoicePhaser();

    public EncoderSession() {
        // audioEncoder stays null after construction.
        videoEncoder = new AudioEncoder();
        videoEncoder.sessionId = sessionId;
    }
}
