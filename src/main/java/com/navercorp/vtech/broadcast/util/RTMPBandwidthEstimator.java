package com.navercorp.vtech.broadcast.util;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.navercorp.vtech.broadcast.publisher.RTMPListener;
import com.navercorp.vtech.broadcast.publisher.RTMPPublisher;
import com.navercorp.vtech.broadcast.stats.AnalogLogger;

import java.nio.ByteBuffer;

/**
 * RTMP 대역폭 추정 기능 클래스
 */
public class RTMPBandwidthEstimator {
    private BandwidthTestThread bandwidthThread = null;
    private MediaExtractor 		mediaExtractor;		// For MP4 demuxer
    private MediaFormat 		videoFormat = null;
    private MediaFormat 		audioFormat = null;
    private String				publishPoint = null;
    private String				userId = null;
    private String				password = null;

    /**
     * Streams the loaded file over RTMP and measures throughput. prepare must run before start;
     * start happens only from the onStart callback whose session id matches.
     */
    public class BandwidthTestThread extends Thread {
        private RTMPPublisher publisher = null;
        private int 			timeoutSec = -1;
        private RTMPBWEstimateListener listener = null;
        private int				sessionId = -1;

        @Override
        public void run() {
            // RTMP 라이브 송출 시작
            long startTick = 0;
            boolean bFirstFrame = true;
            int sendBytes = 0;

            try {
                // A 2 MiB direct buffer is reused for every sample. A sample larger than this
                // cannot be read into it.
                ByteBuffer inputBuffer = ByteBuffer.allocateDirect(1024 * 1024 * 2);

                // Tracks are sent in index order, one at a time, until an audio track is reached.
                // Tracks after the first audio track are never sent.
                for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                    mediaExtractor.selectTrack(i);
                    MediaFormat aa = mediaExtractor.getTrackFormat(i);
                    boolean isAudio = (aa.getString(MediaFormat.KEY_MIME).startsWith("audio"));
                    // 오디오 트랙을 만나면 이후 트랙은 송출하지 않는다
                    if (isAudio)
                        break;

                    while (true) {
                        // The limit is reset before each read because the previous sample left it
                        // shrunk to that sample's size.
                        inputBuffer.limit(inputBuffer.capacity());
                        int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                        if (sampleSize <= 0)
                            break; // EOF
                        inputBuffer.position(0);
                        inputBuffer.limit(sampleSize);
                        // The sample time is converted from microseconds to milliseconds; for
                        // example 33,366 µs becomes 33 ms.
                        publisher.PushBuffer(9, inputBuffer, 0, sampleSize, mediaExtractor.getSampleTime() / 1000, mediaExtractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC );
                        if( bFirstFrame )
                        {
                            bFirstFrame = false;
                            // Timing starts after the first frame is pushed, so setup time is not
                            // counted in the bandwidth.
                            startTick = System.currentTimeMillis();
                            listener.onEstimateStart();
                        }
                        mediaExtractor.advance();
                    }
                }

                // After all samples are queued, this polls every 10 ms until the publisher buffer
                // drains or the timeout passes. A timeout of 0 or less means no limit.
                while (true) {
                    sendBytes = publisher.GetSendBytes();
                    int bufferSize = publisher.GetBufferDuration();
                    long currentTime = (System.currentTimeMillis() - startTick);

                    if( timeoutSec > 0 && currentTime >= timeoutSec*1000 )
                    {
                        Log.d("Timeout", "timeout");
                        break;
                    }

                    Thread.sleep(10);

                    if(bufferSize <= 0)
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even after an exception. If no frame was sent, startTick is still 0, so the
                // elapsed time is measured from the epoch.
                double elapsedSec = (System.currentTimeMillis() - startTick)/1000.0;
                // The result is in bytes per second. For example, 1,500,000 bytes over 3.0 seconds
                // gives 500,000 B/s.
                double bandwidth = (sendBytes) / elapsedSec;
                if (AnalogLogger.isInitialized()) {
                    // AnalogLogger is given bits per second, so the byte rate is multiplied by 8;
                    // 500,000 B/s is reported as 4,000,000.
                    AnalogLogger.reportBandwidth((long)(bandwidth * 8), System.currentTimeMillis());
                }
                listener.onEstimateEnd(bandwidth);
                if(publisher != null){
                    publisher.Stop();
                    publisher = null;
                }
            }
            Log.d("Complete", "Complete");
        }

