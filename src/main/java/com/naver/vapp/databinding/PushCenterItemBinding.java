package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.pushcenter.PushItemViewModel;

/**
 * Base binding for push_center_item, exposing the title and content views and one bindable
 * PushItemViewModel.
 */
public abstract class PushCenterItemBinding extends ViewDataBinding {
    /**
     * Subclasses pass the views in layout order; the fields are assigned once here and are final.
     */
    protected PushCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , View contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.contentView = contentView;
    }
    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PushItemViewModel viewModel);

    @Nullable
    public PushItemViewModel getViewModel() {
        return viewModel;
    }

    @Bindable
    protected PushItemViewModel viewModel;
    @NonNull
    public final TextView title;
    @NonNull
    public final View contentView;
	//region Instantiation
    @NonNull
    public static PushCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PushCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PushCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching it to one.
        return (PushCenterItemBinding)inflateInternal(inflater, R.layout.push_center_item, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PushCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PushCenterItemBinding)inflateInternal(inflater, R.layout.push_center_item, root, attachToRoot, bindingComponent);
    }

    public static PushCenterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PushCenterItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the binding lookup check that the view came from push_center_item.
        return (PushCenterItemBinding)bind(bindingComponent, view, R.layout.push_center_item);
    }
    //endregion
}
