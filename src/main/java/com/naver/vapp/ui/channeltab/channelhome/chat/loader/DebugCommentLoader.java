package com.naver.vapp.ui.channeltab.channelhome.chat.loader;

import android.util.Log;

import com.naver.vapp.shared.util.Logger;

import io.reactivex.Observable;

/**
 * Decorator that logs every filter change, page request, result and error of the wrapped loader,
 * then passes the call through unchanged.
 */
public class DebugCommentLoader extends CommentLoader.Adapter {

    private final Logger logger;

    /**
     * A null tag falls back to the delegate's class tag, so the loader must be non-null even when
     * a tag is given.
     */
    public DebugCommentLoader(String tag, CommentLoader loader) {
        if (tag == null) {
            tag = Logger.tagOf(loader.getClass());
        }
        logger = Logger.forTag(tag);
        setDelegate(loader);
    }

    public DebugCommentLoader(CommentLoader loader) {
        this(null, loader);
    }

    /**
     * Builds the result string only when logging is enabled, since toString on a large result can
     * be costly.
     */
    public static void logResult(Logger logger, CommentLoader.Result result) {
        if (logger.isEnabled()) {
            logger.verbose(result.toString());
        }
    }

    /**
     * The stack trace string is built only when logging is enabled; the message is prefixed so the
     * failing request can be identified.
     */
    public static void logStackTrace(Logger logger, String message, Throwable e) {
        if (logger.isEnabled()) {
            logger.warn(message + ": " + Log.getStackTraceString(e));
        }
    }

    @Override
    public CommentLoader setFilter(String filter) {
        logger.verbose("setFilter: " + filter);
        return super.setFilter(filter);
    }

    @Override
    public Observable<CommentLoader.Result> loadPrev(final long firstCommentNo, final int pageSize) {
        logger.verbose("prev: #" + firstCommentNo + ", size=" + pageSize + ", filter=" + getFilter());
        // doOnNext and doOnError only observe; results and errors still reach the subscriber as
        // emitted by the delegate.
        return super.loadPrev(firstCommentNo, pageSize)
                .doOnNext(result -> logPrevResult(result))
                .doOnError(error -> logPrevError(firstCommentNo, error));
    }

    @Override
    public Observable<CommentLoader.Result> loadNext(final long lastCommentNo, final int pageSize) {
        logger.verbose("next: #" + lastCommentNo + ", size=" + pageSize + ", filter=" + getFilter());
        return super.loadNext(lastCommentNo, pageSize)
                .doOnNext(result -> logNextResult(result))
                .doOnError(error -> logNextError(lastCommentNo, error));
    }

    @Override
    public Observable<CommentLoader.Result> loadPage(final long pageNo, final int pageSize) {
        logger.verbose("list: page=#" + pageNo + ", size=" + pageSize + ", filter=" + getFilter());
        return super.loadPage(pageNo, pageSize)
                .doOnNext(result -> logListResult(result))
                .doOnError(error -> logListError(pageNo, error));
    }

    private void logPrevResult(CommentLoader.Result result) throws Exception {
        logResult(logger, result);
    }

    private void logNextResult(CommentLoader.Result result) throws Exception {
        logResult(logger, result);
    }

    private void logListResult(CommentLoader.Result result) throws Exception {
        logResult(logger, result);
    }

    private void logPrevError(final long firstCommentNo, Throwable e) throws Exception {
        logStackTrace(logger, "prev#" + firstCommentNo, e);
    }

    private void logNextError(final long lastCommentNo, Throwable e) throws Exception {
        logStackTrace(logger, "next#" + lastCommentNo, e);
    }

    private void logListError(final long pageNo, Throwable e) throws Exception {
        logStackTrace(logger, "list#" + pageNo, e);
    }
}
