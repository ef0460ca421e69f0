package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

/**
 * Binding for R.layout.og exposing fourteen child views; all inflate and bind overloads must keep
 * using that one layout id.
 */
public abstract class ViewHotliveItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final AlphaPressedFrameLayout moreButton;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final BadgeView videoBadge;

  @NonNull
  public final LinearLayout videoCounts;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ImageView videoTypedBadge;

  @NonNull
  public final AutoPlayVideoView videoView;

  @Bindable
  public DeprecatedVideoViewModel mViewModel;

  /**
   * The view arguments are assigned in parameter order, so the Impl's bindings indices must line
   * up with this exact order.
   */
  public ViewHotliveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpace, TextView channelName, TextView commentCount, View divider,
      TextView likeCount, AlphaPressedFrameLayout moreButton, TextView playCount,
      TextView startTime, BadgeView videoBadge, LinearLayout videoCounts, ImageView videoPlayIcon,
      TextView videoTitle, ImageView videoTypedBadge, AutoPlayVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.channelName = channelName;
    this.commentCount = commentCount;
    this.divider = divider;
    this.likeCount = likeCount;
    this.moreButton = moreButton;
    this.playCount = playCount;
    this.startTime = startTime;
    this.videoBadge = videoBadge;
    this.videoCounts = videoCounts;
    this.videoPlayIcon = videoPlayIcon;
    this.videoTitle = videoTitle;
    this.videoTypedBadge = videoTypedBadge;
    this.videoView = videoView;
  }

  /**
   * Implemented by the Impl class, which marks the view model dirty, notifies id 142 and schedules
   * a rebind.
   */
  public abstract void setViewModel(@Nullable DeprecatedVideoViewModel viewModel);

  @Nullable
  public DeprecatedVideoViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static ViewHotliveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root is left unattached and has no parent layout params.
    return ViewDataBinding.<ViewHotliveItemBinding>inflateInternal(inflater, R.layout.og, null, false, component);
  }

  @NonNull
  public static ViewHotliveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHotliveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHotliveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHotliveItemBinding>inflateInternal(inflater, R.layout.og, root, attachToRoot, component);
  }

  public static ViewHotliveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHotliveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from R.layout.og; the cast depends on that layout.
    return (ViewHotliveItemBinding)bind(component, view, R.layout.og);
  }
}
