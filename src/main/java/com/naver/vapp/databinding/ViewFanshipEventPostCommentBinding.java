package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.EventCommentViewModel;
import tv.vlive.ui.widget.ProfileImageView;

/**
 * Binding for one comment row; profileImage is exposed because its id is referenced from outside
 * the generated class.
 */
public abstract class ViewFanshipEventPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final ProfileImageView profileImage;

  @Bindable
  protected EventCommentViewModel mViewModel;

  protected ViewFanshipEventPostCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProfileImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
  }

  /**
   * Implementations store the model and schedule a rebind; null clears the row to defaults.
   */
  public abstract void setViewModel(@Nullable EventCommentViewModel viewModel);

  @Nullable
  public EventCommentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; a null root is allowed only when attachToRoot is false.
   */
  @NonNull
  public static ViewFanshipEventPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipEventPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFanshipEventPostCommentBinding>inflateInternal(inflater, R.layout.view_fanship_event_post_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipEventPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @Deprecated
  @NonNull
  public static ViewFanshipEventPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFanshipEventPostCommentBinding>inflateInternal(inflater, R.layout.view_fanship_event_post_comment, null, false, component);
  }

  /**
   * The view must be the root of view_fanship_event_post_comment, or the cast fails.
   */
  public static ViewFanshipEventPostCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipEventPostCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFanshipEventPostCommentBinding)bind(component, view, R.layout.view_fanship_event_post_comment);
  }
}
