package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Typed view holder for layout h7, with no bindable variables; callers fill starCount themselves.
 */
public abstract class ItemChatRoomStarCountBinding extends ViewDataBinding {
    @NonNull
    public final ImageView starIcon;
    @NonNull
    public final ConstraintLayout countLayout;
    @NonNull
    public final TextView tvStarCount;

    public ItemChatRoomStarCountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivStarIcon
            , ConstraintLayout layoutCount
            , TextView tvStarCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.starIcon = ivStarIcon;
        this.countLayout = layoutCount;
        this.tvStarCount = tvStarCount;
    }

    /**
     * Uses the default component, which may be null.
     */
    public static ItemChatRoomStarCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatRoomStarCountBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails unless the view was inflated from layout h7.
        return (ItemChatRoomStarCountBinding) ViewDataBinding.<ItemChatRoomStarCountBinding>bind(component, view, R.layout.h7);
    }

    @NonNull
    public static ItemChatRoomStarCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatRoomStarCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatRoomStarCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChatRoomStarCountBinding) ViewDataBinding.<ItemChatRoomStarCountBinding>inflateInternal(inflater, R.layout.h7, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChatRoomStarCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the view detached, without parent layout params.
        return (ItemChatRoomStarCountBinding) ViewDataBinding.<ItemChatRoomStarCountBinding>inflateInternal(inflater, R.layout.h7, null, false, component);
    }
}
