package com.naver.vapp.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.naver.vapp.R;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * A view for selecting a year, month and day with number pickers.
 */
public class HoloDatePicker extends FrameLayout {
    private static final String TAG = HoloDatePicker.class.getSimpleName();
    private static final String DATE_FORMAT_PATTERN = "MM/dd/yyyy";

    private static final boolean ENABLE_DIVIDER = true;

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    private final LinearLayout pickersLayout;

    private boolean enabled = true;

    private Context context;

    private Locale locale;
    private Calendar minDateCalendar;
    private Calendar maxDateCalendar;
    private Calendar currentDateCalendar;
    private Calendar tempCalendar;

    private final DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN);
    private OnDateChangedListener dateChangedListener;

    /**
     * The callback used to indicate the user changes the date.
     */
    public interface OnDateChangedListener {
        /**
         * Called upon a date change.
         *
         *
         * @param view The view associated with this listener.
         * @param year The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *            with {@link java.util.Calendar}.
         * @param dayOfMonth The day of the month that was set.
         */
        void onDateChanged(HoloDatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * @param context The application environment
     */
    public HoloDatePicker(Context context) throws NoSuchFieldException, IllegalAccessException {
        this(context, null);
    }

    /**
     * @param context The application environment
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public HoloDatePicker(Context context, AttributeSet attrs) throws NoSuchFieldException, IllegalAccessException {
        this(context, attrs, 0);
    }

    /**
     * @param context The application environment
     * @param attrs The attributes of the XML tag that is inflating the view
     * @param defStyleAttr An attribute in the current theme that contains a  reference to a style resource
     *            that supplies default values for the view. Can be 0 to not look for defaults.
     */
    public HoloDatePicker(Context context, AttributeSet attrs, int defStyleAttr) throws NoSuchFieldException, IllegalAccessException {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // The locale must be set first: it creates the four calendars and the month names, which
        // the month picker setup and the min/max calls below read.
        setCurrentLocale(Locale.getDefault());

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.holo_date_picker, this, true);

        NumberPicker.OnValueChangeListener onChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Work on a copy of the current date so clamping below can still compare against
                // the unchanged bounds.
                tempCalendar.setTimeInMillis(currentDateCalendar.getTimeInMillis());

                if (picker == dayPicker) {
                    // Going from the last day to 1 (or back) is read as a one-day step, so the
                    // month rolls over instead of jumping across it. For example, 31 to 1 in
                    // January becomes February 1.
                    int maxDayOfMonth = tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    if (oldVal == maxDayOfMonth && newVal == 1) {
                        tempCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else if (oldVal == 1 && newVal == maxDayOfMonth) {
                        tempCalendar.add(Calendar.DAY_OF_MONTH, -1);
                    } else {
                        tempCalendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
                    }
                } else if (picker == monthPicker) {
                    // Going from 11 to 0 (or back) means the wheel wrapped, so the year moves by
                    // one instead of the month jumping by eleven.
                    if (oldVal == 11 && newVal == 0) { // wrap over
                        tempCalendar.add(Calendar.MONTH, 1);
                    } else if (oldVal == 0 && newVal == 11) { // wrap over
                        tempCalendar.add(Calendar.MONTH, -1);
                    } else {
                        tempCalendar.add(Calendar.MONTH, newVal - oldVal);
                    }
                } else if (picker == yearPicker) {
                    // The year is set directly because the year wheel never wraps.
                    tempCalendar.set(Calendar.YEAR, newVal);
                } else {
                    throw new IllegalArgumentException();
                }

                // now set the date to the adjusted one
                setClampedDate(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH), tempCalendar.get(Calendar.DAY_OF_MONTH));
                // The pickers are refreshed before listeners are told, so any listener that reads
                // the pickers sees the clamped date.
                updatePickers();
                notifyDateChanged();
            }
        };

        pickersLayout = findViewById(R.id.pickers);

        dayPicker = findViewById(R.id.day);
        dayPicker.setOnLongPressUpdateInterval(100);
        dayPicker.setOnValueChangedListener(onChangeListener);

        if (ENABLE_DIVIDER) {
            setNumberPickerTextColor(dayPicker);
            setDividerColor(dayPicker);
        }

        monthPicker = findViewById(R.id.month);
        monthPicker.setMinValue(0);
        // monthCount and shortMonths are already filled in by setCurrentLocale above.
        monthPicker.setMaxValue(monthCount - 1);
        monthPicker.setDisplayedValues(shortMonths);
        monthPicker.setOnLongPressUpdateInterval(200);
        monthPicker.setOnValueChangedListener(onChangeListener);

        if (ENABLE_DIVIDER) {
            setNumberPickerTextColor(monthPicker);
            setDividerColor(monthPicker);
        }

        yearPicker = findViewById(R.id.year);
        yearPicker.setOnLongPressUpdateInterval(100);
        yearPicker.setOnValueChangedListener(onChangeListener);

        if (ENABLE_DIVIDER) {
            setNumberPickerTextColor(yearPicker);
            setDividerColor(yearPicker);
        }

        pickersLayout.setVisibility(View.VISIBLE);

        // clear() drops the time of day, so the bounds fall at local midnight. They are 1900-01-01
        // and 2100-12-31.
        this.tempCalendar.clear();
        this.tempCalendar.set(MIN_YEAR, Calendar.JANUARY, 1);
        this.setMinDate(tempCalendar.getTimeInMillis());

        tempCalendar.clear();
        tempCalendar.set(MAX_YEAR, Calendar.DECEMBER, 31);
        this.setMaxDate(tempCalendar.getTimeInMillis());

        this.currentDateCalendar.setTimeInMillis(System.currentTimeMillis());
        this.init(currentDateCalendar.get(Calendar.YEAR), currentDateCalendar.get(Calendar.MONTH), currentDateCalendar.get(Calendar.DAY_OF_MONTH), null);

        // AUTO is promoted to YES so the date is announced as one unit; the picked date is added
        // in onPopulateAccessibilityEvent.
        if (this.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setCurrentLocale(newConfig.locale);
    }

    /**
     * Updates the current date.
     *
     *
     * @param year The year.
     * @param month The month which is a number between 0 and 11 for compatibility with {@link java.util.Calendar}.
     * @param dayOfMonth The day of the month.
     */
    public void updateDate(int year, int month, int dayOfMonth) {
        if (!isDateChanged(year, month, dayOfMonth)) {
            return;
        }

        setClampedDate(year, month, dayOfMonth);
        updatePickers();
        notifyDateChanged();
    }

    /**
     * Gets the current year.
     *
     *
     * @return The current year.
     */
    public int getYear() {
        return currentDateCalendar.get(Calendar.YEAR);
    }

    /**
     * Gets the current month in the range 0-11 for compatibility with {@link java.util.Calendar}.
     *
     *
     * @return The current month.
     */
    public int getMonth() {
        return currentDateCalendar.get(Calendar.MONTH);
    }

    /**
     * Gets the current day of the month.
     *
     *
     * @return The current day of the month.
     */
    public int getDayOfMonth() {
        return currentDateCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Sets the min date.
     *
     *
     * @param minDate The min date in milliseconds.
     */
    public void setMinDate(long minDate) {
        tempCalendar.setTimeInMillis(minDate);
        // When the new value is in the same year as the current bound and on the same day, the
        // call returns without doing anything. Any other change takes effect.
        if (tempCalendar.get(Calendar.YEAR) == this.minDateCalendar.get(Calendar.YEAR) && tempCalendar.get(Calendar.DAY_OF_YEAR) == minDateCalendar.get(Calendar.DAY_OF_YEAR)) return;

        this.minDateCalendar.setTimeInMillis(minDate);

        // The current date is pulled inside the new bound so it never lies outside the range.
        if (this.currentDateCalendar.before(this.minDateCalendar)) {
            this.currentDateCalendar.setTimeInMillis(this.minDateCalendar.getTimeInMillis());
        }

        this.updatePickers();
    }

    /**
     * Sets the max date.
     *
     *
     * @param maxDate The max date in milliseconds.
     */
    public void setMaxDate(long maxDate) {
        this.tempCalendar.setTimeInMillis(maxDate);

        if (this.tempCalendar.get(Calendar.YEAR) == this.maxDateCalendar.get(Calendar.YEAR) && this.tempCalendar.get(Calendar.DAY_OF_YEAR) == this.maxDateCalendar.get(Calendar.DAY_OF_YEAR)) return;

        maxDateCalendar.setTimeInMillis(maxDate);

        if (this.currentDateCalendar.after(this.maxDateCalendar)) {
            this.currentDateCalendar.setTimeInMillis(this.maxDateCalendar.getTimeInMillis());
        }

        this.updatePickers();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Repeat calls with the same value are ignored, so the child pickers are not touched
        // again.
        if (this.enabled == enabled) return;

        super.setEnabled(enabled);
        this.dayPicker.setEnabled(enabled);
        this.monthPicker.setEnabled(enabled);
        this.yearPicker.setEnabled(enabled);
        this.enabled = enabled;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // The whole event text comes from this view's own date utterance, and the children are not
        // asked for theirs.
        onPopulateAccessibilityEvent(event);
        return true;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(DatePicker.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(DatePicker.class.getName());
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);

        String selectedDateUtterance = DateUtils.formatDateTime(context, currentDateCalendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        event.getText().add(selectedDateUtterance);
    }

    private String[] shortMonths;
    private int monthCount;

    /**
     * The calendars are rebuilt for the new locale while keeping their instants. Month names come
     * from the default locale, not the argument.
     */
    private void setCurrentLocale(Locale locale) {
        if (locale.equals(this.locale)) {
            return;
        }

        this.locale = locale;

        this.tempCalendar = createCalendar(tempCalendar, locale);
        this.minDateCalendar = createCalendar(minDateCalendar, locale);
        this.maxDateCalendar = createCalendar(maxDateCalendar, locale);
        this.currentDateCalendar = createCalendar(currentDateCalendar, locale);

        // The number of months comes from the calendar, which is 12 for Gregorian.
        this.monthCount = tempCalendar.getActualMaximum(Calendar.MONTH) + 1;
        DateFormatSymbols dfSymbols = new DateFormatSymbols();
        this.shortMonths = dfSymbols.getShortMonths();
    }

    /**
     * Returns a new calendar for the locale at the same instant as c, or at the present time when
     * c is null.
     */
    private Calendar createCalendar(Calendar c, Locale locale) {
        if (c == null) {
            return Calendar.getInstance(locale);
        }

        long time = c.getTimeInMillis();

        c = Calendar.getInstance(locale);
        c.setTimeInMillis(time);

        return c;
    }

    /**
     * The private divider field is reached by reflection. If no field has that name, nothing
     * changes.
     */
    private void setDividerColor(NumberPicker picker) throws IllegalAccessException {

        final int dividerColor = ContextCompat.getColor(getContext(), R.color.title_color);
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);

                pf.set(picker, new ColorDrawable(dividerColor));
                break;
            }
        }
    }

    /**
     * The typeface is borrowed from a throwaway TextView styled with RobotoMedium. The wheel's
     * private paint is recoloured along with the text of the EditText child. This throws
     * NoSuchFieldException if the field is missing.
     */
    private void setNumberPickerTextColor(NumberPicker numberPicker) throws NoSuchFieldException, IllegalAccessException {
        final int color = ContextCompat.getColor(getContext(), R.color.title_color);


        TextView textView = new TextView(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(R.style.RobotoMedium);
        } else {
            textView.setTextAppearance(getContext(), R.style.RobotoMedium);
        }

        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                selectorWheelPaintField.setAccessible(true);
                ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                ((Paint) selectorWheelPaintField.get(numberPicker)).setTypeface(textView.getTypeface());
                ((EditText) child).setTextColor(color);
                ((EditText) child).setTypeface(textView.getTypeface());
                numberPicker.invalidate();
            }
        }

    }

    /**
     * Initialize the state. If the provided values designate an inconsistent date the values are normalized before updating the spinners.
     *
     *
     * @param year The initial year.
     * @param monthOfYear The initial month <strong>starting from zero</strong>.
     * @param dayOfMonth The initial day of the month.
     * @param onDateChangedListener How user is notified date is changed by user, can be null.
     */
    public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener onDateChangedListener) {
        // Out-of-range values are clamped, and Calendar's lenient set rolls overflowing days into
        // the next month. The listener is stored last, so this call never triggers it.
        this.setClampedDate(year, monthOfYear, dayOfMonth);
        updatePickers();

        dateChangedListener = onDateChangedListener;
    }

    private void reorderPickers() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            reorderPickersByPattern();
        } else {
            final String[] shortMonths = new DateFormatSymbols().getShortMonths();
            // Some locales give digit month names. In that case the names are replaced with 1 to
            // 12, and the numeric date pattern is used to order the pickers.
            final boolean isMonthNameDigits = shortMonths[0].startsWith("1");
            if (isMonthNameDigits) {
                for (int i = 0; i < shortMonths.length; i++) {
                    final int v = i + 1;
                    shortMonths[i] = String.valueOf(v);
                }
            }


            DateFormat format;
            if (isMonthNameDigits) {
                format = android.text.format.DateFormat.getDateFormat(this.getContext());
            } else {
                format = android.text.format.DateFormat.getMediumDateFormat(this.getContext());
            }
            String pattern;
            if (format instanceof SimpleDateFormat) {
                pattern = ((SimpleDateFormat) format).toPattern();
            } else {
                pattern = new String(android.text.format.DateFormat.getDateFormatOrder(this.getContext()));
            }

            // Remove all views before adding them back in column order
            pickersLayout.removeAllViews();
            // Text inside single quotes in the pattern is literal and skipped. Only the first d,
            // M/L or y adds its picker.
            boolean quoted = false;
            boolean selectedMonth = false;
            boolean selectedDate = false;
            boolean selectedYear = false;
            for (int i = 0; i < pattern.length(); ++i) {
                char ch = pattern.charAt(i);
                if (ch == '\'') {
                    quoted = !quoted;
                }
                if (!quoted) {
                    if (ch == 'd' && !selectedDate) {
                        pickersLayout.addView(dayPicker);
                        selectedDate = true;
                    } else if ((ch == 'M' || ch == 'L') && !selectedMonth) {
                        pickersLayout.addView(monthPicker);
                        selectedMonth = true;
                    }  else if (ch == 'y' && !selectedYear){
                        pickersLayout.addView(yearPicker);
                        selectedYear = true;
                    }
                }
            }

            // Any picker the pattern did not place is appended, so all three are always in the
            // layout.
            if (!selectedMonth) {
                pickersLayout.addView(monthPicker);
            }

            if (!selectedDate) {
                pickersLayout.addView(dayPicker);
            }

            if (!selectedYear) {
                pickersLayout.addView(yearPicker);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void reorderPickersByPattern() {
        pickersLayout.removeAllViews();
        // The return value is unused. The order comes only from getDateFormatOrder, and any
        // character other than d, M or y throws.
        android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMdd");
        char[] order = android.text.format.DateFormat.getDateFormatOrder(context);
        for (char c : order) {
            switch (c) {
                case 'd' :
                    pickersLayout.addView(dayPicker);
                    break;
                case 'M' :
                    pickersLayout.addView(monthPicker);
                    break;
                case 'y' :
                    pickersLayout.addView(yearPicker);
                    break;
                default:
                    throw new IllegalArgumentException(Arrays.toString(order));
            }
        }

    }

    private boolean isMonthNameDigits() {
        return Character.isDigit(this.shortMonths[0].charAt(0));
    }

    /**
     * Updates the current date, clamped to the min and max dates.
     *
     *
     * @param year The year.
     * @param month The month.
     * @param dayOfMonth The day of month.
     */
    private void setClampedDate(int year, int month, int dayOfMonth) {
        // Only the date fields are set, so the time of day stays as it was. Calendar.equals in
        // updatePickers compares the full instant.
        currentDateCalendar.set(year, month, dayOfMonth);
        if (currentDateCalendar.before(this.minDateCalendar)) {
            currentDateCalendar.setTimeInMillis(this.minDateCalendar.getTimeInMillis());
        } else if (currentDateCalendar.after(this.maxDateCalendar)) {
            currentDateCalendar.setTimeInMillis(this.maxDateCalendar.getTimeInMillis());
        }
    }

    private void updatePickers() {
        Calendar today = currentDateCalendar;
        // Only an exact match with a bound narrows the ranges. At the minimum, the day and month
        // wheels start from the current values and stop wrapping.
        if (today.equals(minDateCalendar)) {
            dayPicker.setMinValue(today.get(Calendar.DAY_OF_MONTH));
            dayPicker.setMaxValue(today.getActualMaximum(Calendar.DAY_OF_MONTH));
            dayPicker.setWrapSelectorWheel(false);

            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(today.get(Calendar.MONTH));
            monthPicker.setMaxValue(today.getActualMaximum(Calendar.MONTH));
            monthPicker.setWrapSelectorWheel(false);
        } else if (today.equals(maxDateCalendar)) {
            dayPicker.setMinValue(today.getActualMinimum(Calendar.DAY_OF_MONTH));
            dayPicker.setMaxValue(today.get(Calendar.DAY_OF_MONTH));
            dayPicker.setWrapSelectorWheel(false);

            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(today.getActualMinimum(Calendar.MONTH));
            monthPicker.setMaxValue(today.get(Calendar.MONTH));
            monthPicker.setWrapSelectorWheel(false);
        } else {
            dayPicker.setMinValue(1);
            dayPicker.setMaxValue(today.getActualMaximum(Calendar.DAY_OF_MONTH));
            dayPicker.setWrapSelectorWheel(true);

            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(11);
            monthPicker.setWrapSelectorWheel(true);
        }

        // make sure monthPicker has the correct month names
        String[] displayedValues = Arrays.copyOfRange(this.shortMonths, monthPicker.getMinValue(), monthPicker.getMaxValue() + 1);
        monthPicker.setDisplayedValues(displayedValues);

        yearPicker.setMinValue(minDateCalendar.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxDateCalendar.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);

        // change values without triggering event
        yearPicker.setValue(currentDateCalendar.get(Calendar.YEAR));
        monthPicker.setValue(currentDateCalendar.get(Calendar.MONTH));
        dayPicker.setValue(currentDateCalendar.get(Calendar.DAY_OF_MONTH));
    }

    private boolean isDateChanged(int year, int month, int dayOfMonth) {
        return currentDateCalendar.get(Calendar.YEAR) != year || currentDateCalendar.get(Calendar.MONTH) != month
                || currentDateCalendar.get(Calendar.DAY_OF_MONTH) != dayOfMonth;
    }

    private boolean parseDate(String date, Calendar outDate) {
        try {
            // The date must match MM/dd/yyyy. On failure a warning is logged, false is returned,
            // and outDate is left unchanged.
            outDate.setTime(dateFormat.parse(date));
            return true;
        } catch (ParseException e) {
            Log.w(TAG, "Date: " + date + " not in format: " + DATE_FORMAT_PATTERN);
            return false;
        }
    }

    private void notifyDateChanged() {
        this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);

        if (this.dateChangedListener != null) {
            this.dateChangedListener.onDateChanged(this, this.getYear(), this.getMonth(), this.getDayOfMonth());
        }
    }

}
