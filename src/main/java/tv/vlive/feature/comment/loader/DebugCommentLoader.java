package tv.vlive.feature.comment.loader;

import android.util.Log;

import io.reactivex.Observable;

import tv.vlive.util.Logger;

/**
 * Logs each request and its outcome, then defers to the wrapped loader through Adapter.
 */
public class DebugCommentLoader extends CommentLoader.Adapter {

  private final Logger logger;

  public DebugCommentLoader(CommentLoader loader) {
    this(null, loader);
  }

  public DebugCommentLoader(String name, CommentLoader loader) {
    // A null name falls back to a tag derived from the wrapped loader's class.
    this.logger = Logger.forTag(name != null ? name : Logger.tagOf(loader.getClass()));
    setDelegate(loader);
  }

  @Override
  public Observable<Result> loadPrev(long commentNo, int limit) {
    // getFilter here reads the delegate's filter, since a delegate is always set in the
    // constructor.
    logger.verbose("prev: #" + commentNo + ", size=" + limit + ", filter=" + getFilter());
    return super.loadPrev(commentNo, limit)
      .doOnNext(r -> logResult(logger, r))
      .doOnError(e -> logError(logger, "prev#" + commentNo, e));
  }

  @Override
  public Observable<Result> loadNext(long commentNo, int limit) {
    logger.verbose("next: #" + commentNo + ", size=" + limit + ", filter=" + getFilter());
    return super.loadNext(commentNo, limit)
      .doOnNext(r -> logResult(logger, r))
      .doOnError(e -> logError(logger, "next#" + commentNo, e));
  }

  @Override
  public Observable<Result> loadPage(long page, int limit) {
    logger.verbose("list: page=#" + page + ", size=" + limit + ", filter=" + getFilter());
    return super.loadPage(page, limit)
      .doOnNext(r -> logResult(logger, r))
      .doOnError(e -> logError(logger, "list#" + page, e));
  }

  @Override
  public CommentLoader setFilter(String filter) {
    logger.verbose("setFilter: " + filter);
    return super.setFilter(filter);
  }

  /**
   * Guarded because Result.toString walks every comment, which would be wasted work when logging
   * is off.
   */
  public static void logResult(Logger logger, Result r) {
    if (logger.isEnabled()) {
      logger.verbose(r.toString());
    }
  }

  public static void logError(Logger logger, String tag, Throwable e) {
    if (logger.isEnabled()) logger.warn(tag + ": " + Log.getStackTraceString(e));
  }
}
