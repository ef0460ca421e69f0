package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.DownloadProgress;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadViewModel;

/**
 * Binding for layout R.layout.x4. It shows the sticker pack's thumbnail, title and progress text
 * from the view model.
 */
public abstract class FragmentStickerDownloadBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final DownloadProgress downloadProgress;
    @NonNull
    public final TextView progressTextView;
    @NonNull
    public final StickerImageView stickerImage;
    @NonNull
    public final TextView titleText;
    @Bindable
    public StickerDownloadViewModel mViewModel;

    /**
     * Inflates the layout without a parent, using the given binding component.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param component The DataBindingComponent to use for binders or adapters.
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static FragmentStickerDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller attaches the root.
        return ViewDataBinding.<FragmentStickerDownloadBinding>inflateInternal(inflater, R.layout.x4, null, false, component);
    }

    /**
     * Binds an already inflated view, using the default binding component.
     *
     * @param view The root view of the layout.
     * @return The binding for the view.
     */
    public static FragmentStickerDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view, using the given binding component.
     *
     * @param view The root view of the layout.
     * @param component The component to use.
     * @return The binding for the view.
     */
    @Deprecated
    public static FragmentStickerDownloadBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Fails if the view was not inflated from R.layout.x4.
        return (FragmentStickerDownloadBinding) bind(component, view, R.layout.x4);
    }

    /**
     * Inflates the layout without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentStickerDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root}, using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view group.
     * @param attachToRoot true to attach the new view hierarchy to {@code root}.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentStickerDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root}, using the given binding component.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view group.
     * @param attachToRoot true to attach the new view hierarchy to {@code root}.
     * @param component The DataBindingComponent to use for binders or adapters.
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static FragmentStickerDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStickerDownloadBinding>inflateInternal(inflater, R.layout.x4, root, attachToRoot, component);
    }

    /**
     * Argument order must match the subclass casts: bindings 4, 5, 3, 1, 2.
     */
    public FragmentStickerDownloadBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView closeImageView,
            DownloadProgress downloadProgress, TextView progressTextView,
            StickerImageView stickerImageView,
            TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImageView;
        this.downloadProgress = downloadProgress;
        this.progressTextView = progressTextView;
        this.stickerImage = stickerImageView;
        this.titleText = titleTextView;
    }

    /**
     * Implementations mark the binding dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable StickerDownloadViewModel ViewModel);

    @Nullable
    public StickerDownloadViewModel getViewModel() {
        return mViewModel;
    }

}
