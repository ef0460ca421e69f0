package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoItem;

/**
 * Same views and item as ItemBoardPostPhotoFlatBinding but inflated from layout P5. The two are
 * separate types and cannot be used in place of each other.
 */
public abstract class ItemBoardPostPhotoLeftHighlightedBinding extends ViewDataBinding {
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final TextView likeCountOne;
    @NonNull
    public final TextView likeCountThree;
    @NonNull
    public final TextView likeCountTwo;
    @Bindable
    public BoardPhotoItem mItem;

    /**
     * Argument order: dividers, then images One, Three, Two, then like counts 1, 2, 3.
     * tvLikeCount3 goes to likeCountThree.
     */
    public ItemBoardPostPhotoLeftHighlightedBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerOne, View dividerTwo, ImageView imgOne, ImageView imgThree, ImageView imgTwo, TextView tvLikeCount1, TextView tvLikeCount2, TextView tvLikeCount3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.imageOne = imgOne;
        this.imageThree = imgThree;
        this.imageTwo = imgTwo;
        this.likeCountOne = tvLikeCount1;
        this.likeCountTwo = tvLikeCount2;
        this.likeCountThree = tvLikeCount3;
    }

    @NonNull
    public static ItemBoardPostPhotoLeftHighlightedBinding inflate(@NonNull LayoutInflater inflater) {
        // Every inflate and bind overload uses layout P5.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoardPostPhotoLeftHighlightedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBoardPostPhotoLeftHighlightedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload taking an explicit component, which may be null.
        return ViewDataBinding.<ItemBoardPostPhotoLeftHighlightedBinding>inflateInternal(inflater, R.layout.P5, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemBoardPostPhotoLeftHighlightedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBoardPostPhotoLeftHighlightedBinding>inflateInternal(inflater, R.layout.P5, null, false, component);
    }

    public static ItemBoardPostPhotoLeftHighlightedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBoardPostPhotoLeftHighlightedBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view that was already inflated from P5.
        return (ItemBoardPostPhotoLeftHighlightedBinding)bind(component, view, R.layout.P5);
    }

    @Nullable
    public BoardPhotoItem getItem() {
        // Null until setItem is called.
        return mItem;
    }

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setItem(@Nullable BoardPhotoItem item);
}
