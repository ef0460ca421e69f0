package com.navercorp.livestreamerv2and;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.navercorp.livestreamerv2and.utils.LV2Log;

import java.io.IOException;
import java.util.LinkedList;

/**
 * ExoPlayer DataSource fed by LiveStreamerV2Mgr callbacks; each queued buffer is a 20-byte header
 * of type, pts and dts followed by the payload.
 */
public final class LiveStreamerV2DataSource implements DataSource {

    static {
        ExoPlayerLibraryInfo.registerModule("goog.exo.rtmp");
    }

    public Uri uri;
    public final TransferListener transferListener;
    public LinkedList<byte[]> initDataQueue;
    public LinkedList<byte[]> dataQueue;

    public DataSpec dataSpec;
    public final Context context;

    /**
     * Guards both queues; the listener notifies it whenever a buffer is queued.
     */
    public static final String       TAG = "LV2DATASOURCE";

    // Guards both queues; the listener notifies it whenever a buffer is queued.
    public final Object lock = new Object();

    public LiveStreamerV2DataSource() {
        this(null, null);
    }

    public LiveStreamerV2DataSource(Context context) {
        this(context, null);
    }

    public LiveStreamerV2DataSource(Context context, TransferListener transferListener) {
        this.transferListener = transferListener;
        this.initDataQueue = new LinkedList<>();
        this.dataQueue = new LinkedList<>();
        this.context = context;

        LV2Log.debug(TAG, "LiveStreamerV2DataSource", "new");
    }

    @Override
    public long open(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        LV2Log.debug(TAG, "open", "open in dataSpec.uri[%s], dataSpec.position[%d], dataSpec.length[%d], dataSpec.key[%s], dataSpec.absoluteStreamPosition[%d]",
                dataSpec.uri    ,
                dataSpec.position      ,
                dataSpec.length             ,
                dataSpec.key ,
                dataSpec.absoluteStreamPosition);

        // The listener is registered before init and start so no callback delivered during startup
        // is lost.
        LiveStreamerV2Mgr.getInstance().addListener(this.listener);

        boolean ret = LiveStreamerV2Mgr.getInstance().init(context, dataSpec.uri.toString());
        if (ret) {
            LV2Log.debug(TAG, "open", "if (ret)");
            LV2Log.debug(TAG, "open", "LiveStreamerV2Mgr.getInstance().start();");
            LiveStreamerV2Mgr.getInstance().start();
        } else {
            LV2Log.debug(TAG, "open", "if (!ret)");
            throw new IllegalStateException("LiveStreamerV2Mgr init failed for " + dataSpec.uri);
        }

        this.uri = dataSpec.uri;

        if (transferListener != null) {
            transferListener.onTransferStart(this, dataSpec, true);
        }

        // The stream length is unknown, so reads go on until read returns end of input.
        return C.LENGTH_UNSET;
    }

