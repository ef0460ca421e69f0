package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.store.common.StoreVideo;

/**
 * Binding for R.layout.view_panel_package_wide; field names differ from the constructor parameter
 * names, so the mapping is by position in the assignments below.
 */
public abstract class ViewPanelPackageWideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView vlivePlusCover;

    @NonNull
    public final ImageView ivCelebStoreVlivePlusNew;

    @NonNull
    public final ImageView ivCelebStoreVlivePlusPreview;

    @NonNull
    public final TextView ivCelebStoreVlivePlusReleatedCount;

    @NonNull
    public final ImageView placeHolder;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final TextView tvNeedCode;

    @NonNull
    public final TextView title;

    @Bindable
    public StoreVideo mVideo;

    /**
     * Arguments arrive in the order the layout's views are passed in; swapping two of the same
     * type would compile but bind the wrong view.
     */
    public ViewPanelPackageWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCelebStoreVlivePlusCover, ImageView ivCelebStoreVlivePlusNew,
        ImageView ivCelebStoreVlivePlusPreview, TextView ivCelebStoreVlivePlusReleatedCount,
        ImageView ivPlaceHolder, ConstraintLayout layoutImage, TextView tvDesc, TextView tvExtra,
        TextView tvNeedCode, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vlivePlusCover = ivCelebStoreVlivePlusCover;
        this.ivCelebStoreVlivePlusNew = ivCelebStoreVlivePlusNew;
        this.ivCelebStoreVlivePlusPreview = ivCelebStoreVlivePlusPreview;
        // Typed as TextView even though its parameter name starts with iv.
        this.ivCelebStoreVlivePlusReleatedCount = ivCelebStoreVlivePlusReleatedCount;
        this.placeHolder = ivPlaceHolder;
        this.imageLayout = layoutImage;
        this.description = tvDesc;
        this.tvExtra = tvExtra;
        this.tvNeedCode = tvNeedCode;
        this.title = tvTitle;
    }

    /**
     * A null video is accepted.
     */
    public abstract void setVideo(@Nullable StoreVideo video);

    @Nullable
    public StoreVideo getVideo() {
        return mVideo;
    }

    @NonNull
    public static ViewPanelPackageWideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPanelPackageWideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view joins root.
        return (ViewPanelPackageWideBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_panel_package_wide,
            root,
            attachToRoot,
            component
        );
    }

    @NonNull
    public static ViewPanelPackageWideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPanelPackageWideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Always detached and parentless.
        return (ViewPanelPackageWideBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_panel_package_wide,
            null,
            false,
            component
        );
    }

    public static ViewPanelPackageWideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPanelPackageWideBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for views inflated from view_panel_package_wide.
        return (ViewPanelPackageWideBinding)bind(component, view, R.layout.view_panel_package_wide);
    }
}
