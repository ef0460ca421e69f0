package com.naver.vapp.model.v;

import androidx.annotation.Keep;

/**
 * Counts reported when a live broadcast ends.
 */
@Keep
public class LiveEnd {
    public int videoSeq;
    public long watchedCount;
    public long likeCount;
}
