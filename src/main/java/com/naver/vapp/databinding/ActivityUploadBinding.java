package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Typed view holder for the activity_upload layout, exposing its two frames as non-null fields.
 */
public abstract class ActivityUploadBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout imageChoiceFragment;

    @NonNull
    public final FrameLayout uploadNavigation;

    protected ActivityUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout imageChoiceFragment, FrameLayout uploadNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageChoiceFragment = imageChoiceFragment;
        this.uploadNavigation = uploadNavigation;
    }

    @NonNull
    public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component, so globally set binding adapters are used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is given, so layout params on the root are not resolved against a container.
        return (ActivityUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true needs a non-null root; the returned binding's root is still
        // the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload, root, attachToRoot, bindingComponent);
    }

    /**
     * The given view must be the root of an inflated activity_upload layout, or binding fails.
     */
    public static ActivityUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is valid because the layout id picks this binding's implementation class.
        return (ActivityUploadBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_upload);
    }
}
