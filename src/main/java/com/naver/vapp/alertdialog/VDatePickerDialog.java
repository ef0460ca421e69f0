package com.naver.vapp.alertdialog;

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
import com.naver.vapp.ui.widget.HoloDatePicker;
import com.naver.vapp.utils.LogManager;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Wraps a Dialog built by VDialogBuilder around a HoloDatePicker and keeps the picked date in its
 * own Calendar. Every call is a no-op once dismiss() has cleared the dialog, so an instance cannot
 * be shown again after dismissal.
 */
public class VDatePickerDialog implements DialogInterface {

    public static interface OnDateSetListener {

        /**
         * @param dialog      The dialog associated with this listener.
         * @param year        The selected year.
         * @param monthOfYear The selected month (0-11 for compatibility with
         *                    {@link Calendar#MONTH}).
         * @param dayOfMonth  The selected day of the month (1-31, depending on
         *                    month).
         */
        void onDateSet(VDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Fires on every change of the wheels, not only on confirm, so the listener sees each
     * intermediate date. The internal calendar and title are updated before the listener runs, so
     * getTimeInMillis() already holds the new date inside onDateSet.
     */
    private final HoloDatePicker.OnDateChangedListener dateChangedListener = new HoloDatePicker.OnDateChangedListener() {

        @Override
        public void onDateChanged(HoloDatePicker view, int year, int monthOfYear, int dayOfMonth) {
            updateDate(year, monthOfYear, dayOfMonth);
            if (dateSetListener != null) {
                dateSetListener.onDateSet(VDatePickerDialog.this, year, monthOfYear, dayOfMonth);
            }
        }
    };

    private Dialog dialog;

    private HoloDatePicker datePicker;

    private View titleHolder;

    private TextView titleText;

    private final Context context;

    private boolean titleEnabled;

    private Calendar calendar;

    private OnDateSetListener dateSetListener;

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void dismiss() {
        // Dropping the reference makes later show, cancel and listener setters silently do
        // nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * The title argument is not used here; the title text comes from R.string.birth and then from
     * the formatted date.
     */
    private VDatePickerDialog(Context context, Dialog dialog, View view, long timeInMillis, CharSequence title) {
        this.context = context;
        calendar = new GregorianCalendar();
        // Zero means "not set" in the Builder, so an epoch-zero time cannot be preselected. The
        // fallback is today's month and day moved to year 2000.
        if (timeInMillis != 0) {
            calendar.setTimeInMillis(timeInMillis);
        } else {
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, 2000);
        }

        this.dialog = dialog;
        datePicker = (HoloDatePicker) view.findViewById(R.id.date_picker);
        titleHolder = view.findViewById(R.id.title_holder);
        titleText = (TextView) view.findViewById(R.id.title_text);

        // The selectable range runs from exactly 100 years ago up to now. With today as
        // 2024-05-10, the range is 1924-05-10 to 2024-05-10; a start time outside the range is
        // left to the picker to handle.
        Calendar ca = Calendar.getInstance();
        datePicker.setMaxDate(ca.getTimeInMillis());
        ca.set(Calendar.YEAR, ca.get(Calendar.YEAR) - 100);
        datePicker.setMinDate(ca.getTimeInMillis());

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        datePicker.init(year, month, day, dateChangedListener);
        // setTitle only writes when titleEnabled is true, and nothing shown sets it. As it stands
        // both this call and the one in updateDate leave the title text untouched.
        setTitle(context.getString(R.string.birth).toUpperCase());
        updateDate(year, month, day);
    }

    /**
     * Calendar.HOUR is the 12-hour field, so the AM/PM of the current time is kept and the stored
     * time is 00:01 or 12:01 on the chosen day.
     */
    private void updateDate(int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 1);
        setTitle(formatDate(context, calendar.getTimeInMillis()));
    }

    public static String formatDate(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH);
    }

    public void setTitle(CharSequence title) {
        if (titleEnabled) {
            titleText.setText(title);
        }
    }

    public void setTitleColor(int color) {
        // A color of 0 is taken as "unset", so fully transparent black cannot be applied through
        // this method.
        if (color != 0) {
            titleText.setTextColor(color);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        if (dialog != null) {
            dialog.setOnCancelListener(cancelListener);
        }
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public static class Builder {

        private final Context context;

        private CharSequence title;

        private VDialogBuilder dialogBuilder;

        private DialogInterface.OnDismissListener dismissListener;

        private DialogInterface.OnCancelListener cancelListener;

        private long timeInMillis;

        public Builder(Context c) {
            context = c;
            dialogBuilder = new VDialogBuilder(context);
        }

        public Builder setTimeInMillis(long timeInMillis) {
            this.timeInMillis = timeInMillis;
            return this;
        }

        public Builder setPositiveButton(@StringRes int resId, @NonNull OnClickListener listener) {
            dialogBuilder.setPositiveButton2(resId, listener);
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            return setTitle(context.getString(title));
        }

        public Builder setPositiveButton(@NonNull CharSequence text, @NonNull OnClickListener listener) {
            dialogBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialogBuilder.setCancelable(cancelable);
            return this;
        }

        public Builder setNegativeButton(@StringRes int rid, @NonNull OnClickListener listener) {
            dialogBuilder.setNegativeButton(rid, listener);
            return this;
        }

        /**
         * A BadTokenException, for example when the window token is gone, is only logged. The
         * returned dialog may then not be showing.
         */
        public VDatePickerDialog show() {
            VDatePickerDialog d = create();
            try {
                d.show();
            } catch (WindowManager.BadTokenException e) {
                LogManager.debug(context.getClass().getSimpleName(), e.getMessage(), e);
            }
            return d;
        }

        public Builder setNegativeButton(@NonNull CharSequence title, @NonNull OnClickListener listener) {
            dialogBuilder.setNegativeButton(title, listener);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialogBuilder.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * Every call inflates a new layout and builds a new Dialog from the same VDialogBuilder.
         * The listeners are set on the built Dialog, and a dismiss listener set this way replaces
         * any one VDialogBuilder installed.
         */
        public VDatePickerDialog create() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_holo_date_picker, null);
            dialogBuilder.setCustomView(view);
            Dialog dialog = dialogBuilder.create();
            VDatePickerDialog datePickerDialog = new VDatePickerDialog(context, dialog, view, timeInMillis, title);
            if (dismissListener != null) {
                datePickerDialog.setOnDismissListener(dismissListener);
            }
            if (cancelListener != null) {
                datePickerDialog.setOnCancelListener(cancelListener);
            }
            return datePickerDialog;
        }
    }
}
