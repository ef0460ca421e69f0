package com.naver.support.widget;

import android.os.Build;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import java.lang.reflect.Field;

public class SpinnerCompat {
    private static final boolean SDK_AT_LEAST_M = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    public static void setDropDownHeight(Spinner spinner, int height) {
        try {
            // Below API 23 AppCompatSpinner keeps its own popup field of the AppCompat
            // ListPopupWindow type; otherwise the platform Spinner field is read.
            if (spinner instanceof AppCompatSpinner && !SDK_AT_LEAST_M) {
                Field modePopupField = AppCompatSpinner.class.getDeclaredField("mPopup");
                modePopupField.setAccessible(true);
                ListPopupWindow mPopup = (ListPopupWindow)modePopupField.get(spinner);
                mPopup.setHeight(height);
            } else {
                Field modePopupField = Spinner.class.getDeclaredField("mPopup");
                modePopupField.setAccessible(true);
                android.widget.ListPopupWindow mPopup = (android.widget.ListPopupWindow)modePopupField.get(spinner);
                mPopup.setHeight(height);
            }
        } catch (Exception e) {
            
        }
    }
}
