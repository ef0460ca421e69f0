package app.stick.util;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.naver.vapp.model.converter.AdditionalUtilsKt;
import com.naver.vapp.model.store.ProductRight;
import com.naver.vapp.model.store.main.Stick;

import java.util.Collections;
import java.util.List;

public final class StickUtils {
    public static boolean hasRight(Stick stick) {
        if (stick != null) {
            ProductRight right = stick.right;
            return right != null && right.hasRight();
        }
        return false;
    }

    public static long getTotalLikeCount(Object model) {
        if (model == null) {
            return 0;
        }

        // Looks up the "lightSticks" list first and falls back to the null-named lookup only when
        // that returns null; an empty list does not trigger the fallback.
        List<Stick> sticks = AdditionalUtilsKt.getListField(model, "lightSticks", Stick.class);
        if (sticks == null) sticks = AdditionalUtilsKt.getListField(model, null, Stick.class);
        return sumLikeCounts(sticks);
    }

    /**
     * Returns 0 for a null list. A null element throws, and a sum beyond Long.MAX_VALUE wraps.
     */
    public static long sumLikeCounts(List<Stick> sticks) {
        if (sticks == null) {
            return 0;
        }

        long total = 0;
        for (Stick stick : sticks) {
            total += stick.likeCount;
        }
        return total;
    }

    /**
     * Sorts in place by likeCount, highest first, and returns the same list. Null or
     * single-element lists come back untouched.
     */
    public static List<Stick> sortByLikeCount(List<Stick> sticks) {
        if (sticks != null && sticks.size() > 1) {
            Collections.sort(sticks, (o1, o2) -> Long.compare(o2.likeCount, o1.likeCount));
        }
        return sticks;
    }

    /**
     * Level 0 gives sequence and likes, level 1 adds title (ellipsized at 10 with "+"), product
     * and effect phrase, and any other level falls back to toString().
     */
    public static String describe(Stick stick, @IntRange(from = 0, to = 2) int level) {
        if (stick == null) {
            return "Stick: null";
        }

        switch (level) {
            case 0:
                return "Stick #" + stick.stickSeq
                    + ", likeCount=" + stick.likeCount;

            case 1:
                return "Stick #" + stick.stickSeq
                    + ", title=" + AdditionalUtilsKt.ellipsize(stick.title, 10, "+")
                    + ", productId=" + stick.productId
                    + ", likeCount=" + stick.likeCount
                    + ", effectPhrase=" + stick.effectPhrase;

            default:
                return stick.toString();
        }
    }

    /**
     * A single stick is printed without brackets. Longer lists keep a trailing ", " before the
     * closing bracket, e.g. "[A, B, ]".
     */
    public static String describeAll(List<Stick> sticks, @IntRange(from = 0, to = 2) int level) {
        int count = sticks == null ? 0 : sticks.size();
        switch (count) {
            case 0:
                return "[]";

            case 1:
                return describe(sticks.get(0), level);

            default:
                StringBuilder sb = new StringBuilder()
                    .append('[');

                for (Stick stick : sticks) {
                    sb.append(describe(stick, level))
                            .append(',').append(' ');
                }

                return sb.append(']').toString();
        }
    }

    /**
     * Returns null rather than an empty string when there is nothing to list; otherwise names are
     * joined with ", ".
     */
    public static @Nullable String toChannelNames(Stick stick) {
        if (stick == null || stick.channels == null || stick.channels.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < stick.channels.size(); i++) {
            Stick.Channel channel = stick.channels.get(i);
            if (i > 0) {
                sb.append(',').append(' ');
            }
            sb.append(channel.name);
        }
        return sb.toString();
    }
}
