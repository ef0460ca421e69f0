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
 * Binding for one artist entry; member drives the name text and the included profile face.
 */
public abstract class ItemBoardArtistBinding extends ViewDataBinding {
    @Bindable
    public Member member;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final IncludeDefaultFace5656Binding profileImage;

    /**
     * profileImage is an included child binding rather than a plain view.
     */
    public ItemBoardArtistBinding(Object bindingComponent, View root, int localFieldCount, IncludeDefaultFace5656Binding imgProfile, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = imgProfile;
        this.nameText = tvName;
    }

    @Deprecated
    @NonNull
    public static ItemBoardArtistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ItemBoardArtistBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.y5, null, false, component);
    }

    public static ItemBoardArtistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBoardArtistBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.y5 for the cast to succeed.
        return (ItemBoardArtistBinding) ViewDataBinding.bind(component, view, R.layout.y5);
    }

    @NonNull
    public static ItemBoardArtistBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoardArtistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Member getMember() {
        return this.member;
    }

    public abstract void setMember(@Nullable Member member);

    @Deprecated
    @NonNull
    public static ItemBoardArtistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, viewGroup must be non-null to receive the root.
        return (ItemBoardArtistBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.y5, viewGroup, attachToRoot, component);
    }
}
