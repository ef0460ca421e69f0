package tv.vlive.log.analytics;

import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;

import java.util.List;

import com.naver.vapp.shared.V;

/**
 * Scroll listener that remembers the furthest visible position reached.
 */
public class GaScrollReportor extends RecyclerView.OnScrollListener {

  private int spanCount = 3;
  private int lastReportedPosition = -1;
  private SparseBooleanArray reported;
  private List<Class<?>> trackedClasses;

  public GaScrollReportor(int spanCount, List<Class<?>> trackedClasses) {
    this.spanCount = spanCount;
    this.trackedClasses = trackedClasses;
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
  }
}
