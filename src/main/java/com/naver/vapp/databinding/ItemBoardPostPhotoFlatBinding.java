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
 * A row of up to three photos, each with an image and a like-count text, plus two dividers, all
 * bound to one BoardPhotoItem.
 */
public abstract class ItemBoardPostPhotoFlatBinding extends ViewDataBinding {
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
     * Views are taken in this order: two dividers, images One, Three, Two, then like counts 1, 2,
     * 3. tvLikeCount2 lands in likeCountTwo, so callers must pass views in exactly this order.
     */
    public ItemBoardPostPhotoFlatBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerOne, View dividerTwo, ImageView imgOne, ImageView imgThree, ImageView imgTwo, TextView tvLikeCount1, TextView tvLikeCount2, TextView tvLikeCount3) {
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
    public static ItemBoardPostPhotoFlatBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component. Every inflate overload resolves to layout O5.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoardPostPhotoFlatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBoardPostPhotoFlatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit binding component, which may be null.
        return ViewDataBinding.<ItemBoardPostPhotoFlatBinding>inflateInternal(inflater, R.layout.O5, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemBoardPostPhotoFlatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBoardPostPhotoFlatBinding>inflateInternal(inflater, R.layout.O5, null, false, component);
    }

    public static ItemBoardPostPhotoFlatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBoardPostPhotoFlatBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from layout O5.
        return (ItemBoardPostPhotoFlatBinding)bind(component, view, R.layout.O5);
    }

    @Nullable
    public BoardPhotoItem getItem() {
        // Null until setItem is called.
        return mItem;
    }

    public abstract void setItem(@Nullable BoardPhotoItem item);
}
