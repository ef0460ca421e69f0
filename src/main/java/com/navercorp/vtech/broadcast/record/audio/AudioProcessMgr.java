package com.navercorp.vtech.broadcast.record.audio;

import android.util.Log;
import android.util.SparseArray;

import com.navercorp.vtech.commonlib.AudioProc;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Buffers per-stream PCM input and drives one mixer thread that either forwards each stream's
 * frames or sums them into one output frame per loop.
 */
public class AudioProcessMgr implements IAudioProcessMgr {

    private final SparseArray<StreamBuffer> streams;
    private final Object lock = new Object();

    private MixerThread mixerThread = null;
    private OnAudioFrameAvailableListener frameAvailableListener;
    private OnAudioFrameStoppedListener frameStoppedListener;

    private int mixedVolume = 100; // 0~100

    /**
     * Indexed by the AUDIO_STREAM_* constants, so only stream types 0..3 can be mixed; a larger
     * stream type throws in the mixer loop.
     */
    private final float[] mixVolumes; // 0.0F~1.0F //send to mix function (mixVolumes * 100 --> almost 100%~50%)
    /**
     * Indexed directly by stream type, so stream types must stay below 20.
     */
    private final int[] streamVolumes; // 0~100 //send to change volume function (100%)

    public interface OnAudioFrameAvailableListener {
        void onAudioFrameAvailable(ByteBuffer byteBuffer, int i);
    }

    public interface OnAudioFrameStoppedListener {
        // NOTE: It called by Audio Process Thread
        void onAudioFrameStopped();
    }


    //region Stream Buffer Class object
    public class StreamBuffer {
        private AudioProc resampler = null;
        private final int frameSize;
        private final byte[] frameBytes;
        public final boolean isSync; // Using Audio Device/Mic Mix
        public final boolean isSyncInKeyStreams; // Using Audio Device after Mic Mix
        public final boolean isMix;


		private final int audioStream; // AUDIO_STREAM_INTERNAL, AUDIO_STREAM_WIFI, AUDIO_STREAM_MEDIA, AUDIO_STREAM_MEDIA2
		private final ByteBuffer ringBuffer;
        private final ByteBuffer frameBuffer;
        private final ByteBuffer convertBuffer;

        /**
         * framesize is in bytes; the ring holds 50 frames, so at 4096 bytes it keeps 204800 bytes
         * before the oldest data is dropped.
         */
        public StreamBuffer(int audioStream, boolean isMix, boolean isSync, boolean isSyncInKeyStreams, int framesize) {
            frameSize = framesize;
            frameBytes = new byte[frameSize * 5];

            this.isSync = isSync;
            this.isSyncInKeyStreams = isSyncInKeyStreams;
            this.isMix = isMix;
            this.audioStream = audioStream;

            // The ring's limit marks the end of buffered data and position is reset to 0 after
            // every read, so limit() is the byte count waiting.
            ringBuffer = ByteBuffer.allocateDirect(frameSize * 50);
            ringBuffer.order(ByteOrder.LITTLE_ENDIAN);
            frameBuffer = ByteBuffer.allocateDirect(frameSize * 2);
            frameBuffer.order(ByteOrder.LITTLE_ENDIAN);
            ringBuffer.limit(0);

            // Sized for resampler output, which can be larger than the input when upsampling or
            // converting channels.
            convertBuffer = ByteBuffer.allocateDirect(frameSize * 8 * 30);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
            if (resampler != null) {
                resampler.release();
                resampler = null;
            }
        }

        public static ByteBuffer pullFrame(StreamBuffer buffer) throws InterruptedException {
            return buffer.takeFrame();
        }

        public static int getAudioStream(StreamBuffer buffer) {
            return buffer.audioStream;
        }

