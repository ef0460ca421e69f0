package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.vfan.post.Photo;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel;

/**
 * Binds a photo thumbnail with a clear button; the view model receives the removal request.
 */
public abstract class ViewSchedulePostPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clear;
    @Bindable
    public Photo mPhoto;
    @Bindable
    public PostScheduleViewModel mViewModel;
    @NonNull
    public final RoundCornerImageView thumb;

    /**
     * Implementations mark the photo dirty so the thumbnail is rebound.
     */
    public abstract void setPhoto(@Nullable Photo photo);

    public abstract void setViewModel(@Nullable PostScheduleViewModel postScheduleViewModel);

    /**
     * Views come from the mapped bindings array; the subclass decides which slot supplies clear
     * and thumb.
     */
    public ViewSchedulePostPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clear2, RoundCornerImageView thumb2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear2;
        this.thumb = thumb2;
    }

    @Nullable
    public Photo getPhoto() {
        return this.mPhoto;
    }

    @Nullable
    public PostScheduleViewModel getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static ViewSchedulePostPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSchedulePostPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails if the layout resolves to a different binding class.
        return (ViewSchedulePostPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ei, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSchedulePostPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSchedulePostPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Never attaches to a parent, so the inflated root has no parent layout params.
        return (ViewSchedulePostPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ei, null, false, component);
    }

    public static ViewSchedulePostPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSchedulePostPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from this layout.
        return (ViewSchedulePostPhotoBinding) ViewDataBinding.bind(component, view, R.layout.ei);
    }
}
