package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.ProgressView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductUkeBinder;

/**
 * Typed view holder for R.layout.view_product. The two bindable variables must go through the
 * abstract setters, which mark them dirty and schedule a rebind. Writing the public fields
 * directly updates no view.
 */
public abstract class ViewProductBinding extends ViewDataBinding {

    @Bindable
    public ProductFragment fragment;

    @Bindable
    public ProductUkeBinder ukeBinder;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final AlphaPressedImageView deleteImageView;

    @NonNull
    public final TextView downloadCompleteTextView;

    @NonNull
    public final AlphaPressedImageView downloadImageView;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final AlphaPressedImageView pauseImageView;

    @NonNull
    public final TextView percentTextView;

    @NonNull
    public final ProgressView progressView;

    /**
     * This is the binding of an included layout, not a single view. The thumbnail's own views are
     * reached through it.
     */
    @NonNull
    public final IncludeDefaultVideo13877Binding thumbImageView;

    @NonNull
    public final RelativeLayout thumbLayout;

    @NonNull
    public final WatchedProgressView watchedProgress;

    /**
     * Views arrive in this exact parameter order. A subclass supplies them from its mapped
     * bindings array by index, so reordering here must be mirrored there.
     */
    public ViewProductBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout contentLayout, AlphaPressedImageView deleteImageView, TextView downloadCompleteTextView, AlphaPressedImageView downloadImageView, LinearLayout downloadLayout, AlphaPressedImageView pauseImageView, TextView percentTextView, ProgressView progressView, IncludeDefaultVideo13877Binding thumbImageView, RelativeLayout thumbLayout, WatchedProgressView watchedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.deleteImageView = deleteImageView;
        this.downloadCompleteTextView = downloadCompleteTextView;
        this.downloadImageView = downloadImageView;
        this.downloadLayout = downloadLayout;
        this.pauseImageView = pauseImageView;
        this.percentTextView = percentTextView;
        this.progressView = progressView;
        this.thumbImageView = thumbImageView;
        this.thumbLayout = thumbLayout;
        this.watchedProgress = watchedProgress;
    }

    public abstract void setFragment(@Nullable ProductFragment fragment);

    public abstract void setUkeBinder(@Nullable ProductUkeBinder ukeBinder);

    @Nullable
    public ProductFragment getFragment() {
        return fragment;
    }

    @Nullable
    public ProductUkeBinder getUkeBinder() {
        return ukeBinder;
    }

    @NonNull
    public static ViewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true the inflated row is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.view_product and returns its binding object.
        return ViewDataBinding.<ViewProductBinding>inflateInternal(inflater, R.layout.view_product, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so nothing is attached and the root's layout params are not resolved
        // against a parent.
        return ViewDataBinding.<ViewProductBinding>inflateInternal(inflater, R.layout.view_product, null, false, component);
    }

    public static ViewProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.view_product for the result to be of this type.
        return (ViewProductBinding)bind(component, view, R.layout.view_product);
    }
}
