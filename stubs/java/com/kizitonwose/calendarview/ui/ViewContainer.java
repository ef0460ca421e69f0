// Stand-in for the month calendar library (com.kizitonwose.calendarview): holds the views of
// one day cell, made once per cell by a DayBinder.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import androidx.annotation.NonNull;

public class ViewContainer {

    private final View view;

    public ViewContainer(@NonNull View view) {
        this.view = view;
    }

    @NonNull
    public View getView() {
        return view;
    }
}