        // TODO: ByteBuffer => short[]
        private ByteBuffer takeFrame() throws InterruptedException {
            // A sync stream blocks until more than one frame is buffered; non-sync streams return
            // null at once when short, and the caller substitutes silence.
            synchronized (ringBuffer) {
                while (isSync && ringBuffer.limit() <= frameSize) {
                    ringBuffer.wait();
                }
            }

            synchronized (ringBuffer) {
                if (ringBuffer.limit() >= frameSize) {
                    ringBuffer.position(0);
                    ringBuffer.get(frameBytes, 0, frameSize);
                    // compact shifts the unread bytes to index 0, then limit is set back to their
                    // count to keep the ring invariant.
                    ringBuffer.compact();
                    ringBuffer.limit(ringBuffer.position());
                    ringBuffer.position(0);

					frameBuffer.clear();
					frameBuffer.position(0);
                    frameBuffer.put(frameBytes, 0, frameSize);
                    frameBuffer.limit(frameSize);
                    frameBuffer.position(0);

					// Per-stream volume is applied to the shared frameBuffer, so the returned
					// buffer is overwritten by the next takeFrame on this stream.
					applyStreamVolume(AudioProcessMgr.this, frameBuffer, frameSize, getStreamVolume(audioStream));
					return frameBuffer;
                }
            }

            return null;
        }

        public void reset() {
            synchronized (ringBuffer) {
                ringBuffer.clear();
                ringBuffer.limit(0);

                frameBuffer.clear();
                frameBuffer.limit(0);
            }
        }

        /**
         * 입력 이 샘플 전송
         * - Sample rate 과 channel 가 [44100, 1] 가 아닌경우 변환 수행.
         *
         * @param inputSampleSizePerFrame 입력 buffer 의 frame byte size
         * @param inputBuffer 입력 buffer. position 값 0, limit 값이 data 수. postiion ~ limit 까지 전송한다.
         * @param inSampleRate 입력 buffer 의 sample rate
         * @param inChannels 입력 buffer 의 channel 수
         */
        public void pushSamples(int inputSampleSizePerFrame, ByteBuffer inputBuffer, int inSampleRate, int inChannels) {
            // -1 means the input frame size equals this stream's frame size.
            if (inputSampleSizePerFrame == -1) {
                inputSampleSizePerFrame = frameSize;
            }

            // Output buffer is Little Endian
            synchronized (ringBuffer) {
                // Empty input is ignored, so no conversion or notify happens.
                if (inputBuffer.limit() == 0) {
                    return;
                }
                convertBuffer.clear();

                // Unknown rate or channels is copied as-is and assumed to already be 44100 Hz
                // mono.
                if (inSampleRate == -1 || inChannels == -1) {
                    convertBuffer.put(inputBuffer);
                    convertBuffer.limit(inputBuffer.limit());

                } else if (44100 == inSampleRate && 1 == inChannels) {
                    convertBuffer.put(inputBuffer);
                    convertBuffer.limit(inputBuffer.limit());

                } else {
                    // The resampler is rebuilt only when the input rate or channel count changes
                    // from the previous call.
                    if (resampler == null ? true : !resampler.compareParameters(inSampleRate, inChannels)) {
                        if (resampler != null) {
                            resampler.release();
                            resampler = null;
                        }

                        resampler = new AudioProc();
                        resampler.create(inSampleRate, inChannels, AudioProc.SampleFormat.AV_SAMPLE_FMT_S16, 44100, 1, AudioProc.SampleFormat.AV_SAMPLE_FMT_S16);
                    }

                    inputBuffer.position(0);
                    int out = resampler.convert(inputBuffer, inputBuffer.limit(), inputSampleSizePerFrame, convertBuffer);
                    convertBuffer.limit(out);
                }

                convertBuffer.position(0);

                // On overflow the oldest bytes are discarded: with capacity 100, 80 buffered and
                // 30 incoming, the first 10 are dropped and 70 remain.
                if (ringBuffer.limit() + convertBuffer.limit() > ringBuffer.capacity()) {
                    final int position = ringBuffer.limit() + convertBuffer.limit() - ringBuffer.capacity();
                    int oldLimit = ringBuffer.limit();
                    ringBuffer.position(position);
                    ringBuffer.compact();
                    ringBuffer.limit(oldLimit - position);
                }

                ringBuffer.position(ringBuffer.limit());
                ringBuffer.limit(ringBuffer.limit() + convertBuffer.limit());
                ringBuffer.put(convertBuffer);

                // Wakes the single waiting mixer thread once at least a frame is present.
                if (isSync && ringBuffer.limit() >= frameSize) {
                    ringBuffer.notify();
                }
            }
        }
    }
    //endregion

