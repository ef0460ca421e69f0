package tv.vlive.model;

import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.util.Comparator;

import tv.vlive.util.gson.GsonUtil;

/***
 * 비교함수 쉬운 방법.
 */
public final class ModelComparators {
    /**
     * Nulls sort after every non-null value; two nulls compare equal.
     */
    public static final Comparator<String> STRING = (a, b) -> {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;
        return a.compareTo(b);
    };

    public static final Comparator<VideoModel> VIDEO_SEQ = (a, b) -> {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;

        // Subtraction can overflow for sequences far apart in sign, e.g. Integer.MAX_VALUE minus
        // -1, giving the wrong order.
        return a.getVideoSeq() - b.getVideoSeq();
    };

    public static final Comparator<VideoModel> VIDEO = (a, b) -> {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;

        // Orders by the Gson JSON text, so equal models give 0 only if their serialized forms
        // match.
        return STRING.compare(GsonUtil.toJson(a), GsonUtil.toJson(b));
    };

    public static final Comparator<ChannelModel> CHANNEL_SEQ = (a, b) -> {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;

        return a.getChannelSeq() - b.getChannelSeq();
    };

    public static final Comparator<Stick> STICK_SEQ = (a, b) -> {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;

        return a.stickSeq - b.stickSeq;
    };

    public static final Comparator<Stick> STICK_SEQ_WITH_COUNT = (a, b) -> {
        // A null argument returns from STICK_SEQ before likeCount is read, so nulls never reach
        // the next line.
        long c = STICK_SEQ.compare(a, b);
        if (c != 0) return (int) c;
        // Equal sequences fall back to ascending like count.
        return Long.compare(a.likeCount, b.likeCount);
    };

    public static final Comparator<Stick> STICK_COUNT_AND_TITLE = (a, b) -> {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;

        // Arguments swapped so higher like counts come first; ties fall back to title order.
        int c = Long.compare(b.likeCount, a.likeCount);
        if (c == 0) {
            c = STRING.compare(a.title, b.title);
        }
        return c;
    };
}
