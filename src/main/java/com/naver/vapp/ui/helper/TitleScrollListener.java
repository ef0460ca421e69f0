package com.naver.vapp.ui.helper;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves the title view up as the list scrolls down and back as it scrolls up, so the title hides
 * and returns with the content.
 */
public class TitleScrollListener extends RecyclerView.OnScrollListener {

    private int scrolledOffset = 0;
    private View titleLayout;

    public TitleScrollListener(View titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager != null && layoutManager.getItemCount() != 0 && titleLayout != null) {

            // Nothing moved vertically, so the stored offset and translation stay as they are.
            if (dy == 0) {
                return;
            }

            // Slide the title up with the list, keeping the offset between 0 and the title's height.
            final int titleMeasuredHeight = titleLayout.getMeasuredHeight();
            int scrolledY = scrolledOffset + dy;

            if (scrolledY < 0) {
                scrolledY = 0;
            }
            if (scrolledY > titleMeasuredHeight) {
                scrolledY = titleMeasuredHeight;
            }

            // Negative so the title moves up; at an offset of 40 on an 80px title, half of it is
            // hidden.
            titleLayout.setTranslationY(-scrolledY);
            // Stores the clamped value, so extra scroll past either end builds up no hidden
            // offset.
            scrolledOffset = scrolledY;
        }
    }
}
