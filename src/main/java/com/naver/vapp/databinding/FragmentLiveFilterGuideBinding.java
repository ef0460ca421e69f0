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
 * Binding for the filter guide layout, with a face guide container and a mouth/eye guide text. It
 * has no variables.
 */
public abstract class FragmentLiveFilterGuideBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout faceGuide;

    @NonNull
    public final TextView moutheyeGuide;

    public FragmentLiveFilterGuideBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout faceGuide, TextView moutheyeGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faceGuide = faceGuide;
        this.moutheyeGuide = moutheyeGuide;
    }

    @NonNull
    public static FragmentLiveFilterGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveFilterGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching. The caller adds the root view.
        return (FragmentLiveFilterGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.L2, null, false, component);
    }

    @NonNull
    public static FragmentLiveFilterGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveFilterGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout parameters.
        return (FragmentLiveFilterGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.L2, root, attachToRoot, component);
    }

    /**
     * The view must be the root of this layout, or binding fails.
     */
    public static FragmentLiveFilterGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveFilterGuideBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentLiveFilterGuideBinding)ViewDataBinding.bind(component, view, R.layout.L2);
    }
}
