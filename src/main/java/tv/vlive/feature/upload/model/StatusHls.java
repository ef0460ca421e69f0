package tv.vlive.feature.upload.model;

import androidx.annotation.Keep;
import com.naver.vapp.shared.feature.upload.model.Status;

/**
 * HLS status with its type tag fixed as "Hls" by the constructor.
 */
@Keep
public class StatusHls extends Status {

    private Data[] data;

    public StatusHls() {
        setType("Hls");
    }

    public Data[] getData() {
        return data;
    }

    public void setData(Data[] data) {
        this.data = data;
    }

    /**
     * Pairs a quality id with its status string, stored unchanged.
     */
    @Keep
    public static class Data {

        private String qualityId;
        private String status;

        public String getQualityId() {
            return qualityId;
        }

        public String getStatus() {
            return status;
        }

        public void setQualityId(String qualityId) {
            this.qualityId = qualityId;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
