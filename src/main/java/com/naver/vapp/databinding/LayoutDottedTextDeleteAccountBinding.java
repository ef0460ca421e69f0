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
 * Binding for the delete-account dotted text layout; the concrete subclass supplies the dirty-flag
 * handling and binds no variables.
 */
public abstract class LayoutDottedTextDeleteAccountBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;

    public LayoutDottedTextDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

    @Deprecated
    @NonNull
    public static LayoutDottedTextDeleteAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so layout params from the root tag are not applied until the
        // caller attaches the view.
        return (LayoutDottedTextDeleteAccountBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_dotted_text_delete_account, null, false, obj);
    }

    @NonNull
    public static LayoutDottedTextDeleteAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the application-wide default component set through DataBindingUtil, which may be
        // null.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDottedTextDeleteAccountBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must already be inflated from this same layout; otherwise the binding lookup
        // cannot match it.
        return (LayoutDottedTextDeleteAccountBinding) bind(obj, view, R.layout.layout_dotted_text_delete_account);
    }

    public static LayoutDottedTextDeleteAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDottedTextDeleteAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When the attach flag is true the view is added to the given parent immediately, and the
        // parent must then be non-null.
        return (LayoutDottedTextDeleteAccountBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_dotted_text_delete_account, viewGroup, z, obj);
    }

    @NonNull
    public static LayoutDottedTextDeleteAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
