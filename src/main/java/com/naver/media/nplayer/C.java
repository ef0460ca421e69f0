package com.naver.media.nplayer;

import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class C {

    /**
     * A special constant representing an unset time.
     */
    public static final long TIME_UNSET = -1L;

    /**
     * A special constant representing an index that has not been set.
     */
    public static final int INDEX_UNSET = -1;

    /**
     * A special constant representing a common invalid value
     */
    public static final int VALUE_UNSET = -1;

    /**
     * A special constant representing an invalid index
     */
    public static final int INDEX_INVALID = -2;


    /**
     * Set true to enable debug logs.
     */
    public static final boolean ENABLE_DEBUG_LOGS = false;

    /**
     * Set true to enable trace logs.
     */
    public static final boolean ENABLE_TRACE_LOGS = false;

    // Evaluated once when the class loads. When false, Compat.isProtocolSupported returns false
    // for every source.
    public static final boolean SUPPORTS_ICE_CREAM_SANDWICH = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    // Source retention means the marker is dropped from class files, so nothing can detect it by
    // reflection at run time.
    @SuppressWarnings("unused")
    @Retention(RetentionPolicy.SOURCE)
    public @interface Beta {
    }
}
