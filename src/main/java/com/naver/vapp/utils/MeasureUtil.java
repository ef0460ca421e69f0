package com.naver.vapp.utils;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Helpers for measuring views outside of a layout pass.
 */
public class MeasureUtil {

    /**
     * Measure the height of ListView.
     * @param listView The ListView object.
     * @return The sum of the measured heights of all adapter items, or 0 if there is no adapter.
     */
    public static int measureListViewHeight(ListView listView) throws Exception {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A fresh view is built for every item with no recycling, so the cost grows with the
            // adapter count.
            View view = adapter.getView(i, null, listView);
            // UNSPECIFIED for both axes lets each item report its natural size regardless of the
            // list's width.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += view.getMeasuredHeight();
        }
        return height;
    }
}
