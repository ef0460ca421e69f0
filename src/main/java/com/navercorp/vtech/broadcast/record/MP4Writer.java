package com.navercorp.vtech.broadcast.record;

import android.util.Log;

import com.navercorp.vtech.broadcast.util.StorageMonitor;
import com.navercorp.vtech.util.SoLoader;

import java.nio.ByteBuffer;

/**
 * Java wrapper around a native MP4 writer context; every state change is serialized on the static
 * lock, which is shared by all instances.
 */
public class MP4Writer {
    static {
        try {
            // The dependency libraries are loaded before MP4Writer so its symbols resolve.
            SoLoader.getSoLoader().loadLibraryStaticInner("avutil-54");
            SoLoader.getSoLoader().loadLibraryStaticInner("avcodec-56");
            SoLoader.getSoLoader().loadLibraryStaticInner("avformat-56");
            SoLoader.getSoLoader().loadLibraryStaticInner("MP4Writer");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("JNI Can't load libMP4Writer.so");
        }
    }

    public static class AVOptions {
        public int videoHeight = 368;
        public int videoWidth = 640;
        public int audioSampleRate = 44100;
        public int numAudioChannels = 1;
        public int videoFPS = 30;
        public int rotate = 0;
    }

    public native boolean release(long id);
    public native int prepareAVFormatContext(long id, String fileName, String format, boolean isHEVC);
    public native int writeAVPacketFromEncodedData(long id, ByteBuffer data, boolean isVideo, int offset, int size, int flags, long pts);
    public native int prepareAudioFormatContext(long id, String fileName);
    public native int writeAudioPacketFromEncodedData(long id, ByteBuffer data, int offset, int size, int flags, long pts);
    public native int finalizeAVFormatContext(long id);
    public native long create();
    public native void setAVOptions(long id, AVOptions opt);
    public native int writeSPSPPS(long id, byte sps[], int length);

    private static final String TAG = "MP4Writer";

    private volatile long contextHandle;         // handle of the native writer context
    private volatile StorageMonitor storageInfo;         // used for checking available space in storage

    private volatile String savePath;
    /**
     * 40 MB equals 1024 * 1024 * 40 = 41,943,040 bytes.
     */
    private volatile long minStartFreeSpace = 1024 * 1024 * 40;      // at least 40MB remaining is needed for start recording
    private volatile long minFreeSpace = 1024 * 1024 * 20;      // at least 20MB remaining is needed while recording

    private volatile boolean finalized = false;
    private volatile boolean recording = false;

    private volatile long bytesWritten = 0;
    /**
     * Throttles storage queries in hasEnoughFreeSpace to once per newly written megabyte.
     */
    private volatile long lastReportedMb = 0;       // last checked amount of written data in MB
    private volatile boolean spsPpsWritten = false;
    private static volatile Object lock = new Object();

    public MP4Writer() {

    }

    public void setSavePath(String saveFilePath) {
        synchronized (lock) {
            savePath = saveFilePath;
        }
    }

    /* method for releasing context */
    public void releaseContext() {
        // Holding lock keeps the writer off the context while it is freed; openStorage calls this
        // while already holding lock.
        synchronized (lock) {
            release(contextHandle);
            contextHandle = 0;
        }
    }

    /**
     * Requires openStorage first, since storageInfo is created there; it is null before that.
     */
    public boolean hasEnoughStartSpace() {
        synchronized (lock) {
            long Available = storageInfo.getAvailableBytes();
            Log.d(TAG, "Available : " + Available + ", minStartFreeSpace : " + minStartFreeSpace + ", minFreeSpace : " + minFreeSpace);
            return Available > minStartFreeSpace;
        }
    }

    public boolean isRecording() {
        synchronized (lock) {
            return recording;
        }
    }

    public boolean hasEnoughFreeSpace() {
        synchronized (lock) {
            // Example: 5,500,000 bytes written gives 5 MB; storage is checked only when this
            // passes the last reported value, otherwise true is returned without checking.
            long currentBytesMb = bytesWritten / (1024 * 1024);
            if (currentBytesMb > lastReportedMb) {
                lastReportedMb = currentBytesMb;
                long freeSpace = storageInfo.getAvailableBytes();
                // Equality counts as not enough, so exactly minFreeSpace bytes left fails.
                if (freeSpace <= minFreeSpace) {
                    return false;
                }
                return true;
            } else {
                return true;
            }
        }
    }

