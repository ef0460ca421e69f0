// Stand-in for the LINE sign-in SDK (com.linecorp.linesdk.api): builds a client that holds no
// session, so signing out has nothing to end.
package com.linecorp.linesdk.api;

import android.content.Context;

public class LineApiClientBuilder {

    public LineApiClientBuilder(Context context, String channelId) {
    }

    public LineApiClient build() {
        return () -> {
        };
    }
}
