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
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent;

/**
 * Data binding base for a post footer with comment, like and play counts fed by a
 * BoardFooterComponent.
 */
public abstract class ItemBoardPostFooterBinding extends ViewDataBinding {

    @Bindable
    public BoardFooterComponent mFooterComponent;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvPlayCount;


    public ItemBoardPostFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCommentCount, TextView tvLikeCount, TextView tvPlayCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCommentCount = tvCommentCount;
        this.tvLikeCount = tvLikeCount;
        this.tvPlayCount = tvPlayCount;
    }

    /**
     * Implementations must flag the component dirty and request a rebind so the counts refresh.
     */
    public abstract void setFooterComponent(@Nullable BoardFooterComponent FooterComponent);

    @Nullable
    public BoardFooterComponent getFooterComponent() {
        return mFooterComponent;
    }

    @NonNull
    public static ItemBoardPostFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBoardPostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates without a parent; the caller adds the root to a container.
        return (ItemBoardPostFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K5, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemBoardPostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBoardPostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root, which then must not be
        // null.
        return (ItemBoardPostFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K5, root, attachToRoot, _bindingComponent);
    }

    public static ItemBoardPostFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBoardPostFooterBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of the K5 layout for the cast to hold.
        return (ItemBoardPostFooterBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.K5);
    }
}
