package tv.vlive.feature.upload.model;

import androidx.annotation.Keep;
import com.naver.vapp.shared.feature.upload.model.Status;

/**
 * Encoding progress status; the constructor fixes its type tag as "Encoding".
 */
@Keep
public class StatusEncoding extends Status {

    /**
     * One entry per quality; stays null if the response has no data.
     */
    private Data[] data;

    public StatusEncoding() {
        setType("Encoding");
    }

    public Data[] getData() {
        return data;
    }

    public void setData(Data[] data) {
        this.data = data;
    }

    /**
     * Progress for one quality; percentage and totalFrames are floats as received, with no range
     * check.
     */
    @Keep
    public static class Data {

        private boolean complete;
        private String encoding;
        private float percentage;
        private String qualityId;
        private float totalFrames;

        public String getEncoding() {
            return encoding;
        }

        public float getPercentage() {
            return percentage;
        }

        public String getQualityId() {
            return qualityId;
        }

        public float getTotalFrames() {
            return totalFrames;
        }

        public boolean isComplete() {
            return complete;
        }

        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        public void setEncoding(String encoding) {
            this.encoding = encoding;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public void setQualityId(String qualityId) {
            this.qualityId = qualityId;
        }

        public void setTotalFrames(float totalFrames) {
            this.totalFrames = totalFrames;
        }
    }
}
