package tv.vlive.feature.comment.loader;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.naver.support.util.ListUtils;
import com.naver.support.util.LongRange;
import com.naver.vapp.model.v.comment.CommentModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.util.Logger;

/**
 * Caching decorator over another loader. LongSparseArray keeps keys sorted ascending by commentNo,
 * so index 0 is the oldest cached comment and the last index the newest. Size is capped at
 * maxSize, 200 by default.
 */
public class CachedCommentLoader implements CommentLoader {
    private final Logger LOG = Logger.create(CachedCommentLoader.class);
    private static final int DEFAULT_CAPACITY = 200;
    private final CommentLoader delegate;
    private final LongSparseArray<CommentModel> cache;
    private final int maxSize;
    private final LongRange oldestRange;
    private final LongRange newestRange;
    /**
     * commentNo of the oldest comment that exists at all, learned when an older-page load reports
     * no more. Long.MIN_VALUE means not known yet.
     */
    private long firstCommentNo = Long.MIN_VALUE;

    public CachedCommentLoader(@NonNull CommentLoader delegate) {
        this(delegate, DEFAULT_CAPACITY);
    }

    public CachedCommentLoader(@NonNull CommentLoader delegate,
                               int maxSize) {
        this.delegate = delegate;
        this.maxSize = maxSize;
        this.cache = new LongSparseArray<>();
        this.oldestRange = LongRange.create(0L, 0L);
        this.newestRange = LongRange.create(Long.MAX_VALUE, Long.MAX_VALUE);
    }

    @Override
    public CommentLoader setFilter(String filter) {
        // Cached comments belong to the old filter, so they are dropped before switching.
        clearCache();
        delegate.setFilter(filter);
        return this;
    }

    @Override
    public String getFilter() {
        return delegate.getFilter();
    }

    @Override
    public Observable<Result> loadPage(long commentId, int contentSize) {
        // Page 1 or lower is merged as the newest end, which trims the oldest on overflow. Later
        // pages are merged as older, which trims the newest.
        return delegate.loadPage(commentId, contentSize)
        .doOnNext(result -> {
            if( result.pageNo <= 1L) {
                appendResult(result);
            } else {
                prependResult(result);
            }
        });
    }

    @Override
    public Observable<Result> loadNext(final long priorId, final int contentSize) {
        // A full cache hit skips the network.
        Result result = getCachedNext(priorId, contentSize);
        if( result != null ) {
            return Observable.just(result);
        }

        return delegate.loadNext(priorId, contentSize)
                .doOnNext(this::appendResult)
                .map(result1 -> {
                    Result result2 = getCachedNext(priorId, contentSize);
                    if( result2 == null ) {
                        if( result1.comments.size() < contentSize ) {
                            result2 = getCachedNext(priorId, result1.comments.size());
                        }
                        if( result2 == null ) {
                            return CommentLoader.EMPTY;
                        }
                    }
                    return result2;
                });
    }

    @Override
    public Observable<Result> loadPrev(long commentId, int contentSize) {
        Result result = getCachedPrev(commentId, contentSize);
        if( result != null ) {
            return Observable.just(result);
        }

        return delegate.loadPrev(commentId, contentSize)
                .doOnNext(this::prependResult)
                .map(result1 -> {
                    Result result2 = getCachedPrev(commentId, contentSize);
                    if( result2 == null ) {
                        if( result1.comments.size() < contentSize ) {
                            result2 = getCachedPrev(commentId, result1.comments.size());
                        }
                        if( result2 == null ) {
                            return CommentLoader.EMPTY;
                        }
                    }
                    return result2;
                });
    }

    /**
     * Overflow is trimmed from index 0, the oldest end. With maxSize 200, 195 cached plus 10 new
     * drops the 5 oldest.
     */
    private void appendResult(final Result result) {
        for (CommentModel comment : result.comments) {
            cache.put(comment.commentNo, comment);
            if (newestRange.upper > comment.commentNo) {
                if( comment.commentNo - 1 <= newestRange.upper ) {
                    newestRange.set(Long.MAX_VALUE, Long.MAX_VALUE);
                }
            }
        }
        // 맨 앞의 것부터 지운다.
        while (maxSize < cache.size()) {
            // The removed value is only read when logging is on, to avoid the toString cost.
            if( LOG.isEnabled() ) {
                CommentModel removed = cache.valueAt(0);
                LOG.verbose("append: removed! " + removed.toString(true));
            }
            cache.removeAt(0);
        }
    }

