package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Abstract base for the react dialog layout; the generated subclass passes the root LinearLayout
 * and its text view.
 */
public abstract class DialogCelebReactBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public DialogCelebReactBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout rootLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @NonNull
    public static DialogCelebReactBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default binding component, which can be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCelebReactBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object _bindingComponent) {
        // Not attached to any parent, so the caller must add the root view itself.
        return (DialogCelebReactBinding) inflateInternal(inflater, R.layout.O0, null, false, _bindingComponent);
    }

    @NonNull
    public static DialogCelebReactBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCelebReactBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object _bindingComponent) {
        // root must be non-null if attachToRoot is true.
        return (DialogCelebReactBinding) inflateInternal(inflater, R.layout.O0, root, attachToRoot, _bindingComponent);
    }

    public static DialogCelebReactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCelebReactBinding bind(@NonNull View view,
                                                                @Nullable Object _bindingComponent) {
        // The cast assumes the view was inflated from this layout.
        return (DialogCelebReactBinding) bind(_bindingComponent, view, R.layout.O0);
    }
}
