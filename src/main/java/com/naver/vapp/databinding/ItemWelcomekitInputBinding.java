/*
 * Exposes the seven views of layout b9 as public final fields and offers static factories that
 * inflate that layout or attach to an existing view, returning the binding cast to this type. The
 * non-deprecated inflate calls and bind(View) pass DataBindingUtil's default component to their
 * deprecated counterparts, which call the base class with layout b9. No bindable variable is
 * declared, so only views are held.
 */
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

/**
 * Binding for R.layout.item_welcomekit_input; a titled input with clear button and warning.
 */
public abstract class ItemWelcomekitInputBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomMargin;

  @NonNull
  public final android.widget.ImageView clearBtn;

  @NonNull
  public final android.widget.FrameLayout editLayout;

  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.TextView ellipsizeText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView warningText;

  /**
   * Views must be passed in the parameter order, which the subclass constructor follows when it
   * casts its bindings slots 1 to 7.
   */
  protected ItemWelcomekitInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bottomMargin, android.widget.ImageView clearBtn, android.widget.FrameLayout editLayout, android.widget.EditText editText, android.widget.TextView ellipsizeText, android.widget.TextView titleText, android.widget.TextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.clearBtn = clearBtn;
    this.editLayout = editLayout;
    this.editText = editText;
    this.ellipsizeText = ellipsizeText;
    this.titleText = titleText;
    this.warningText = warningText;
  }

  @NonNull
  public static ItemWelcomekitInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomekitInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<ItemWelcomekitInputBinding>inflateInternal(inflater, R.layout.b9, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelcomekitInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomekitInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view comes back detached.
    return ViewDataBinding.<ItemWelcomekitInputBinding>inflateInternal(inflater, R.layout.b9, null, false, component);
  }

  public static ItemWelcomekitInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomekitInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout b9 and casts the result to this type.
    return (ItemWelcomekitInputBinding)bind(component, view, R.layout.b9);
  }
}
