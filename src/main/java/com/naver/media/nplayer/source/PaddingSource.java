package com.naver.media.nplayer.source;

import android.net.Uri;

public class PaddingSource extends Source {
	private static final Uri paddingUri = Uri.parse("file://padding");
	private static final String durationKey = PaddingSource.class.getCanonicalName() + ".duration";

	/**
	 * @param duration padding source가 가질 시범위
	 */
	public PaddingSource(long duration) {
		// Every padding source shares one placeholder URI, so only the duration extra tells
		// instances apart.
		super(paddingUri);
		this.extra(durationKey, duration);
	}

	public static long durationOf(Source source) {
		// A null source or a missing extra both give 0.
		return source == null ? 0 : source.getLongExtra(durationKey, 0);
	}

	public long getDuration() {
		return durationOf(this);
	}
}
