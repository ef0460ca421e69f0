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
import com.naver.vapp.model.profile.Member;

/**
 * Typed view holder for layout f7 with a single count TextView and one bindable Member.
 */
public abstract class ItemChatRoomMemberCountBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMemberCount;
    /**
     * Public for the generated subclass; set it through setMember so overrides stay in effect.
     */
    @Bindable
    public Member member;

    public ItemChatRoomMemberCountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvMemberCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMemberCount = tvMemberCount;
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
    public static ItemChatRoomMemberCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the view without a parent, so no layout params come from a container.
        return (ItemChatRoomMemberCountBinding) ViewDataBinding.<ItemChatRoomMemberCountBinding>inflateInternal(inflater, R.layout.f7, null, false, component);
    }

    /**
     * Passes the default component, which may be null.
     */
    public static ItemChatRoomMemberCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatRoomMemberCountBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout f7 or binding fails.
        return (ItemChatRoomMemberCountBinding) ViewDataBinding.<ItemChatRoomMemberCountBinding>bind(component, view, R.layout.f7);
    }

    @NonNull
    public static ItemChatRoomMemberCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatRoomMemberCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatRoomMemberCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChatRoomMemberCountBinding) ViewDataBinding.<ItemChatRoomMemberCountBinding>inflateInternal(inflater, R.layout.f7, root, attachToRoot, component);
    }
}
