package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.channelhome.VHeartbeatVote;

/**
 * Binding for a heartbeat vote card with two variables: the model and an int background color.
 */
public abstract class ItemHeartbeatVoteBinding extends ViewDataBinding {

  @NonNull
  public final TextView beforeVoteText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView voteButton;

  /**
   * A primitive int, so its default before any set is 0, which is fully transparent.
   */
  @Bindable
  public int backgroundColor;

  @Bindable
  public VHeartbeatVote model;

  public ItemHeartbeatVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beforeVoteText, TextView endDateText, ImageView infoButton, TextView startDateText,
      TextView titleText, TextView voteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beforeVoteText = beforeVoteText;
    this.endDateText = endDateText;
    this.infoButton = infoButton;
    this.startDateText = startDateText;
    this.titleText = titleText;
    this.voteButton = voteButton;
  }

  /**
   * Must be set through this method rather than the field, or the root background is not updated.
   */
  public abstract void setBackgroundColor(int backgroundColor);

  public int getBackgroundColor() {
    return backgroundColor;
  }

  /**
   * A null model clears the background image on the next rebind.
   */
  public abstract void setModel(@Nullable VHeartbeatVote model);

  @Nullable
  public VHeartbeatVote getModel() {
    return model;
  }

  @NonNull
  public static ItemHeartbeatVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component for adapters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeartbeatVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeartbeatVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent at inflation, so root layout params are left unresolved.
    return (ItemHeartbeatVoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.x7, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemHeartbeatVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHeartbeatVoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.x7, root, attachToRoot, component);
  }

  /**
   * The view must be this layout's root.
   */
  public static ItemHeartbeatVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeartbeatVoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHeartbeatVoteBinding)ViewDataBinding.bind(component, view, R.layout.x7);
  }
}
