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
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.channelhome.ChatInfo;

/**
 * Binding for R.layout.ze, showing one chat row with a thumbnail, title, member count, badge and
 * arrow.
 */
public abstract class ViewChannelhomeChatListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final TextView badges;
    @NonNull
    public final TextView memberCountTv;
    @NonNull
    public final RoundCornerImageView thumbnailIv;
    @NonNull
    public final TextView titleTv;
    /**
     * This may be null; all displayed fields then fall back to their defaults.
     */
    @Bindable
    public ChatInfo chatInfo;

    public ViewChannelhomeChatListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowIv, TextView badges, TextView memberCountTv, RoundCornerImageView thumbnailIv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIv = arrowIv;
        this.badges = badges;
        this.memberCountTv = memberCountTv;
        this.thumbnailIv = thumbnailIv;
        this.titleTv = titleTv;
    }

    /**
     * Setting this rebinds every view in the row at once, since there is a single dirty bit.
     */
    public abstract void setChatInfo(@Nullable ChatInfo chatInfo);

    @Nullable
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @NonNull
    public static ViewChannelhomeChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelhomeChatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated without a parent using the given component.
        return ViewDataBinding.<ViewChannelhomeChatListBinding>inflateInternal(inflater, R.layout.ze, null, false, component);
    }

    @NonNull
    public static ViewChannelhomeChatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelhomeChatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ViewChannelhomeChatListBinding>inflateInternal(inflater, R.layout.ze, root, attachToRoot, component);
    }

    public static ViewChannelhomeChatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChannelhomeChatListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be inflated from R.layout.ze, or the cast fails.
        return (ViewChannelhomeChatListBinding)bind(component, view, R.layout.ze);
    }
}
