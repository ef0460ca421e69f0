package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

import java.util.Objects;

/**
 * View binding whose layout is a single TextView, which is both the root and messageText.
 */
public final class DialogIncMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView messageText;

  private DialogIncMessageBinding(@NonNull TextView rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.U0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncMessageBinding bind(@NonNull View rootView) {
    // Fails fast on null before the cast, naming the argument.
    Objects.requireNonNull(rootView, "rootView");

    // messageText and the root are the same view, since the layout has no children.
    TextView messageText = (TextView) rootView;

    return new DialogIncMessageBinding((TextView) rootView, messageText);
  }
}
