package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.TabType;

/**
 * Binding for a two-button menu that selects the ALL or DOWNLOAD tab on the view model and marks
 * the matching button as selected.
 */
public class PurchasesVliveplusAllDownloadMenuBindingImpl extends PurchasesVliveplusAllDownloadMenuBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PurchasesVliveplusAllDownloadMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PurchasesVliveplusAllDownloadMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnDownloaded.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "listeners not yet attached". Only invalidateAll sets it, so click
                // listeners are attached once per full rebind, not on every view model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. executeBindings tests the mask 0x3, so
            // either bit refreshes the selected state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // viewModel
                com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // With no view model set, a click is silently ignored rather than throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectTab(TabType.DOWNLOAD);
                }
                break;
            }
            case 1: {
                // viewModel
                com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectTab(TabType.ALL);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so that a setter racing with this rebind
            // sets fresh bits that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.globaltab.more.purchased.vliveplus.TabType currentViewModelTabType = null;
        // viewModel
        com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel viewModel = mViewModel;
        // currentViewModelTabType == TabType.DOWNLOAD
        boolean currentViewModelTabTypeDOWNLOAD = false;
        // currentViewModelTabType == TabType.ALL
        boolean currentViewModelTabTypeALL = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves the tab type null, so both comparisons are false and
                // neither button is shown selected.
                if ((viewModel) != (null)) {
                        currentViewModelTabType = viewModel.getTabType();
                }


                // read currentViewModelTabType == TabType.DOWNLOAD
                currentViewModelTabTypeDOWNLOAD = (currentViewModelTabType) == (com.naver.vapp.ui.globaltab.more.purchased.vliveplus.TabType.DOWNLOAD);
                // read currentViewModelTabType == TabType.ALL
                currentViewModelTabTypeALL = (currentViewModelTabType) == (com.naver.vapp.ui.globaltab.more.purchased.vliveplus.TabType.ALL);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Callback ids 2 and 1 route through _internalCallbackOnClick to DOWNLOAD and ALL
            // respectively. Swapping them would swap the tabs.
            this.btnDownloaded.setOnClickListener(mCallback2);
            this.tvAll.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setViewSelected(this.btnDownloaded, currentViewModelTabTypeDOWNLOAD);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setViewSelected(this.tvAll, currentViewModelTabTypeALL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
