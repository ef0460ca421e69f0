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
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerBodyItem;

/**
 * Binding for a drawer body row, holding the icon and name views and the bound
 * BoardDrawerBodyItem.
 */
public abstract class ItemBoardDrawerBodyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    /**
     * Bindable so the implementing setItem can notify observers of a new item.
     */
    @Bindable
    public BoardDrawerBodyItem mItem;

    public ItemBoardDrawerBodyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
    }
    /**
     * Implemented by the generated subclass, which stores the item and schedules a rebind.
     */
    public abstract void setItem(@Nullable BoardDrawerBodyItem BoardDrawerBodyItem);
    @Nullable
    public BoardDrawerBodyItem getItem() {
        return mItem;
    }
    @NonNull
    public static ItemBoardDrawerBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBoardDrawerBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates layout F5 detached; the caller must add the root to a parent.
        return (ItemBoardDrawerBodyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.F5, null, false, component);
    }
    @NonNull
    public static ItemBoardDrawerBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBoardDrawerBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBoardDrawerBodyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.F5, root, attachToRoot, component);
    }
    public static ItemBoardDrawerBodyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBoardDrawerBodyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout F5, otherwise the cast to this binding fails.
        return (ItemBoardDrawerBodyBinding) ViewDataBinding.bind(component, view, R.layout.F5);
    }
}
