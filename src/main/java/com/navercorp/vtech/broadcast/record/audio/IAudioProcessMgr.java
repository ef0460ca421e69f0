package com.navercorp.vtech.broadcast.record.audio;

public interface IAudioProcessMgr {
    /**
     * Stream type values double as indexes into the volume arrays.
     */
    public static final int AUDIO_STREAM_INTERNAL = 0;
    public static final int AUDIO_STREAM_WIFI = 1;
    public static final int AUDIO_STREAM_MEDIA = 2;
    public static final int AUDIO_STREAM_MEDIA2 = 3;

    public int getMixedStreamVolume();

    public int getStreamVolume(int stream);

    public void setMixedStreamVolume(int volume);

    public void setStreamVolume(int stream, int volume);

}
