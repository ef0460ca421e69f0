package com.naver.vapp.base.widget;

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
 * Three-wheel day/month/year picker built from NumberPickers, keeping the selection clamped
 * between a minimum and maximum date.
 */
public class HoloDatePicker extends FrameLayout {

	private static final String TAG = HoloDatePicker.class.getSimpleName();

	private static final String datePattern = "MM/dd/yyyy";

	private static final int minYear = 1900;

	private static final int maxYear = 2100;

	private static final boolean defaultVisible = true;

	private final LinearLayout container;

	private final NumberPicker dayPicker;

	private final NumberPicker monthPicker;

	private final NumberPicker yearPicker;

	private final DateFormat dateFormat = new SimpleDateFormat(datePattern);

	private Calendar minCalendar;
	private Calendar maxCalendar;
	private Calendar selectedCalendar;
	private Calendar tempCalendar;

	private int monthCount;

	private String[] shortMonths;

	private OnDateChangedListener dateChangedListener;

	private Locale currentLocale;

	private Context appContext;

	private boolean enabledState = true;

	public interface OnDateChangedListener {

		void onDateChanged(HoloDatePicker view, int year, int month, int day);
	}

	private NumberPicker.OnValueChangeListener onVCL = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker,
				int oldVal, int newVal) {
			// Works on a copy of the selection so the change can be applied as a calendar delta
			// and then clamped.
			tempCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());

			if (picker == dayPicker) {
				int maxDayOfMonth = tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				// The day wheel wraps, so max to 1 is read as one step forward (for example 31 to
				// 1 rolls into the next month), not a jump of 30 days back.
				if (oldVal == maxDayOfMonth && newVal == 1) {
					tempCalendar.add(Calendar.DAY_OF_MONTH, 1);
				} else if (oldVal == 1 && newVal == maxDayOfMonth) {
					tempCalendar.add(Calendar.DAY_OF_MONTH, -1);
				} else {
					tempCalendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
				}
			} else if (picker == monthPicker) {
				// The month wheel wraps the same way: 11 to 0 moves into January of the next year
				// instead of going back eleven months.
				if (oldVal == 11 && newVal == 0) {
					tempCalendar.add(Calendar.MONTH, 1);
				} else if (oldVal == 0 && newVal == 11) {
					tempCalendar.add(Calendar.MONTH, -1);
				} else {
					tempCalendar.add(Calendar.MONTH, newVal - oldVal);
				}
			} else if(picker == yearPicker){
				tempCalendar.set(Calendar.YEAR, newVal);
			} else {
				throw new IllegalArgumentException();
			}

			// Order matters: clamp first, then rebuild the wheel ranges from the clamped date,
			// then notify, so listeners see the final date.
			setPickerDate(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH), tempCalendar.get(Calendar.DAY_OF_MONTH));
			refreshPickers();
			notifyDateChanged();
		}

		private void setPickerDate(int year, int month, int dayOfMonth) {
			setClampedDate(year, month, dayOfMonth);
		}

		private void refreshPickers() {
			updatePickerRanges();
		}
	};

	public HoloDatePicker(Context context) throws NoSuchFieldException, IllegalAccessException {
		this(context, null);
	}

	public HoloDatePicker(Context context, AttributeSet attrs) throws NoSuchFieldException, IllegalAccessException {
		this(context, attrs, 0);
	}

	public HoloDatePicker(Context context, AttributeSet attrs, int defStyle) throws NoSuchFieldException, IllegalAccessException {
		super(context, attrs, defStyle);
		appContext = context;

		// Must run before the pickers are set up, because it creates all four calendars and the
		// month names used below.
		setCurrentLocale(Locale.getDefault());

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.O4, this, true);

		container = (LinearLayout) findViewById(R.id.KG);

		dayPicker = (NumberPicker) findViewById(R.id.Tf);
		dayPicker.setOnLongPressUpdateInterval(100);
		dayPicker.setOnValueChangedListener(onVCL);
		setNumberPickerTextColor(dayPicker);
		setDividerColor(dayPicker);

		monthPicker = (NumberPicker) findViewById(R.id.gA);
		monthPicker.setMinValue(0);
		// monthCount and shortMonths come from setCurrentLocale above.
		monthPicker.setMaxValue(monthCount - 1);
		monthPicker.setDisplayedValues(shortMonths);
		monthPicker.setOnLongPressUpdateInterval(200);
		monthPicker.setOnValueChangedListener(onVCL);
		setNumberPickerTextColor(monthPicker);
		setDividerColor(monthPicker);

		yearPicker = (NumberPicker) findViewById(R.id.f70);
		yearPicker.setOnLongPressUpdateInterval(100);
		yearPicker.setOnValueChangedListener(onVCL);
		setNumberPickerTextColor(yearPicker);
		setDividerColor(yearPicker);

		container.setVisibility(defaultVisible ? View.VISIBLE : View.GONE);

		// clear() drops the time of day, so the bounds are midnight on the first and last day of
		// the range.
		tempCalendar.clear();
		tempCalendar.set(minYear, Calendar.JANUARY, 1);
		setMinDate(tempCalendar.getTimeInMillis());

		tempCalendar.clear();
		tempCalendar.set(maxYear, Calendar.DECEMBER, 31);
		setMaxDate(tempCalendar.getTimeInMillis());

		selectedCalendar.setTimeInMillis(System.currentTimeMillis());
		// The listener is null at this point, so building the view does not fire a date change.
		init(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH), null);

		// AUTO is raised to YES so the picker is announced as a single date control.
		if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
			setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
		}
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		// Returns true after adding its own text, so the child wheels do not add separate
		// announcements.
		onPopulateAccessibilityEvent(event);
		return true;
	}

	public int getDayOfMonth() {
		return selectedCalendar.get(Calendar.DAY_OF_MONTH);
	}

	public int getMonth() {
		return selectedCalendar.get(Calendar.MONTH);
	}

	public int getYear() {
		return selectedCalendar.get(Calendar.YEAR);
	}

	@Override
	public boolean isEnabled() {
		return enabledState;
	}

	/**
	 * Sets the date and the listener without notifying; the new callback is stored only after the
	 * date has been applied.
	 */
	public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener callback) {
		setClampedDate(year, monthOfYear, dayOfMonth);
		updatePickerRanges();

		dateChangedListener = callback;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setCurrentLocale(newConfig.locale);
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

		final int flags = DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE;
		final String selectedDateUtterance = DateUtils.formatDateTime(appContext, selectedCalendar.getTimeInMillis(), flags);
		event.getText().add(selectedDateUtterance);
	}

	/**
	 * Does nothing when the date is already the same, so no duplicate notification is sent.
	 */
	public void updateDate(int year, int month, int dayOfMonth) {
		if (!isDateChanged(year, month, dayOfMonth)) {
			return;
		}
		setClampedDate(year, month, dayOfMonth);
		updatePickerRanges();
		notifyDateChanged();
	}

	/**
	 * Sets the enabled state of this view. The interpretation of the enabled
	 * state varies by subclass.
	 *
	 * @param enabled
	 *            True if this view is enabled, false otherwise.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// A repeated call with the same state does nothing, so the child wheels are only touched
		// on a real change.
		if (enabledState == enabled) {
			return;
		}
		super.setEnabled(enabled);
		dayPicker.setEnabled(enabled);
		monthPicker.setEnabled(enabled);
		yearPicker.setEnabled(enabled);
		enabledState = enabled;
	}

	public void setMaxDate(long maxDate) {
		tempCalendar.setTimeInMillis(maxDate);
		// Bounds are compared by calendar day only, so a new value on the same day but at another
		// time is ignored.
		if (tempCalendar.get(Calendar.YEAR) == maxCalendar.get(Calendar.YEAR)
				&& tempCalendar.get(Calendar.DAY_OF_YEAR) == maxCalendar
				.get(Calendar.DAY_OF_YEAR)) {
			return;
		}
		maxCalendar.setTimeInMillis(maxDate);
		if (selectedCalendar.after(maxCalendar)) {
			selectedCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
		}
		updatePickerRanges();
	}

	public void setMinDate(long minDate) {
		tempCalendar.setTimeInMillis(minDate);
		if (tempCalendar.get(Calendar.YEAR) == minCalendar.get(Calendar.YEAR)
				&& tempCalendar.get(Calendar.DAY_OF_YEAR) == minCalendar
				.get(Calendar.DAY_OF_YEAR)) {
			return;
		}
		minCalendar.setTimeInMillis(minDate);
		if (selectedCalendar.before(minCalendar)) {
			selectedCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
		}
		updatePickerRanges();
	}

	/**
	 * Keeps the instant but rebuilds the calendar for the new locale; with null it starts from the
	 * current time.
	 */
	private Calendar copyCalendar(Calendar oldCalendar, Locale locale) {
		if (oldCalendar == null) {
			return Calendar.getInstance(locale);
		} else {
			long currentTimeMillis = oldCalendar.getTimeInMillis();
			Calendar newCalendar = Calendar.getInstance(locale);
			newCalendar.setTimeInMillis(currentTimeMillis);
			return newCalendar;
		}
	}

	private boolean isDateChanged(int year, int month, int dayOfMonth) {
		return selectedCalendar.get(Calendar.YEAR) != year
				|| selectedCalendar.get(Calendar.MONTH) != month
				|| selectedCalendar.get(Calendar.DAY_OF_MONTH) != dayOfMonth;
	}

	private void notifyDateChanged() {
		sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
		if (dateChangedListener != null) {
			dateChangedListener.onDateChanged(HoloDatePicker.this,
					getYear(), getMonth(),
					getDayOfMonth());
		}
	}

	private boolean parseDateInto(String date, Calendar outDate) {
		try {
			outDate.setTime(dateFormat.parse(date));
			return true;
		} catch (ParseException e) {
			Log.w(TAG, "Date: " + date + " not in format: " + datePattern);
			return false;
		}
	}

	private void reorderPickers() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			reorderPickersApi18();
			return;
		}
		DateFormatSymbols symbols = new DateFormatSymbols();
		String[] months = symbols.getShortMonths();
		boolean useNumericMonths = false;
		// A first short month name that starts with "1" means the locale uses numeric months, so
		// the wheel shows 1 to 12.
		if (months[0].startsWith("1")) {
			useNumericMonths = true;
			for (int i = 0; i < months.length; i++) {
				months[i] = String.valueOf(i + 1);
			}
		}

		String pattern = null;
		DateFormat dateFormat;
		if (useNumericMonths) {
			dateFormat = android.text.format.DateFormat.getDateFormat(getContext());
		} else {
			dateFormat = android.text.format.DateFormat.getMediumDateFormat(getContext());
		}
		if (dateFormat instanceof SimpleDateFormat) {
			pattern = ((SimpleDateFormat) dateFormat).toPattern();
		} else {
			pattern = new String(android.text.format.DateFormat.getDateFormatOrder(getContext()));
		}
		container.removeAllViews();
		char[] datePatternElements = pattern.toCharArray();
		boolean mFoundMonth = false, mFoundDay = false;
		boolean quoted = false;
		boolean mFoundYear = false;
		for (int i = 0; i < datePatternElements.length; i++) {
			char c = datePatternElements[i];
			// Text inside single quotes is literal, so letters between quotes are not read as
			// fields.
			if (c == '\'') {
				quoted = !quoted;
			}
			if (quoted) {
				continue;
			}
			if (c == 'd' && !mFoundDay) {
				container.addView(dayPicker);
				mFoundDay = true;
			} else if ((c == 'M' || c == 'L') && !mFoundMonth) {
				container.addView(monthPicker);
				mFoundMonth = true;
			} else if (c == 'y' && !mFoundYear) {
				container.addView(yearPicker);
				mFoundYear = true;
			}
		}
		// Any field the pattern did not contain is appended, so all three wheels are always in the
		// container.
		if (!mFoundMonth) {
			container.addView(monthPicker);
		}
		if (!mFoundDay) {
			container.addView(dayPicker);
		}
		if (!mFoundYear) {
			container.addView(yearPicker);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
	private void reorderPickersApi18() {
		container.removeAllViews();
		android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMdd");
		// Each returned character must be M, y or d; any other character throws.
		char[] datePatternElements = android.text.format.DateFormat.getDateFormatOrder(appContext);
		for (char c : datePatternElements) {
			switch (c) {
				case 'M':
					container.addView(monthPicker);
					break;
				case 'y':
					container.addView(yearPicker);
					break;
				case 'd':
					container.addView(dayPicker);
					break;
				default:
					throw new IllegalArgumentException(Arrays.toString(datePatternElements));
			}
		}
	}

	/**
	 * set() is lenient, so overflowing values roll over before clamping; for example day 31 of
	 * month 1 becomes early March.
	 */
	private void setClampedDate(int year, int month, int dayOfMonth) {
		selectedCalendar.set(year, month, dayOfMonth);
		if (selectedCalendar.before(minCalendar)) {
			selectedCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
		} else if (selectedCalendar.after(maxCalendar)) {
			selectedCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
		}
	}

	private void updatePickerRanges() {
		// On the minimum date the wheels start at the selected day and month and stop wrapping.
		// equals() also compares the time, so only an exact match counts.
		if (selectedCalendar.equals(minCalendar)) {
			dayPicker
					.setMinValue(selectedCalendar.get(Calendar.DAY_OF_MONTH));
			dayPicker.setMaxValue(selectedCalendar
					.getActualMaximum(Calendar.DAY_OF_MONTH));
			dayPicker.setWrapSelectorWheel(false);
			monthPicker.setDisplayedValues(null);

			monthPicker.setMinValue(selectedCalendar.get(Calendar.MONTH));
			monthPicker.setMaxValue(selectedCalendar
					.getActualMaximum(Calendar.MONTH));
			monthPicker.setWrapSelectorWheel(false);
		} else if (selectedCalendar.equals(maxCalendar)) {
			dayPicker.setMinValue(selectedCalendar
					.getActualMinimum(Calendar.DAY_OF_MONTH));
			dayPicker.setMaxValue(selectedCalendar.get(Calendar.DAY_OF_MONTH));
			dayPicker.setWrapSelectorWheel(false);
			monthPicker.setDisplayedValues(null);

			monthPicker.setMinValue(selectedCalendar
					.getActualMinimum(Calendar.MONTH));
			monthPicker.setMaxValue(selectedCalendar.get(Calendar.MONTH));
			monthPicker.setWrapSelectorWheel(false);
		} else {
			dayPicker.setMinValue(1);
			dayPicker.setMaxValue(selectedCalendar
					.getActualMaximum(Calendar.DAY_OF_MONTH));
			dayPicker.setWrapSelectorWheel(true);
			monthPicker.setDisplayedValues(null);

			monthPicker.setMinValue(0);
			monthPicker.setMaxValue(11);
			monthPicker.setWrapSelectorWheel(true);
		}
		// The month labels must match the wheel's current range; for example min 3 and max 11 take
		// names 3 to 11.
		String[] displayedValues = Arrays.copyOfRange(shortMonths,
				monthPicker.getMinValue(), monthPicker.getMaxValue() + 1);
		monthPicker.setDisplayedValues(displayedValues);

		yearPicker.setMinValue(minCalendar.get(Calendar.YEAR));
		yearPicker.setMaxValue(maxCalendar.get(Calendar.YEAR));
		yearPicker.setWrapSelectorWheel(false);
		// Ranges are set before values, so each value falls inside the new range.
		yearPicker.setValue(selectedCalendar.get(Calendar.YEAR));
		monthPicker.setValue(selectedCalendar.get(Calendar.MONTH));
		dayPicker.setValue(selectedCalendar.get(Calendar.DAY_OF_MONTH));
	}

	private boolean hasDigitMonthNames() {
		return Character.isDigit(shortMonths[0].charAt(0));
	}

	private void setCurrentLocale(Locale locale) {
		if (locale.equals(currentLocale)) {
			return;
		}

		currentLocale = locale;
		// All four calendars are rebuilt together so later comparisons use the same locale.
		tempCalendar = copyCalendar(tempCalendar, locale);
		minCalendar = copyCalendar(minCalendar, locale);
		maxCalendar = copyCalendar(maxCalendar, locale);
		selectedCalendar = copyCalendar(selectedCalendar, locale);

		monthCount = tempCalendar.getActualMaximum(Calendar.MONTH) + 1;

		DateFormatSymbols symbols = new DateFormatSymbols();
		shortMonths = symbols.getShortMonths();
	}

	private void setDividerColor(NumberPicker picker) throws IllegalAccessException {
		int dividerColor = ContextCompat.getColor(getContext(), R.color.gl);

		java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (java.lang.reflect.Field pf : pickerFields) {
			// Private field of the framework NumberPicker, found by name; if it is missing,
			// nothing changes.
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				pf.set(picker, new ColorDrawable(dividerColor));
				break;
			}
		}
	}

	private void setNumberPickerTextColor(NumberPicker numberPicker) throws NoSuchFieldException, IllegalAccessException {
		int color = ContextCompat.getColor(getContext(), R.color.gl);
		TextView textView = new TextView(getContext());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			textView.setTextAppearance(R.style.t5);
		} else {
			textView.setTextAppearance(getContext(), R.style.t5);
		}
		final int count = numberPicker.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = numberPicker.getChildAt(i);
			if (child instanceof EditText) {
				// Private field read by reflection; throws NoSuchFieldException if it is missing.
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
}
