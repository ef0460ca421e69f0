package tv.vlive.ui.home.account;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For Title Scrolling
 */
public class TitleScrollListener extends RecyclerView.OnScrollListener {

    private View titleView;
    /**
     * Total distance the title has been moved, always kept between 0 and the title height.
     */
    private int scrollOffset = 0;

    public TitleScrollListener(View titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager != null) {
            int TOP = 0;
            if (layoutManager.getItemCount() == 0) {
                return;
            }

            if (titleView == null) {
                return;
            }

            // A layout pass with no vertical movement leaves the title where it is.
            if (dy == 0) {
                return;
            }

            int titleHeight = titleView.getMeasuredHeight();
            // The title moves up with the list until it is fully hidden. For example, with a 120px
            // title, offset 100 and dy=50, the sum of 150 is clamped to 120.
            int nextScrollPos = scrollOffset + dy;

            if (nextScrollPos < TOP) {
                nextScrollPos = TOP;
            }
            if (nextScrollPos > titleHeight) {
                nextScrollPos = titleHeight;
            }

            // The value is negated so the title moves upward.
            titleView.setTranslationY(-nextScrollPos);
            scrollOffset = nextScrollPos;
        }
    }
}
