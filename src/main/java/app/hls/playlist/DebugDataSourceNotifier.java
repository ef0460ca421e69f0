package app.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.naver.exoplayer.upstream.DebugDataSource;

import java.util.Map;

/**
 * Every notify method has an empty body, so calls never reach the callback and have no effect.
 */
public final class DebugDataSourceNotifier {
    public static void notifyOpen(DebugDataSource.Callback callback, Uri uri) { }

    public static void notifyOpened(DebugDataSource.Callback callback, DataSpec dataSpec) { }

    public static void notifyResponseHeaders(DebugDataSource.Callback callback, DataSpec dataSpec, long contentLength, Map map) { }

    public static void notifyRead(DebugDataSource.Callback callback, byte[] buffer, int offset, int bytesRead, int i) { }

}
