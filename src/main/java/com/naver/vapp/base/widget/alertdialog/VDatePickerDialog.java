package com.naver.vapp.base.widget.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.HoloDatePicker;
import com.naver.vapp.shared.log.LogManager;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 날짜 선택 Dialog
 */
public class VDatePickerDialog implements DialogInterface {

	public interface OnDateSetListener {

		void onDateSet(VDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
	}

	public static class Builder {

		private final Context context;
		private long timeInMillis;
		private CharSequence title;
		private VDialogBuilder dialogBuilder;
		private DialogInterface.OnCancelListener cancelListener;
		private DialogInterface.OnDismissListener dismissListener;

		public Builder(Context context) {
			this.context = context;
			this.dialogBuilder = new VDialogBuilder(context);
		}

		public VDatePickerDialog create() {
			LayoutInflater inflater = LayoutInflater.from(context);

			// The view is inflated without a parent and becomes the dialog's custom view. The
			// picker and title views are looked up inside it by the constructor.
			View v = inflater.inflate(R.layout.S0, null);

			dialogBuilder.setCustomView(v);
			Dialog dialog = dialogBuilder.create();

			// Listeners are applied after the Dialog exists because they are set on that Dialog.
			// Null listeners are skipped so they do not overwrite anything already set.
			VDatePickerDialog result = new VDatePickerDialog(context, dialog, v, timeInMillis, title);

			if (this.dismissListener != null) {
				result.setOnDismissListener(this.dismissListener);
			}

			if (this.cancelListener != null) {
				result.setOnCancelListener(this.cancelListener);
			}

			return result;
		}

		/**
		 * Sets whether the dialog is cancelable or not.
		 */
		public Builder setCancelable(boolean cancelable) {
			dialogBuilder.setCancelable(cancelable);
			return this;
		}

		/**
		 * Sets whether the dialog is canceled when touched outside the
		 * window's bounds.
		 *
		 * @param canceledOnTouchOutside Whether the dialog should be canceled when touched outside the window.
		 */
		public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
			dialogBuilder.setCancelOnTouchOutside(canceledOnTouchOutside);
			return this;
		}

		/**
		 * Set a listener to be invoked when the positive button of the dialog
		 * is pressed.
		 *
		 * @param textId   The resource id of the text to display in the positive button
		 * @param listener The {@link DialogInterface.OnClickListener} to use.
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setNegativeButton(@StringRes int textId, @NonNull final DialogInterface.OnClickListener listener) {
			dialogBuilder.setPositiveButton(textId, listener);

			return this;
		}

		/**
		 * Set a listener to be invoked when the positive button of the dialog
		 * is pressed.
		 *
		 * @param text     The text to display in the positive button
		 * @param listener The {@link DialogInterface.OnClickListener} to use.
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setNegativeButtonText(@NonNull CharSequence text, @NonNull final DialogInterface.OnClickListener listener) {
			dialogBuilder.setPositiveButton(text, listener);

			return this;
		}

		/**
		 * Sets the callback that will be called if the dialog is canceled.
		 *
		 * <p>Even in a cancelable dialog, the dialog may be dismissed for reasons other than
		 * being canceled or one of the supplied choices being selected.
		 * If you are interested in listening for all cases where the dialog is dismissed
		 * and not just when it is canceled, see
		 * {@link #setOnDismissListener(DialogInterface.OnDismissListener) setOnDismissListener}.</p>
		 *
		 * @param onCancelListener The {@link DialogInterface.OnCancelListener} to use.
		 * @return This Builder object to allow for chaining of calls to set methods
		 * @see #setCancelable(boolean)
		 * @see #setOnDismissListener(DialogInterface.OnDismissListener)
		 */
		public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
			this.cancelListener = onCancelListener;
			return this;
		}

		/**
		 * Sets the callback that will be called when the dialog is dismissed for any reason.
		 *
		 * @param onDismissListener The {@link DialogInterface.OnDismissListener} to use.
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
			this.dismissListener = onDismissListener;
			return this;
		}

		/**
		 * Set a listener to be invoked when the negative button of the dialog
		 * is pressed.
		 *
		 * @param textId   The resource id of the text to display in the negative button
		 * @param listener The {@link DialogInterface.OnClickListener} to use.
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setPositiveButton(@StringRes int textId, @NonNull final DialogInterface.OnClickListener listener) {
			dialogBuilder.setNegativeButton(textId, listener);

			return this;
		}

		/**
		 * Set a listener to be invoked when the negative button of the dialog
		 * is pressed.
		 *
		 * @param text     The text to display in the negative button
		 * @param listener The {@link DialogInterface.OnClickListener} to use.
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setPositiveButtonText(@NonNull CharSequence text, @NonNull final DialogInterface.OnClickListener listener) {
			dialogBuilder.setNegativeButton(text, listener);

			return this;
		}

		/**
		 * 표시되는 기본 날짜를 밀리초 단위로 세팅할때 사용합니다
		 * @param timeInMillis 표시되는 기본 날짜 (0이면 현재 날짜의 2000년)
		 * @return Builder
		 */
		public Builder setTimeInMillis(long timeInMillis) {
			this.timeInMillis = timeInMillis;
			return this;
		}

		public Builder setTitleRes(@StringRes int id) {
			// The string is resolved immediately, so a later locale change does not update a title
			// already set.
			return setTitle(context.getString(id));
		}

