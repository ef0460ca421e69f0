package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.ui.chat.ChatItemViewModel;

/**
 * Typed holder for layout R.layout.Z6 that exposes the bound views and the ChatItemViewModel
 * variable. setViewModel is abstract, so each subclass decides how a model change reaches the
 * views.
 */
public abstract class ItemChatMaximizedBinding extends ViewDataBinding {

    @NonNull
    public final TextView badge;
    @NonNull
    public final ConstraintLayout comment;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout retry;
    @NonNull
    public final StickerImageView sticker;
    @NonNull
    public final TextView time;
    /**
     * This field is filled from the view found by id R.id.z40, not from a binding tag.
     */
    @NonNull
    public final LinearLayout userInfo;
    /**
     * Writing this field directly marks nothing dirty. Go through setViewModel so the views are
     * rebound.
     */
    @Bindable
    public ChatItemViewModel mViewModel;

    public ItemChatMaximizedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView badge
        , ConstraintLayout comment
        , TextView commentText
        , TextView name
        , LinearLayout retry
        , StickerImageView sticker
        , TextView time
        , LinearLayout userInfo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.comment = comment;
        this.commentText = commentText;
        this.name = name;
        this.retry = retry;
        this.sticker = sticker;
        this.time = time;
        this.userInfo = userInfo;
    }
    @NonNull
    public static ItemChatMaximizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatMaximizedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached and the caller
        // adds it.
        return (ItemChatMaximizedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Z6, null, false, bindingComponent);
    }
    @NonNull
    public static ItemChatMaximizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatMaximizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemChatMaximizedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Z6, root, attachToRoot, bindingComponent);
    }

    public static ItemChatMaximizedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatMaximizedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts whatever binding ViewDataBinding.bind returns for R.layout.Z6 to this type.
        return (ItemChatMaximizedBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.Z6);
    }

    @Nullable
    public ChatItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ChatItemViewModel ViewModel);

}