    //region Audio Mixer Class object
    public static class MixerThread extends Thread {
        /**
         * Weak reference so the mixer does not keep the manager alive; if it is collected, get()
         * returns null and the loop ends through the NullPointerException handler.
         */
        private WeakReference<AudioProcessMgr> mgrRef;
        private int frameSize = -1;
        private boolean isMix = false;

        public void configure(AudioProcessMgr mgr, int frames, boolean iMix) {
            mgrRef = new WeakReference<>(mgr);
            frameSize = frames;
            isMix = iMix;
        }

        private void realThreadLoop() throws InterruptedException, Exception {
            Log.d(getName(), "Start");

            ByteBuffer mixedBuffer1 = ByteBuffer.allocateDirect(frameSize);
            mixedBuffer1.order(ByteOrder.LITTLE_ENDIAN);
            ShortBuffer mixedShortBuffer1 = mixedBuffer1.asShortBuffer();

            ByteBuffer mixedBuffer2 = ByteBuffer.allocateDirect(frameSize);
            mixedBuffer2.order(ByteOrder.LITTLE_ENDIAN);

            // A zero frame used as silence for streams with no data.
            ByteBuffer mutedBuffer = ByteBuffer.allocateDirect(frameSize);
            mutedBuffer.position(0);
            for (int i = 0; i < frameSize; i++) {
                mutedBuffer.put((byte) 0);
            }

            while (true) {
                if (isInterrupted())
                    break;

                // Without mixing each stream is forwarded on its own; a sync stream is forwarded
                // only when it is the only stream, otherwise it just paces the loop by blocking.
                if (!isMix) {
                    for (int i = 0; i < getStreams(mgrRef.get()).size(); i++) {
                        final int key = getStreams(mgrRef.get()).keyAt(i);
                        final StreamBuffer buffer = (StreamBuffer) getStreams(mgrRef.get()).get(key);

                        ByteBuffer bb = StreamBuffer.pullFrame(buffer);
                        if (!buffer.isSync || getStreams(mgrRef.get()).size() == 1) {
                            if (bb == null) {
                                dispatchFrame(mgrRef.get(), mutedBuffer, mutedBuffer.limit());
                            } else {
                                dispatchFrame(mgrRef.get(), bb, bb.limit());
                            }
                        }
                    }

                } else {
                    mixedBuffer1.clear();
                    mixedBuffer1.position(0);
                    mixedBuffer2.clear();
                    mutedBuffer.position(0);
                    mixedBuffer2.put(mutedBuffer);
                    mixedBuffer2.position(0);

                    for (int i = 0; i < getStreams(mgrRef.get()).size(); i++) {
                        final int key = getStreams(mgrRef.get()).keyAt(i);
                        final StreamBuffer buffer = (StreamBuffer) getStreams(mgrRef.get()).get(key);
                        final float volume = getMixVolumes(mgrRef.get())[StreamBuffer.getAudioStream(buffer)];
                        mixedBuffer1.position(0);
                        mixedBuffer2.position(0);

                        ByteBuffer bb = StreamBuffer.pullFrame(buffer);
                        // The sync stream's frame is mixed in only when it was also among the
                        // requested stream types; otherwise silence is mixed in, keeping the loop
                        // timed by the sync stream.
                        if (buffer.isSync) {
                            if (buffer.isSyncInKeyStreams) {
                                bb.position(0);
                            } else {
                                mutedBuffer.position(0);
                                bb = mutedBuffer;
                            }
                            // This volume change applies to the sync stream's frame only, which is
                            // then added into mixedBuffer2.
                            applyStreamVolume(mgrRef.get(), bb, bb.limit(), (int) (volume * 100));
                            AudioProc.Mix(mixedBuffer2, mixedBuffer2.limit(), bb, bb.limit(), 100, true);
                        } else {
                            if (bb == null) {
                                bb = mutedBuffer;
								bb.position(0);
								bb.position(0);
                            }
                            // Adds this stream's samples into mixedBuffer2 at the mix volume as a
                            // percentage, e.g. 0.5 becomes 50.
                            AudioProc.Mix(mixedBuffer2, mixedBuffer2.limit(), bb, bb.limit(), (int) (volume * 100), true);
                        }
                    }

                    mixedShortBuffer1.position(0);
					// Copies the mixed frame into mixedBuffer1 so it can be dispatched with the
					// final mixed volume applied.
					mixedBuffer1.put(mixedBuffer2);
					mixedBuffer1.position(0);
					dispatchFrame(mgrRef.get(), mixedBuffer1, mixedBuffer1.limit());
				}

                if (isInterrupted())
                    break;
            }
        }

