package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.mylightstick.MyStickViewModel;

/**
 * Generated base binding for a light stick card; the implementation bound to one MyStickViewModel
 * supplies setViewModel.
 */
public abstract class ViewMyLightStickBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public MyStickViewModel mViewModel;
    @NonNull
    public final android.widget.LinearLayout detailButton;
    @NonNull
    public final android.widget.TextView expiredText;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.cardview.widget.CardView lightStick;
    @NonNull
    public final android.widget.TextView title;

    public ViewMyLightStickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout detailButton
        , android.widget.TextView expiredText
        , android.widget.ImageView image
        , androidx.cardview.widget.CardView lightStick
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailButton = detailButton;
        this.expiredText = expiredText;
        this.image = image;
        this.lightStick = lightStick;
        this.title = title;
    }

    /**
     * Subclasses must store the model in mViewModel, since getViewModel reads only that field.
     */
    public abstract void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.mylightstick.MyStickViewModel ViewModel);
    @Nullable
    public com.naver.vapp.ui.globaltab.more.mylightstick.MyStickViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewMyLightStickBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyLightStickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMyLightStickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates unattached with no parent, so the card's root layout params come only from the
        // layout itself.
        return (ViewMyLightStickBinding)inflateInternal(inflater, R.layout.Ng, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewMyLightStickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewMyLightStickBinding) inflateInternal(inflater, R.layout.Ng, root, attachToRoot, bindingComponent);
    }

    public static ViewMyLightStickBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMyLightStickBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view inflated from this layout; a view from another layout
        // fails the layout id check.
        return (ViewMyLightStickBinding)bind(bindingComponent, view, R.layout.Ng);
    }
}
