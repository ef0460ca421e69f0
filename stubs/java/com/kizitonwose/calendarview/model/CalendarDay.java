// Stand-in for the month calendar library (com.kizitonwose.calendarview): one day cell of
// the grid, its date and the month it belongs to.
package com.kizitonwose.calendarview.model;

import androidx.annotation.NonNull;

import org.threeten.bp.LocalDate;

public final class CalendarDay {

    private final LocalDate date;
    private final DayOwner owner;

    public CalendarDay(@NonNull LocalDate date, @NonNull DayOwner owner) {
        this.date = date;
        this.owner = owner;
    }

    @NonNull
    public LocalDate getDate() {
        return date;
    }

    @NonNull
    public DayOwner getOwner() {
        return owner;
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CalendarDay)) {
            return false;
        }
        CalendarDay day = (CalendarDay) other;
        return date.equals(day.date) && owner == day.owner;
    }

    @Override
    public int hashCode() {
        return date.hashCode() * 31 + owner.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "CalendarDay(" + date + ", " + owner + ")";
    }
}