    @Override
    public void close() {
        LV2Log.debug(TAG, "close", "");

        // The transfer-end event fires only when open had set a uri, so a second close does not
        // report it twice.
        if (this.uri != null) {
            this.uri = null;
            if (transferListener != null) {
                transferListener.onTransferEnd(this, dataSpec, true);
            }
        }

        boolean ret = LiveStreamerV2Mgr.getInstance().close();
        if (ret) {
            LV2Log.debug(TAG, "close", "if (ret)");
        } else {
            LV2Log.debug(TAG, "close", "if (!ret)");
        }

        // Unregistering last means frames arriving during close may still be queued into this
        // instance.
        LiveStreamerV2Mgr.getInstance().removeListener(this.listener);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int bytesRead = 0;

        // With both queues empty the reader waits up to one hour for a notify; a timeout or
        // interrupt falls through and, if still empty, yields end of input.
        synchronized (lock) {
            if (initDataQueue.isEmpty() && dataQueue.isEmpty()) {
                try {
                    lock.wait(60 * 60 * 1000);
                } catch (InterruptedException e) {
                    LV2Log.error(TAG, "read", "read wait exception [%s]", e.toString());
                }
            }
        }

        // Key frame buffers in initDataQueue are always served before any regular data buffer.
        synchronized (lock) {
            if (initDataQueue.size() > 0) {
                byte[] initBuffer = initDataQueue.getFirst();
                // With LENGTH_UNSET the caller is asking for the size only: the head buffer's
                // length goes out as a 4-byte big-endian int and the buffer stays queued for the
                // next read.
                if (readLength == C.LENGTH_UNSET) {
                    LV2Log.debug(TAG, "read", "if (readLength[%d] == C.LENGTH_UNSET)", readLength);
                    LV2Log.debug(TAG, "read", "CALL putInt(buffer, 0, initBuffer.length[%d]);", initBuffer.length);
                    putInt(buffer, 0, initBuffer.length);
                    // only the 4-byte length prefix was written
                    bytesRead = 4;

                } else {
                    LV2Log.debug(TAG, "read", "if !(readLength[%d] == C.LENGTH_UNSET)", readLength);
                    // The whole buffer is copied at offset 0 whatever the offset and readLength
                    // are, so the caller's array must hold at least the full buffer.
                    System.arraycopy(initBuffer, 0, buffer, 0, initBuffer.length);
                    bytesRead = initBuffer.length;
                    LV2Log.debug(TAG, "read", "bytesRead[%d] = initBuffer.length", bytesRead);

                    LV2Log.debug(TAG, "read", "CALL initializationDatas.removeFirst();");
                    initDataQueue.removeFirst();
                }

            } else if (dataQueue.size() > 0) {
                byte[] dataBuffer = dataQueue.getFirst();
                if (readLength == C.LENGTH_UNSET) {
                    putInt(buffer, 0, dataBuffer.length);
                    // only the 4-byte length prefix was written
                    bytesRead = 4;

                } else {
                    System.arraycopy(dataBuffer, 0, buffer, 0, dataBuffer.length);
                    bytesRead = dataBuffer.length;
                    dataQueue.removeFirst();
                }
            }
        }

        // Zero bytes means nothing was queued after the wait, which is reported as end of input.
        if (bytesRead == 0) {
            LV2Log.debug(TAG, "read", "if (bytesRead == 0)");
            LV2Log.debug(TAG, "read", "return C.RESULT_END_OF_INPUT;");

            return C.RESULT_END_OF_INPUT;
        }

        if (transferListener != null) {
            transferListener.onBytesTransferred(this, this.dataSpec, true, bytesRead);
        }
        return bytesRead;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public LiveStreamerV2Mgr.Listener listener = new LiveStreamerV2Mgr.Listener() {
        @Override
        public void videoDataCallback(byte[] bytes, long pts, long dts, long duration, boolean keyFrame) {

            synchronized (lock) {
                // 20 header bytes: 4 for the media type and 8 each for pts and dts. A 100-byte
                // frame becomes a 120-byte buffer.
                byte[] buffer = new byte[bytes.length + 20];

                int result = putInt(buffer, 0, MEDIA_TYPE_VIDEO);  // (index = 4)

                // Key frames carry TIME_UNSET in place of pts and dts and go to initDataQueue
                // instead of the data queue.
                if (keyFrame) {
                        result = putLong(buffer, result, C.TIME_UNSET); // (index = 12)
                        result = putLong(buffer, result, C.TIME_UNSET); // (index = 20)
                } else {
                    result = putLong(buffer, result, pts);     // (index = 12)
                    result = putLong(buffer, result, dts);     // (index = 20)
                }

                System.arraycopy(bytes, 0, buffer, result, bytes.length);

                if (keyFrame) {
                    initDataQueue.addLast(buffer);

                } else {
                    dataQueue.addLast(buffer);
                }
                // Wakes a reader blocked in read on the same lock.
                lock.notify();
            }
        }

        @Override
        public void audioDataCallback(byte[] bytes, long pts, long dts, long duration, boolean keyFrame) {
            synchronized (lock) {
                byte[] buffer = new byte[bytes.length + 20];

                // Audio always carries real pts and dts and always goes to the regular data queue.
                int result = putInt(buffer, 0, MEDIA_TYPE_AUDIO);  // (index = 4)
                result = putLong(buffer, result, pts);     // (index = 12)
                result = putLong(buffer, result, dts);     // (index = 20)

                System.arraycopy(bytes, 0, buffer, result, bytes.length);

                dataQueue.addLast(buffer);
                lock.notify();
            }
        }

        @Override
        public void videoEosCallback(int requestSequence) {
            LV2Log.debug(TAG, "videoEosCallback", "ret[%d]", requestSequence);

        }

        @Override
        public void audioEosCallback(int requestSequence) {
            LV2Log.debug(TAG, "audioEosCallback", "ret[%d]", requestSequence);
        }

        @Override
        public void resyncCallback() {
            return;
        }

        @Override
        public void repCallback(LiveStreamerV2Mgr.RepresentationInfoList representationInfoList) {
            LV2Log.debug(TAG, "repCallback", "");
        }

        @Override
        public void lsEventLogCallback(String s, long l, long l1, String s1, int i, String s2, String s3) {

        }

        @Override
        public void lsPerfCounterStartCallback(String s) {

        }

        @Override
        public void lsPerfCounterStopCallback(String s, long l) {

        }

        @Override
        public void lsPerfCounterCountCallback(String s) {

        }

        @Override
        public void runHttpQuicGetCallback(String s) {

        }
    };

    /**
     * Media type tags written as the first header int of each buffer.
     */
    private static final int MEDIA_TYPE_AUDIO = 1;
    private static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * Writes value as 4 big-endian bytes and returns the next index; 258 at index 0 gives 00 00 01
     * 02 and returns 4.
     */
    private int putInt(byte[] buffer, int startIdx, int value) {
        byte[] __value = new byte[4];
        __value[0] = (byte) (value >> 24);
        __value[1] = (byte) (value >> 16);
        __value[2] = (byte) (value >> 8);
        __value[3] = (byte) value;

        int pos = startIdx;

        for (int i = 0; i < __value.length; i++) {
            buffer[pos++] = __value[i];
        }

        return pos;
    }

    /**
     * Writes value as 8 big-endian bytes and returns the next index, for example index 4 returns
     * 12.
     */
    private int putLong(byte[] byteArray, int index, long value)
    {
        byte[] temp = new byte[8];
        temp[0] = (byte)(value >> 56);
        temp[1] = (byte)(value >> 48);
        temp[2] = (byte)(value >> 40);
        temp[3] = (byte)(value >> 32);
        temp[4] = (byte)(value >> 24);
        temp[5] = (byte)(value >> 16);
        temp[6] = (byte)(value >> 8);
        temp[7] = (byte)(value);

        int pos = index;
        for(int i = 0; i < temp.length; i++) { byteArray[pos++] = temp[i]; }
        return pos;
    }
}
