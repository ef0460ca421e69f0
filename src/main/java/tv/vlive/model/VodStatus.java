package tv.vlive.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class VodStatus {

    /**
     * Counters and light sticks for a VOD.
     */
    public long likeCount;

    public long commentCount;

    public long watchedCount;

    public List<Stick> lightSticks;

    public interface BO {
    }

    @Override
    public String toString() {
        return "VodStatus{" +
                "likeCount=" + likeCount +
                ", commentCount=" + commentCount +
                ", watchedCount=" + watchedCount +
                ", lightSticks=" + lightSticks +
                '}';
    }
}
