package com.navercorp.vtech.broadcast.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import com.navercorp.vtech.broadcast.media.MediaTimeline.MediaClock;
import com.navercorp.vtech.broadcast.record.gles.EglCore2;
import com.navercorp.vtech.broadcast.record.gles.EglWindowSurface;
import com.navercorp.vtech.broadcast.util.MediaCodecs;
import com.navercorp.vtech.commonlib.AudioProc;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * Decodes one track of a file on its own thread. Callers change the state under lock, and the run
 * loop reacts to it.
 */
public class SimpleMediaThread extends Thread {
    private MediaCodec codec;
    private MediaExtractor extractor = null;
    private MediaExtractor previewExtractor = null;

    private MediaFormat mediaFormat = null;
    private boolean running = false;
    private boolean audioCallbackEnabled = false;
    private long seekTargetUs = -1;
    private long positionOffsetUs = 0;
    private long previewSeekTime = 0;
    private int volume = 100;

    private final Object lock = new Object();
    private ISimpleMediaPlayer.PlayerStates state = ISimpleMediaPlayer.PlayerStates.Stop;
    private ISimpleMediaPlayer.PlayerStates stateBeforeSeek = ISimpleMediaPlayer.PlayerStates.Stop;
    private Surface surface = null;
    private AudioTrack audioTrack = null;
    private long lastSampleTime = -1;
    private SourceType trackType;
    private final MediaClock mediaClock;
    private OnSimpleMediaPlayerInnerListener listener;

    public enum SourceType {
        Audio, Video
    }

    public interface OnSimpleMediaPlayerInnerListener {
        void onStateChanged(SourceType type, ISimpleMediaPlayer.PlayerStates state);
        void onAudioFrameAvailable(int samples, ByteBuffer byteBuffer, int bufferSize, int sampleRate, int channelCount);
        void onPosition(SourceType type, long positionUs);
    }

    /**
     * Video tracks get a second extractor on the same track, so preview seeks can read frames
     * without moving the main extractor.
     */
    public SimpleMediaThread(MediaClock clock, OnSimpleMediaPlayerInnerListener listener, SourceType type, String filePath, MediaFormat mediaFormat, int trackNum) throws Exception{
        mediaClock = clock;
        this.listener = listener;
        trackType = type;
        this.mediaFormat = mediaFormat;

        extractor = new MediaExtractor();
        extractor.setDataSource(filePath);
        extractor.selectTrack(trackNum);

        if (trackType == SourceType.Video) {
            previewExtractor = new MediaExtractor();
            previewExtractor.setDataSource(filePath);
            previewExtractor.selectTrack(trackNum);
        }
    }

    /**
     * Restores the state saved before the seek, so a new seek does not record PreviewSeek as the
     * state to return to.
     */
    private void endPreviewSeek() {
        synchronized (lock) {
            if (state == ISimpleMediaPlayer.PlayerStates.PreviewSeek) {
                state = stateBeforeSeek;
                previewSeekTime = -1;
            }
        }
    }

