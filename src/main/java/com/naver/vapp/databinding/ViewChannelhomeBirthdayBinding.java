package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.CelebBirthDay;

/**
 * Binding for R.layout.ye, showing a birthday entry: birth text, name, icon, and a greeting text,
 * with a settable background color.
 */
public abstract class ViewChannelhomeBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final TextView birthText;
    @NonNull
    public final TextView happyText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    /**
     * This field is set only through setBackgroundColor, which also marks it dirty; writing the
     * field directly does not trigger a rebind.
     */
    @Bindable
    public int backgroundColor;
    /**
     * This may be null; in that case, both text views are set to null text.
     */
    @Bindable
    public CelebBirthDay birthInfo;

    public ViewChannelhomeBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView birthText, TextView happyText, ImageView icon, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthText = birthText;
        this.happyText = happyText;
        this.icon = icon;
        this.nameText = nameText;
    }

    /**
     * The value is a color int and becomes the root view's background drawable.
     */
    public abstract void setBackgroundColor(int backgroundColor);

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public abstract void setBirthInfo(@Nullable CelebBirthDay birthInfo);

    @Nullable
    public CelebBirthDay getBirthInfo() {
        return birthInfo;
    }

    @NonNull
    public static ViewChannelhomeBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelhomeBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The default component is passed explicitly; the parent is null, so the view is not
        // attached.
        return ViewDataBinding.<ViewChannelhomeBirthdayBinding>inflateInternal(inflater, R.layout.ye, null, false, component);
    }

    @NonNull
    public static ViewChannelhomeBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelhomeBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ViewChannelhomeBirthdayBinding>inflateInternal(inflater, R.layout.ye, root, attachToRoot, component);
    }

    public static ViewChannelhomeBirthdayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChannelhomeBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.ye, or the cast fails.
        return (ViewChannelhomeBirthdayBinding)bind(component, view, R.layout.ye);
    }
}
