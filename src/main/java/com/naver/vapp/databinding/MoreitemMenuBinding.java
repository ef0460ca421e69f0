package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.factory.UkeViewModelBinder;
import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.MoreMenuItem;
import com.naver.vapp.ui.globaltab.more.MoreViewModel;

/**
 * Base type for the menu grid of nine MoreitemMenuCellBinding cells separated by four dividers;
 * the Impl fills in each cell's icon, title and click target.
 */
public abstract class MoreitemMenuBinding extends ViewDataBinding {
    @NonNull
    public final MoreitemMenuCellBinding cellBookmarks;
    @NonNull
    public final MoreitemMenuCellBinding cellFanship;
    @NonNull
    public final MoreitemMenuCellBinding cellLab;
    @NonNull
    public final MoreitemMenuCellBinding cellLightsticks;
    @NonNull
    public final MoreitemMenuCellBinding cellManageDevices;
    @NonNull
    public final MoreitemMenuCellBinding cellMoment;
    @NonNull
    public final MoreitemMenuCellBinding cellPurchased;
    @NonNull
    public final MoreitemMenuCellBinding cellRecent;
    @NonNull
    public final MoreitemMenuCellBinding cellStore;
    @NonNull
    public final View dividerHorizontal1;
    @NonNull
    public final View dividerHorizontal2;
    @NonNull
    public final View dividerVertical1;
    @NonNull
    public final View dividerVertical2;
    @Bindable
    public UkeViewModelBinder<MoreViewModel, MoreMenuItem> mUkeBinder;
    /**
     * The cell and divider arguments must already be the instances mapped from the inflated
     * layout; they are stored once and never reassigned.
     */
    public MoreitemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MoreitemMenuCellBinding cellBookmarks, MoreitemMenuCellBinding cellFanship,
        MoreitemMenuCellBinding cellLab, MoreitemMenuCellBinding cellLightsticks,
        MoreitemMenuCellBinding cellManageDevices, MoreitemMenuCellBinding cellMoment,
        MoreitemMenuCellBinding cellPurchased, MoreitemMenuCellBinding cellRecent,
        MoreitemMenuCellBinding cellStore, View dividerHorizontal1, View dividerHorizontal2,
        View dividerVertical1, View dividerVertical2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellBookmarks = cellBookmarks;
        this.cellFanship = cellFanship;
        this.cellLab = cellLab;
        this.cellLightsticks = cellLightsticks;
        this.cellManageDevices = cellManageDevices;
        this.cellMoment = cellMoment;
        this.cellPurchased = cellPurchased;
        this.cellRecent = cellRecent;
        this.cellStore = cellStore;
        this.dividerHorizontal1 = dividerHorizontal1;
        this.dividerHorizontal2 = dividerHorizontal2;
        this.dividerVertical1 = dividerVertical1;
        this.dividerVertical2 = dividerVertical2;
    }
    public abstract void setUkeBinder(@Nullable UkeViewModelBinder<MoreViewModel, MoreMenuItem> ukeBinder);
    @Nullable
    public UkeViewModelBinder<MoreViewModel, MoreMenuItem> getUkeBinder() {
        return mUkeBinder;
    }
    @NonNull
    public static MoreitemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent; the deprecated overloads take it
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreitemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MoreitemMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.moreitem_menu producing this binding type.
        return (MoreitemMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.moreitem_menu, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MoreitemMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return (MoreitemMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.moreitem_menu, null, false, component);
    }
    public static MoreitemMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MoreitemMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a moreitem_menu layout, or the cast fails.
        return (MoreitemMenuBinding)bind(component, view, R.layout.moreitem_menu);
    }
}
