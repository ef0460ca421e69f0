package tv.vlive.api.model.v1;

import androidx.annotation.Keep;

@Keep
public class LiveEnd {
	public int videoSeq;
	public long likeCount;
	public long watchedCount;
}
