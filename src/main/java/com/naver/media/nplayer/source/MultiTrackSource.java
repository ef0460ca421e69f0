package com.naver.media.nplayer.source;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 여러 track을 포함하는 SourceList <br/>
 * SourceList 내에 여러 SingleTrackSource를 추가해서 사용한다
 */
public class MultiTrackSource extends SourceList {
	/**
	 * Returns an empty list for null or non-list sources, and descends into nested SourceLists
	 * recursively.
	 */
	public static List<SingleTrackSource> filter(Source source, int trackType) {
		if (source == null || !(source instanceof SourceList))
			return Collections.emptyList();

		List<SingleTrackSource> list = new ArrayList<>();
		SourceList sourceList = (SourceList) source;
		for (int i = 0; i < sourceList.size(); ++i) {
			Source eachSource = sourceList.getSource(i);
			if (eachSource instanceof SingleTrackSource) {
				SingleTrackSource trackSource = (SingleTrackSource) eachSource;
				// Track sources are matched when their track type equals trackType.
				if (trackSource.getTrackInfo().getType() == trackType) {
					list.add(trackSource);
				}
			} else if (eachSource instanceof  SourceList) {
				SourceList subList = (SourceList) eachSource;
				list.addAll(filter(subList, trackType));
			}
		}
		return list;
	}

	public List<SingleTrackSource> getTrackSources(int trackType) {
		return filter(this, trackType);
	}

	public MultiTrackSource(String uri) {
		super(uri);
	}

	public MultiTrackSource(Uri uri) {
		super(uri);
	}

	public MultiTrackSource(Uri uri, Protocol protocol) {
		super(uri, protocol);
	}

	public MultiTrackSource(Source source) {
		super(source);
	}

	public MultiTrackSource(Bundle bundle) {
		super(bundle);
	}


}
