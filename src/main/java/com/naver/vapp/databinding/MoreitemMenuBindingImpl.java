package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.support.zenrorex.factory.UkeViewModelBinder;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.more.MoreMenuItem;
import com.naver.vapp.ui.globaltab.more.MoreViewModel;

/**
 * Click ids 1 through 9 map to purchased, fanship, bookmarks, recent, moment, lightsticks, manage
 * devices, store and lab; each id must agree with the listener that executeBindings attaches to
 * its cell.
 */
public class MoreitemMenuBindingImpl extends MoreitemMenuBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: index 0 is the root, 1 to 9 are the included cells, and 10 to 13 are the
        // dividers.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"moreitem_menu_cell", "moreitem_menu_cell", "moreitem_menu_cell", "moreitem_menu_cell", "moreitem_menu_cell", "moreitem_menu_cell", "moreitem_menu_cell", "moreitem_menu_cell", "moreitem_menu_cell"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.moreitem_menu_cell, R.layout.moreitem_menu_cell, R.layout.moreitem_menu_cell, R.layout.moreitem_menu_cell, R.layout.moreitem_menu_cell, R.layout.moreitem_menu_cell, R.layout.moreitem_menu_cell, R.layout.moreitem_menu_cell, R.layout.moreitem_menu_cell});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_horizontal1, 10);
        sViewsWithIds.put(R.id.divider_horizontal2, 11);
        sViewsWithIds.put(R.id.divider_vertical1, 12);
        sViewsWithIds.put(R.id.divider_vertical2, 13);
    }
    /**
     * Bits 0x1 to 0x100 follow the nine cells, 0x200 the binder, and 0x400 requests a full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;

    public MoreitemMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MoreitemMenuBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The bindings index order differs from the argument order; for example, cellBookmarks is
        // taken from index 3 and cellPurchased from index 1.
        super(bindingComponent, root, 9
            , (com.naver.vapp.databinding.MoreitemMenuCellBinding) bindings[3]
            , (com.naver.vapp.databinding.MoreitemMenuCellBinding) bindings[2]
            , (com.naver.vapp.databinding.MoreitemMenuCellBinding) bindings[9]
            , (com.naver.vapp.databinding.MoreitemMenuCellBinding) bindings[6]
            , (com.naver.vapp.databinding.MoreitemMenuCellBinding) bindings[7]
            , (com.naver.vapp.databinding.MoreitemMenuCellBinding) bindings[5]
            , (com.naver.vapp.databinding.MoreitemMenuCellBinding) bindings[1]
            , (com.naver.vapp.databinding.MoreitemMenuCellBinding) bindings[4]
            , (com.naver.vapp.databinding.MoreitemMenuCellBinding) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Registers each cell as a child binding so that its changes reach onFieldChange, and this
        // binding's lifecycle can drive it.
        setContainedBinding(this.cellBookmarks);
        setContainedBinding(this.cellFanship);
        setContainedBinding(this.cellLab);
        setContainedBinding(this.cellLightsticks);
        setContainedBinding(this.cellManageDevices);
        setContainedBinding(this.cellMoment);
        setContainedBinding(this.cellPurchased);
        setContainedBinding(this.cellRecent);
        setContainedBinding(this.cellStore);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 9);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x400 triggers the static cell setup; the cells are invalidated separately
                // so that they redraw too.
                mDirtyFlags = 0x400L;
        }
        cellPurchased.invalidateAll();
        cellFanship.invalidateAll();
        cellBookmarks.invalidateAll();
        cellRecent.invalidateAll();
        cellMoment.invalidateAll();
        cellLightsticks.invalidateAll();
        cellManageDevices.invalidateAll();
        cellStore.invalidateAll();
        cellLab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child cell counts as pending for the whole menu.
        if (cellPurchased.hasPendingBindings()) {
            return true;
        }
        if (cellFanship.hasPendingBindings()) {
            return true;
        }
        if (cellBookmarks.hasPendingBindings()) {
            return true;
        }
        if (cellRecent.hasPendingBindings()) {
            return true;
        }
        if (cellMoment.hasPendingBindings()) {
            return true;
        }
        if (cellLightsticks.hasPendingBindings()) {
            return true;
        }
        if (cellManageDevices.hasPendingBindings()) {
            return true;
        }
        if (cellStore.hasPendingBindings()) {
            return true;
        }
        if (cellLab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 136 is the id of the binder variable
        if (136 == variableId) {
            setUkeBinder((com.naver.support.zenrorex.factory.UkeViewModelBinder<com.naver.vapp.ui.globaltab.more.MoreViewModel, com.naver.vapp.ui.globaltab.more.MoreMenuItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUkeBinder(@Nullable UkeViewModelBinder<MoreViewModel, MoreMenuItem> ukeBinder) {
        this.mUkeBinder = ukeBinder;
        synchronized(this) {
            // Bit 0x200 is set, but executeBindings never tests it; nothing bound here reads the
            // binder, which is used only when a click happens.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids 0 to 8 follow a different order from the click ids; for example, the
        // lightsticks cell is field 0 but click 6.
        switch (localFieldId) {
            case 0 :
                return onChangeCellLightsticks((com.naver.vapp.databinding.MoreitemMenuCellBinding) object, fieldId);
            case 1 :
                return onChangeCellStore((com.naver.vapp.databinding.MoreitemMenuCellBinding) object, fieldId);
            case 2 :
                return onChangeCellPurchased((com.naver.vapp.databinding.MoreitemMenuCellBinding) object, fieldId);
            case 3 :
                return onChangeCellRecent((com.naver.vapp.databinding.MoreitemMenuCellBinding) object, fieldId);
            case 4 :
                return onChangeCellBookmarks((com.naver.vapp.databinding.MoreitemMenuCellBinding) object, fieldId);
            case 5 :
                return onChangeCellManageDevices((com.naver.vapp.databinding.MoreitemMenuCellBinding) object, fieldId);
            case 6 :
                return onChangeCellLab((com.naver.vapp.databinding.MoreitemMenuCellBinding) object, fieldId);
            case 7 :
                return onChangeCellFanship((com.naver.vapp.databinding.MoreitemMenuCellBinding) object, fieldId);
            case 8 :
                return onChangeCellMoment((com.naver.vapp.databinding.MoreitemMenuCellBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellLightsticks(MoreitemMenuCellBinding CellLightsticks, int fieldId) {
        // Only fieldId 0 on a cell marks it dirty; any other property change returns false and is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // These per-cell bits are never tested in executeBindings, where the child
                    // cells rebind themselves through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellStore(MoreitemMenuCellBinding CellStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellPurchased(MoreitemMenuCellBinding CellPurchased, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellRecent(MoreitemMenuCellBinding CellRecent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellBookmarks(MoreitemMenuCellBinding CellBookmarks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellManageDevices(MoreitemMenuCellBinding CellManageDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellLab(MoreitemMenuCellBinding CellLab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellFanship(MoreitemMenuCellBinding CellFanship, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellMoment(MoreitemMenuCellBinding CellMoment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The owner is passed to each cell so that LiveData bound inside the cells follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cellPurchased.setLifecycleOwner(lifecycleOwner);
        cellFanship.setLifecycleOwner(lifecycleOwner);
        cellBookmarks.setLifecycleOwner(lifecycleOwner);
        cellRecent.setLifecycleOwner(lifecycleOwner);
        cellMoment.setLifecycleOwner(lifecycleOwner);
        cellLightsticks.setLifecycleOwner(lifecycleOwner);
        cellManageDevices.setLifecycleOwner(lifecycleOwner);
        cellStore.setLifecycleOwner(lifecycleOwner);
        cellLab.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Every case repeats the same null checks, so a missing binder or view model silently drops
     * the click; the resource id passed tells the view model which menu entry was tapped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        UkeViewModelBinder<MoreViewModel, MoreMenuItem> mUkeBinder = this.mUkeBinder;
        boolean mUkeBinderJavaLangObjectNull = false;
        MoreViewModel mUkeBinderViewModel = null;
        boolean mUkeBinderViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 4: {
                mUkeBinderJavaLangObjectNull = (mUkeBinder) != (null);
                if (mUkeBinderJavaLangObjectNull) {
                    mUkeBinderViewModel = mUkeBinder.getViewModel();
                    mUkeBinderViewModelJavaLangObjectNull = (mUkeBinderViewModel) != (null);
                    if (mUkeBinderViewModelJavaLangObjectNull) {
                        mUkeBinderViewModel.onMenuTitleClick(callbackArg_0, R.string.recently_watched);
                    }
                }
                break;
            }
            case 6: {
                mUkeBinderJavaLangObjectNull = (mUkeBinder) != (null);
                if (mUkeBinderJavaLangObjectNull) {
                    mUkeBinderViewModel = mUkeBinder.getViewModel();
                    mUkeBinderViewModelJavaLangObjectNull = (mUkeBinderViewModel) != (null);
                    if (mUkeBinderViewModelJavaLangObjectNull) {
                        mUkeBinderViewModel.onMenuTitleClick(callbackArg_0, R.string.lightstick);
                    }
                }
                break;
            }
            case 8: {
                mUkeBinderJavaLangObjectNull = (mUkeBinder) != (null);
                if (mUkeBinderJavaLangObjectNull) {
                    mUkeBinderViewModel = mUkeBinder.getViewModel();
                    mUkeBinderViewModelJavaLangObjectNull = (mUkeBinderViewModel) != (null);
                    if (mUkeBinderViewModelJavaLangObjectNull) {
                        mUkeBinderViewModel.onMenuTitleClick(callbackArg_0, R.string.store);
                    }
                }
                break;
            }
            case 3: {
                mUkeBinderJavaLangObjectNull = (mUkeBinder) != (null);
                if (mUkeBinderJavaLangObjectNull) {
                    mUkeBinderViewModel = mUkeBinder.getViewModel();
                    mUkeBinderViewModelJavaLangObjectNull = (mUkeBinderViewModel) != (null);
                    if (mUkeBinderViewModelJavaLangObjectNull) {
                        mUkeBinderViewModel.onMenuTitleClick(callbackArg_0, R.string.bookmark);
                    }
                }
                break;
            }
            case 2: {
                mUkeBinderJavaLangObjectNull = (mUkeBinder) != (null);
                if (mUkeBinderJavaLangObjectNull) {
                    mUkeBinderViewModel = mUkeBinder.getViewModel();
                    mUkeBinderViewModelJavaLangObjectNull = (mUkeBinderViewModel) != (null);
                    if (mUkeBinderViewModelJavaLangObjectNull) {
                        mUkeBinderViewModel.onMenuTitleClick(callbackArg_0, R.string.fanship);
                    }
                }
                break;
            }
            case 5: {
                mUkeBinderJavaLangObjectNull = (mUkeBinder) != (null);
                if (mUkeBinderJavaLangObjectNull) {
                    mUkeBinderViewModel = mUkeBinder.getViewModel();
                    mUkeBinderViewModelJavaLangObjectNull = (mUkeBinderViewModel) != (null);
                    if (mUkeBinderViewModelJavaLangObjectNull) {
                        mUkeBinderViewModel.onMenuTitleClick(callbackArg_0, R.string.moment);
                    }
                }
                break;
            }
            case 9: {
                mUkeBinderJavaLangObjectNull = (mUkeBinder) != (null);
                if (mUkeBinderJavaLangObjectNull) {
                    mUkeBinderViewModel = mUkeBinder.getViewModel();
                    mUkeBinderViewModelJavaLangObjectNull = (mUkeBinderViewModel) != (null);
                    if (mUkeBinderViewModelJavaLangObjectNull) {
                        mUkeBinderViewModel.onMenuTitleClick(callbackArg_0, R.string.labs);
                    }
                }
                break;
            }
            case 1: {
                mUkeBinderJavaLangObjectNull = (mUkeBinder) != (null);
                if (mUkeBinderJavaLangObjectNull) {
                    mUkeBinderViewModel = mUkeBinder.getViewModel();
                    mUkeBinderViewModelJavaLangObjectNull = (mUkeBinderViewModel) != (null);
                    if (mUkeBinderViewModelJavaLangObjectNull) {
                        mUkeBinderViewModel.onMenuTitleClick(callbackArg_0, R.string.purchases);
                    }
                }
                break;
            }
            case 7: {
                mUkeBinderJavaLangObjectNull = (mUkeBinder) != (null);
                if (mUkeBinderJavaLangObjectNull) {
                    mUkeBinderViewModel = mUkeBinder.getViewModel();
                    mUkeBinderViewModelJavaLangObjectNull = (mUkeBinderViewModel) != (null);
                    if (mUkeBinderViewModelJavaLangObjectNull) {
                        mUkeBinderViewModel.onMenuTitleClick(callbackArg_0, R.string.manage_devices);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Icons, titles and listeners are constant, so they are applied only on a full invalidate,
        // not when the binder changes.
        if ((dirtyFlags & 0x400L) != 0) {
            this.cellBookmarks.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_bookmarks));
            this.cellBookmarks.setTitleResId(R.string.bookmarks);
            this.cellBookmarks.getRoot().setOnClickListener(mCallback3);
            this.cellFanship.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_fanship));
            this.cellFanship.setTitleResId(R.string.fanship);
            this.cellFanship.getRoot().setOnClickListener(mCallback2);
            this.cellLab.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_lab));
            this.cellLab.setTitleResId(R.string.lab);
            this.cellLab.getRoot().setOnClickListener(mCallback9);
            this.cellLightsticks.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_lightsticks));
            this.cellLightsticks.setTitleResId(R.string.lightsticks);
            this.cellLightsticks.getRoot().setOnClickListener(mCallback6);
            this.cellManageDevices.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_manage_devices));
            this.cellManageDevices.setTitleResId(R.string.manage_devices);
            this.cellManageDevices.getRoot().setOnClickListener(mCallback7);
            this.cellMoment.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_moment));
            this.cellMoment.setTitleResId(R.string.moment);
            this.cellMoment.getRoot().setOnClickListener(mCallback5);
            this.cellPurchased.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_purchased));
            this.cellPurchased.setTitleResId(R.string.purchased);
            this.cellPurchased.getRoot().setOnClickListener(mCallback1);
            this.cellRecent.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_recent));
            this.cellRecent.setTitleResId(R.string.recent);
            this.cellRecent.getRoot().setOnClickListener(mCallback4);
            this.cellStore.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_store));
            this.cellStore.setTitleResId(R.string.store);
            this.cellStore.getRoot().setOnClickListener(mCallback8);
        }
        // The children run after the parent so that the title and drawable values set above are
        // included in the same pass.
        executeBindingsOn(cellPurchased);
        executeBindingsOn(cellFanship);
        executeBindingsOn(cellBookmarks);
        executeBindingsOn(cellRecent);
        executeBindingsOn(cellMoment);
        executeBindingsOn(cellLightsticks);
        executeBindingsOn(cellManageDevices);
        executeBindingsOn(cellStore);
        executeBindingsOn(cellLab);
    }
}
