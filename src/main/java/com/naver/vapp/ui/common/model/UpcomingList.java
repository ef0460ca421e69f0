/*
 * Wraps one fetched page of upcoming models as adapter rows, and uses the error flag to tell a
 * null page apart from an empty one.
 */
package com.naver.vapp.ui.common.model;

import com.naver.vapp.model.v.common.UpcomingModel;
import com.naver.vapp.ui.upcoming.UpcomingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a channel's upcoming videos; a null page is an error.
 */
public class UpcomingList {
    private final List<UpcomingAdapter.UpcomingItem> items = new ArrayList<>();
    private final boolean error;

    public UpcomingList(List<UpcomingModel> upcomings) {
        // An empty list is not an error; only null sets the flag, and both cases leave items
        // empty.
        error = upcomings == null;
        if (upcomings != null) {
            for (UpcomingModel model : upcomings) {
                items.add(new UpcomingAdapter.UpcomingItem(model));
            }
        }
    }

    public List<UpcomingAdapter.UpcomingItem> items() {
        return items;
    }

    public boolean isError() {
        return error;
    }
}