    /**
     * Clears the surface to transparent black through a short-lived EGL context. Exceptions are
     * logged and ignored, so teardown continues.
     */
    private void clearSurface() {
        try {
            if (surface != null) {
                EglCore2 eglCore = new EglCore2();
                EglWindowSurface eglWindowSurface = new EglWindowSurface(eglCore, surface, false);
                eglWindowSurface.releaseSurface();
                GLES20.glClearColor(0, 0, 0, 0);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                eglWindowSurface.swapBuffers();
                eglWindowSurface.releaseWindow();
                eglCore.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Called from run()'s finally. codec.stop() may throw if the codec never started, so it is
     * caught to let release() still run.
     */
    private void releaseResources() {
        running = false;
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }

        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            codec.release();
            codec = null;
        }

        if (audioTrack != null) {
            try {
                audioTrack.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioTrack.release();
            audioTrack = null;
        }

        clearSurface();
        surface = null;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void play() {
        synchronized (lock) {
            state = ISimpleMediaPlayer.PlayerStates.Play;
            lock.notify();
        }
    }

    public void stopPlayback() {
        synchronized (lock) {
            state = ISimpleMediaPlayer.PlayerStates.Stop;
            lock.notify();
        }
    }

    /**
     * No notify is needed: a playing loop is not waiting, and it enters the wait loop on its next
     * pass.
     */
    public void pause() {
        synchronized (lock) {
            state = ISimpleMediaPlayer.PlayerStates.Pause;
        }
    }

    /**
     * Only resumes from Pause. Reentering lock inside play() is allowed because Java monitors are
     * reentrant.
     */
    public void resumePlayback() {
        synchronized (lock) {
            if (state == ISimpleMediaPlayer.PlayerStates.Pause) {
                play();
            }
        }
    }

    /**
     * This is the extractor's read-ahead sample time, not the last rendered frame. It is -1 after
     * release.
     */
    public long getPosition() {
        if (extractor != null) {
            return extractor.getSampleTime();
        }
        return -1;
    }

    @Override
    public void run() {
        try {
            running = true;

            int sampleRate = -1;
            int channelCount = -1;
            try {
                long lastNotifiedPtsUs = 0;
                boolean extractorEnd = false;
                boolean previewExtractorEnd = false;
                if (trackType == SourceType.Audio) {
                    codec = MediaCodecs.createAudioDecoder(mediaFormat);
                } else {
                    codec = MediaCodecs.createVideoDecoder(mediaFormat, surface);
                }

                // prepare for audio
                if (trackType == SourceType.Audio) {
                    sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    final int minBufferSizeInBytes = AudioTrack.getMinBufferSize(
                            sampleRate,
                            channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                            AudioFormat.ENCODING_PCM_16BIT);
                    audioTrack = new AudioTrack(
                            AudioManager.STREAM_MUSIC,
                            sampleRate,
                            channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                            AudioFormat.ENCODING_PCM_16BIT,
                            minBufferSizeInBytes,
                            AudioTrack.MODE_STREAM
                    );
                    applyVolume();
                    audioTrack.play();
                }

                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // The clock stays paused until the first output buffer starts it.
                mediaClock.pause();

                // positionOffsetUs is read only here, so resetPosition() changes the start point
                // only if called before run() begins.
                long lastFramePtsUs = positionOffsetUs;
                positionOffsetUs = 0;

                // The pre-Lollipop audio path copies at most 65535 shorts, so each decoded buffer
                // must hold no more than 131070 bytes.
                short[] shortArray = new short[65535];
                if (listener != null) {
                    listener.onStateChanged(trackType, ISimpleMediaPlayer.PlayerStates.Loaded);
                }
                while (!Thread.currentThread().isInterrupted() && running) {
                    synchronized (lock) {
                        // The state is re-checked after every wakeup. While stopped, each pass
                        // rewinds to 0 and flushes the codec. While paused, it only resyncs a
                        // running clock.
                        while (state == ISimpleMediaPlayer.PlayerStates.Stop || state == ISimpleMediaPlayer.PlayerStates.Pause) {
                            ISimpleMediaPlayer.PlayerStates localState = state;

                            if (localState == ISimpleMediaPlayer.PlayerStates.Stop) {
                                mediaClock.pause();
                                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                                codec.flush();
                                extractorEnd = false;
                                Log.d("MediaThread", trackType + " Stopped");
                                lastFramePtsUs = 0;
                                previewExtractorEnd = false;
                                lastNotifiedPtsUs = 0;
                            } else {
                                if (mediaClock.isRunning()) {
                                    mediaClock.syncTo(System.nanoTime());
                                }
                            }
                            lock.wait();
                        }
                    }

                    synchronized (lock) {
                        // A pending seek is applied here. Paused video switches to PreviewSeek so
                        // the frame at the target is shown.
                        if (state == ISimpleMediaPlayer.PlayerStates.Seek) {
                            state = stateBeforeSeek;
                            extractor.seekTo(seekTargetUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                            // Frames decoded from the sync point before the target are then
                            // dropped by the pts check below.
                            lastFramePtsUs = seekTargetUs;
                            seekTargetUs = -1;
                            mediaClock.pause();
                            codec.flush();
                            lastNotifiedPtsUs = 0;
                            if (stateBeforeSeek == ISimpleMediaPlayer.PlayerStates.Pause && trackType == SourceType.Video) {
                                state = ISimpleMediaPlayer.PlayerStates.PreviewSeek;
                                previewSeekTime = lastFramePtsUs;
                            }
                        }
                    }

                    // Preview samples go into the same codec with pts 0, and the first output
                    // buffer is rendered without a time check.
                    if (state == ISimpleMediaPlayer.PlayerStates.PreviewSeek && previewExtractor != null) {
                        if (previewSeekTime != -1) {
                            previewExtractor.seekTo(previewSeekTime, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                            previewExtractorEnd = false;
                        }
                        // -1 means no pending preview seek, so later passes keep feeding from the
                        // current preview position.
                        previewSeekTime = -1;
                        if(!previewExtractorEnd) {
                            // Waits up to 10 ms for a free input buffer.
                            int inputBufIndex = codec.dequeueInputBuffer(10000);
                            if (inputBufIndex > -1) {
                                ByteBuffer buffer = codec.getInputBuffer(inputBufIndex);
                                int size = previewExtractor.readSampleData(buffer, 0);
                                long presentationTimeUs = 0;
                                int flags;

                                // A read size of -1 is end of stream. An empty buffer with the
                                // end-of-stream flag is queued so the decoder can drain.
                                if (size == -1) {
                                    previewExtractorEnd = true;
                                    flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                                    size = 0;
                                } else {
                                    previewExtractor.advance();
                                    flags = 0;
                                }

                                codec.queueInputBuffer(inputBufIndex, 0, size, presentationTimeUs, flags);
                            }
                        }

                        // render the first decoded preview frame, then leave preview seek
                        try {
                            int outputBufIndex = codec.dequeueOutputBuffer(info, 0);
                            // Any real buffer index counts as the first preview frame and ends the
                            // preview.
                            if (outputBufIndex != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && outputBufIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && outputBufIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                                codec.releaseOutputBuffer(outputBufIndex, true);
                                if (stateBeforeSeek == ISimpleMediaPlayer.PlayerStates.Pause) {
                                    state = ISimpleMediaPlayer.PlayerStates.Pause;
                                } else {
                                    state = ISimpleMediaPlayer.PlayerStates.Stop;
                                }
                                if (listener != null) {
                                    listener.onStateChanged(trackType, state);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        continue;
                    } else {
                        if(!extractorEnd) {
                            int inputBufIndex = codec.dequeueInputBuffer(10000);
                            if (inputBufIndex > -1) {
                                ByteBuffer buffer = codec.getInputBuffer(inputBufIndex);
                                int size = extractor.readSampleData(buffer, 0);
                                long presentationTimeUs = extractor.getSampleTime();

                                // Position is reported at most once per 250 ms of media time.
                                // Resetting lastNotifiedPtsUs to 0 on stop or seek restarts this
                                // spacing.
                                if (listener != null && presentationTimeUs - lastNotifiedPtsUs > 250000) {
                                    listener.onPosition(trackType, presentationTimeUs);
                                    lastNotifiedPtsUs = presentationTimeUs;
                                }

                                int flags;
                                if (size == -1) {
                                    extractorEnd = true;
                                    flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                                    size = 0;
                                } else {
                                    flags = 0;
                                    // Records the time of the sample being queued, before
                                    // advancing past it.
                                    lastSampleTime = extractor.getSampleTime();
                                    extractor.advance();
                                }

                                codec.queueInputBuffer(inputBufIndex, 0, size, presentationTimeUs, flags);
                            }
                        }
                    }

                    // A paused, read-only clock cannot be started here, so output is left in the
                    // codec. Input keeps flowing until the codec has no free input buffer.
                    if (!mediaClock.isRunning() && mediaClock.isReadOnly()) {
                        continue;
                    }

                    try {
                        int outputBufIndex;
                        outputBufIndex = codec.dequeueOutputBuffer(info, 0);
                        if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {

                        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

                        } else if (outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {

                        } else {
                            // Drops frames at or before the start point, such as those decoded
                            // from the sync frame before a seek target.
                            if (info.presentationTimeUs <= lastFramePtsUs) {
                                codec.releaseOutputBuffer(outputBufIndex, false);

                            } else {
                                ByteBuffer buffer = codec.getOutputBuffer(outputBufIndex);
                                // process audio
                                if (trackType == SourceType.Audio) {
                                    if (!mediaClock.isRunning()) {
                                        // the buffer that starts the clock is not played
                                        mediaClock.resume();
                                    } else {
                                        // 16-bit PCM uses 2 bytes per sample per channel. For
                                        // example, 4096 bytes of stereo gives 4096 / 2 / 2 = 1024
                                        // samples.
                                        int samples = info.size / 2 / channelCount;

                                        ((Buffer) buffer).position(0);
                                        if (volume != 100) {
                                            AudioProc.ChangeVolume(buffer, info.size, volume, true);
                                        }
                                        ((Buffer) buffer).position(0);
                                        if (audioCallbackEnabled) {
                                            // The listener is not null-checked here, so enabling
                                            // the audio callback requires a listener.
                                            listener.onAudioFrameAvailable(samples, buffer, info.size, sampleRate, channelCount);
                                        }
                                        ((Buffer) buffer).position(0);
                                        if (audioTrack != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                // A blocking write paces this thread to the audio
                                                // playback rate.
                                                audioTrack.write(buffer, info.size, AudioTrack.WRITE_BLOCKING);
                                            } else {
                                                ShortBuffer shortBuffer = buffer.asShortBuffer();
                                                ((Buffer) shortBuffer).position(0);
                                                shortBuffer.get(shortArray, 0, info.size / 2);
                                                audioTrack.write(shortArray, 0, info.size / 2);
                                            }
                                        }
                                    }
                                }

                                // Renders only when a surface is set. Audio always passes false.
                                codec.releaseOutputBuffer(outputBufIndex, surface != null);
                                if (trackType == SourceType.Video) {
                                    if (!mediaClock.isRunning()) {
                                        mediaClock.resume();
                                    }

                                    // Sleeps until the frame is due, in ms. Example: pts
                                    // 2,040,000, elapsed 1,000,000 and start 1,000,000 give 2040 -
                                    // (1000 + 1000) = 40 ms.
                                    long sleep = ((info.presentationTimeUs / 1000) - ((mediaClock.getElapsed() / 1000) + (lastFramePtsUs / 1000)));
                                    if (sleep > 0) {
                                        Thread.sleep(sleep);
                                    }
                                }
                            }

                            // At end of stream the state becomes Stop, so the next pass through
                            // the wait loop rewinds to 0.
                            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                synchronized (lock) {
                                    state = ISimpleMediaPlayer.PlayerStates.Stop;
                                    extractorEnd = false;
                                    if (listener != null) {
                                        listener.onStateChanged(trackType, ISimpleMediaPlayer.PlayerStates.Stop);
                                    }
                                }
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during sleep is rethrown so it ends the loop. The outer
                        // catch logs it, and the finally releases resources.
                        throw e;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            releaseResources();
        }
    }

    public void setAudioCallbackEnabled(boolean isEnable) {
        audioCallbackEnabled = isEnable;
    }

    public long getLastSampleTime() {
        return lastSampleTime;
    }

    /**
     * Repeated seeks keep the first saved state, so the thread returns to the state from before
     * the seeks began.
     */
    public void seek(long position) {
        synchronized (lock) {
            endPreviewSeek();

            this.seekTargetUs = position;
            if (this.state != ISimpleMediaPlayer.PlayerStates.Seek) {
                stateBeforeSeek = this.state;
            }
            this.state = ISimpleMediaPlayer.PlayerStates.Seek;
            lock.notify();
        }
    }

    /**
     * Only video tracks that are stopped can preview-seek.
     */
    public void previewSeek(long position) {
        if(previewExtractor != null && trackType == SourceType.Video) {
            synchronized (lock) {
                if (state == ISimpleMediaPlayer.PlayerStates.Stop) {
                    previewSeekTime = position;
                    stateBeforeSeek = ISimpleMediaPlayer.PlayerStates.Stop;
                    state = ISimpleMediaPlayer.PlayerStates.PreviewSeek;
                    lock.notify();
                }
            }
        }
    }

    /**
     * Moves the main extractor and makes the run loop treat this time as its start point, both for
     * dropping frames and for pacing.
     */
    public void resetPosition(long lastestSampleTime) {
        if (extractor != null) {
            extractor.seekTo(lastestSampleTime, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            positionOffsetUs = lastestSampleTime;
            lastSampleTime = lastestSampleTime;
            mediaClock.pause();
        }
    }

    public void setVolume(int volume) {
        this.volume = volume;
        applyVolume();
    }

    private void applyVolume() {
    }
}
