package app.hls.playlist;

import com.naver.exoplayer.upstream.HlsMasterPlaylistInterceptor;
import com.naver.exoplayer.upstream.Interceptor;

import java.util.List;

/**
 * Reorders a master playlist's variant list from lowest to highest bandwidth.
 */
public final class HlsMasterPlaylistMInterceptor implements Interceptor {
    public static final HlsMasterPlaylistMInterceptor instance = new HlsMasterPlaylistMInterceptor();

    /**
     * The input must be a List, or the cast throws ClassCastException. The same list is sorted in
     * place and returned.
     */
    @Override
    public final Object process(Object o) {
        List list = (List) o;
        HlsMasterPlaylistInterceptor.sortByBandwidthAscending(list);
        return list;
    }
}
