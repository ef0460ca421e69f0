package tv.vlive.feature.upload.model;

import androidx.annotation.Keep;
import com.naver.vapp.shared.feature.upload.model.Status;

/**
 * Status carrying the uploaded video's digests; its type tag is "VideoHashCode".
 */
@Keep
public class StatusVideoHashCode extends Status {

    private Data[] data;

    public StatusVideoHashCode() {
        setType("VideoHashCode");
    }

    public Data[] getData() {
        return data;
    }

    public void setData(Data[] data) {
        this.data = data;
    }

    /**
     * Digests are kept as the strings received and are not checked here.
     */
    @Keep
    public static class Data {

        private String videoMD5;
        private String videoSHA256;

        public String getVideoMD5() {
            return videoMD5;
        }

        public String getVideoSHA256() {
            return videoSHA256;
        }

        public void setVideoMD5(String videoMD5) {
            this.videoMD5 = videoMD5;
        }

        public void setVideoSHA256(String videoSHA256) {
            this.videoSHA256 = videoSHA256;
        }
    }
}
