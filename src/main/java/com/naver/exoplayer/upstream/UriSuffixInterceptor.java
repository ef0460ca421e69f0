package com.naver.exoplayer.upstream;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Appends each non-empty key/value pair as a query parameter to the URI.
 */
public final class UriSuffixInterceptor implements Interceptor<Uri> {

	public final Map<String, String> queryParams;

	public UriSuffixInterceptor(Map<String, String> queryParams) {
		this.queryParams = queryParams;
	}

	@Override
	public Uri process(Uri changing) {
		// Returning null tells the caller to keep the URI unchanged.
		if (queryParams == null) {
			return null;
		}
		if (queryParams.isEmpty()) {
			return null;
		}
		Uri.Builder builder = changing.buildUpon();
		// Entries with an empty key or an empty value are skipped, so a map holding only such
		// entries returns an equal URI.
		for (String key : queryParams.keySet()) {
			if (TextUtils.isEmpty(key)) {
				continue;
			}
			String value = queryParams.get(key);
			if (TextUtils.isEmpty(value)) {
				continue;
			}
			builder.appendQueryParameter(key, value);
		}
		return builder.build();
	}
}
