package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for layout i2, which holds a single TextView and declares no variables.
 */
public abstract class FragmentEmptyPostErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyPostText;

  public FragmentEmptyPostErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyPostText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyPostText = emptyPostText;
  }

  @NonNull
    /**
     * The fanship colour theme of the screen; stored for the layout, may be null.
     */
    @Nullable
    protected com.naver.vapp.base.theme.FanshipColorTheme mColorTheme;

    public abstract void setColorTheme(@Nullable com.naver.vapp.base.theme.FanshipColorTheme colorTheme);

    @Nullable
    public com.naver.vapp.base.theme.FanshipColorTheme getColorTheme() {
        return mColorTheme;
    }

  public static FragmentEmptyPostErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmptyPostErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params come from defaults.
    return ViewDataBinding.inflateInternal(inflater, R.layout.i2, null, false, component);
  }

  @NonNull
  public static FragmentEmptyPostErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmptyPostErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a null root with attachToRoot true does not attach the view anywhere.
    return ViewDataBinding.<FragmentEmptyPostErrorBinding>inflateInternal(inflater, R.layout.i2, root, attachToRoot, component);
  }

  public static FragmentEmptyPostErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmptyPostErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in has to come from layout i2, otherwise the cast fails.
    return (FragmentEmptyPostErrorBinding)bind(component, view, R.layout.i2);
  }
}
