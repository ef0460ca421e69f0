package tv.vlive.log.analytics;

import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;

import java.util.List;

import com.naver.vapp.shared.V;

/**
 * Scroll listener that remembers the furthest visible position reached and reports the scroll
 * depth, counted in rows that are not of the given classes, at each new multiple of spanCount.
 */
public class GaScrollReportor extends RecyclerView.OnScrollListener {

  public interface Reporter {
    void report(int position);
  }

  private int spanCount = 3;
  private int lastReportedPosition = -1;
  private SparseBooleanArray reported;
  // Rows of these classes (spacers, "More" rows) are not counted.
  private List<Class<?>> trackedClasses;
  private Reporter reporter;

  public GaScrollReportor(int spanCount, List<Class<?>> trackedClasses, @NonNull Reporter reporter) {
    this.spanCount = spanCount;
    this.trackedClasses = trackedClasses;
    this.reporter = reporter;
    reported = new SparseBooleanArray();
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return;
    }

    final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
    // Only forward progress past the furthest point so far counts; scrolling back up is ignored.
    if (lastVisibleItemPosition <= lastReportedPosition) {
      return;
    }
    lastReportedPosition = lastVisibleItemPosition;

    // Outside the Real config a non-ZenroRex fails loudly so misuse shows up during testing; in
    // Real it returns silently.
    final ZenroRex zenroRex = recyclerView.getAdapter() instanceof ZenroRex ?
        (ZenroRex) recyclerView.getAdapter() : null;
    if (zenroRex == null) {
      if (V.Config.isReal()) {
        return;
      } else {
        throw new IllegalStateException("GaScrollReportor 사용오류 - UkeAdapter에만 사용가능");
      }
    }
    int position = 0;
    for (int i = 0; i < lastVisibleItemPosition; i++) {
      if (!isIgnored(zenroRex.get(i))) {
        position++;
      }
    }
    // Each depth is reported once.
    int depth = position - position % spanCount;
    if (!reported.get(depth)) {
      reported.put(depth, true);
      reporter.report(depth);
    }
  }

  private boolean isIgnored(Object item) {
    for (Class<?> clazz : trackedClasses) {
      if (clazz.isInstance(item)) {
        return true;
      }
    }
    return false;
  }
}
