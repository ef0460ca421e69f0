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

import tv.vlive.ui.model.ThinSpace;

/**
 * Base for the thin-space layout binding, holding one bindable ThinSpace whose width the
 * implementation applies.
 */
public abstract class PushCenterThinSpaceBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ThinSpace thinSpace;

    protected PushCenterThinSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations must store the value, mark it dirty and request a rebind.
     */
    public abstract void setThinSpace(@Nullable ThinSpace thinSpace);

    @Nullable
    public ThinSpace getThinSpace() {
        return thinSpace;
    }

    @NonNull
    public static PushCenterThinSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; pass one explicitly through the deprecated overload
        // only if needed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PushCenterThinSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the view is returned
        // unattached.
        return (PushCenterThinSpaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.push_center_thin_space, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PushCenterThinSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PushCenterThinSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root view gets no layout params from a container.
        return (PushCenterThinSpaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.push_center_thin_space, null, false, bindingComponent);
    }

    public static PushCenterThinSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PushCenterThinSpaceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from push_center_thin_space, or the cast of the result fails.
        return (PushCenterThinSpaceBinding)bind(bindingComponent, view,  R.layout.push_center_thin_space);
    }


}
