/*
 * Holds the three button views of fragment_live_image_choice as plain Views, plus static factories
 * that inflate that layout or wrap an existing view of it. The deprecated overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_live_image_choice, and the others supply DataBindingUtil's default component.
 * No listeners are set here; callers wire any click handling on the exposed fields.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import android.widget.LinearLayout;

/**
 * Typed view holder for fragment_live_image_choice: the camera, album and remove buttons of the live image chooser.
 */
public abstract class FragmentLiveImageChoiceBinding extends ViewDataBinding {

    @NonNull
    public final View cameraButton;

    @NonNull
    public final View albumButton;

    @NonNull
    public final View removeButton;

    /**
     * The button fields are typed as View, so only View methods such as setOnClickListener are
     * available without a cast.
     */
    protected FragmentLiveImageChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View cameraButton, View albumButton, View removeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraButton = cameraButton;
        this.albumButton = albumButton;
        this.removeButton = removeButton;
    }

    @NonNull
    public static FragmentLiveImageChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: null parent and attachToRoot false, so the XML root's layout_
        // attributes are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveImageChoiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentLiveImageChoiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_image_choice, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentLiveImageChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root lends its layout params, and attachToRoot true also adds the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveImageChoiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLiveImageChoiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_image_choice, root, attachToRoot, bindingComponent);
    }

    public static FragmentLiveImageChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveImageChoiceBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from this layout instead of inflating a
        // new one.
        return (FragmentLiveImageChoiceBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_live_image_choice);
    }
}
