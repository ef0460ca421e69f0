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
import com.naver.vapp.base.widget.AutoResizeTextViewForMomentTutorial;
import com.naver.vapp.ui.moment.viewmodel.MomentTutorialViewModel;

/**
 * Binding for a moment tutorial page: an image, a title and an auto-resizing text, all fed by one
 * view model.
 */
public abstract class ViewMomentTutorialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tutorialImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AutoResizeTextViewForMomentTutorial tutorialText;
    @Bindable
    public MomentTutorialViewModel tutorialViewModel;

    /**
     * The view arguments arrive in the order image, title, text; the subclass maps them from array
     * slots 3, 1 and 2.
     */
    public ViewMomentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMomentTutorial, TextView tvMomentTitle, AutoResizeTextViewForMomentTutorial tvMomentTutorial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tutorialImage = ivMomentTutorial;
        this.titleText = tvMomentTitle;
        this.tutorialText = tvMomentTutorial;
    }

    /**
     * Implementations record the view model and schedule a rebind; with null the views get null
     * text and no drawable.
     */
    public abstract void setTutorialViewModel(@Nullable MomentTutorialViewModel tutorialViewModel);

    @Nullable
    public MomentTutorialViewModel getTutorialViewModel() {
        return tutorialViewModel;
    }

    @NonNull
    public static ViewMomentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMomentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMomentTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the layout resource maps to this binding type.
        return (ViewMomentTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_moment_tutorial, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMomentTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ViewMomentTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_moment_tutorial, null, false, component);
    }

    public static ViewMomentTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMomentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the tutorial layout, or the cast cannot hold.
        return (ViewMomentTutorialBinding)bind(component, view, R.layout.view_moment_tutorial);
    }
}
