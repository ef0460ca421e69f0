// Stand-in for the month calendar library (com.kizitonwose.calendarview): a view that shows
// one month as a grid of week rows. Each cell is inflated from the day view layout, given a
// container by the DayBinder once, and bound with its day whenever the month or data changes.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

/**
 * Unlike the library's CalendarView, which is a RecyclerView that scrolls through every month from
 * start to end, this stub is a LinearLayout of up to six week rows that shows one month at a time,
 * so scrollToMonth only swaps which month those rows show.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CalendarView extends LinearLayout {

    private static final int DAYS_IN_WEEK = 7;
    private static final int MAX_WEEKS = 6;

    private DayBinder dayBinder;
    private int dayViewResource;
    private YearMonth startMonth;
    private YearMonth endMonth;
    private YearMonth currentMonth;
    private DayOfWeek firstDayOfWeek = DayOfWeek.SUNDAY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            // The day cell layout may be named in XML, as app:cv_dayViewResource.
            dayViewResource = attrs.getAttributeResourceValue(
                    "http://schemas.android.com/apk/res-auto", "cv_dayViewResource", 0);
        }
    }

    @Nullable
    public DayBinder<?> getDayBinder() {
        return dayBinder;
    }

    public void setDayBinder(@Nullable DayBinder<?> dayBinder) {
        this.dayBinder = dayBinder;
        buildCells();
    }

    public int getDayViewResource() {
        return dayViewResource;
    }

    public void setDayViewResource(int dayViewResource) {
        this.dayViewResource = dayViewResource;
        buildCells();
    }

    /** Months that can be shown, and the weekday that starts each row; shows the first month. */
    public void setup(@NonNull YearMonth startMonth, @NonNull YearMonth endMonth, @NonNull DayOfWeek firstDayOfWeek) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.firstDayOfWeek = firstDayOfWeek;
        this.currentMonth = startMonth;
        buildCells();
    }

    /** Shows the month, kept within the months given to setup. */
    public void scrollToMonth(@NonNull YearMonth month) {
        YearMonth target = month;
        if (startMonth != null && target.isBefore(startMonth)) {
            target = startMonth;
        }
        if (endMonth != null && target.isAfter(endMonth)) {
            target = endMonth;
        }
        currentMonth = target;
        bindCells();
    }

    @Nullable
    public YearMonth getCurrentMonth() {
        return currentMonth;
    }

    /** Binds every day cell again. */
    public void notifyCalendarChanged() {
        bindCells();
    }

    /** Binds the cell of one date again, when it is shown. */
    public void notifyDateChanged(@NonNull LocalDate date) {
        if (currentMonth == null) {
            return;
        }
        LocalDate first = gridStart();
        int index = (int) (date.toEpochDay() - first.toEpochDay());
        if (index >= 0 && index < DAYS_IN_WEEK * MAX_WEEKS) {
            bindCell(index, first.plusDays(index));
        }
    }

    private void buildCells() {
        removeAllViews();
        if (dayBinder == null || dayViewResource == 0 || currentMonth == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int week = 0; week < MAX_WEEKS; week++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int day = 0; day < DAYS_IN_WEEK; day++) {
                View cell = inflater.inflate(dayViewResource, row, false);
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
                row.addView(cell, params);
                cell.setTag(dayBinder.create(cell));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        bindCells();
    }

    private void bindCells() {
        if (getChildCount() == 0 || currentMonth == null) {
            return;
        }
        LocalDate first = gridStart();
        int used = (int) (currentMonth.atEndOfMonth().toEpochDay() - first.toEpochDay()) + 1;
        int weeks = (used + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
        for (int week = 0; week < MAX_WEEKS; week++) {
            getChildAt(week).setVisibility(week < weeks ? VISIBLE : GONE);
        }
        for (int i = 0; i < DAYS_IN_WEEK * MAX_WEEKS; i++) {
            bindCell(i, first.plusDays(i));
        }
    }

    private void bindCell(int index, LocalDate date) {
        LinearLayout row = (LinearLayout) getChildAt(index / DAYS_IN_WEEK);
        View cell = row.getChildAt(index % DAYS_IN_WEEK);
        YearMonth month = YearMonth.from(date);
        DayOwner owner = month.equals(currentMonth) ? DayOwner.THIS_MONTH
                : month.isBefore(currentMonth) ? DayOwner.PREVIOUS_MONTH : DayOwner.NEXT_MONTH;
        dayBinder.bind((ViewContainer) cell.getTag(), new CalendarDay(date, owner));
    }

    private LocalDate gridStart() {
        LocalDate first = currentMonth.atDay(1);
        int shift = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        return first.minusDays(shift);
    }
}
