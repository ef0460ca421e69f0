package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.FeedBodyTextView;

/**
 * Binding for a layout with one FeedBodyTextView and no variables; callers fill in the text
 * themselves.
 */
public abstract class ViewPostItemBodyBinding extends ViewDataBinding {

    @NonNull
    public final FeedBodyTextView tvBody;

    public ViewPostItemBodyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FeedBodyTextView tvBody
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBody = tvBody;
    }

  public static ViewPostItemBodyBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPostItemBodyBinding bind(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // The bind fails unless the view was inflated from this same layout.
    return (ViewPostItemBodyBinding)bind(_bindingComponent, root, R.layout.zh);
  }
  @NonNull
  public static ViewPostItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPostItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewPostItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is false, root only supplies layout params; the view is not added to it.
    return (ViewPostItemBodyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zh, root, attachToRoot, _bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ViewPostItemBodyBinding inflate(@NonNull  LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent means the root view's layout params from the XML are dropped until it is added
    // to a parent.
    return (ViewPostItemBodyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zh,
                null, false, _bindingComponent);
  }
}
