package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.profile.Member;

/**
 * Typed view holder for layout g7 with the star image, its container and a boundary view, plus one
 * bindable Member.
 */
public abstract class ItemChatRoomStarBinding extends ViewDataBinding {
    @NonNull
    public final ProfileImageView starImage;
    @NonNull
    public final ConstraintLayout imageLayout;
    @NonNull
    public final View vStarBoundary;
    /**
     * Public for the generated subclass; assign it through setMember.
     */
    @Bindable
    public Member member;

    public ItemChatRoomStarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProfileImageView ivStarImage
            , ConstraintLayout layoutImage
            , View vStarBoundary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.starImage = ivStarImage;
        this.imageLayout = layoutImage;
        this.vStarBoundary = vStarBoundary;
    }

    /**
     * Implemented by the generated subclass, which routes variable id 96 here.
     */
    public abstract void setMember(@Nullable Member Model);

    @Nullable
    public Member getMember() {
        return this.member;
    }

    @Deprecated
    @NonNull
    public static ItemChatRoomStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no layout params come from a container and the view stays
        // detached.
        return (ItemChatRoomStarBinding) ViewDataBinding.<ItemChatRoomStarBinding>inflateInternal(inflater, R.layout.g7, null, false, component);
    }

    /**
     * Uses the default component, which may be null.
     */
    public static ItemChatRoomStarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatRoomStarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding fails unless the view was inflated from layout g7.
        return (ItemChatRoomStarBinding) ViewDataBinding.<ItemChatRoomStarBinding>bind(component, view, R.layout.g7);
    }

    @NonNull
    public static ItemChatRoomStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatRoomStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatRoomStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChatRoomStarBinding) ViewDataBinding.<ItemChatRoomStarBinding>inflateInternal(inflater, R.layout.g7, root, attachToRoot, component);
    }
}
