// Stand-in for the month calendar library (com.kizitonwose.calendarview): makes the container
// of a day cell and binds a day to it.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.kizitonwose.calendarview.model.CalendarDay;

public interface DayBinder<T extends ViewContainer> {

    @NonNull
    T create(@NonNull View view);

    void bind(@NonNull T container, @NonNull CalendarDay day);
}
