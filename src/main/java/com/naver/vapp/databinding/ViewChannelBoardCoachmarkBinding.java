package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Layout binding for the board coachmark with a container, a text view and an arrow image; it
 * declares no variables.
 */
public abstract class ViewChannelBoardCoachmarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout coachLayout;

  @NonNull
  public final TextView coachTv;

  @NonNull
  public final ImageView triangleIv;

  /**
   * The local field count passed on is how many observable fields the subclass tracks; the
   * implementation passes 0.
   */
  public ViewChannelBoardCoachmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout coachLayout, TextView coachTv, ImageView triangleIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachLayout = coachLayout;
    this.coachTv = coachTv;
    this.triangleIv = triangleIv;
  }

  @NonNull
  public static ViewChannelBoardCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChannelBoardCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelBoardCoachmarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    // All inflate paths load the same layout, so a cast failure here means the layout is bound to
    // another class.
    return ((ViewChannelBoardCoachmarkBinding)inflateInternal(inflater, R.layout.ue, parent, attachToParent, _bindingComponent));
  }

  @NonNull
  @Deprecated
  public static ViewChannelBoardCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent the root gets no layout parameters from a container.
    return ((ViewChannelBoardCoachmarkBinding)inflateInternal(inflater, R.layout.ue, null, false, _bindingComponent));
  }

  public static ViewChannelBoardCoachmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelBoardCoachmarkBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Binds an already inflated view; the view must come from this layout or the cast fails.
    return (ViewChannelBoardCoachmarkBinding)bind(_bindingComponent, view, R.layout.ue);
  }
}
