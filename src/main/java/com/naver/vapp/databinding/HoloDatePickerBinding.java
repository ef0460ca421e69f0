package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Binds the date picker layout; day, month and year are looked up separately from the pickers
 * container that holds them.
 */
public final class HoloDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final NumberPicker day;

    @NonNull
    public final NumberPicker month;

    @NonNull
    public final LinearLayout pickers;

    @NonNull
    public final NumberPicker year;

    private HoloDatePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker day,
            @NonNull NumberPicker month, @NonNull LinearLayout pickers, @NonNull NumberPicker year) {
        this.root = rootView;
        this.day = day;
        this.month = month;
        this.pickers = pickers;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HoloDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HoloDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; it is attached below only when requested, and a null parent with
        // attachToParent true fails.
        View root = inflater.inflate(R.layout.O4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HoloDatePickerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in the order day, month, pickers, year, and the first absent one stops
            // the bind.
            id = R.id.Tf;
            NumberPicker day = rootView.findViewById(R.id.Tf);
            if (day == null) {
                break missingId;
            }
            id = R.id.gA;
            NumberPicker month = rootView.findViewById(R.id.gA);
            if (month == null) {
                break missingId;
            }
            id = R.id.KG;
            LinearLayout pickers = rootView.findViewById(R.id.KG);
            if (pickers == null) {
                break missingId;
            }
            id = R.id.f70;
            NumberPicker year = rootView.findViewById(R.id.f70);
            if (year == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new HoloDatePickerBinding((LinearLayout) rootView, day, month, pickers, year);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
