package tv.vlive.util.analytics;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll-depth reporting for a ZenroRex list: as the list scrolls, the position of the last
 * visible content row (rows of the ignored classes, such as spacers and "More" rows, are not
 * counted) is reported each time it reaches a new multiple of the step, deepest first only, so
 * every depth is reported once.
 */
public class GaScrollReporter extends RecyclerView.OnScrollListener {

    public interface Reporter {
        void report(int position);
    }

    private final int step;
    private final List<Class<?>> ignoreList;
    private final Reporter reporter;
    private int lastReported = -1;

    public GaScrollReporter(int step, List<Class<?>> ignoreList, @NonNull Reporter reporter) {
        this.step = Math.max(1, step);
        this.ignoreList = ignoreList != null ? ignoreList : new ArrayList<>();
        this.reporter = reporter;
    }

    private boolean isIgnored(Object item) {
        if (item == null) {
            return true;
        }
        for (Class<?> clazz : ignoreList) {
            if (clazz.isInstance(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                || !(recyclerView.getAdapter() instanceof ZenroRex)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisible == RecyclerView.NO_POSITION) {
            return;
        }
        ZenroRex adapter = (ZenroRex) recyclerView.getAdapter();
        if (lastVisible >= adapter.size() || isIgnored(adapter.get(lastVisible))) {
            return;
        }
        // The content position counts only the rows that are not ignored.
        int position = 0;
        for (int i = 0; i < lastVisible; i++) {
            if (!isIgnored(adapter.get(i))) {
                position++;
            }
        }
        int depth = position - position % step;
        if (depth > lastReported) {
            lastReported = depth;
            reporter.report(depth);
        }
    }
}
