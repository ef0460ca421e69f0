package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;

/**
 * Binding for layout_write_comment, which has three views and no bindable variables.
 */
public abstract class LayoutWriteCommentBinding extends ViewDataBinding {
  @NonNull
  public final View btnImoji;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ProfileImageView ivProfile;

  public LayoutWriteCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnImoji, EditText etComment, ProfileImageView ivProfile) {
    // The superclass must be set up before the view fields are assigned, since Java requires the
    // super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImoji = btnImoji;
    this.etComment = etComment;
    this.ivProfile = ivProfile;
  }

  @Deprecated
  @NonNull
  public static LayoutWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates layout_write_comment without attaching it to a parent.
    return ViewDataBinding.<LayoutWriteCommentBinding>inflateInternal(inflater, R.layout.layout_write_comment, null, false, component);
  }

  public static LayoutWriteCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWriteCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from layout_write_comment.
    return (LayoutWriteCommentBinding)bind(component, view, R.layout.layout_write_comment);
  }

  @NonNull
  public static LayoutWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated four-argument inflate below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWriteCommentBinding>inflateInternal(inflater, R.layout.layout_write_comment, root, attachToRoot, component);
  }
}
