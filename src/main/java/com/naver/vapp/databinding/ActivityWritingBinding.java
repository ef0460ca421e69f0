package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel;

/**
 * Abstract binding for the writing screen layout; the concrete subclass supplies setViewModel and
 * the rebinding logic.
 */
public abstract class ActivityWritingBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Bindable holder for the screen's view model; it stays null until setViewModel is called.
   */
  @Bindable
  public WritingViewModel mViewModel;

  /**
   * The host fragment container view must already be resolved from the inflated layout; this
   * constructor does not look it up.
   */
  public ActivityWritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @Nullable
  public WritingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses store the model here. setVariable routes variable id 142 to this method.
   */
  public abstract void setViewModel(@Nullable WritingViewModel viewModel);

  @NonNull
  public static ActivityWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so any binding adapters must be registered globally.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.S. The result is cast to this type, so that layout must map to this
    // binding.
    return ViewDataBinding.<ActivityWritingBinding>inflateInternal(inflater, R.layout.S, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWritingBinding>inflateInternal(inflater, R.layout.S, null, false, component);
  }

  public static ActivityWritingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWritingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view not inflated from R.layout.S fails, because the layout id is checked against
    // the view's tag.
    return (ActivityWritingBinding)bind(component, view, R.layout.S);
  }
}