        public void prepare (RTMPBWEstimateListener listener, int timeoutSec) {
            this.listener = listener;
            this.timeoutSec = timeoutSec;
            this.publisher = new RTMPPublisher();

            // Build RTMP publisher options
            RTMPPublisher.RTMPOptions startOption = new RTMPPublisher.RTMPOptions();
            int v_width = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
            int v_height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
            // 30 fps is the fallback used when the format has no frame-rate key.
            int v_framerate = 30;
            try{
                v_framerate = videoFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                Log.d("mMediaFormatVideo","No FPS");
            } catch (Exception e) { e.printStackTrace(); }
            startOption.v_width = v_width;
            startOption.v_height = v_height;
            startOption.v_framerate = v_framerate;
            startOption.v_bitrate = 0;
            startOption.v_keyFrameInterval = 1;

            if (audioFormat != null) {
                int sampleRate = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                int channelCount = audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                startOption.a_sampleRate = sampleRate;
                startOption.a_channels = channelCount;
                startOption.a_sampleSize = 1024;
            }
            //set timeout
            startOption.p_retryTimeoutMS = 100;
            startOption.p_recvTimeoutMS = 3000;
            startOption.p_sendTimeoutMS = 3000;
            // Both "csd-0" and "csd-1" must exist in the video format; otherwise the limit() call
            // fails and prepare throws.
            ByteBuffer csd0 = videoFormat.getByteBuffer("csd-0");
            byte[] outData0 = new byte[csd0.limit()];
            csd0.get(outData0);

            ByteBuffer csd1 = videoFormat.getByteBuffer("csd-1");
            byte[] outData1 = new byte[csd1.limit()];
            csd1.get(outData1);
            // The returned id is matched against the onStart callback, which is what actually
            // starts this thread.
            sessionId = publisher.Start( startOption, publishPoint, userId, password, "NAVERRTMP", "defaultPublisherInfo", outData0, outData1);
        }

    }

    public interface RTMPBWEstimateListener {
        void onEstimateStart();
        void onEstimateEnd(final double bandwidth);
    }

    private RTMPListener.RTMPEventListener	eventListener = null;
    public RTMPBandwidthEstimator() {
        eventListener = new RTMPListener.RTMPEventListener() {
            @Override
            public void onStart(int pub) {
                Log.v("RTMP_EVENT", "RTMPEventListener::onStart()");
                // Events for other publisher sessions are ignored, so only this estimator's own
                // session starts the thread.
                if( bandwidthThread.sessionId == pub )
                {
                    bandwidthThread.start();
                }
            }

            @Override
            public void onStop(int pub) {
            }

            @Override
            public void onError(int pub, int errorCode) {
            }

            @Override
            public void onInfo(int pub, int infoCode) {
            }

            @Override
            public void onProxyStatus(boolean proxyOn, int port) {
            }
        };
    }

    /**
     * Interrupts the thread and waits for it to finish before the extractor is released, since
     * that thread reads from the extractor.
     */
    public void release() {
        try {
            if (bandwidthThread != null) {
                bandwidthThread.interrupt();
                bandwidthThread.join();
                if (bandwidthThread.publisher != null) {
                    bandwidthThread.publisher.Stop();
                    bandwidthThread.publisher = null;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            bandwidthThread = null;
        }
        if (mediaExtractor != null) {
            mediaExtractor.release();
            mediaExtractor = null;
        }
        RTMPListener.unregisterListener( eventListener );
        videoFormat = null;
        audioFormat = null;
    }

    /**
     * Any previous run is released first. Returns false only if the file cannot be loaded or has no video track.
     */
    public boolean startEstimate (RTMPBWEstimateListener listener, int timeoutSec, String publishPoint, String id, String password, String filename) {

        release();
        // Set RTMP server information
        this.publishPoint = publishPoint;
        this.userId = id;
        this.password = password;
        // Load file
        try {
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(filename);

            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat	mf = mediaExtractor.getTrackFormat(i);
                String mime = mf.getString(MediaFormat.KEY_MIME);

                // If several tracks share a type, the last one of that type wins.
                if( mime.startsWith("audio") ) {
                    audioFormat = mf;
                } else if( mime.startsWith("video") ) {
                    videoFormat = mf;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (videoFormat == null) {
            return false;
        }
        // The listener is registered before prepare so the onStart from Start is not missed.
        RTMPListener.registerListener( eventListener );
        // Create RTMP publish thread
        bandwidthThread = new BandwidthTestThread();
        bandwidthThread.prepare(listener, timeoutSec);

        return true;
    }
}
