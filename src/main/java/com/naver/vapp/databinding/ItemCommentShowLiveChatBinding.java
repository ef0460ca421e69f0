package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for layout m7. Its one boolean variable chooses the label text in the Impl.
 */
public abstract class ItemCommentShowLiveChatBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout btnShowLiveChat;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    /**
     * The default is false. Change it through setShowLiveChat so the label is rebound.
     */
    @Bindable
    public boolean showLiveChat;

    /**
     * Slot order in the Impl differs from this parameter order: root is 0, divider 3 and icon 2.
     */
    public ItemCommentShowLiveChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, View view, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShowLiveChat = constraintLayout;
        this.divider = view;
        this.icon = imageView;
    }

    public boolean getShowLiveChat() {
        return this.showLiveChat;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind.
     */
    public abstract void setShowLiveChat(boolean showLiveChat);

    @NonNull
    public static ItemCommentShowLiveChatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentShowLiveChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the root has no container layout params.
        return (ItemCommentShowLiveChatBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.m7, (ViewGroup) null, false, obj);
    }

    @NonNull
    public static ItemCommentShowLiveChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentShowLiveChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, viewGroup must be non-null.
        return (ItemCommentShowLiveChatBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.m7, viewGroup, z, obj);
    }

    public static ItemCommentShowLiveChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentShowLiveChatBinding bind(@NonNull View view, @Nullable Object obj) {
        // Works only on a view inflated from layout m7.
        return (ItemCommentShowLiveChatBinding) ViewDataBinding.bind(obj, view, R.layout.m7);
    }
}
