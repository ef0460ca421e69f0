package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.ui.post.starpick.StarEmotionItem;

/**
 * Base binding for one star pick entry. It is built on layout I8 and exposes the profile image
 * view.
 */
public abstract class ItemStarPickBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProfileImageView profileImage;
    // variables
    @Bindable
    public StarEmotionItem mItem;


    public ItemStarPickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProfileImageView imgProfile
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor argument imgProfile is stored as profileImage.
        this.profileImage = imgProfile;
    }

    @Deprecated
    @NonNull
    public static ItemStarPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.I8, null, false, bindingComponent);
    }

    @NonNull
    public static ItemStarPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ItemStarPickBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStarPickBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to come from layout I8; the result is cast to this type.
        return (ItemStarPickBinding)bind(bindingComponent, view, R.layout.I8);
    }

    @NonNull
    public static ItemStarPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStarPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemStarPickBinding)inflateInternal(inflater, R.layout.I8, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the item and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable StarEmotionItem Item);

    @Nullable
    public StarEmotionItem getItem() {
        return mItem;
    }

}
