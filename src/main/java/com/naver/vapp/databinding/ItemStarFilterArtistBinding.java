package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.naver.vapp.R;

/**
 * Base type for the star filter artist item binding. Every factory here inflates or binds layout
 * H8, and the bound item is read back through getItem.
 */
public abstract class ItemStarFilterArtistBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout layoutProfile;
    // variables
    @Bindable
    public com.naver.vapp.ui.channeltab.channelhome.board.content.item.StarFilterArtistItem mItem;


    public ItemStarFilterArtistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout layoutProfile
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutProfile = layoutProfile;
    }

    @Deprecated
    @NonNull
    public static ItemStarFilterArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the root's layout params are not
        // resolved against any container.
        return inflateInternal(inflater, R.layout.H8, null, false, bindingComponent);
    }

    @NonNull
    public static ItemStarFilterArtistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ItemStarFilterArtistBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStarFilterArtistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to come from layout H8; the result is cast to this type.
        return (ItemStarFilterArtistBinding)bind(bindingComponent, view, R.layout.H8);
    }

    @NonNull
    public static ItemStarFilterArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStarFilterArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemStarFilterArtistBinding)inflateInternal(inflater, R.layout.H8, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the item and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.item.StarFilterArtistItem Item);

    @Nullable
    public com.naver.vapp.ui.channeltab.channelhome.board.content.item.StarFilterArtistItem getItem() {
        // Returns the last item given to setItem, which may be null.
        return mItem;
    }

}
