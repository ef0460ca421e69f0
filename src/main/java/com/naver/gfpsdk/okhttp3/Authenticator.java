package com.naver.gfpsdk.okhttp3;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Authenticates a request for an HTTP client.
 */
public interface Authenticator {
	/**
	 * A placeholder authenticator that never authenticates and always returns
	 * {@code null}.
	 */
	Authenticator NONE = new Authenticator() {
		@Override
		public Request authenticate(@Nullable Route route, Response response) {
			// Returning null means no retry is attempted with credentials.
			return null;
		}
	};

	/**
	 * A null return means the challenge is not answered; route may be null.
	 */
	@Nullable
	Request authenticate(@Nullable Route route, Response response) throws IOException;
}
