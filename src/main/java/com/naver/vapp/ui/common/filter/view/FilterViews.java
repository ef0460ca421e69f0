package com.naver.vapp.ui.common.filter.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter item views built for the filter panels; they are kept across orientation changes of
 * the broadcast screen and dropped by release() when the screen closes.
 */
public class FilterViews {
    private static final List<View> views = new ArrayList<>();

    public static void add(View view) {
        views.add(view);
    }

    public static List<View> getViews() {
        return views;
    }

    public static void release() {
        for (View view : views) {
            view.setOnClickListener(null);
        }
        views.clear();
    }
}