		/**
		 * Sets the title to be displayed in the dialog.
		 *
		 * @param title The {@link CharSequence} to use as the title.
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		/**
		 * Creates a {@link VDatePickerDialog} with the arguments supplied to this builder and
		 * {@link VDatePickerDialog#show()}'s the dialog.
		 */
		public VDatePickerDialog show() {
			VDatePickerDialog dlg = create();
			try {
				dlg.show();
			} catch (WindowManager.BadTokenException e) {
				LogManager.error(context.getClass().getSimpleName(), e.getMessage(), e);
			}

			return dlg;
		}
	}

	private final Context context;
	private Calendar calendar;
	private Dialog dialog;
	private HoloDatePicker datePicker;
	private View contentView;
	private TextView titleView;
	private OnDateSetListener onDateSetListener;
	private boolean titleVisible;

	private final HoloDatePicker.OnDateChangedListener dateChangedListener = new HoloDatePicker.OnDateChangedListener() {
		@Override
		public void onDateChanged(HoloDatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// The calendar is updated before the callback runs, so getTimeInMillis() inside
			// onDateSet already returns the new date.
			setDate(year, monthOfYear, dayOfMonth);
			if (onDateSetListener != null) {
				onDateSetListener.onDateSet(VDatePickerDialog.this, year, monthOfYear, dayOfMonth);
			}
		}
	};

	/**
	 * Formats the date in the device locale with year, abbreviated month and abbreviated weekday,
	 * and no time of day.
	 */
	public static String formatDate(Context context, long dateMillis) {
		String result = DateUtils.formatDateTime(context, dateMillis,
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY
		);
		return result;
	}

	/**
	 * The month is zero-based, as in Calendar.MONTH. Only the 12-hour HOUR field and MINUTE are
	 * reset. Seconds and milliseconds keep whatever the calendar held before.
	 */
	private void setDate(int year, int month, int day) {
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR, 0);
		calendar.set(Calendar.MINUTE, 1);
		setTitle(formatDate(context, calendar.getTimeInMillis()));

	}

	@Override
	public void cancel() {
		if (dialog != null) {
			dialog.cancel();
		}
	}

	/**
	 * 선택된 시점의 밀리세컨드를 얻어냅니다
	 * @return mills
	 */
	public long getTimeInMillis() {
		return calendar.getTimeInMillis();
	}

	@Override
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			// Clearing the reference turns later show, cancel and listener calls into no-ops, so a
			// dismissed instance cannot be shown again.
			dialog = null;
		}
	}

	public boolean isShowing() {
		// A dismissed dialog has a null reference and reports false here.
		return dialog != null && dialog.isShowing();
	}

	public void setOnCancelListener(OnCancelListener onCancelListener) {
		if (dialog != null) {
			dialog.setOnCancelListener(onCancelListener);
		}
	}

	public void setOnDismissListener(OnDismissListener onDismissListener) {
		if (dialog != null) {
			dialog.setOnDismissListener(onDismissListener);
		}
	}

	public void setTitle(CharSequence title) {
		if (titleVisible) {
			titleView.setText(title);
		}
	}

	public void setTitleColor(int textColor) {
		// Zero is treated as "no colour given", so a fully transparent colour value of 0 cannot be
		// applied through this method.
		if (textColor != 0) {
			titleView.setTextColor(textColor);
		}
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	private VDatePickerDialog(Context context, Dialog dialog, View contentView, long timeInMillis, CharSequence title) {
		this.context = context;

		this.calendar = new GregorianCalendar();
		// A zero value means no date was given. The calendar then takes today's month and day in
		// the year 2000, so the epoch instant itself can never be preselected.
		if (timeInMillis != 0) {
			this.calendar.setTimeInMillis(timeInMillis);
		} else {
			this.calendar.setTime(new Date());
			this.calendar.set(Calendar.YEAR, 2000);
		}

		this.dialog = dialog;
		// The layout must contain these ids. Otherwise the casts or later calls on datePicker and
		// titleView fail.
		this.datePicker = (HoloDatePicker) contentView.findViewById(R.id.Qf);

		this.contentView = contentView.findViewById(R.id.sY);
        this.titleView = (TextView) contentView.findViewById(R.id.yY);

		// The upper bound is the moment this constructor runs, so dates after today cannot be
		// picked.
		Calendar maxDate = Calendar.getInstance();

		datePicker.setMaxDate(maxDate.getTimeInMillis());

		// This moves the same Calendar back 100 years, so it must come after setMaxDate has read
		// the value. For example, opened on 5 March 2024, the range runs from 5 March 1924 to 5
		// March 2024.
		maxDate.set(Calendar.YEAR,  maxDate.get(Calendar.YEAR) - 100); //minDate는 오늘로 부터 100년전
		datePicker.setMinDate(maxDate.getTimeInMillis());

		int year = this.calendar.get(Calendar.YEAR);
		int month = this.calendar.get(Calendar.MONTH);
		int day = this.calendar.get(Calendar.DAY_OF_MONTH);
		// The initial values come from the calendar, with the month zero-based as in
		// Calendar.MONTH. The listener passed here drives every later date change.
		datePicker.init(year, month, day, dateChangedListener);
		setTitle(context.getString(R.string.a4).toUpperCase());
		// When the title is visible, the formatted date replaces the string set just before. This
		// also normalizes the time fields of the calendar.
		setDate(year, month, day);
	}

}
