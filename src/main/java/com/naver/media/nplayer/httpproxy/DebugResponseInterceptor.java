/*
 * Logs each proxied response and passes it on unchanged, at level 1 unless another level is given.
 * A successful playlist with a positive content length goes through the parent class's text path,
 * so transformText logs the body along with the response. Every other response logs only its
 * string form.
 */
package com.naver.media.nplayer.httpproxy;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;

public class DebugResponseInterceptor extends TextResponseInterceptor {

    private final int level;
    private final String tag;

    public DebugResponseInterceptor(@NonNull String tag) {
        this(1, tag);
    }

    public DebugResponseInterceptor(int level, @NonNull String tag) {
        this.level = level;
        this.tag = tag;
    }

    @Override
    public HttpResponse intercept(HttpResponse response) {
        if (response.isSuccessful() && response.isPlaylist() && response.getContentLength() > 0) {
            return super.intercept(response);
        }
        Debug.log(level, tag, response.toString());
        return response;
    }

    @Override
    public String transformText(HttpResponse response, String content) {
        Debug.log(level, tag, response.toString() + "\n\n" + content);
        return content;
    }
}