    private void prependResult(final Result result) {
        for (CommentModel comment : result.comments) {
            cache.put(comment.commentNo, comment);
        }
        // 가장 마지막 것부터 지운다.
        while (maxSize < cache.size()) {
            if (LOG.isEnabled()) {
                CommentModel removed = cache.valueAt(cache.size() - 1);
                LOG.verbose("prepend: removed! " + removed.toString(true));
            }
            cache.removeAt(cache.size() - 1);
        }
        // When no older comments remain, the oldest cached key is taken as the first comment
        // overall.
        if( !result.hasMore && cache.size() > 0 ) {
            long firstCommentId = cache.keyAt(0);
            if (firstCommentId != firstCommentNo) {
                firstCommentNo = firstCommentId;
                LOG.debug("1st #" + firstCommentNo);
            }
        }
    }

    public void clearCache() {
        cache.clear();
        // firstCommentNo describes the cached data, so it is reset together with the cache.
        firstCommentNo = Long.MIN_VALUE;
    }

    /**
     * Returns comments strictly newer than commentId in ascending order, up to size, or all of
     * them if size <= 0. It returns null when the cache is empty, size exceeds the cache,
     * commentId is newer than every key, or fewer than size are found. With keys [10,20,30,40],
     * (20,2) and (25,2) give [30,40], while (35,2) finds only [40] and returns null.
     */
    public Result getCachedNext(long commentId, int size) {
        if( cache.size() == 0 ) {
            return null;
        }
        if( size > cache.size()) {
            return null;
        }
        int index = cache.indexOfKey(commentId);
        if( index < 0 ) {
            // 맨 마지막 댓글보다 더 최신의 아이디 요청일 경우
            if( cache.keyAt(cache.size() - 1) < commentId) {
                return null;
            }

            // 못찾았지만 범위에 있는 정보
            // 순서대로 저장하니까 바이너리 서치해서 가지고 온다
            index = ListUtils.binarySearch(cache, commentId);
            if( index >= 0 ) {
                // 찾았음. 결과가 없어도 됨.
            } else {
                // 못찾음. 결과를 붙여야 함.
                index = -index - 1;
            }
        }

        // A commentId below the oldest key has insertion point 0, so this only guards against a
        // negative index.
        if( index < 0 ) {
            index = 0;
        }

        List<CommentModel> comments = null;
        for (int i = index; i < cache.size(); i++) {
            long itemCommentNo = cache.keyAt(i);
            if( itemCommentNo > commentId ) {
                if( comments == null ) {
                    comments = new ArrayList<>();
                }
                comments.add(cache.valueAt(i));
                if( size > 0 && size == comments.size() ) {
                    break;
                }
            }
        }
        if( comments == null ) {
            return null;
        }
        if( size > 0 && size > comments.size() ) {
            return null;
        }else {
            LOG.verbose("getNext: HIT! #" + commentId + ", size=" + size);
            return new Result(comments, true);
        }
    }

    public CommentModel getCachedComment(int index) {
        return cache.valueAt(index);
    }

    public int getCachedCount() {
        return cache.size();
    }

    /**
     * Returns comments strictly older than commentId, newest first, up to size. With keys
     * [10,20,30,40] and firstCommentNo 10, (30,2) gives [20,10] with hasMore false. (25,3) also
     * gives [20,10], because reaching the first comment allows a short result.
     */
    public Result getCachedPrev(long commentId, int size) {
        if( cache.size() == 0 ) {
            return null;
        }

        // Nothing older than the first comment exists, so the cache cannot answer.
        if( firstCommentNo >= commentId ) {
            return null;
        }

        if( size > cache.size()) {
            return null;
        }

        int index = cache.indexOfKey(commentId);
        if( index < 0 ) {
            // 맨 처음 댓글보다 더 이전의 아이디 요청일 경우
            if( commentId < cache.keyAt(0)) {
                return null;
            }

            // 못찾았지만 범위에 있는 정보
            // 순서대로 저장하니까 바이너리 서치해서 가지고 온다
            index = ListUtils.binarySearch(cache, commentId);
            if( index >= 0 ) {
                // 찾았음. 결과가 없어도 됨.
            } else {
                // 못찾음. 결과를 붙여야 함.
                index = -index - 1;
            }
        }

        // A commentId above the newest key gives insertion point size, so the index is clamped to
        // the last entry.
        if( index >= cache.size() ) {
            index = cache.size() - 1;
        }

        List<CommentModel> comments = null;
        for (int i = index; i >= 0; i--) {
            long itemCommentNo = cache.keyAt(i);
            if( itemCommentNo < commentId ) {
                if( comments == null ) {
                    comments = new ArrayList<>();
                }
                comments.add(cache.valueAt(i));
                if( size > 0 && size == comments.size() ) {
                    break;
                }
            }
        }
        if( comments == null ) {
            return null;
        }
        // 첫 댓글까지 도달하지 않았으면 더 있음
        boolean hasMore = firstCommentNo != comments.get(comments.size() -1).commentNo;
        if( hasMore && size > 0 && size > comments.size() ) {
            return null;
        }else {
            LOG.verbose("getPrev: HIT! #" + commentId + ", size=" + size);
            return new Result(comments, hasMore);
        }
    }
}
