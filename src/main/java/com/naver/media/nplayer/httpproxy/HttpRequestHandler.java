package com.naver.media.nplayer.httpproxy;

import android.net.Uri;

public interface HttpRequestHandler {

    /**
     * May return null; URLConnectionRequestHandler does so on any I/O failure.
     */
    HttpResponse execute(HttpRequest request);

    void prepare(Uri uri);

    void stop();

}
