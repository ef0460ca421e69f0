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

import tv.vlive.ui.home.just.JustText;

/**
 * Base binding for the just_text layout, holding one bindable JustText value.
 */
public abstract class JustTextBinding extends ViewDataBinding {
    protected JustTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations must store the value and schedule a rebind; this base class only declares
     * the setter.
     */
    public abstract void setText(@Nullable JustText text);

    @Nullable
    public JustText getText() {
        return text;
    }

    @Bindable
    protected JustText text;

	//region Instantiation
    @NonNull
    public static JustTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component use the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JustTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JustTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the layout root's own layout parameters are not resolved
        // against a container.
        return (JustTextBinding)inflateInternal(inflater, R.layout.just_text, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static JustTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (JustTextBinding)inflateInternal(inflater, R.layout.just_text, root, attachToRoot, bindingComponent);
    }

    public static JustTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JustTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the binding lookup check that the view was inflated from just_text.
        return (JustTextBinding)bind(bindingComponent, view, R.layout.just_text);
    }
    //endregion
}