        @Override
        public void run() {
            try {
                realThreadLoop();

            } catch (InterruptedException e) {
                Log.d("AudioProcessMgr", "Interrupted Thread");

            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("AudioProcessMgr", e.getMessage() + " Garbage Collector collect outer reference !");

            } catch (Exception e) {

            } finally {
                // The stopped listener fires on every exit, including interrupt, unless the
                // manager was collected.
                if (mgrRef.get() != null) {
                    notifyStopped(mgrRef.get());
                }

                Log.d(getName(), "Close");
            }
        }
    }
    //endregion


    public AudioProcessMgr(OnAudioFrameAvailableListener callback, OnAudioFrameStoppedListener stoppedCallback) {
        streams = new SparseArray<StreamBuffer>();
        frameAvailableListener = callback;
        frameStoppedListener = stoppedCallback;

        // Defaults favour internal and WiFi streams at full level and halve media streams in the
        // mix.
        mixVolumes = new float[4]; //4 stream limit
        mixVolumes[AUDIO_STREAM_INTERNAL] = 1.0f;
        mixVolumes[AUDIO_STREAM_WIFI] = 1.0f;
        mixVolumes[AUDIO_STREAM_MEDIA] = 0.5f;
        mixVolumes[AUDIO_STREAM_MEDIA2] = 0.5f;

        streamVolumes = new int[20]; //20 stream limit
        Arrays.fill(streamVolumes, 100);
    }


    public static SparseArray getStreams(AudioProcessMgr mgr) {
        return mgr.streams;
    }

    public static float[] getMixVolumes(AudioProcessMgr mgr) {
        return mgr.mixVolumes;
    }

    public static void notifyStopped(AudioProcessMgr mgr) {
        mgr.fireFrameStopped();
    }

    @Override
    public int getMixedStreamVolume() {
        return mixedVolume;
    }

    @Override
    public int getStreamVolume(int stream) {
        return streamVolumes[stream];
    }

    @Override
    public void setMixedStreamVolume(int volume) {
        mixedVolume = volume;
    }

    @Override
    public void setStreamVolume(int stream, int volume) {
        streamVolumes[stream] = volume;
    }

    public static void dispatchFrame(AudioProcessMgr mgr, ByteBuffer f, int frame) {
        mgr.deliverFrame(f, frame);
    }

    private void fireFrameStopped() {
        if (frameStoppedListener != null) {
            frameStoppedListener.onAudioFrameStopped();
        }
    }


