package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AttachCountToolbar;

/**
 * Binds a toolbar layout. toolbarLayout and rootView are the same object, so there are two names
 * for the root.
 */
public final class VfanViewToolbarAttachCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AttachCountToolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  private VfanViewToolbarAttachCountBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull AttachCountToolbar toolbar,
      @NonNull LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanViewToolbarAttachCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanViewToolbarAttachCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.Md, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VfanViewToolbarAttachCountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only bottomLine and toolbar are looked up by ID. toolbarLayout needs no lookup and so can
    // never be reported missing.
    missingId: {
      id = R.id.k6;
      View bottomLine = rootView.findViewById(R.id.k6);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.FY;
      AttachCountToolbar toolbar = rootView.findViewById(R.id.FY);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarLayout is taken from the root itself rather than from a child lookup. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout toolbarLayout = (LinearLayout) rootView;

      return new VfanViewToolbarAttachCountBinding((LinearLayout) rootView, bottomLine, toolbar,
          toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
