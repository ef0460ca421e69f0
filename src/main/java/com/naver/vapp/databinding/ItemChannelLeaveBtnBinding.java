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

/**
 * Base binding for the channel leave button item. It exposes the agreement text, the check image
 * and the leave button, plus a nullable checked flag.
 */
public abstract class ItemChannelLeaveBtnBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreeTv;
    @NonNull
    public final ImageView checkIv;
    @NonNull
    public final TextView leaveChannelBtn;

    /**
     * The value may be null. Implementations treat null as unchecked when they bind it.
     */
    @Bindable
    public Boolean mChecked;

    /**
     * The local field count is passed on to ViewDataBinding. This layout observes no fields, so
     * the count it is given is 0.
     */
    public ItemChannelLeaveBtnBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreeTv, ImageView checkIv, TextView leaveChannelBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeTv = agreeTv;
        this.checkIv = checkIv;
        this.leaveChannelBtn = leaveChannelBtn;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static ItemChannelLeaveBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelLeaveBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the returned root has no layout params from a container until
     * something attaches it.
     */
    @Deprecated
    @NonNull
    public static ItemChannelLeaveBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChannelLeaveBtnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_leave_btn, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemChannelLeaveBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChannelLeaveBtnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_leave_btn, root, attachToRoot, component);
    }

    public static ItemChannelLeaveBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelLeaveBtnBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_channel_leave_btn layout, since binding is looked
        // up by that layout id.
        return (ItemChannelLeaveBtnBinding) ViewDataBinding.bind(component, view, R.layout.item_channel_leave_btn);
    }
}
