package com.naver.vapp.shared.util;

import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.shared.api.gson.GsonUtil;
import com.naver.vapp.shared.playback.model.IVideoModel;

import java.util.Comparator;

/***
 * 비교함수 쉬운 방법.
 * Nulls sort after every non-null value; two nulls compare equal.
 */
public final class ModelComparators {

    public static final Comparator<String> STRING = (a, b) -> {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;
        return a.compareTo(b);
    };

    public static final Comparator<IVideoModel<?>> VIDEO_SEQ = (a, b) -> {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;
        return Long.compare(a.getVideoSeq(), b.getVideoSeq());
    };

    /** The video primary key is its videoSeq. */
    public static final Comparator<IVideoModel<?>> videoPk = VIDEO_SEQ;

    /** Orders by the Gson JSON text, so equal models give 0 only if their serialized forms match. */
    public static final Comparator<IVideoModel<?>> VIDEO = (a, b) -> {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;
        return STRING.compare(GsonUtil.toJson(a), GsonUtil.toJson(b));
    };

    public static final Comparator<Stick> STICK_SEQ = (a, b) -> {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;
        return Integer.compare(a.stickSeq, b.stickSeq);
    };

    /** Same stick: same stickSeq. */
    public static final Comparator<Stick> STICK_EQUALITY = STICK_SEQ;

    public static final Comparator<Stick> STICK_SEQ_WITH_COUNT = (a, b) -> {
        int c = STICK_SEQ.compare(a, b);
        if (c != 0 || a == null || b == null) return c;
        // Equal sequences fall back to ascending like count.
        return Long.compare(a.likeCount, b.likeCount);
    };

    /** For comparing stick lists: sequence, then like count. */
    public static final Comparator<Stick> STICK = STICK_SEQ_WITH_COUNT;

    /** Higher like counts come first; ties fall back to title order. */
    public static final Comparator<Stick> STICK_COUNT_AND_TITLE = (a, b) -> {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;
        int c = Long.compare(b.likeCount, a.likeCount);
        if (c == 0) {
            c = STRING.compare(a.title, b.title);
        }
        return c;
    };

    /** The stick list's ranking order. */
    public static final Comparator<Stick> STICK_RANKING = STICK_COUNT_AND_TITLE;

    public static final Comparator<Stick> STICK_BY_LIKE_COUNT = STICK_COUNT_AND_TITLE;

    private ModelComparators() {
    }
}
