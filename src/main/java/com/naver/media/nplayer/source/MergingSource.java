package com.naver.media.nplayer.source;

import android.net.Uri;
import android.os.Bundle;

/**
 * Only forwards every constructor to MultiTrackSource and adds no behaviour of its own.
 */
@Deprecated
public class MergingSource extends MultiTrackSource {
	public MergingSource(String uri) {
		super(uri);
	}

	public MergingSource(Uri uri) {
		super(uri);
	}

	public MergingSource(Uri uri, Protocol protocol) {
		super(uri, protocol);
	}

	public MergingSource(Source source) {
		super(source);
	}

	public MergingSource(Bundle bundle) {
		super(bundle);
	}
}
