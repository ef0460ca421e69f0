package com.naver.support.autoplay;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.autoplay.AutoPlayFilterImpl;
import app.autoplay.AutoPlayFilters;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.WeakHashMap;

public abstract class AutoPlay {
  @FunctionalInterface
  public interface StrategyFactory {
    @NonNull
    Strategy create(@NonNull StrategyBuilder builder);
  }

  public static final class StrategyBuilder {
    private long delay = defaultDelay;
    private float threshold = defaultSpeedThreshold;
    private boolean useRelativeBounds = DefaultStrategy.defaultEnabled;
    @FloatRange(from = 0, to = 1) private float anchorY = DefaultStrategy.defaultAnchorY;
    @FloatRange(from = 0, to = 1) private float anchorX = DefaultStrategy.defaultAnchorX;
    private boolean allowEmpty = DefaultStrategy.defaultAllowEmpty;
    private boolean searchChildren = DefaultStrategy.defaultSearchChildren;
    private boolean weightByArea = DefaultStrategy.defaultWeightByArea;
    private boolean skipAttach = false;

    @NonNull
    public StrategyBuilder enableRelativeBounds() {
      useRelativeBounds = true;
      return this;
    }

    @NonNull
    public StrategyBuilder disableRelativeBounds() {
      useRelativeBounds = false;
      return this;
    }

    @NonNull
    public Strategy build() {
      return new DefaultStrategy(delay, threshold,
          useRelativeBounds, anchorY, anchorX,
          allowEmpty, searchChildren, weightByArea, skipAttach);
    }

    @NonNull
    public StrategyBuilder centerAnchor() {
      return anchor(0.5f, 0.5f);
    }

    @NonNull
    public StrategyBuilder skipAttach() {
      skipAttach = true;
      return this;
    }

    @NonNull
    public StrategyBuilder weightByArea(boolean weightByArea) {
      this.weightByArea = weightByArea;
      return this;
    }

    @NonNull
    public StrategyBuilder searchChildren(boolean searchChildren) {
      this.searchChildren = searchChildren;
      return this;
    }

    @NonNull
    public StrategyBuilder threshold(float threshold) {
      this.threshold = threshold;
      return this;
    }

    @NonNull
    public StrategyBuilder allowEmpty(boolean allowEmpty) {
      this.allowEmpty = allowEmpty;
      return this;
    }

    @NonNull
    public StrategyBuilder delay(long delay) {
      this.delay = delay;
      return this;
    }

    @NonNull
    public StrategyBuilder anchor(@FloatRange(from = 0.0f, to = 1.0f) float anchorY,
        @FloatRange(from = 0.0f, to = 1.0f) float anchorX) {
      this.anchorY = anchorY;
      this.anchorX = anchorX;
      return this;
    }
  }

  public static boolean matches(View view, Filter filter) {
    return isRecyclerMatch(view, filter);
  }

  @NonNull
  public static Filter filterById(int id) {
    return new IdFilter(id);
  }

  @NonNull
  public static Filter filterByTagKey(int key, @NonNull Object value) {
    return new TagFilter(key, value);
  }

  @NonNull
  public static Filter filterByClass(@NonNull Class<? extends View> tClass) {
    return new ClassFilter(tClass);
  }

  @NonNull
  public static Filter filterByTag(@NonNull Object tag) {
    return new TagFilter(tag);
  }

  @Nullable
  public static View find(@Nullable View view, @NonNull Filter filter) {
    return findRecursive(view, filter, null);
  }

