package com.naver.vapp.ui.channeltab.channelhome.chat.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.vapp.shared.api.wrapper.CommentApi;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Loads the user's own comments page by page and puts a cache of 300 in front of the paging
 * loader.
 */
public class MyCommentLoader extends CommentLoader.Adapter {

    private static final Logger logger = Logger.forClass(MyCommentLoader.class);

    public MyCommentLoader(@NonNull Context context, @NonNull String id) {
        this(CommentApi.from(context), id);
    }

    public MyCommentLoader(@NonNull CommentApi api, @NonNull String id) {
        MyLoaderImpl myLoader = new MyLoaderImpl(api, id);
        CachedCommentLoader focus = new CachedCommentLoader(myLoader, 300);
        setDelegate(focus);
    }

    public static Logger getLogger() {
        return logger;
    }

    public static final class Page {
        public long pageNo;
        public long minCommentNo;
        public long maxCommentNo;

        private Page() {
        }

        /**
         * Inclusive on both ends; unboxing means a null commentNo throws.
         */
        public boolean containsCommentNo(Long commentNo) {
            return minCommentNo <= commentNo && commentNo <= maxCommentNo;
        }
    }

    /**
     * Turns comment-number based prev/next requests into page-number requests by remembering which
     * comment range each loaded page covered.
     */
    public static class MyLoaderImpl extends CommentLoader.Adapter {

        private final CommentApi api;
        private final String id;
        private final LinkedList<Page> pages = new LinkedList<>();
        private long topCommentNo;

        public MyLoaderImpl(@NonNull CommentApi api, @NonNull String id) {
            this.api = api;
            this.id = id;
        }

        /**
         * Empty results are ignored so a page never gets a range it did not load.
         */
        private void updatePages(CommentLoader.Result result, Long pageNo) {
            if (result.comments.isEmpty()) {
                return;
            }
            // No more data means this page holds the oldest comment, whose number becomes the
            // floor that loadPrev stops at.
            if (!result.hasMore) {
                topCommentNo = result.getFirstComment().getCommentNo();
            }
            if (result.pageNo != pageNo) {
                getLogger().info("page# not matched! result#" + result.pageNo + " != " + pageNo + "(given)");
            }
            // The page is removed and re-added at the front so the list stays ordered most
            // recently loaded first.
            Page page = null;
            for (Iterator<Page> it = pages.iterator(); it.hasNext(); ) {
                Page p = it.next();
                if (p.pageNo == pageNo) {
                    page = p;
                    it.remove();
                    break;
                }
            }
            if (page == null) {
                page = new Page();
                page.pageNo = pageNo;
            }
            page.minCommentNo = result.getFirstComment().getCommentNo();
            page.maxCommentNo = result.getLastComment().getCommentNo();
            pages.addFirst(page);

            // Keeps at most 50 pages; the least recently loaded ones are dropped first.
            while (pages.size() > MAX_PAGE_COUNT) {
                pages.removeLast();
            }

            final Logger logger = getLogger();
            if (logger.isEnabled()) {
                getLogger().info("Page Q: " + pages.size());
                for (Page p : pages) {
                    logger.verbose("   #" + p.pageNo + " " + p.minCommentNo + "-" + p.maxCommentNo);
                }
            }
        }

        @Override
        public Observable<CommentLoader.Result> loadPrev(long firstCommentNo, int pageSize) {
            // topCommentNo starts at 0, so before the end is known this only stops non-positive
            // numbers.
            if (firstCommentNo <= topCommentNo) {
                return Observable.just(CommentLoader.EMPTY_RESULT);
            }
            for (Page page : pages) {
                if (page.containsCommentNo(firstCommentNo)) {
                    // At a page's lower edge the older comments start on the next page number;
                    // otherwise the same page is reloaded.
                    if (page.minCommentNo == firstCommentNo) {
                        return loadPage(page.pageNo+1, pageSize);
                    } else {
                        return loadPage(page.pageNo, pageSize);
                    }
                }
            }

            // 기존 페이지 중에 해당 commentNo 를 포함하는 페이지가 없는 경우
            //  - 즉 최초 로딩의 경우 pages 는 비어있음
            // 현재 캐시된 페이지 중 가장 마지막 페이지의 다음 페이지를 불러와야 함.
            long pageNo = Long.MIN_VALUE;
            for (Page page : pages) {
                if (page.pageNo > pageNo) {
                    pageNo = page.pageNo;
                }
            }
            // No page loaded yet: starts from page 1.
            if (pageNo == Long.MIN_VALUE) {
                return loadPage(1, pageSize);
            }

            return loadPage(pageNo+1, pageSize);
        }

        @Override
        public Observable<CommentLoader.Result> loadNext(long lastCommentNo, int pageSize) {
            for (Page page : pages) {
                if (page.containsCommentNo(lastCommentNo)) {
                    // At a page's upper edge the newer comments are on the previous page number,
                    // e.g. max of page 3 leads to page 2.
                    if (page.maxCommentNo == lastCommentNo) {
                        return loadPage(page.pageNo - 1, pageSize);
                    } else {
                        return loadPage(page.pageNo, pageSize);
                    }
                }
            }

            long pageNo = Long.MAX_VALUE;
            for (Page page : pages) {
                if (page.pageNo < pageNo) {
                    pageNo = page.pageNo;
                }
            }
            // No page loaded yet gives an empty result with no more data.
            if (pageNo == Long.MAX_VALUE) {
                return Observable.just(new CommentLoader.Result(Collections.emptyList(), false));
            }
            return loadPage(pageNo - 1, pageSize);
        }

        @Override
        public Observable<CommentLoader.Result> loadPage(final long pageNo, final int pageSize) {
            // Page numbers are 1-based; anything lower, such as 0 from loadNext on page 1, is
            // clamped to page 1.
            if (pageNo < 1) {
                return loadPage(1, pageSize);
            }
            getLogger().verbose("list: page=#" + pageNo + ", size=" + pageSize);
            // The page number is narrowed to int for the API call.
            return api.myList(id, (int) pageNo, pageSize)
                    .flatMap(response -> {
                        try {
                            return CboxCommentLoader.toResultObservable(response, false, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Rethrown so the failure reaches the subscriber as an onError after
                            // its trace is printed.
                            throw e;
                        }
                    })
                    .doOnNext(result -> onPageLoaded(pageNo, result));
        }

        private void onPageLoaded(final long pageNo, CommentLoader.Result result) throws Exception {
            updatePages(result, pageNo);
        }

        private static final int MAX_PAGE_COUNT = 50;
    }
}
