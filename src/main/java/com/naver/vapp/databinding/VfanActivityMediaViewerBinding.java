package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.ui.mediaviewer.MediaViewerViewModel;

/**
 * Data-binding base for the media viewer screen. The two bindable variables are set through their
 * abstract setters so the subclass can rebind.
 */
public abstract class VfanActivityMediaViewerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView downloadButton;
    @NonNull
    public final TextView mediaIndexText;
    @NonNull
    public final TextView mediaTotalCountText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootMediaViewerLayout;
    /**
     * Writes should go through setWindowInsetsInfo; assigning the field directly does not trigger
     * a rebind.
     */
    @Bindable
    public BindingAdapters.WindowInsetsInfo mWindowInsetsInfo;
    @Bindable
    public MediaViewerViewModel mViewModel;
    @NonNull
    public final ImageView titleSlash;
    @NonNull
    public final ConstraintLayout mediaViewerTitleBar;

    /**
     * The parameter names differ from the field names: closeBtn goes to closeButton,
     * mediaViewerTitleBar to titleBar, rootMediaViewerLayout to rootLayout and tvMediaIndex to
     * mediaIndexText.
     */
    public VfanActivityMediaViewerBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeBtn, ImageView downloadBtn, ConstraintLayout mediaViewerTitleBar, RecyclerView recyclerView, RelativeLayout rootMediaViewerLayout, ImageView titleSlash, TextView tvMediaIndex, TextView tvMediaTotalCount) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeBtn;
        this.downloadButton = downloadBtn;
        this.mediaViewerTitleBar = mediaViewerTitleBar;
        this.recyclerView = recyclerView;
        this.rootMediaViewerLayout = rootMediaViewerLayout;
        this.titleSlash = titleSlash;
        this.mediaIndexText = tvMediaIndex;
        this.mediaTotalCountText = tvMediaTotalCount;
    }

    @Deprecated
    @NonNull
    public static VfanActivityMediaViewerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (VfanActivityMediaViewerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.pd, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VfanActivityMediaViewerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (VfanActivityMediaViewerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.pd, null, false, component);
    }

    /**
     * Uses the default component; the view must be the root of the media viewer layout resource.
     */
    public static VfanActivityMediaViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VfanActivityMediaViewerBinding bind(@NonNull View view, @Nullable Object component) {
        return (VfanActivityMediaViewerBinding) ViewDataBinding.bind(component, view, R.layout.pd);
    }

    @NonNull
    public static VfanActivityMediaViewerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the result is added to viewGroup; with false the parent only supplies
     * layout params.
     */
    @NonNull
    public static VfanActivityMediaViewerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BindingAdapters.WindowInsetsInfo getWindowInsetsInfo() {
        return this.mWindowInsetsInfo;
    }

    @Nullable
    public MediaViewerViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setWindowInsetsInfo(@Nullable BindingAdapters.WindowInsetsInfo windowInsetsInfo);

    public abstract void setViewModel(@Nullable MediaViewerViewModel mediaViewerViewModel);
}
