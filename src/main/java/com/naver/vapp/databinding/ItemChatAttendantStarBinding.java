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
 * Abstract binding for the attendant star item: holds the three views and the three bindable
 * variables, and leaves the setters to the Impl.
 */
public abstract class ItemChatAttendantStarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutImage;
    @NonNull
    public final ProfileImageView starImage;
    @NonNull
    public final View starBoundary;

    /**
     * Set the three variables only through their setters. Only the setters mark dirty bits and
     * request a rebind, so assigning these public fields directly changes nothing on screen.
     */
    @Bindable
    public Member mModel;

    /**
     * Nullable Boolean. A null here unboxes to false during binding, so null and false give the
     * same result.
     */
    @Bindable
    public Boolean mFanship;

    @Bindable
    public Boolean mBadgeVisibility;

    public ItemChatAttendantStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ProfileImageView starImage, ConstraintLayout layoutImage, View starBoundary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.starImage = starImage;
        this.layoutImage = layoutImage;
        this.starBoundary = starBoundary;
    }

    @NonNull
    public static ItemChatAttendantStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds with an explicit component instead of the default one. The inflated layout must be
     * R.layout.V6, or the cast fails.
     */
    @Deprecated
    @NonNull
    public static ItemChatAttendantStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChatAttendantStarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.V6, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChatAttendantStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChatAttendantStarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.V6, null, false, component);
    }

    /**
     * Attaches to a view that has already been inflated from R.layout.V6, using the default
     * component.
     */
    public static ItemChatAttendantStarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatAttendantStarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatAttendantStarBinding) ViewDataBinding.bind(component, view, R.layout.V6);
    }

    @NonNull
    public static ItemChatAttendantStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(@Nullable Member model);
    
    @Nullable
    public Member getModel() {
        return mModel;
    }

    public abstract void setFanship(@Nullable Boolean fanship);
    
    @Nullable
    public Boolean getFanship() {
        return mFanship;
    }

    public abstract void setBadgeVisibility(@Nullable Boolean badgeVisibility);
    
    @Nullable
    public Boolean getBadgeVisibility() {
        return mBadgeVisibility;
    }
}
