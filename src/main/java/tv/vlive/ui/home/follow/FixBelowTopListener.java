package tv.vlive.ui.home.follow;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

//Moves the top view up with the list scroll, by at most the below view's height
public class FixBelowTopListener extends RecyclerView.OnScrollListener {

    /**
     * Tracks the summed scroll of the list, clamped to the below view's height, so the top view
     * stays in step across calls.
     */
    private View topView;
    private View belowView;
    private int scrollOffset = 0;

    public FixBelowTopListener(View topView, View belowView) {
        this.topView = topView;
        this.belowView = belowView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // An empty or missing manager means nothing to follow; the cast fails for other manager
        // types.
        if (layoutManager == null || layoutManager.getItemCount() == 0) {
            return;
        }
        if (belowView == null) {
            return;
        }

        //no scroll, no update
        if (dy == 0) {
            return;
        }
        //maximum offset is the below view's height
        int maxOffset = belowView.getMeasuredHeight();

        //calculate the offset after scrolling by dy pixels
        //clamped between 0 and maxOffset
        int offset = scrollOffset + dy;
        // Example: height 100, offset 90, dy 30 gives 120, clamped to 100; then dy -150 gives -50,
        // clamped to 0.
        if (offset < 0) {
            offset = 0;
        }
        if (offset > maxOffset) {
            offset = maxOffset;
        }

        // Negative translation moves the top view up by the clamped offset.
        topView.setTranslationY(-offset);

        scrollOffset = offset;
    }
}
