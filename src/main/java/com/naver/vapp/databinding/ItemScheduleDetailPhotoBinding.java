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
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.model.vfan.post.Photo;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel;

/**
 * Base type for one photo item of the schedule detail; the photo and view model are set through
 * the abstract setters so the implementation can mark them dirty.
 */
public abstract class ItemScheduleDetailPhotoBinding extends ViewDataBinding {
    @NonNull
    public final UrlImageView image;
    /**
     * Assign through setPhoto; writing the field directly does not schedule a rebind.
     */
    @Bindable
    public Photo photo;
    @Bindable
    public ScheduleDetailViewModel viewModel;

    public ItemScheduleDetailPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             UrlImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @NonNull
    public static ItemScheduleDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScheduleDetailPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the caller must add the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.u8,
                null, false, component);
    }

    @NonNull
    public static ItemScheduleDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScheduleDetailPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.u8, root, attachToRoot, component);
    }

    public static ItemScheduleDetailPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScheduleDetailPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from layout u8; the binding is resolved by that layout id.
        return (ItemScheduleDetailPhotoBinding) bind(component, view, R.layout.u8);
    }

    public abstract void setPhoto(@Nullable Photo photo);

    @Nullable
    public Photo getPhoto() {
        return photo;
    }

    public abstract void setViewModel(@Nullable ScheduleDetailViewModel viewModel);

    @Nullable
    public ScheduleDetailViewModel getViewModel() {
        return viewModel;
    }
}
