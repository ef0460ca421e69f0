package com.naver.media.nplayer.exoplayer2.source;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.source.Source;

/**
 * Implementations must always return a URI; returning the input unchanged means no rewrite.
 */
public interface UriInterceptor {
    /**
     * The source may be null, for example when no source was configured on the factory.
     */
    @NonNull Uri intercept(@Nullable Source source, @NonNull Uri uri);
}
