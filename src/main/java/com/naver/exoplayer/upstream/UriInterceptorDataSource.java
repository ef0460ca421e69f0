package com.naver.exoplayer.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps an upstream data source and rewrites the request URI through a chain of interceptors
 * before each open.
 */
public class UriInterceptorDataSource extends DataSourceWrapper {

	public final List<Interceptor<Uri>> interceptors;

	public UriInterceptorDataSource(DataSource upstreamDataSource, Interceptor<Uri>... interceptors) {
		this(upstreamDataSource, Arrays.<Interceptor<Uri>>asList(interceptors));
	}

	public UriInterceptorDataSource(DataSource upstreamDataSource, List<Interceptor<Uri>> interceptors) {
		super(upstreamDataSource);
		this.interceptors = interceptors;
	}

	/**
	 * Each interceptor sees the URI produced by the ones before it; a null result keeps the
	 * previous URI. With a null list the result is null and open() leaves the spec unchanged.
	 */
	private Uri applyInterceptors(Uri source) {
		Uri uri = source;
		Uri newUri;
		if (interceptors != null) {
			for (Interceptor<Uri> interceptor : interceptors) {
				newUri = interceptor.process(uri);
				if (newUri != null) {
					uri = newUri;
				}
			}
			return uri;
		} else {
			return null;
		}
	}

	@Override
	public long open(DataSpec dataSpec) throws IOException {
		DataSpec newDataSpec;
		// Interceptors run again on every open, so a rewrite is not cached between opens.
		Uri uri = applyInterceptors(dataSpec.uri);
		if (uri != null) {
			newDataSpec = dataSpec.withUri(uri);
		} else {
			newDataSpec = dataSpec;
		}
		return super.open(newDataSpec);
	}

	/**
	 * Every data source this factory wraps shares the same interceptor list instance.
	 */
	public static final class Factory extends DataSourceWrapper.Factory {

		public final List<Interceptor<Uri>> interceptors;

		public Factory(DataSource.Factory upstreamDataSourceFactory, Interceptor<Uri>... interceptors) {
			this(upstreamDataSourceFactory, Arrays.<Interceptor<Uri>>asList(interceptors));
		}

		public Factory(DataSource.Factory upstreamDataSourceFactory, List<Interceptor<Uri>> interceptors) {
			super(upstreamDataSourceFactory);
			this.interceptors = interceptors;
		}

		@Override
		public DataSource wrapSource(DataSource upstream) {
			return new UriInterceptorDataSource(upstream, interceptors);
		}
	}
}