    public void openStorage() {
        synchronized (lock) {
            // Any previous native context is released before a new one replaces it, so a handle is
            // not leaked on reopen.
            if (contextHandle != 0) {
                releaseContext();
            }
            contextHandle = create();
            spsPpsWritten = false;
            finalized = false;
            storageInfo = new StorageMonitor(savePath);
        }
    }

    /**
     * Resets counters so the space check starts again from zero megabytes for the new file.
     */
    public int startAudioOnly() {
        synchronized (lock) {
            if (contextHandle == 0) {
                contextHandle = create();
            }
            spsPpsWritten = false;
            recording = true;
            finalized = false;
            bytesWritten = 0;
            lastReportedMb = 0;
            return prepareAudioFormatContext(contextHandle, savePath);
        }
    }

    /**
     * Returns true when an earlier call had already finalized, so the native finalize runs at most
     * once per recording.
     */
    public boolean stopRecording() {
        synchronized (lock) {
            if (contextHandle == 0) {
                contextHandle = create();
            }
            boolean alreadyFinalized = finalized;
            if (!finalized) {
                if (null != storageInfo) {
                    Log.d(TAG, "Available : " + storageInfo.getAvailableBytes() + ", minStartFreeSpace : " + minStartFreeSpace + ", minFreeSpace : " + minFreeSpace);
                }
                try {
                    // A missing native library is logged and ignored so the state below is still
                    // reset.
                    finalizeAVFormatContext(contextHandle);
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                }
            }
            finalized = true;
            recording = false;
            return alreadyFinalized;
        }
    }

    public boolean hasSpsPps() {
        synchronized (lock) {
            return spsPpsWritten;
        }
    }

    public String getSavePath() {
        synchronized (lock) {
            return savePath;
        }
    }

    public void setFreeSpaceThresholds(long minStartFreeSpace, long minFreeSpace) {
        synchronized (lock) {
            this.minStartFreeSpace = minStartFreeSpace;
            this.minFreeSpace = minFreeSpace;
        }
    }

    /**
     * Uses the path set by setSavePath; the container format is always mp4.
     */
    public int startAVRecording(boolean isHEVC) {
        synchronized (lock) {
            if (contextHandle == 0) {
                contextHandle = create();
            }
            spsPpsWritten = false;
            recording = true;
            finalized = false;
            bytesWritten = 0;
            lastReportedMb = 0;
            return prepareAVFormatContext(contextHandle, savePath, "mp4", isHEVC);
        }
    }

    /**
     * method for writing an encoded packet
     * @param jData - Audio/Video data(Encoded)
     * @param jIsVideo - Audio(false)/Video(true)
     * @param jOffset - data offset
     * @param jSize - data size
     * @param jFlags - packet flags
     * @param jPts - Presentation TimeStamp
     */
    public int writeVideoPacket(ByteBuffer jData, boolean jIsVideo, int jOffset, int jSize, int jFlags, long jPts) {
        // Creates a context lazily so native calls never receive a zero handle.
        synchronized (lock) {
            if (contextHandle == 0) {
                contextHandle = create();
            }
            // Packets arriving before a start or after stopRecording are dropped with -1 and not
            // counted.
            if (!recording) {
                return -1;
            }
            // Counted before the native write, so failed writes still advance the free-space
            // throttle.
            bytesWritten += jSize;
            return writeAVPacketFromEncodedData(contextHandle, jData, jIsVideo, jOffset, jSize, jFlags, jPts);
        }
    }

    public int writeAudioPacket(ByteBuffer jData, int jOffset, int jSize, int jFlags, long jPts) {
        synchronized (lock) {
            if (contextHandle == 0) {
                contextHandle = create();
            }
            if (!recording) {
                return -1;
            }
            bytesWritten += jSize;
            return writeAudioPacketFromEncodedData(contextHandle, jData, jOffset, jSize, jFlags, jPts);
        }
    }

    /**
     * method for setting AVOptions
     */
    public void applyOptions(AVOptions jOpts) {
        synchronized (lock) {
            if (contextHandle == 0) {
                contextHandle = create();
            }
            setAVOptions(contextHandle, jOpts);
        }
    }


    public int writeSpsPps(byte sps[], int spsLength) {
        synchronized (lock) {
            if (contextHandle == 0) {
                contextHandle = create();
            }
            // Marked as written before the native call, whatever that call returns.
            spsPpsWritten = true;
            return writeSPSPPS(contextHandle, sps, spsLength);
        }
    }
}
