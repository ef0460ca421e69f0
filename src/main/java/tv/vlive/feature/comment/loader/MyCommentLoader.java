package tv.vlive.feature.comment.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import tv.vlive.feature.comment.CommentApi;
import tv.vlive.util.Logger;

/**
 * Loads the user's own comments on a channel through a 300-entry cache in front of page-based API
 * calls.
 */
public class MyCommentLoader extends CommentLoader.Adapter {

    private static final Logger LOG = Logger.create(MyCommentLoader.class);

    public MyCommentLoader(@NonNull Context context, @NonNull String channelId) {
        this(new CommentApi(context), channelId);
    }

    public MyCommentLoader(@NonNull CommentApi api, @NonNull String channelId) {
        setDelegate(new CachedCommentLoader(new MyLoaderImpl(api, channelId), 300));
    }

    /**
     * Translates comment-number navigation into page numbers using a most-recent-first record of
     * each loaded page's comment range.
     */
    private static class MyLoaderImpl extends CommentLoader.Adapter {

        private static final int MAX_PAGES = 50;

        private final CommentApi api;
        private final String channelId;
        private final LinkedList<Page> pages = new LinkedList<>();
        /**
         * Holds the first comment number of the page reported without more results. Until such a
         * page arrives it is 0, so loadPrev treats every positive number as not yet reached.
         */
        private long latestNo;

        MyLoaderImpl(@NonNull CommentApi api, @NonNull String channelId) {
            this.api = api;
            this.channelId = channelId;
        }

        /**
         * Empty results are never recorded, because they carry no range.
         */
        private void recordPage(Result r, long reqPage) {
            if (r.comments.isEmpty()) {
                return;
            }

            if (!r.hasMore) {
                // When no more results remain, the lowest number on this page becomes the lower
                // bound: loadPrev at or below it returns EMPTY.
                this.latestNo = r.getFirstComment().commentNo;
            }

            if (r.pageNo != reqPage) {
                LOG.debug("page# not matched! result#" + r.pageNo + " != " + reqPage + "(given)");
            }

            Page page = null;
            // A page already recorded is removed and re-added at the front, so the list stays
            // unique per page and ordered by recency.
            for (Iterator<Page> it = pages.iterator(); it.hasNext(); ) {
                Page item = it.next();
                if (item.pageNo == reqPage) {
                    page = item;
                    it.remove();
                    break;
                }
            }

            if (page == null) {
                page = new Page();
                page.pageNo = reqPage;
            }

            page.firstNo = r.getFirstComment().commentNo;
            page.lastNo = r.getLastComment().commentNo;
            this.pages.addFirst(page);
            // Only the MAX_PAGES most recently loaded pages are kept; older ranges are forgotten
            // and must be rediscovered.
            while (this.pages.size() > MAX_PAGES) {
                this.pages.removeLast();
            }

            if (LOG.isEnabled()) {
                LOG.debug("Page Q: " + pages.size());
                for (Page p : this.pages) {
                    LOG.verbose("   #" + p.pageNo + " " + p.firstNo + "-" + p.lastNo);
                }
            }
        }

        @Override
        public Observable<Result> loadPrev(long commentNo, int limit) {
            // Older comments sit on higher page numbers here. For example, if page 2 spans 40 to
            // 60, prev from 40 loads page 3, while prev from 50 reloads page 2.
            if (commentNo > latestNo) {
                Page nearestPage = null;
                for (Page page : this.pages) {
                    if (page.contains(commentNo)) {
                        nearestPage = page;
                        break;
                    }
                }

                if (nearestPage != null) {
                    if (nearestPage.firstNo == commentNo) {
                        // 1. 첨
                        return loadPage(nearestPage.pageNo + 1, limit);
                    } else {
                        // 2. 중간
                        return loadPage(nearestPage.pageNo, limit);
                    }
                } else {
                    // Integer.MIN_VALUE marks that no page has been recorded; otherwise the page
                    // after the highest one seen is loaded.
                    long maxPageNo = Integer.MIN_VALUE;
                    for (Page page : this.pages) {
                        if (maxPageNo < page.pageNo) {
                            maxPageNo = page.pageNo;
                        }
                    }
                    if (maxPageNo != Integer.MIN_VALUE) {
                        // 3. 마지막
                        return loadPage(maxPageNo + 1, limit);
                    }

                    // 4. 초기상태
                    return Observable.just(new Result(Collections.emptyList(), false));
                }
            } else {
                // complete
                return Observable.just(EMPTY);
            }
        }

        @Override
        public Observable<Result> loadNext(long commentNo, int limit) {
            // Newer comments sit on lower page numbers. For example, next from the last number of
            // page 3 loads page 2; a number inside page 3 reloads page 3.
            Page nearestPage = null;
            for (Page page : this.pages) {
                if (page.contains(commentNo)) {
                    nearestPage = page;
                    break;
                }
            }

            if (nearestPage != null) {
                if (nearestPage.lastNo == commentNo) {
                    // 1. 끝
                    return loadPage(nearestPage.pageNo - 1, limit);
                } else {
                    // 2. 중간
                    return loadPage(nearestPage.pageNo, limit);
                }
            } else {
                // Integer.MAX_VALUE marks that no page has been recorded. Falling to page 0 is
                // clamped to page 1 by loadPage.
                long minPageNo = Integer.MAX_VALUE;
                for (Page page : this.pages) {
                    if (minPageNo > page.pageNo) {
                        minPageNo = page.pageNo;
                    }
                }

                if (minPageNo != Integer.MAX_VALUE) {
                    // 3. 끝
                    return loadPage(minPageNo - 1, limit);
                }

                // 4. 초기상태
                return Observable.just(new Result(Collections.emptyList(), false));
            }
        }

        @Override
        public Observable<Result> loadPage(long page, int limit) {
            // Pages start at 1, so anything below is clamped to page 1.
            if (page < 1) {
                return loadPage(1, limit);
            }
            LOG.verbose("list: page=#" + page + ", size=" + limit);
            return api.listMyComments(channelId, page, limit)
                    .flatMap(m -> {
                        try {
                            return CboxCommentLoader.toCommentResult(m, false, true);

                        } catch (Exception e) {
                            e.printStackTrace();
                            throw e;
                        }
                    })
                    .doOnNext(r -> recordPage(r, page));
        }
    }

    private static final class Page {
        long pageNo;
        long firstNo;
        long lastNo;

        /**
         * Inclusive on both ends, so a number equal to firstNo or lastNo counts as inside the
         * page.
         */
        boolean contains(long no) {
            return firstNo <= no && no <= lastNo;
        }
    }
}
