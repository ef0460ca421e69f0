package tv.vlive.feature.upload.model;

import androidx.annotation.Keep;
import com.naver.vapp.shared.feature.upload.model.Status;

/**
 * Media header status for the uploaded video; its type tag is "VideoHeader".
 */
@Keep
public class StatusVideoHeader extends Status {

    private Data[] data;

    public StatusVideoHeader() {
        setType("VideoHeader");
    }

    public Data[] getData() {
        return data;
    }

    public void setData(Data[] data) {
        this.data = data;
    }

    /**
     * Properties read from the video header; numbers are stored as received with no unit
     * conversion or range checks.
     */
    @Keep
    public static class Data {

        private float audioBitrate;
        private int audioChannel;
        private String audioCodec;
        private int audioSamplingBit;
        private float audioSamplingRate;
        private float duration;
        /**
         * Long, so sizes over 2 GB are kept.
         */
        private long fileSize;
        private float fps;
        private int height;
        /**
         * Carries the server's invalid-video flag unchanged; nothing here rejects the upload.
         */
        private boolean invalidVideo;
        private boolean rotatedVideo;
        /**
         * rotatedVideo and rotation are set separately, and nothing keeps the two consistent.
         */
        private int rotation;
        private float videoBitrate;
        private String videoCodec;
        private int width;

        public float getAudioBitrate() {
            return audioBitrate;
        }

        public int getAudioChannel() {
            return audioChannel;
        }

        public String getAudioCodec() {
            return audioCodec;
        }

        public int getAudioSamplingBit() {
            return audioSamplingBit;
        }

        public float getAudioSamplingRate() {
            return audioSamplingRate;
        }

        public float getDuration() {
            return duration;
        }

        public long getFileSize() {
            return fileSize;
        }

        public float getFps() {
            return fps;
        }

        public int getHeight() {
            return height;
        }

        public int getRotation() {
            return rotation;
        }

        public float getVideoBitrate() {
            return videoBitrate;
        }

        public String getVideoCodec() {
            return videoCodec;
        }

        public int getWidth() {
            return width;
        }

        public boolean isInvalidVideo() {
            return invalidVideo;
        }

        public boolean isRotatedVideo() {
            return rotatedVideo;
        }

        public void setAudioBitrate(float audioBitrate) {
            this.audioBitrate = audioBitrate;
        }

        public void setAudioChannel(int audioChannel) {
            this.audioChannel = audioChannel;
        }

        public void setAudioCodec(String audioCodec) {
            this.audioCodec = audioCodec;
        }

        public void setAudioSamplingBit(int audioSamplingBit) {
            this.audioSamplingBit = audioSamplingBit;
        }

        public void setAudioSamplingRate(float audioSamplingRate) {
            this.audioSamplingRate = audioSamplingRate;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setFps(float fps) {
            this.fps = fps;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setInvalidVideo(boolean invalidVideo) {
            this.invalidVideo = invalidVideo;
        }

        public void setRotatedVideo(boolean rotatedVideo) {
            this.rotatedVideo = rotatedVideo;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public void setVideoBitrate(float videoBitrate) {
            this.videoBitrate = videoBitrate;
        }

        public void setVideoCodec(String videoCodec) {
            this.videoCodec = videoCodec;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