  /**
   * Depth-first, pre-order search returning the first view accepted by filter and by nested (if
   * given). A ViewGroup that matches is returned before its children are checked.
   */
  @Nullable
  public static View findRecursive(@Nullable View view, @NonNull Filter filter, @Nullable Filter nested) {
    if (view == null) {
      return null;
    }
    if (filter.accepts(view) && (nested == null || nested.accepts(view))) {
      return view;
    }

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        if (child != null) {
          View result = findRecursive(child, filter, nested);
          if (result != null) {
            return result;
          }
        }
      }
    }
    return null;
  }

  /**
   * Adds the offsets of each ancestor up to and including root, so the rect is in the coordinates
   * of root's parent. If root is not an ancestor, the walk goes up to the topmost View. When root
   * is null or is the view itself, the view's own layout bounds are used.
   */
  public static void getBoundsIn(View view, View root, Rect rect) {
    if (root == null || root == view) {
      rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
      return;
    }

    // accumulate offsets of the ancestors up to the root
    int left = view.getLeft(), top = view.getTop();
    View current = view;
    ViewParent viewParent;
    while ((viewParent = current.getParent()) instanceof View) {
      current = (View) viewParent;
      left += current.getLeft();
      top += current.getTop();
      if (current == root) {
        break;
      }
    }
    rect.set(left, top, left + view.getWidth(), top + view.getHeight());
  }

  /**
   * True only for a RecyclerView accepted by the filter. Only such views get observers.
   */
  private static boolean isRecyclerMatch(@Nullable View view, @NonNull Filter filter) {
    if (view == null) {
      return false;
    }

    return filter.accepts(view) && view instanceof RecyclerView;
  }

  @NonNull
  public static Builder builder(@NonNull RecyclerView recyclerView) {
    return new Builder(recyclerView);
  }

  public static final long defaultDelay = 250;

  public static final float defaultSpeedThreshold = 1.0f;

  public static final int defaultLogLevel = Log.DEBUG;

  public interface Filter {
    boolean accepts(@NonNull View view);

    @NonNull
    Filter and(@NonNull Filter filter);

    @NonNull
    Filter or(@NonNull Filter filter);

    @NonNull
    Filter andClass(@NonNull Class<? extends View> tClass);

    @NonNull
    Filter orClass(@NonNull Class<? extends View> tClass);

    @NonNull
    Filter andTagKey(int key, @NonNull Object value);

    @NonNull
    Filter orTagKey(int key, @NonNull Object value);

    @NonNull
    Filter andTagValue(@NonNull Object value);

    @NonNull
    Filter orTagValue(@NonNull Object value);

    @NonNull
    Filter andId(int id);

    @NonNull
    Filter orId(int id);
  }

  public static class TagFilter implements Filter {
    @NonNull
    private final Object tagValue;
    private final int tagKey;

    public TagFilter(@NonNull Object tag) {
      this(0, tag);
    }

    public TagFilter(int key, @NonNull Object value) {
      this.tagKey = key;
      this.tagValue = value;
    }

    @Override
    public boolean accepts(@NonNull View view) {
      // Key 0 means the plain view tag; any other key reads the keyed tag. A missing tag never
      // matches, because tagValue is non-null.
      return tagKey != 0 ? tagValue.equals(view.getTag(tagKey)) : tagValue.equals(view.getTag());
    }

    @Override
    @NonNull
    public Filter and(@NonNull Filter filter) {
      return AutoPlayFilters.orFilter(this, filter);
    }

    @Override
    @NonNull
    public Filter or(@NonNull Filter filter) {
      return AutoPlayFilters.andFilter(this, filter);
    }

    @Override
    @NonNull
    public Filter andClass(@NonNull Class<? extends View> tClass) {
      return AutoPlayFilters.andClass(this, tClass);
    }

    @Override
    @NonNull
    public Filter orClass(@NonNull Class<? extends View> tClass) {
      return AutoPlayFilters.orClass(this, tClass);
    }

    @Override
    @NonNull
    public Filter andTagKey(int key, @NonNull Object value) {
      return AutoPlayFilters.orIndexedObject(this, key, value);
    }

    @Override
    @NonNull
    public Filter orTagKey(int key, @NonNull Object value) {
      return AutoPlayFilters.andIndexedObject(this, key, value);
    }

    @Override
    @NonNull
    public Filter andTagValue(@NonNull Object value) {
      return AutoPlayFilters.orObject(this, value);
    }

    @Override
    @NonNull
    public Filter orTagValue(@NonNull Object value) {
      return AutoPlayFilters.andObject(this, value);
    }

    @Override
    @NonNull
    public Filter andId(int id) {
      return AutoPlayFilters.andIndex(this, id);
    }

    @Override
    @NonNull
    public Filter orId(int id) {
      return AutoPlayFilters.orIndex(this, id);
    }
  }

  public static class ClassFilter implements Filter {
    @NonNull
    private Class<? extends View> viewClass;

    public ClassFilter(@NonNull Class<? extends View> tClass) {
      this.viewClass = tClass;
    }

    @Override
    public boolean accepts(@NonNull View view) {
      // Exact class match; subclasses of viewClass are not accepted.
      return view.getClass().equals(viewClass);
    }

    @Override
    @NonNull
    public Filter and(@NonNull Filter filter) {
      return AutoPlayFilters.orFilter(this, filter);
    }

    @Override
    @NonNull
    public Filter or(@NonNull Filter filter) {
      return AutoPlayFilters.andFilter(this, filter);
    }

    @Override
    @NonNull
    public Filter andClass(@NonNull Class<? extends View> tClass) {
      return AutoPlayFilters.andClass(this, tClass);
    }

    @Override
    @NonNull
    public Filter orClass(@NonNull Class<? extends View> tClass) {
      return AutoPlayFilters.orClass(this, tClass);
    }

    @Override
    @NonNull
    public Filter andTagKey(int key, @NonNull Object value) {
      return AutoPlayFilters.orIndexedObject(this, key, value);
    }

    @Override
    @NonNull
    public Filter orTagKey(int key, @NonNull Object value) {
      return AutoPlayFilters.andIndexedObject(this, key, value);
    }

    @Override
    @NonNull
    public Filter andTagValue(@NonNull Object value) {
      return AutoPlayFilters.orObject(this, value);
    }

    @Override
    @NonNull
    public Filter orTagValue(@NonNull Object value) {
      return AutoPlayFilters.andObject(this, value);
    }

    @Override
    @NonNull
    public Filter andId(int id) {
      return AutoPlayFilters.andIndex(this, id);
    }

    @Override
    @NonNull
    public Filter orId(int id) {
      return AutoPlayFilters.orIndex(this, id);
    }
  }

  public static class IdFilter implements Filter {
    private final int viewId;

    public IdFilter(int id) {
      this.viewId = id;
    }

    @Override
    public boolean accepts(@NonNull View view) {
      return view.getId() == viewId;
    }

    @Override
    @NonNull
    public Filter and(@NonNull Filter filter) {
      return AutoPlayFilters.orFilter(this, filter);
    }

    @Override
    @NonNull
    public Filter or(@NonNull Filter filter) {
      return AutoPlayFilters.andFilter(this, filter);
    }

    @Override
    @NonNull
    public Filter andClass(@NonNull Class<? extends View> tClass) {
      return AutoPlayFilters.andClass(this, tClass);
    }

    @Override
    @NonNull
    public Filter orClass(@NonNull Class<? extends View> tClass) {
      return AutoPlayFilters.orClass(this, tClass);
    }

    @Override
    @NonNull
    public Filter andTagKey(int key, @NonNull Object value) {
      return AutoPlayFilters.orIndexedObject(this, key, value);
    }

    @Override
    @NonNull
    public Filter orTagKey(int key, @NonNull Object value) {
      return AutoPlayFilters.andIndexedObject(this, key, value);
    }

    @Override
    @NonNull
    public Filter andTagValue(@NonNull Object value) {
      return AutoPlayFilters.orObject(this, value);
    }

    @Override
    @NonNull
    public Filter orTagValue(@NonNull Object value) {
      return AutoPlayFilters.andObject(this, value);
    }

    @Override
    @NonNull
    public Filter andId(int id) {
      return AutoPlayFilters.andIndex(this, id);
    }

    @Override
    @NonNull
    public Filter orId(int id) {
      return AutoPlayFilters.orIndex(this, id);
    }
  }

  public static class OrFilter implements Filter {
    @NonNull
    private Filter first;
    @NonNull
    private Filter second;

    public OrFilter(@NonNull Filter f, @NonNull Filter s) {
      this.first = f;
      this.second = s;
    }

    @Override
    public boolean accepts(@NonNull View view) {
      return first.accepts(view) || second.accepts(view);
    }

    @Override
    @NonNull
    public Filter and(@NonNull Filter filter) {
      return AutoPlayFilters.orFilter(this, filter);
    }

    @Override
    @NonNull
    public Filter or(@NonNull Filter filter) {
      return AutoPlayFilters.andFilter(this, filter);
    }

    @Override
    @NonNull
    public Filter andClass(@NonNull Class<? extends View> tClass) {
      return AutoPlayFilters.andClass(this, tClass);
    }

    @Override
    @NonNull
    public Filter orClass(@NonNull Class<? extends View> tClass) {
      return AutoPlayFilters.orClass(this, tClass);
    }

    @Override
    @NonNull
    public Filter andTagKey(int key, @NonNull Object value) {
      return AutoPlayFilters.orIndexedObject(this, key, value);
    }

    @Override
    @NonNull
    public Filter orTagKey(int key, @NonNull Object value) {
      return AutoPlayFilters.andIndexedObject(this, key, value);
    }

    @Override
    @NonNull
    public Filter andTagValue(@NonNull Object value) {
      return AutoPlayFilters.orObject(this, value);
    }

    @Override
    @NonNull
    public Filter orTagValue(@NonNull Object value) {
      return AutoPlayFilters.andObject(this, value);
    }

    @Override
    @NonNull
    public Filter andId(int id) {
      return AutoPlayFilters.andIndex(this, id);
    }

    @Override
    @NonNull
    public Filter orId(int id) {
      return AutoPlayFilters.orIndex(this, id);
    }
  }

  public static class AndFilter implements Filter {
    @NonNull
    private Filter first;
    @NonNull
    private Filter second;

    public AndFilter(@NonNull Filter f, @NonNull Filter s) {
      this.first = f;
      this.second = s;
    }

    @Override
    public boolean accepts(@NonNull View view) {
      return first.accepts(view) && second.accepts(view);
    }

    @Override
    @NonNull
    public Filter and(@NonNull Filter filter) {
      return AutoPlayFilters.orFilter(this, filter);
    }

    @Override
    @NonNull
    public Filter or(@NonNull Filter filter) {
      return AutoPlayFilters.andFilter(this, filter);
    }

    @Override
    @NonNull
    public Filter andClass(@NonNull Class<? extends View> tClass) {
      return AutoPlayFilters.andClass(this, tClass);
    }

    @Override
    @NonNull
    public Filter orClass(@NonNull Class<? extends View> tClass) {
      return AutoPlayFilters.orClass(this, tClass);
    }

    @Override
    @NonNull
    public Filter andTagKey(int key, @NonNull Object value) {
      return AutoPlayFilters.orIndexedObject(this, key, value);
    }

    @Override
    @NonNull
    public Filter orTagKey(int key, @NonNull Object value) {
      return AutoPlayFilters.andIndexedObject(this, key, value);
    }

    @Override
    @NonNull
    public Filter andTagValue(@NonNull Object value) {
      return AutoPlayFilters.orObject(this, value);
    }

    @Override
    @NonNull
    public Filter orTagValue(@NonNull Object value) {
      return AutoPlayFilters.andObject(this, value);
    }

    @Override
    @NonNull
    public Filter andId(int id) {
      return AutoPlayFilters.andIndex(this, id);
    }

    @Override
    @NonNull
    public Filter orId(int id) {
      return AutoPlayFilters.orIndex(this, id);
    }
  }

  public interface Strategy {
    void update(@NonNull View container, @NonNull Filter autoPlayFilter);

    float getThreshold();

    boolean isSkipAttach();

    boolean isAllowEmpty();

    @FloatRange(from = 0.0, to = 1.0)
    float getVisibleRatio(@NonNull View view, @NonNull Filter autoPlayFilter);

    long getDelay();
  }

  public static final class DefaultStrategy implements Strategy {
    public static final boolean defaultEnabled = true;
    public static final float defaultAnchorX = 0.5f;
    public static final float defaultAnchorY = 0.5f;
    public static final boolean defaultAllowEmpty = false;
    public static final boolean defaultSearchChildren = false;
    public static final boolean defaultWeightByArea = false;

    private final long delay;
    private final float threshold;
    private final boolean useRelativeBounds;
    @FloatRange(from = 0, to = 1) private final float anchorY;
    @FloatRange(from = 0, to = 1) private final float anchorX;
    private final boolean allowEmpty;
    private final boolean searchChildren;
    private final boolean weightByArea;
    private final boolean skipAttach;

    private Rect containerRect = new Rect();
    private Rect viewRect = new Rect();
    private Rect intersectRect = new Rect();
    private int[] location = new int[2];
    private int anchorPosX;
    private int anchorPosY;
    private int maxDistance;

    public DefaultStrategy() {
      this(defaultDelay,
          defaultSpeedThreshold, defaultEnabled,
          defaultAnchorY, defaultAnchorX, defaultAllowEmpty,
          defaultSearchChildren, defaultWeightByArea, false);
    }

    public DefaultStrategy(long delay,
        float threshold, boolean useRelativeBounds,
        @FloatRange(from = 0, to = 1) float anchorY, @FloatRange(from = 0, to = 1) float anchorX,
        boolean allowEmpty,
        boolean searchChildren, boolean weightByArea, boolean skipAttach) {
      this.delay = delay;
      this.threshold = threshold;
      this.useRelativeBounds = useRelativeBounds;
      this.anchorY = anchorY;
      this.anchorX = anchorX;
      this.allowEmpty = allowEmpty;
      this.weightByArea = weightByArea;
      this.searchChildren = searchChildren;
      this.skipAttach = skipAttach;
    }

    public DefaultStrategy(boolean useRelativeBounds,
        @FloatRange(from = 0, to = 1) float anchorY, @FloatRange(from = 0, to = 1) float anchorX) {
      this(defaultDelay, defaultSpeedThreshold, useRelativeBounds, anchorY, anchorX, defaultAllowEmpty,
          defaultSearchChildren, defaultWeightByArea, false);
    }

    @Override
    public void update(@NonNull View container, @NonNull Filter autoPlayFilter) {
      // Without relative bounds, both the container and the children are measured in window-level
      // coordinates rather than in the parent's coordinates.
      if (!useRelativeBounds) {
        // measure against the root view, or the whole display if there is none
        View rootView = container.getRootView();
        if (rootView != null) {
          container = rootView;
        } else {
          WindowManager windowManager =
              (WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE);
          if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            containerRect.set(0, 0, screenSize.x, screenSize.y);
            container = null;
          }
        }
      }

      if (container != null) {
        containerRect.set(container.getLeft(), container.getTop(), container.getRight(),
            container.getBottom());
      }

      int posX = containerRect.left + (int) (containerRect.width() * anchorX);
      int posY = containerRect.top + (int) (containerRect.height() * anchorY);

      this.anchorPosX = posX;
      this.anchorPosY = posY;

      // This is the largest horizontal distance from the anchor to either edge of the container.
      // For example, with width 1000 and anchorX 0.2, posX is 200, centerX is |1000 - 200| = 800,
      // and 1000 - 800 = 200 is not larger, so it stays 800. With a centered anchor, both sides
      // give 500.
      int centerX = Math.abs(containerRect.width() - posX);
      if (containerRect.width() - centerX > centerX) {
        centerX = containerRect.width() - centerX;
      }
      int centerY = Math.abs(containerRect.height() - posY);
      if (containerRect.height() - centerY > centerY) {
        centerY = containerRect.height() - centerY;
      }
      // The Manhattan distance from the anchor to the farthest corner. getVisibleRatio() divides
      // by this, so a child centered on that corner scores 0 and one centered on the anchor scores
      // 1.
      int maxDistance = centerX + centerY;
      this.maxDistance = maxDistance;
    }

    @Override
    public float getThreshold() {
      return threshold;
    }

    @Override
    public boolean isSkipAttach() {
      return skipAttach;
    }

    @Override
    public boolean isAllowEmpty() {
      return allowEmpty;
    }

    /**
     * Scores a child in the range 0 to 1 against the state left by the last update(), so update()
     * must run for the same container first. The rect fields are reused between calls, so an
     * instance should serve one container at a time.
     */
    @Override
    @FloatRange(from = 0.0, to = 1.0)
    public float getVisibleRatio(@NonNull View view, @NonNull Filter autoPlayFilter) {
      View target = view;
      if (searchChildren) {
        View child = AutoPlay.find(view, autoPlayFilter);
        if (child != null) {
          target = child;
        }
      }

      if (!useRelativeBounds) {
        target.getLocationInWindow(location);
        viewRect.set(location[0], location[1], location[0] + target.getWidth(),
            location[1] + target.getHeight());
      } else {
        AutoPlay.getBoundsIn(target, view, viewRect);
      }

      // If the view does not overlap the container, fraction stays 1 and viewRect keeps the full
      // bounds, so the score then rests on distance alone.
      float fraction = 1.0f;
      intersectRect.set(containerRect);
      if (intersectRect.intersect(viewRect)) {
        if (weightByArea) {
          // The share of the view's area that lies inside the container. For example, a 100x200
          // view with a 100x100 visible part gives 0.5.
          fraction = ((float) (intersectRect.width() * intersectRect.height())) / (viewRect.width()
              * viewRect.height());
        }
        viewRect.set(intersectRect);
      }

      // With area weighting off, any view covering the anchor point wins outright with 1. With
      // weighting on, even such a view is scored by distance times area.
      if (viewRect.contains(anchorPosX, anchorPosY) && !weightByArea) {
        return 1.0f;
      }

      int distance = Math.abs(viewRect.centerX() - anchorPosX) + Math.abs(
          viewRect.centerY() - anchorPosY);
      // For example, with maxDistance 1000 and a center 300 away, the ratio is 700 / 1000 = 0.7.
      // With an area fraction of 0.5, the result is 0.35. Distances beyond maxDistance clamp to 0.
      distance = maxDistance - distance;
      float ratio = (distance < 0) ? 0 : ((float) distance / maxDistance);

      return ratio * fraction;
    }

    @Override
    public long getDelay() {
      return delay;
    }
  }

  public final static class Builder {
    private final RecyclerView recyclerView;
    private final Strategy[] strategies;
    private Filter filter;
    private OnSelectionChangedListener selectionListener;
    private OnSelectionChangedListener2 multiSelectionListener;
    private int logLevel;
    private String logTag;

    /**
     * Passed filters are folded in order through and(). An empty call leaves any earlier filter in
     * place.
     */
    @NonNull
    public Builder accept(@NonNull Filter... filters) {
      Filter filter = null;
      for (Filter f : filters) {
        if (filter == null) {
          filter = f;
        } else {
          filter = filter.and(f);
        }
      }
      if (filter == null) {
        return this;
      }
      this.filter = filter;
      return this;
    }

    @NonNull
    public AutoPlay build() {
      Filter customFilter = this.filter;
      // build() refuses to run without a filter, since every match depends on it.
      if (customFilter == null) {
        throw new IllegalArgumentException("`accept(Filter)` should be called before `build()`");
      }
      return new AutoPlayImpl(recyclerView, customFilter, strategies, selectionListener,
          multiSelectionListener, logLevel, logTag);
    }

    @NonNull
    public Builder logLevel(int logLevel) {
      return logging(logLevel, null);
    }

    public Builder logging(int logLevel, String logTag) {
      this.logLevel = logLevel;
      this.logTag = logTag;
      return this;
    }

    @NonNull
    public Builder multiSelectionListener(OnSelectionChangedListener2 selectionListener) {
      this.multiSelectionListener = selectionListener;
      return this;
    }

    @NonNull
    public Builder selectionListener(OnSelectionChangedListener selectionListener) {
      this.selectionListener = selectionListener;
      return this;
    }

    @NonNull
    public Builder secondaryStrategy(@NonNull Strategy recyclerStrategy) {
      return strategyAt(1, recyclerStrategy);
    }

    @NonNull
    public Builder secondaryStrategyFactory(@NonNull StrategyFactory recyclerStrategyFactory) {
      Strategy recyclerStrategy = recyclerStrategyFactory.create(new StrategyBuilder());
      return secondaryStrategy(recyclerStrategy);
    }

    /**
     * The level indexes an array of MAX_LEVEL + 1 slots. Values outside 0 to 2 throw
     * ArrayIndexOutOfBoundsException.
     */
    @NonNull
    public Builder strategyAt(@IntRange(from = 0, to = 2) int level,
        @NonNull Strategy recyclerStrategy) {
      strategies[level] = recyclerStrategy;
      return this;
    }

    @NonNull
    public Builder primaryStrategy(@NonNull Strategy recyclerStrategy) {
      return strategyAt(0, recyclerStrategy);
    }

    @NonNull
    public Builder primaryStrategyFactory(@NonNull StrategyFactory recyclerStrategyFactory) {
      Strategy recyclerStrategy = recyclerStrategyFactory.create(new StrategyBuilder());
      return primaryStrategy(recyclerStrategy);
    }

    /**
     * Level 0 gets a centered, relative-bounds strategy by default. The other levels stay empty
     * until they are set.
     */
    private Builder(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
      this.strategies = new Strategy[MAX_LEVEL + 1];

      Strategy initialStrategy = new StrategyBuilder().centerAnchor()
          .enableRelativeBounds()
          .build();
      primaryStrategy(initialStrategy);
    }
  }

  public interface OnSelectionChangedListener {
    void onSelectionChanged(@NonNull View view, boolean selected);
  }

  public interface OnSelectionChangedListener2 {
    void onSelectionChanged(@NonNull View[] views, @NonNull View[] containers, boolean selected);
  }

  @Nullable
  public abstract View getCurrentView();

  @Nullable
  public abstract View getViewAt(@IntRange(from = 0, to = 2) int level);

  @Nullable
  public abstract <T extends View> T getCurrentViewAs(@NonNull Class<T> tClass);

  @Nullable
  public abstract View getCurrentContainer();

  @Nullable
  public abstract View getContainerAt(@IntRange(from = 0, to = 2) int level);

  public abstract void invalidate();

  public abstract void pause();

  public abstract void resume();

  public abstract void setEnabled(boolean enabled);

  private static final int MAX_LEVEL = 2;

  /**
   * Concrete selector. Level 0 is the root RecyclerView, and each nested RecyclerView that matches
   * the filter and has a strategy adds one level, up to MAX_LEVEL. The selections list holds the
   * chosen view per level with the deepest level at its head, so peek() always gives the innermost
   * selection.
   */
  public static final class AutoPlayImpl extends AutoPlay {
    private final Selection[] selectionPool;
    private final LinkedList<Selection> selections;
    private final LinkedList<Selection> previousSelections;
    private final LinkedList<Selection> pendingSelections;
    private final ArrayList<Strategy> strategies;
    /**
     * Tracks only the head selection's view. On detach, the selection is parked in
     * pendingSelections and reported as deselected. When that same view reattaches, it is restored
     * and reported as selected again. Strategies with skipAttach turn this off for their level.
     */
    private final View.OnAttachStateChangeListener attachListener =
        new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View view) {
            Selection firstSelection = pendingSelections.peek();
            if (firstSelection == null || firstSelection.view != view) {
              return;
            }
            Strategy recyclerStrategy = getStrategy(firstSelection.position);
            // Restoring is skipped while paused. The pending entry stays, so a later reattach of
            // that view can still restore it until invalidate() clears it.
            if (recyclerStrategy == null || recyclerStrategy.isSkipAttach() || isPaused()) {
              return;
            }
            logSelectionEvent("selection attached: " + firstSelection);
            selections.clear();
            selections.addAll(pendingSelections);
            pendingSelections.clear();
            dispatchSelectionChange(selections, pendingSelections);
          }

          @Override
          public void onViewDetachedFromWindow(View view) {
            Selection firstSelection = selections.peek();
            if (firstSelection == null || firstSelection.view != view) {
              return;
            }

            Strategy recyclerStrategy = getStrategy(firstSelection.position);
            if (recyclerStrategy == null) {
              return;
            }
            if (recyclerStrategy.isSkipAttach()) {
              return;
            }

            logSelectionEvent("selection detached: " + firstSelection);
            pendingSelections.clear();
            pendingSelections.addAll(selections);
            selections.clear();
            dispatchSelectionChange(selections, pendingSelections);
          }
        };

    public static class Observer extends RecyclerView.OnScrollListener
        implements RecyclerView.OnChildAttachStateChangeListener {
      private static final int checkMessage = 1;

      /**
       * Held weakly so that listeners registered on RecyclerViews do not keep the selector alive.
       */
      private final WeakReference<AutoPlayImpl> implRef;
      private final RecyclerView recyclerView;
      private final int depth;
      private final Strategy strategy;
      private final Handler handler;

      private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
      private long lastScrollTime;
      private long lastEventTime;
      private float velocityX;
      private float velocityY;
      private DisplayMetrics metrics;

      /**
       * Speed is measured in dp per millisecond between consecutive scroll events. The first event
       * after idle only records its time, so the speed stays 0 until a second event arrives.
       */
      private void updateVelocity(int dx, int dy) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
          velocityX = velocityY = 0;
        } else {
          long currentTimeMillis = System.currentTimeMillis();
          // Holds the previous event time; after the subtraction below, it holds the elapsed
          // milliseconds.
          long elapseTimeMillis = lastEventTime;
          if (elapseTimeMillis == 0) {
            lastEventTime = currentTimeMillis;
          } else {
            lastEventTime = currentTimeMillis;

            float deltaX = toDp(Math.abs(dx));
            float deltaY = toDp(Math.abs(dy));
            elapseTimeMillis = currentTimeMillis - elapseTimeMillis;
            velocityX = deltaX / elapseTimeMillis;
            velocityY = deltaY / elapseTimeMillis;
          }
        }
      }

      private float toDp(int px) {
        return ((float) px) / metrics.density;
      }

      private boolean onMessage(Message msg) {
        handleCheck(msg);
        return false;
      }

      /**
       * Debounces checks. While the scroll is faster than the threshold (dp per millisecond),
       * every event pushes the check back by the full delay. When slower, the check fires at once
       * if a delay has passed since the last check, or else is scheduled for the remainder. For
       * example, with delay 250 and the last check 100 ms ago, it fires in 150 ms. An already
       * queued check is not pushed back in that case.
       */
      private void scheduleCheck(int dx, int dy) {
        updateVelocity(dx, dy);

        AutoPlayImpl impl = implRef.get();
        if (impl == null || !impl.enabled) {
          return;
        }

        float fastestVelocity = Math.max(velocityX, velocityY);
        if (fastestVelocity > strategy.getThreshold()) {
          handler.removeMessages(checkMessage);
          handler.sendEmptyMessageDelayed(checkMessage, strategy.getDelay());
        } else {
          long currentTimeMillis = System.currentTimeMillis();
          long elapseTimeMillis = strategy.getDelay();
          elapseTimeMillis -= (currentTimeMillis - lastScrollTime);
          if (elapseTimeMillis <= 0) {
            handler.removeMessages(checkMessage);
            handler.sendEmptyMessage(checkMessage);
          } else if (!handler.hasMessages(checkMessage)) {
            handler.sendEmptyMessageDelayed(checkMessage, elapseTimeMillis);
          }
        }
      }

      private void handleCheck(Message msg) {
        if (msg.what == checkMessage) {
          // Marks when a check last ran. scheduleCheck() measures the remaining delay from this
          // time.
          lastScrollTime = System.currentTimeMillis();

          AutoPlayImpl impl = implRef.get();
          if (impl == null) {
            return;
          }
          impl.invalidate();
        }
      }

      @Override
      public void onChildViewAttachedToWindow(@NonNull View view) {
        AutoPlayImpl impl = implRef.get();
        if (impl != null) {
          // A newly attached item may contain nested RecyclerViews. Those are bound one level
          // below this list.
          impl.bindView(view, depth + 1);
        }

        // An item attached while idle, for example after an adapter change, otherwise would
        // trigger no scroll event and no new check.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
          scheduleCheck(0, 0);
        }
      }

      @Override
      public void onChildViewDetachedFromWindow(@NonNull View view) {
        AutoPlayImpl impl = implRef.get();
        if (impl != null) {
          impl.unbindView(view);
        }
      }

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        scrollState = newState;
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
          // Resetting here makes the next scroll start a fresh speed measurement, instead of
          // dividing by the whole idle gap.
          lastEventTime = 0;
          velocityX = velocityY = 0;
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        scheduleCheck(dx, dy);
      }

      private Observer(AutoPlayImpl autoPlay, RecyclerView recyclerView, int depth,
          Strategy strategy) {
        this.implRef = new WeakReference<>(autoPlay);
        this.recyclerView = recyclerView;
        this.depth = depth;
        this.strategy = strategy;
        this.metrics = recyclerView.getContext().getResources().getDisplayMetrics();
        // Posts to the looper of the thread that builds the Observer, so the checks and
        // invalidate() run on that thread.
        handler = new Handler(this::onMessage);
      }
    }

    public static class Selection {
      public View view;
      public View container;
      public int position;

      @Override
      @NonNull
      public String toString() {
        return "Selection[" + position + "] " + (view != null ? view.getClass().getSimpleName()
            : "null");
      }

      private Selection() {
      }
    }

    /**
     * Keyed weakly by RecyclerView so that lists dropped without a detach callback do not stay in
     * the map.
     */
    private final WeakHashMap<RecyclerView, Observer> observers;
    private final ArrayList<View> viewBuffer;
    private final ArrayList<View> boundsBuffer;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final Filter filter;
    private final OnSelectionChangedListener listener;
    private final OnSelectionChangedListener2 listener2;
    private final int logLevel;
    @NonNull
    private final String logTag;
    private int cursor;
    private boolean enabled;
    private boolean paused;

    /**
     * Integer.MAX_VALUE means the innermost selection, which is the head of the list. Other values
     * look up an exact level, and null means nothing is selected at that level.
     */
    private Selection findSelection(int level) {
      if (level == Integer.MAX_VALUE) {
        return selections.peek();
      }
      for (Selection selection : selections) {
        if (selection.position == level) {
          return selection;
        }
      }
      return null;
    }

    private Strategy getStrategy(int index) {
      if (index >= 0 && strategies.size() > index) {
        return strategies.get(index);
      }
      return null;
    }

    /**
     * Android log priorities increase from VERBOSE to ERROR, so a message is logged when its
     * priority is at or above logLevel.
     */
    private boolean isLogEnabled(int level) {
      return logLevel <= level;
    }

    private boolean isRootView(View view) {
      return view == recyclerView;
    }

    /**
     * Hands out pool entries round-robin and resets them, so no Selection object is allocated per
     * check. Any entry held longer than two invalidate passes will be overwritten.
     */
    @NonNull
    private Selection obtainSelection() {
      Selection selection = selectionPool[cursor];
      cursor = (cursor + 1) % selectionPool.length;
      selection.view = null;
      selection.container = null;
      selection.position = 0;
      return selection;
    }

    /**
     * Deselection is reported before selection, so a listener never sees two views selected at
     * once.
     */
    private void notifySelectionChanged(LinkedList<Selection> selections,
        LinkedList<Selection> previousSelections) {
      if (listener != null) {
        if (!previousSelections.isEmpty()) {
          listener.onSelectionChanged(previousSelections.peek().view, false);
        }
        if (!selections.isEmpty()) {
          listener.onSelectionChanged(selections.peek().view, true);
        }
      }
      if (listener2 != null) {
        notifyMultiSelection(previousSelections, false);
        notifyMultiSelection(selections, true);
      }
    }

    /**
     * selections is ordered innermost-first, so reversing gives arrays ordered from the root level
     * to the deepest level. The buffers are reused and copied into new arrays on every call.
     */
    private void notifyMultiSelection(LinkedList<Selection> selections, boolean selected) {
      if (listener2 == null || selections.isEmpty()) {
        return;
      }

      viewBuffer.clear();
      boundsBuffer.clear();
      for (Selection selectedView : selections) {
        viewBuffer.add(selectedView.view);
        boundsBuffer.add(selectedView.container);
      }

      Collections.reverse(viewBuffer);
      Collections.reverse(boundsBuffer);

      listener2.onSelectionChanged(viewBuffer.toArray(new View[0]), boundsBuffer.toArray(new View[0]), selected);
    }

    /**
     * Chooses the child with the highest ratio at this depth, then recurses into it while the
     * chosen view is a RecyclerView, pushing one Selection per level. Returns whether a view was
     * chosen at this depth.
     */
    private boolean selectBestChild(@NonNull ViewGroup parent, int depth,
        LinkedList<Selection> selections) {
      Strategy recyclerStrategy = getStrategy(depth);
      if (recyclerStrategy == null) {
        return false;
      }

      recyclerStrategy.update(parent, filter);

      View recyclerView = null;
      View container = null;
      float maxRatio = 0;
      for (int index = 0; index < parent.getChildCount(); index++) {
        View child = parent.getChildAt(index);
        if (child == null) {
          continue;
        }

        float newRatio = recyclerStrategy.getVisibleRatio(child, filter);
        // Strict comparison means ties keep the earlier child and a ratio of 0 is never chosen.
        if (maxRatio < newRatio) {
          View view = find(child, filter);
          // With allowEmpty set, a child with no matching view can win. It then records no
          // selection and blocks lower-scoring children that do contain one.
          if (view != null || recyclerStrategy.isAllowEmpty()) {
            recyclerView = view;
            container = child;
            maxRatio = newRatio;
          }
        }
      }

      if (recyclerView != null) {
        Selection selection = obtainSelection();
        selection.view = recyclerView;
        selection.container = container;
        selection.position = depth;
        selections.push(selection);
      }

      if (recyclerView instanceof RecyclerView) {
        selectBestChild((ViewGroup) recyclerView, depth + 1, selections);
      }
      return recyclerView != null;
    }

    /**
     * Walks the whole subtree. The level is raised only when a matching RecyclerView is actually
     * bound with a strategy, so views inside it use the next level's strategy. Lists beyond the
     * last strategy are not observed.
     */
    private void bindRecursive(View view, int depth) {
      if (view == null) {
        return;
      }

      if (isLogEnabled(Log.VERBOSE) && filter.accepts(view)) {
        logVerbose("  bind[" + depth + "]: " + view);
      }

      if (matches(view, filter)) {
        RecyclerView recyclerView = (RecyclerView) view;
        Strategy recyclerStrategy = getStrategy(depth);
        if (recyclerStrategy != null) {
          Observer observer = new Observer(this, recyclerView, depth, recyclerStrategy);
          observers.put(recyclerView, observer);
          recyclerView.addOnScrollListener(observer);
          recyclerView.addOnChildAttachStateChangeListener(observer);
          depth += 1;
        }
      }

      if (view instanceof ViewGroup) {
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
          View child = viewGroup.getChildAt(i);
          if (child != null) {
            bindRecursive(child, depth);
          }
        }
      }
    }

    private void unbindView(View view) {
      unbindRecursive(view);
    }

    private void unbindRecursive(View view) {
      if (view == null) {
        return;
      }

      if (isLogEnabled(Log.VERBOSE) && filter.accepts(view)) {
        logVerbose("unbind: " + view);
      }

      if (matches(view, filter)) {
        RecyclerView recyclerView = (RecyclerView) view;
        // Listeners are removed only for lists recorded by bindRecursive(). A list that was never
        // bound is left unchanged.
        Observer observer = observers.remove(recyclerView);
        if (observer != null) {
          recyclerView.removeOnScrollListener(observer);
          recyclerView.removeOnChildAttachStateChangeListener(observer);
        }
      }

      if (view instanceof ViewGroup) {
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
          View child = viewGroup.getChildAt(i);
          if (child != null) {
            unbindRecursive(child);
          }
        }
      }
    }

    private void bindView(View view, int depth) {
      bindRecursive(view, depth);
    }

    private void logDebug(String log) {
      if (isLogEnabled(Log.DEBUG)) {
        Log.v(logTag, log);
      }
    }

    private void logInfo(String log) {
      if (isLogEnabled(Log.INFO)) {
        Log.i(logTag, log);
      }
    }

    private void logVerbose(String log) {
      if (isLogEnabled(Log.VERBOSE)) {
        Log.v(logTag, log);
      }
    }

    private AutoPlayImpl(@NonNull RecyclerView recyclerView, @NonNull Filter customFilter,
        @NonNull Strategy[] strategies, OnSelectionChangedListener listener,
        OnSelectionChangedListener2 listener2, int logLevel, String logTag) {
      this.recyclerView = recyclerView;
      // The user filter is always combined with AutoPlayFilterImpl bound to this instance before
      // it is used.
      this.filter = customFilter.and(new AutoPlayFilterImpl(this));

      // Strategies are copied only up to the first null, so levels must be set contiguously. A
      // strategy at level 2 with no level 1 strategy is never used, and getStrategy() returns null
      // for every level past the gap.
      this.strategies = new ArrayList<>();
      for (Strategy recyclerStrategy : strategies) {
        if (recyclerStrategy == null) {
          break;
        }
        this.strategies.add(recyclerStrategy);
      }

      this.listener = listener;
      this.listener2 = listener2;
      this.logLevel = logLevel;
      this.logTag = (logTag == null) ? "AutoPlay" : logTag;
      this.enabled = DefaultStrategy.defaultEnabled;

      // Two sets of MAX_LEVEL + 1 slots are needed because invalidate() keeps the old selections
      // in previousSelections while new ones are taken from the pool. Each list holds at most
      // MAX_LEVEL + 1 entries and the cursor moves round-robin, so one pass never reuses a slot
      // still held by the previous pass.
      selectionPool = new Selection[2 * (MAX_LEVEL + 1)];
      for (int i = 0; i < selectionPool.length; i++) {
        selectionPool[i] = new Selection();
      }
      this.selections = new LinkedList<>();
      this.previousSelections = new LinkedList<>();
      this.pendingSelections = new LinkedList<>();

      this.viewBuffer = new ArrayList<>();
      this.boundsBuffer = new ArrayList<>();
      this.observers = new WeakHashMap<>();

      // Binding at construction registers observers on the root and on any matching nested lists
      // already in the tree.
      bindView(recyclerView, 0);
    }

    @Override
    @Nullable
    public View getCurrentView() {
      Selection selection = findSelection(Integer.MAX_VALUE);
      return (selection != null) ? selection.view : null;
    }

    @Nullable
    @Override
    public View getViewAt(@IntRange(from = 0, to = 2) int level) {
      Selection selection = findSelection(level);
      return (selection != null) ? selection.view : null;
    }

    @Nullable
    @Override
    public <T extends View> T getCurrentViewAs(@NonNull Class<T> tClass) {
      View currentView = getCurrentView();
      return tClass.isInstance(currentView) ? (T) currentView : null;
    }

    @Nullable
    @Override
    public View getCurrentContainer() {
      Selection selection = findSelection(Integer.MAX_VALUE);
      return (selection != null) ? selection.container : null;
    }

    @Nullable
    @Override
    public View getContainerAt(@IntRange(from = 0, to = 2) int level) {
      Selection selection = findSelection(level);
      return (selection != null) ? selection.container : null;
    }

    /**
     * Rebuilds the selection from the root. Listeners are told only when the innermost selected
     * view changes; a change only at outer levels with the same head view is not reported. The
     * attach listener moves from the old head view to the new one, so only the innermost view is
     * watched for detach.
     */
    @Override
    public void invalidate() {
      // While paused, nothing is recomputed and the old selection is kept as it was.
      if (paused) {
        return;
      }

      logVerbose("invalidate");

      pendingSelections.clear();

      previousSelections.clear();
      previousSelections.addAll(selections);

      selections.clear();

      Selection oldSelection = previousSelections.peek();
      // When disabled, selections stays empty, so the previous head is reported as deselected.
      if (enabled) {
        selectBestChild(recyclerView, 0, selections);
      }

      Selection newSelection = selections.peek();

      if (newSelection == null && oldSelection == null) {
        return;
      }

      if (newSelection != null && oldSelection != null
          && newSelection.view == oldSelection.view) {
        return;
      }

      pendingSelections.clear();

      if (oldSelection != null) {
        oldSelection.view.removeOnAttachStateChangeListener(attachListener);
      }

      if (newSelection != null) {
        newSelection.view.addOnAttachStateChangeListener(attachListener);
      }

      notifySelectionChanged(selections, previousSelections);
    }

    @Override
    public void pause() {
      if (paused) {
        return;
      }

      paused = true;
      logVerbose("pause");
    }

    @Override
    public void resume() {
      if (!paused) {
        return;
      }

      paused = false;

      logVerbose("resume");
      invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
      if (this.enabled == enabled) {
        return;
      }

      this.enabled = enabled;

      logVerbose("setEnabled: " + enabled);
      invalidate();
    }

    public boolean isRoot(View view) {
      return isRootView(view);
    }

    private void dispatchSelectionChange(LinkedList<Selection> selections,
        LinkedList<Selection> pendingSelections) {
      notifySelectionChanged(selections, pendingSelections);
    }

    private boolean isPaused() {
      return paused;
    }

    private void logSelectionEvent(String message) {
      logDebug(message);
    }
  }
}
