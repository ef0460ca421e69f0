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
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVlivePlusItem;

/**
 * Base binding for a VLIVE+ post row: exposes the header texts, more button and the included media
 * and footer bindings, with the bound item.
 */
public abstract class ItemBoardPostVlivePlusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView moreImageView;
    @NonNull
    public final ItemBoardPostFooterBinding footerBinding;
    @NonNull
    public final ItemBoardPostMediaBinding mediaBinding;
    @NonNull
    public final TextView bodyView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    /**
     * Changes go through setItem so dirty flags and notifications are raised; writing the field
     * directly does not rebind.
     */
    @Bindable
    public BoardVlivePlusItem item;

    /**
     * The local field count passed here sizes the observer slots the implementation registers.
     */
    public ItemBoardPostVlivePlusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgMore
        , ItemBoardPostFooterBinding layoutFooter
        , ItemBoardPostMediaBinding layoutMedia
        , TextView tvBody
        , TextView tvName
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreImageView = imgMore;
        this.footerBinding = layoutFooter;
        this.mediaBinding = layoutMedia;
        this.bodyView = tvBody;
        this.nameView = tvName;
        this.timeView = tvTime;
    }
    public abstract void setItem(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVlivePlusItem Item);

    @Nullable
    public com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVlivePlusItem getItem() {
        return item;
    }

    /**
     * Uses the app's default binding component for adapters.
     */
    @NonNull
    public static ItemBoardPostVlivePlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent for backwards compatibility
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemBoardPostVlivePlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and builds the matching binding; with attachToRoot
        // false the root only supplies layout params.
        return ViewDataBinding.<ItemBoardPostVlivePlusBinding>inflateInternal(inflater, R.layout.S5, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBoardPostVlivePlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent for backwards compatibility
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemBoardPostVlivePlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no parent layout params.
        return ViewDataBinding.<ItemBoardPostVlivePlusBinding>inflateInternal(inflater, R.layout.S5, null, false, component);
    }
    public static ItemBoardPostVlivePlusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent for backwards compatibility
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemBoardPostVlivePlusBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from this layout.
        return (ItemBoardPostVlivePlusBinding)bind(component, view, R.layout.S5);
    }
}
