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
import com.naver.vapp.model.profile.Member;

/**
 * Typed base for layout R.layout.a7. It holds a Member variable and no view fields.
 */
public abstract class ItemChatMemberBinding extends ViewDataBinding {

    /**
     * Assigning this field directly schedules no rebind. setMember is abstract, so each subclass
     * decides how a change reaches the views.
     */
    @Bindable
    public Member mMember;

    public ItemChatMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The layout is inflated detached from any parent, and the caller attaches the root.
        return (ItemChatMemberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a7, null, false, bindingComponent);
    }
    @NonNull
    public static ItemChatMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemChatMemberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a7, root, attachToRoot, bindingComponent);
    }

    public static ItemChatMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChatMemberBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.a7);
    }

    /**
     * Returns the last member stored, which is null until one is assigned.
     */
    @Nullable
    public Member getMember() {
        return mMember;
    }

    public abstract void setMember(@Nullable Member Member);

}
