package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.HoloDatePicker;

/**
 * View binding for a date picker dialog: a title row holding a text view, plus the picker.
 */
public final class DialogHoloDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HoloDatePicker datePicker;

  @NonNull
  public final LinearLayout titleHolder;

  @NonNull
  public final TextView titleText;

  private DialogHoloDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull HoloDatePicker datePicker, @NonNull LinearLayout titleHolder,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.titleHolder = titleHolder;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHoloDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHoloDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when asked it is added to the parent afterwards, so the parent's
    // layout params still apply.
    View root = inflater.inflate(R.layout.S0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in order and stops at the first missing one; the exception names that ID.
   */
  @NonNull
  public static DialogHoloDatePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // id is set before each lookup so the error after the block reports the view that failed.
      id = R.id.Qf;
      HoloDatePicker datePicker = rootView.findViewById(R.id.Qf);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.sY;
      LinearLayout titleHolder = rootView.findViewById(R.id.sY);
      if (titleHolder == null) {
        break missingId;
      }

      id = R.id.yY;
      TextView titleText = rootView.findViewById(R.id.yY);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogHoloDatePickerBinding((LinearLayout) rootView, datePicker, titleHolder,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
