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
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.base.widget.RoundedRectangleLayout;
import com.naver.vapp.base.widget.VideoImageView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.ui.offline.OfflineFragment;

/**
 * Binding for R.layout.view_offline_item with two independent bindable variables, the fragment and
 * the download item, each settable on its own.
 */
public abstract class ViewOfflineItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView channelName;

    @NonNull
    public final TextView downloadQuality;

    @NonNull
    public final RoundedRectangleLayout layoutVideoThumb;

    @NonNull
    public final VideoImageView thumbImageView;

    @NonNull
    public final TextView title;

    @NonNull
    public final WatchedProgressView watchedProgress;

    /**
     * Null until setOfflineFragment is called.
     */
    @Bindable
    public OfflineFragment mOfflineFragment;

    /**
     * Null until setDownloadItem is called; the two variables can be set in either order.
     */
    @Bindable
    public DownloadItemModel mDownloadItem;

    public ViewOfflineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView channelName, TextView downloadQuality, RoundedRectangleLayout layoutVideoThumb,
        VideoImageView thumbImageView, TextView title, WatchedProgressView watchedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelName = channelName;
        this.downloadQuality = downloadQuality;
        this.layoutVideoThumb = layoutVideoThumb;
        this.thumbImageView = thumbImageView;
        this.title = title;
        this.watchedProgress = watchedProgress;
    }

    /**
     * Abstract; the concrete subclass stores the fragment and triggers a rebind.
     */
    public abstract void setOfflineFragment(@Nullable OfflineFragment offlineFragment);

    @Nullable
    public OfflineFragment getOfflineFragment() {
        return mOfflineFragment;
    }

    public abstract void setDownloadItem(@Nullable DownloadItemModel downloadItem);

    @Nullable
    public DownloadItemModel getDownloadItem() {
        return mDownloadItem;
    }

    @NonNull
    public static ViewOfflineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewOfflineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged to the shared inflation helper.
        return (ViewOfflineItemBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_offline_item,
            root,
            attachToRoot,
            component
        );
    }

    @NonNull
    public static ViewOfflineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewOfflineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return (ViewOfflineItemBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_offline_item,
            null,
            false,
            component
        );
    }

    public static ViewOfflineItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewOfflineItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_offline_item for the cast to succeed.
        return (ViewOfflineItemBinding)bind(component, view, R.layout.view_offline_item);
    }
}
