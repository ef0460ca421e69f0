package app.hls.playlist;

import com.naver.exoplayer.upstream.HlsMasterPlaylistInterceptor;
import com.naver.exoplayer.upstream.Interceptor;

import java.util.List;

/**
 * Reorders a master playlist's variant list from highest to lowest bandwidth.
 */
public final class HlsMasterPlaylistNInterceptor implements Interceptor {
    public static final HlsMasterPlaylistNInterceptor instance = new HlsMasterPlaylistNInterceptor();

    /**
     * The input must be a List, or the cast throws ClassCastException. The same list is sorted in
     * place and returned.
     */
    @Override
    public final Object process(Object o) {
        List list = (List) o;
        HlsMasterPlaylistInterceptor.sortByBandwidthDescending(list);
        return list;
    }
}
