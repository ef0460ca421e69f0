package tv.vlive.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Counting and checks over light sticks: like counts summed over a list, the purchase and usage
 * rights of one stick, and short descriptions for logs (detail 0 gives the sequence only, 1 adds
 * title and like count, 2 and above the right too).
 */
public final class LightStickCounter {

    private LightStickCounter() {
    }

    /** Sum of the like counts of the sticks; 0 for a null or empty list. */
    public static long countLightSticks(List<Stick> sticks) {
        long total = 0;
        if (sticks != null) {
            for (Stick stick : sticks) {
                if (stick != null) {
                    total += stick.likeCount;
                }
            }
        }
        return total;
    }

    public static long totalLikeCount(List<Stick> sticks) {
        return countLightSticks(sticks);
    }

    public static long count(List<Stick> sticks) {
        return countLightSticks(sticks);
    }

    public static long countOf(List<Stick> sticks) {
        return countLightSticks(sticks);
    }

    /** True when the stick carries a right, i.e. the user bought it. */
    public static boolean isPurchased(Stick stick) {
        return stick != null && stick.right != null;
    }

    /** True when the stick's right grants download or streaming. */
    public static boolean hasRight(Stick stick) {
        return isPurchased(stick) && stick.right.hasRight();
    }

    /** True when the stick is purchased and now lies within its use period. */
    public static boolean isUsable(Stick stick) {
        if (!isPurchased(stick)) {
            return false;
        }
        Date now = new Date();
        if (stick.right.useStartYmdt != null && now.before(stick.right.useStartYmdt)) {
            return false;
        }
        return stick.right.isInfinite || stick.right.useExpireYmdt == null || !now.after(stick.right.useExpireYmdt);
    }

    /** Names of the channels the stick works in, joined by ", "; null when it lists none. */
    public static String getAvailableChannels(Stick stick) {
        if (stick == null || stick.channels == null || stick.channels.isEmpty()) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (Stick.Channel channel : stick.channels) {
            if (channel != null && !TextUtils.isEmpty(channel.name)) {
                names.add(channel.name);
            }
        }
        return names.isEmpty() ? null : TextUtils.join(", ", names);
    }

    public static String describe(Stick stick, int detail) {
        if (stick == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder().append(stick.stickSeq);
        if (detail >= 1) {
            text.append(" '").append(stick.title).append("' likes=").append(stick.likeCount);
        }
        if (detail >= 2) {
            text.append(" right=").append(stick.right == null ? null : stick.right.rightType);
        }
        return text.toString();
    }

    public static String get(Stick stick, int detail) {
        return describe(stick, detail);
    }

    public static String format(Stick stick, int detail) {
        return describe(stick, detail);
    }

    public static String format(List<Stick> sticks, int detail) {
        if (sticks == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder("[");
        for (Stick stick : sticks) {
            if (text.length() > 1) {
                text.append(", ");
            }
            text.append(describe(stick, detail));
        }
        return text.append("]").toString();
    }
}
