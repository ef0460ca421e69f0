package tv.vlive.feature.comment.loader;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v.comment.CommentModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Merges several loaders into one result. Each source is wrapped in a cache of CACHE_SIZE entries
 * unless it is already a CachedCommentLoader.
 */
public class CompositeCommentLoader implements CommentLoader {

  private static final int CACHE_SIZE = 50;

  private final List<CachedCommentLoader> loaders = new ArrayList<>();
  private String filter;

  public CompositeCommentLoader(CommentLoader... loaders) {
    this(Arrays.asList(loaders));
  }

  public CompositeCommentLoader(@NonNull List<CommentLoader> loaders) {
    for (CommentLoader loader : loaders) {
      if (loader instanceof CachedCommentLoader) {
        this.loaders.add((CachedCommentLoader) loader);
      } else {
        this.loaders.add(new CachedCommentLoader(loader, CACHE_SIZE));
      }
    }
  }

  /**
   * Sources are chained with flatMap, so they run one after another rather than in parallel. The
   * builder collects every emission, and the final map emits the merged result once per emission
   * of the last source in the chain.
   */
  @Override
  public Observable<Result> loadPrev(long commentNo, int limit) {
    ResultBuilder builder = new ResultBuilder(limit);
    Observable<Result> result = null;
    for (CachedCommentLoader loader : loaders) {
      Observable<Result> series = loader.loadPrev(commentNo, limit).doOnNext(builder::add);
      if (result == null) {
        result = series;
      } else {
        result = result.flatMap(r -> series);
      }
    }
    // With no sources there is nothing to merge, so the shared empty result is returned.
    if (result == null) {
      return Observable.just(EMPTY);
    }
    // Older-comment loads keep the lowest numbers. For example, with limit 3 and merged numbers 5,
    // 7, 9, 12, trimTail removes 12.
    return result.map(r -> builder.trimTail().build());
  }

  @Override
  public Observable<Result> loadNext(long commentNo, int limit) {
    ResultBuilder builder = new ResultBuilder(limit);
    Observable<Result> result = null;
    for (CachedCommentLoader loader : loaders) {
      Observable<Result> series = loader.loadNext(commentNo, limit).doOnNext(builder::add);
      if (result == null) {
        result = series;
      } else {
        result = result.flatMap(r -> series);
      }
    }
    if (result == null) {
      return Observable.just(EMPTY);
    }
    // Newer-comment loads keep the highest numbers. For example, with limit 3 and merged numbers
    // 5, 7, 9, 12, trimHead removes 5.
    return result.map(r -> builder.trimHead().build());
  }

  @Override
  public Observable<Result> loadPage(long page, int limit) {
    ResultBuilder builder = new ResultBuilder(page, limit);
    Observable<Result> result = null;
    for (CachedCommentLoader loader : loaders) {
      Observable<Result> series = loader.loadPage(page, limit).doOnNext(builder::add);
      if (result == null) {
        result = series;
      } else {
        result = result.flatMap(r -> series);
      }
    }
    if (result == null) {
      return Observable.just(EMPTY);
    }
    return result.map(r -> builder.trimHead().build());
  }

  @Override
  public CommentLoader setFilter(String filter) {
    this.filter = filter;
    for (CommentLoader loader : this.loaders) {
      loader.setFilter(filter);
    }
    return this;
  }

  @Override
  public String getFilter() {
    return filter;
  }

  /**
   * Merges results keyed by commentNo. A duplicate number from a later source replaces the earlier
   * one, and LongSparseArray keeps keys in ascending order, which the trims rely on.
   */
  private static class ResultBuilder {
    final LongSparseArray<CommentModel> comments = new LongSparseArray<>();
    final int limit;
    final long pageNo;

    boolean hasMore;

    ResultBuilder(long pageNo, int limit) {
      this.pageNo = pageNo;
      this.limit = limit;
    }

    ResultBuilder(int limit) {
      this(0, limit);
    }

    ResultBuilder add(Result r) {
      // hasMore is sticky: if any source has more, the merged result does too.
      if (r.hasMore) hasMore = true;
      for (CommentModel comment : r.comments) {
        comments.put(comment.commentNo, comment);
      }
      return this;
    }

    ResultBuilder trimHead() {
      while (comments.size() > limit) {
        comments.removeAt(0);
      }
      return this;
    }

    ResultBuilder trimTail() {
      while (comments.size() > limit) {
        comments.removeAt(comments.size() - 1);
      }
      return this;
    }

    Result build() {
      return new Result(ListUtils.toList(comments), hasMore, pageNo);
    }
  }
}
