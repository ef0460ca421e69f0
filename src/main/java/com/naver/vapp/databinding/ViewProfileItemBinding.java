package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for a profile list item; error, icon and text are all required.
 */
public final class ViewProfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView error;

  @NonNull
  public final View icon;

  @NonNull
  public final TextView text;

  private ViewProfileItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView error,
      @NonNull View icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.error = error;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind() gets the item's root; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.Oh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Zj;
      ImageView error = (ImageView) rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.Ip;
      // Kept as a plain View, so any view type is accepted for this id.
      View icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.MV;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout or the cast fails.
      return new ViewProfileItemBinding((RelativeLayout) rootView, error, icon, text);
    }
    // id is the id that was missing, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
