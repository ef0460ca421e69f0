package com.naver.vapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bit 0x1 marks a new view model and 0x2 a full invalidation. Either bit makes
 * executeBindings recompute adHolder's height and margins.
 */
public class ViewDisplayAdBindingImpl extends ViewDisplayAdBinding  {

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
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    // status tracker
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills four slots: 0 adLoading, 1 adHolder, 2 and 3 the plain views. roots[0]
     * becomes the binding root.
     */
    public ViewDisplayAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewDisplayAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, java.lang.Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[0]
            );
        // Tags are cleared once the views are mapped into fields.
        this.adHolder.setTag(null);
        this.adLoading.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(roots);
        // Schedules a first pass, so adHolder is sized even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced by the full-invalidation
                // bit.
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
        // BR.viewModel is the same ID that setViewModel passes to notifyPropertyChanged.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.base.widget.ad.AdDisplayViewModel) variable);
        }
        else {
            // Unknown IDs report false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.base.widget.ad.AdDisplayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A change arriving during this pass sets
            // bits again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.base.widget.ad.AdDisplayViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetTopMarginAdHolderAndroidContentContextViewModelGetTopMargin5 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetDisplayHeightAdHolderAndroidContentContextViewModelGetDisplayHeight10 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetBottomMarginAdHolderAndroidContentContextViewModelGetBottomMargin15 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, all three values stay 0. Converter then receives 0 for
                // the height and both margins.
                if (viewModel != null) {
                    // read viewModel.getTopMargin(getRoot().getContext())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetTopMarginAdHolderAndroidContentContextViewModelGetTopMargin5 = viewModel.getTopMargin(getRoot().getContext());
                    // read viewModel.getDisplayHeight(getRoot().getContext())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetDisplayHeightAdHolderAndroidContentContextViewModelGetDisplayHeight10 = viewModel.getDisplayHeight(getRoot().getContext());
                    // read viewModel.getBottomMargin(getRoot().getContext())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetBottomMarginAdHolderAndroidContentContextViewModelGetBottomMargin15 = viewModel.getBottomMargin(getRoot().getContext());
                }
        }
        // Mask 0x3 covers both a view-model change and a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindLayoutHeight(this.adHolder, androidxDatabindingViewDataBindingSafeUnboxViewModelGetDisplayHeightAdHolderAndroidContentContextViewModelGetDisplayHeight10);
            com.naver.vapp.base.bindingadapter.Converter.bindLayoutMarginTop(this.adHolder, androidxDatabindingViewDataBindingSafeUnboxViewModelGetTopMarginAdHolderAndroidContentContextViewModelGetTopMargin5);
            com.naver.vapp.base.bindingadapter.Converter.bindLayoutMarginBottom(this.adHolder, androidxDatabindingViewDataBindingSafeUnboxViewModelGetBottomMarginAdHolderAndroidContentContextViewModelGetBottomMargin15);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
