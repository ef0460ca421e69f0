package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Abstract binding for the developer layout; exposes its id-bearing views and has no variables.
 */
public abstract class FragmentDeveloperBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView backImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  public FragmentDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView backImageView, RecyclerView recyclerView, RelativeLayout titleLayout,
      TextView titleTextView) {
    // Local field count is passed through; the implementation passes 0 because nothing observable
    // is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  public static FragmentDeveloperBinding bind(@NonNull View view) {
    // Uses the default binding component, which may be null when none is registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeveloperBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The casted result assumes the view was inflated from layout W1; another layout gives a
    // different binding type.
    return (FragmentDeveloperBinding)bind(bindingComponent, view, R.layout.W1);
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root supplies only layout parameters.
    return (FragmentDeveloperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.W1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so root-level layout parameters from the XML are not applied.
    return (FragmentDeveloperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.W1, null, false, bindingComponent);
  }
}
