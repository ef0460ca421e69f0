package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardStarFilterItem;

/**
 * Binding for the star filter row: one list view and the bound filter item.
 */
public abstract class ItemBoardStarFilterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvStarFilter;
    /**
     * Set through setItem so the binding is notified; assigning the field directly does not
     * rebind.
     */
    @Bindable
    public BoardStarFilterItem mItem;

    public ItemBoardStarFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvStarFilter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvStarFilter = rvStarFilter;
    }
    /**
     * Implementations record the item and schedule a rebind.
     */
    public abstract void setItem(@Nullable BoardStarFilterItem Item);

    @Nullable
    public BoardStarFilterItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBoardStarFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent for backwards compatibility
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemBoardStarFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout and builds its binding; with attachToRoot false the parent only
        // supplies layout params.
        return ViewDataBinding.<ItemBoardStarFilterBinding>inflateInternal(inflater, R.layout.T5, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBoardStarFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent for backwards compatibility
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemBoardStarFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no parent layout params.
        return ViewDataBinding.<ItemBoardStarFilterBinding>inflateInternal(inflater, R.layout.T5, null, false, component);
    }
    public static ItemBoardStarFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent for backwards compatibility
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemBoardStarFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this layout for the cast to hold.
        return (ItemBoardStarFilterBinding)bind(component, view, R.layout.T5);
    }
}
