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

import tv.vlive.ui.dialog.SelectChannelDialog;

/**
 * Base binding for R.layout.view_select_channel_dialog_item: one channel row with a radio icon, a
 * thumbnail, a title and a subtitle.
 */
public abstract class ViewSelectChannelDialogItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView radioIcon;
    @NonNull
    public final TextView titleText;

    /**
     * Both variables are read only by the subclass. The handler is used only on click, while the
     * holder drives every view.
     */
    @Bindable
    protected SelectChannelDialog.OnItemSelectedHandler mOnItemSelectedHandler;
    @Bindable
    protected SelectChannelDialog.ChannelHolder mChannelHolder;

    /**
     * The order of the view arguments must match the subclass's super call; the indexes it passes
     * are 3, 5, 1 and 4.
     */
    protected ViewSelectChannelDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView radioIcon, TextView titleText, ImageView thumbnailImage, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioIcon = radioIcon;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.subtitleText = subtitleText;
    }

    @Nullable
    public SelectChannelDialog.OnItemSelectedHandler getOnItemSelectedHandler() {
        return mOnItemSelectedHandler;
    }

    /**
     * Only the click callback reads this, so setting it marks the handler dirty, but no view
     * changes as a result.
     */
    public abstract void setOnItemSelectedHandler(@Nullable SelectChannelDialog.OnItemSelectedHandler onItemSelectedHandler);

    @Nullable
    public SelectChannelDialog.ChannelHolder getChannelHolder() {
        return mChannelHolder;
    }

    @NonNull
    public static ViewSelectChannelDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ViewSelectChannelDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view must be the root of view_select_channel_dialog_item for the returned
        // binding to be valid.
        return ViewDataBinding.<ViewSelectChannelDialogItemBinding>inflateInternal(inflater, R.layout.view_select_channel_dialog_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSelectChannelDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ViewSelectChannelDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewSelectChannelDialogItemBinding>inflateInternal(inflater, R.layout.view_select_channel_dialog_item, null, false, component);
    }

    public static ViewSelectChannelDialogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static ViewSelectChannelDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSelectChannelDialogItemBinding) ViewDataBinding.<ViewSelectChannelDialogItemBinding>bind(component, view, R.layout.view_select_channel_dialog_item);
    }

    @NonNull public final ImageView thumbnailImage;

    /**
     * Setting a new holder rebinds every view and moves the observers onto the new holder's
     * observable fields.
     */
    public abstract void setChannelHolder(@Nullable SelectChannelDialog.ChannelHolder channelHolder);

    @NonNull public final TextView subtitleText;

}
