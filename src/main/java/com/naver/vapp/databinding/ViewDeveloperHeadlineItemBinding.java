package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for layout R.layout.jf; the generated subclass writes mText into title whenever the text
 * changes.
 */
public abstract class ViewDeveloperHeadlineItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  public String mText;

  public ViewDeveloperHeadlineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the view is updated on
   * the next executeBindings, not right away.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ViewDeveloperHeadlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDeveloperHeadlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeveloperHeadlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths and bind use R.layout.jf; a view from another layout passed to bind will
    // not map to this class.
    return ViewDataBinding.<ViewDeveloperHeadlineItemBinding>inflateInternal(inflater, R.layout.jf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDeveloperHeadlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewDeveloperHeadlineItemBinding>inflateInternal(inflater, R.layout.jf, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static ViewDeveloperHeadlineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeveloperHeadlineItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDeveloperHeadlineItemBinding)bind(component, view, R.layout.jf);
  }
}
