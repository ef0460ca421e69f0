package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.profile.Member;

/**
 * Typed view holder for layout e7, exposing the member image and boundary view plus one bindable
 * Member.
 */
public abstract class ItemChatRoomMemberBinding extends ViewDataBinding {
    @NonNull
    public final ProfileImageView memberImage;
    @NonNull
    public final View memberBoundary;
    /**
     * Public so generated subclasses can assign it; external code should go through setMember so
     * the subclass hook runs.
     */
    @Bindable
    public Member member;

    public ItemChatRoomMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProfileImageView ivMemberImage
            , View vMemberBoundary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberImage = ivMemberImage;
        this.memberBoundary = vMemberBoundary;
    }

    /**
     * Implemented by the generated subclass, which maps variable id 96 to this setter.
     */
    public abstract void setMember(@Nullable Member Model);

    @Nullable
    public Member getMember() {
        return this.member;
    }

    @Deprecated
    @NonNull
    public static ItemChatRoomMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout params from a parent are not applied and the view
        // is left detached.
        return (ItemChatRoomMemberBinding) ViewDataBinding.<ItemChatRoomMemberBinding>inflateInternal(inflater, R.layout.e7, null, false, component);
    }

    /**
     * Uses the default binding component, which may be null when no app component is set.
     */
    public static ItemChatRoomMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatRoomMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view was not inflated from layout e7.
        return (ItemChatRoomMemberBinding) ViewDataBinding.<ItemChatRoomMemberBinding>bind(component, view, R.layout.e7);
    }

    @NonNull
    public static ItemChatRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatRoomMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatRoomMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChatRoomMemberBinding) ViewDataBinding.<ItemChatRoomMemberBinding>inflateInternal(inflater, R.layout.e7, root, attachToRoot, component);
    }
}
