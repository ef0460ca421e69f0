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
 * Binding base for an attendant member avatar; the model supplies the image and isFanship supplies
 * the border style.
 */
public abstract class ItemChatAttendantMemberBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout imageLayout;
    @NonNull
    public final ProfileImageView starImage;
    @NonNull
    public final View starBoundary;
    /**
     * This is a boxed Boolean, so null is possible and is treated as false when bound.
     */
    @Bindable
    public Boolean isFanship;
    @Bindable
    public Member model;

    /**
     * Parameter order differs from the field order; the subclass passes the array entries in this
     * parameter order.
     */
    public ItemChatAttendantMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, ProfileImageView ivStarImage,
            ConstraintLayout layoutImage, View vStarBoundary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.starImage = ivStarImage;
        this.imageLayout = layoutImage;
        this.starBoundary = vStarBoundary;
    }

    @NonNull
    @Deprecated
    public static ItemChatAttendantMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.U6, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemChatAttendantMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.U6, null, false, component);
    }

    public static ItemChatAttendantMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatAttendantMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatAttendantMemberBinding) bind(component, view, R.layout.U6);
    }

    @NonNull
    public static ItemChatAttendantMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatAttendantMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Boolean getIsFanship() {
        return this.isFanship;
    }

    @Nullable
    public Member getModel() {
        return this.model;
    }

    public abstract void setIsFanship(@Nullable Boolean option);

    /**
     * Implementations must mark the model dirty and rebind, or the profile image will not refresh.
     */
    public abstract void setModel(@Nullable Member option);
}