    public void clearStreams() {
        try {
            for (int i = 0; i < streams.size(); i++) {
                final int key = streams.keyAt(i);
                final StreamBuffer buffer = streams.get(key, null);
                if (buffer != null) {
                    buffer.reset();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyStreamVolume(AudioProcessMgr mgr, ByteBuffer b, int i, int vol) {
        mgr.applyVolume(b, i, vol);
    }

    /**
     * Interrupts and waits for the mixer thread; a thread blocked in takeFrame's wait leaves
     * through InterruptedException.
     */
    public void stopMixer() {
        synchronized (lock) {
            try {
                if (mixerThread != null) {
                    mixerThread.interrupt();
                    mixerThread.join();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mixerThread = null;
            }
        }
    }

    /**
     * 입력 sample 에 대한 play thread 시작
     *
     * @param sampleSizePerFrame 입력 sample frame byte size. audio thread 의 frame size
     * @param syncStream 입력에 대해 sync 를 위한 (Media stream의 갯수) sample buffer stream type. {@link IAudioProcessMgr}
     * @param streamTypes 입력 sample stream type 목록.
     */
    public void startMixing(int sampleSizePerFrame, int syncStream, int... streamTypes) {
        // Restarting discards all streams and their buffered data before building new ones.
        synchronized (lock) {
            stopMixer();

            streams.clear();
            // Mixing is used only when more than one stream type is given.
            boolean flag = streamTypes.length > 1;
            boolean isSyncInStream = false;

            for (int i = 0; i < streamTypes.length; i++) {
                if (streamTypes[i] != syncStream) {
                    final StreamBuffer buffer = new StreamBuffer(streamTypes[i], flag, false, false, sampleSizePerFrame);
					streams.put(streamTypes[i], buffer);
				} else {
                    isSyncInStream = true;
                }
            }

            // The sync stream is always added, even if absent from streamTypes, since the mixer
            // loop is timed by its blocking reads.
            final StreamBuffer buffer = new StreamBuffer(syncStream, flag, true, isSyncInStream, sampleSizePerFrame);
            streams.put(syncStream, buffer);

            if (mixerThread == null) {
                mixerThread = new MixerThread();
                mixerThread.configure(this, sampleSizePerFrame, flag);
                mixerThread.start();
            }
        }
    }

    /**
     * 입력 sample data 수신 처리
     *
     * @param streamType 입력 sample buffer 의 stream type
     * @param popBufferSize startMixing 에서 넘어온 sampleSizePerFram 값
     * @param inBuffer 입력 sample buffer. (position 값은 0으로 고정)
     * @param inBufferSize 입력 buffer 의 size. position 값 0 에 대한 size
     * @param inSampleRate 입력 sample rate
     * @param inChannels 입력 sample channels
     */
    public void pushSamples(int streamType, int popBufferSize, ByteBuffer inBuffer, int inBufferSize, int inSampleRate, int inChannels) {
        // Samples for a stream type not registered in startMixing are dropped.
        if (streams.get(streamType, null) != null) {
            final StreamBuffer buffer = streams.get(streamType);
            inBuffer.position(0);
            final int size = inBuffer.limit();
            // Only the first inBufferSize bytes are pushed; the caller's limit is restored
            // afterwards.
            inBuffer.limit(inBufferSize);
            buffer.pushSamples(popBufferSize, inBuffer, inSampleRate, inChannels);
            inBuffer.limit(size);
        }
    }


    private void deliverFrame(ByteBuffer byteBuffer, int i) {
        // The mixed volume is applied in place, so the listener gets the scaled samples in the
        // same buffer.
        applyVolume(byteBuffer, i, mixedVolume);
        if (frameAvailableListener != null) {
            frameAvailableListener.onAudioFrameAvailable(byteBuffer, i);
        }
    }

    private void applyVolume(ByteBuffer sample, int sampleSize, int volume) {
        // 100 means unchanged, so the native call is skipped.
        if (volume == 100) {
            return;
        }
        com.navercorp.vtech.commonlib.AudioProc.ChangeVolume(sample, sampleSize, volume, true);
    }
}
