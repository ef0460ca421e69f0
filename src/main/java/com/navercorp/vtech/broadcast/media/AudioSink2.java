package com.navercorp.vtech.broadcast.media;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import com.navercorp.vtech.broadcast.util.MediaCodecs;

import java.nio.ByteBuffer;

public class AudioSink2 implements IMediaSeekPreviewer {
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private MediaFormat format = null;
    private MediaExtractor extractor;
    private PreviewThread previewThread = null;
    private boolean opened = false;
    private String path = null;

    public AudioSink2() {

    }

    public class PreviewThread extends Thread {

        private Surface surface;
        private long pendingSeekTime = -1;

        private boolean running = false;

        private final Object lock = new Object();

        public PreviewThread(Surface surface) {
            this.surface = surface;
            this.pendingSeekTime = -1;
        }

        public void requestSeek(long timeUs) {
            synchronized (lock) {
                pendingSeekTime = timeUs;
                lock.notify();
            }
        }

        @Override
        public void run() {
            boolean needsRelease = false;
            MediaCodec decoder = null;
            try {
                running = true;
                if (surface == null && surfaceTexture != null) {
                    surface = new Surface(surfaceTexture);
                    needsRelease = true;
                }
                decoder = MediaCodecs.createVideoDecoder(format, surface);

                ByteBuffer[] decInputBuffers = decoder.getInputBuffers();

                MediaCodec.BufferInfo metaData = new MediaCodec.BufferInfo();
                boolean retry = false;
                // close() interrupts this thread. If it is blocked in lock.wait(), the wait throws
                // InterruptedException, which lands in the catch, and finally still stops and
                // releases the decoder.
                while (!Thread.currentThread().isInterrupted() && running) {
                    // Once a frame has been rendered, sleep until the next seek request.
                    long seekTime;
                    synchronized (lock) {
                        if (retry) {
                            retry = false;
                            while (pendingSeekTime == -1) {
                                lock.wait();
                            }
                        }
                        seekTime = pendingSeekTime;
                        pendingSeekTime = -1;
                    }
                    // -1 marks "no seek pending", so a requested time of -1 is treated as no
                    // request.
                    if (seekTime != -1) {
                        extractor.seekTo(seekTime, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                    }
                    int inputBufIndex = decoder.dequeueInputBuffer(10000);

                    if (inputBufIndex > -1) {
                        ByteBuffer inputBuffer = decInputBuffers[inputBufIndex];
                        decoder.queueInputBuffer(inputBufIndex, 0, extractor.readSampleData(inputBuffer, 0),
                                extractor.getSampleTime(), 0);

                        // The output is polled with a zero timeout. If no frame is ready yet,
                        // retry stays false and the loop feeds another sample instead of sleeping.
                        int outputBufIndex = decoder.dequeueOutputBuffer(metaData, 0);

                        if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED
                                || outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED
                                || outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            retry = false;
                        } else {
                            retry = true;
                            decoder.releaseOutputBuffer(outputBufIndex, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Only a Surface this thread built from the SurfaceTexture is released here; a
                // Surface handed in through prepare(Surface) stays with the caller.
                if (needsRelease) {
                    if (surface != null) {
                        surface.release();
                        surface = null;
                    }
                }
                if (decoder != null) {
                    try {
                        decoder.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    decoder.release();
                }
            }
        }
    }

    @Override
    public boolean open(String filePath) {
        // Any earlier session is torn down first, so reopen() restarts the extractor and the
        // thread from scratch.
        close();
        extractor = new MediaExtractor();
        try {
            extractor.setDataSource(filePath);

            for (int i = 0; i < extractor.getTrackCount(); ++i) {
                MediaFormat format2 = extractor.getTrackFormat(i);
                String mime = format2.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    format = format2;
                    extractor.selectTrack(i);
                    break;
                }
            }

            // With no video track, the extractor is released, no thread is started, and opened
            // stays false.
            if (this.format == null) {
                extractor.release();
                extractor = null;
                return false;
            }

            // The thread keeps the Surface it was given at construction. A later prepare() only
            // takes effect because reopen() restarts the thread.
            previewThread = new PreviewThread(surface);
            previewThread.start();
        } catch (Exception e) {
            close();
            return false;
        }
        opened = true;
        path = filePath;
        return true;
    }

    @Override
    public int getWidth() {
        if (extractor == null || format == null) {
            return -1;
        }
        // A 90 or 270 degree rotation swaps the reported sizes. For example, a 1920x1080 track
        // with rotation 90 reports width 1080 and height 1920.
        if (isRotated(format)) {
            return format.getInteger(MediaFormat.KEY_HEIGHT);
        }
        return format.getInteger(MediaFormat.KEY_WIDTH);
    }

    @Override
    public int getHeight() {
        if (extractor == null || format == null) {
            return -1;
        }
        if (isRotated(format)) {
            return format.getInteger(MediaFormat.KEY_WIDTH);
        }
        return format.getInteger(MediaFormat.KEY_HEIGHT);
    }

    @Override
    public void close() {
        opened = false;
        format = null;

        try {
            if (previewThread != null) {
                previewThread.interrupt();
                previewThread.join();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            previewThread = null;
        }

        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }

    @Override
    public void prepare(Surface surface) {
        this.surface = surface;
        reopen();
    }

    @Override
    public void setSampleTime(long previewTimeUs) {
        if (previewThread != null) {
            previewThread.requestSeek(previewTimeUs);
        }
    }

    private void reopen() {
        // Before the first successful open, prepare() only stores the target.
        if (opened)
            open(path);
    }

    @Override
    public void prepare(SurfaceTexture surface) {
        this.surfaceTexture = surface;
        reopen();
    }

    private boolean isRotated(MediaFormat format) {
        int degrees;
        try {
            // A missing or unreadable rotation key counts as 0 degrees, so the track is treated as
            // unrotated.
            degrees = this.format.getInteger("rotation-degrees");
        } catch (Exception e) {
            Log.e("MediaSeekPreviewer", "failed to read rotation-degrees");
            degrees = 0;
        }
        return (degrees == 90 ||
                degrees == -90 ||
                degrees == 270 ||
                degrees == -270);
    }
}
