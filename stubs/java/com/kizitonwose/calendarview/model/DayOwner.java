// Stand-in for the month calendar library (com.kizitonwose.calendarview), written from this
// app's callers: which month a day cell of the shown month's grid belongs to.
package com.kizitonwose.calendarview.model;

public enum DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
