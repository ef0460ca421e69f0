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
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.model.feed.RehearsalModel;

/**
 * Base binding for the rehearsal item; it exposes the views as fields and leaves the actual
 * binding to the generated implementation.
 */
public abstract class ViewChannelhomeCelebNewRehearsalBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView playCountView;

  @NonNull
  public final RatioCardView thumbnailCard;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView createdAtView;

  @NonNull
  public final TextView titleView;

  /**
   * Written only through setRehearsalModel, which also marks the binding dirty; assigning the
   * field directly skips the rebind.
   */
  @Bindable
  public RehearsalModel mRehearsalModel;

  /**
   * The view arguments must arrive in this order, because the implementation passes them
   * positionally from the mapped array.
   */
  public ViewChannelhomeCelebNewRehearsalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentCountView, TextView likeCountView,
      TextView playCountView, RatioCardView thumbnailCard, ImageView thumbnailImage,
      TextView createdAtView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCountView = commentCountView;
    this.likeCountView = likeCountView;
    this.playCountView = playCountView;
    this.thumbnailCard = thumbnailCard;
    this.thumbnailImage = thumbnailImage;
    this.createdAtView = createdAtView;
    this.titleView = titleView;
  }

  public abstract void setRehearsalModel(@Nullable RehearsalModel rehearsalModel);

  @Nullable
  public RehearsalModel getRehearsalModel() {
    return mRehearsalModel;
  }

  @NonNull
  public static ViewChannelhomeCelebNewRehearsalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so adapters bound to a custom component are not
    // used here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChannelhomeCelebNewRehearsalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelhomeCelebNewRehearsalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToParent false means the root has no layout params until it is
    // added to a parent.
    return (ViewChannelhomeCelebNewRehearsalBinding)inflateInternal(inflater, R.layout.od, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewChannelhomeCelebNewRehearsalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ViewChannelhomeCelebNewRehearsalBinding)inflateInternal(inflater, R.layout.od, parent, attachToParent, component);
  }

  /**
   * The view must be the root of this same layout; otherwise the generic bind cannot produce this
   * binding type.
   */
  public static ViewChannelhomeCelebNewRehearsalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelhomeCelebNewRehearsalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewChannelhomeCelebNewRehearsalBinding)bind(component, view, R.layout.od);
  }
}
