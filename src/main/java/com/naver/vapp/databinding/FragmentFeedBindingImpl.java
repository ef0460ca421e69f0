package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class FragmentFeedBindingImpl extends FragmentFeedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 through 8 are found by id; slots 1 through 3 and root 0 are found by binding
        // tag.
        sViewsWithIds.put(R.id.JK, 4);
        sViewsWithIds.put(R.id.pL, 5);
        sViewsWithIds.put(R.id.Wl, 6);
        sViewsWithIds.put(R.id.Ix, 7);
        sViewsWithIds.put(R.id.kY, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.top_view, 10);
        sViewsWithIds.put(R.id.header_view, 11);
        sViewsWithIds.put(R.id.upcoming_button, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers the LiveData for titleFullyVisible (0), titleRes (1) and
        // guestMode (2).
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (tv.vlive.ui.widget.PullToRefreshLayout) bindings[9], (android.view.View) bindings[10], (android.view.View) bindings[11], (android.view.View) bindings[12]);
        this.appBarLayout.setTag(null);
        this.imageBi.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every group mask (0x19, 0x1a, 0x1c), so one full rebind
                // refreshes all three bindings.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.naver.vapp.ui.globaltab.feed.FeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.feed.FeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in every group mask, because a new view model means each LiveData has to
            // be fetched again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4.
        switch (localFieldId) {
            case 0 :
                return onViewModelTitleFullyVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onViewModelTitleRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onViewModelGuestMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelTitleFullyVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTitleFullyVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelTitleRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTitleResLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelGuestMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGuestMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResValue = 0;
        com.naver.vapp.ui.globaltab.feed.FeedViewModel viewModel = mViewModel;
        int viewModelGuestModeViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelGuestModeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTitleFullyVisible = null;
        float viewModelTitleFullyVisibleAppBarLayoutDimen = 0f;
        java.lang.Boolean viewModelTitleFullyVisibleGetValue = null;
        java.lang.Integer viewModelTitleResValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitleRes = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGuestMode = null;

        // 0x1f is the union of the input bits, 0x1 through 0x10; the bits at 0x20 and above only
        // record branch results.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is titleFullyVisible (0x1), view model (0x8) and full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if(viewModel != null) {
                        // read ViewModel.titleFullyVisibleLiveData
                        viewModelTitleFullyVisible = viewModel.getGuestModeSource();
                    }
                    updateLiveDataRegistration(0, viewModelTitleFullyVisible);


                    if (viewModelTitleFullyVisible != null) {
                        // read ViewModel.titleFullyVisibleLiveData.getValue()
                        viewModelTitleFullyVisibleGetValue = viewModelTitleFullyVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.titleFullyVisibleLiveData.getValue())
                    viewModelTitleFullyVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleFullyVisibleGetValue);

                    if ((dirtyFlags & 0x19L) != 0) {
                        if(viewModelTitleFullyVisibleGetValue) {
                                // The 0x80 and 0x100 bits record which dimension branch ran;
                                // nothing below reads them.
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.titleFullyVisibleLiveData.getValue()) ? @dimen/C0 : @dimen/B0
                    viewModelTitleFullyVisibleAppBarLayoutDimen = viewModelTitleFullyVisibleGetValue ? appBarLayout.getResources().getDimension(R.dimen.C0) : appBarLayout.getResources().getDimension(R.dimen.B0);
            }
            // 0x1a is titleRes (0x2), view model and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if(viewModel != null) {
                        // read ViewModel.titleResLiveData
                        viewModelTitleRes = viewModel.getDrawableResLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelTitleRes);


                    if (viewModelTitleRes != null) {
                        // read ViewModel.titleResLiveData.getValue()
                        viewModelTitleResValue = viewModelTitleRes.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.titleResLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleResValue);
            }
            // 0x1c is guestMode (0x4), view model and full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if(viewModel != null) {
                        // read ViewModel.guestMode
                        viewModelGuestMode = viewModel.getGuestModeLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelGuestMode);


                    if (viewModelGuestMode != null) {
                        // read ViewModel.guestMode.getValue()
                        viewModelGuestModeGetValue = viewModelGuestMode.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.guestMode.getValue())
                    viewModelGuestModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGuestModeGetValue);

                    if ((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelGuestModeGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.guestMode.getValue()) ? View.GONE : View.VISIBLE
                    viewModelGuestModeViewVISIBLEViewGONE = viewModelGuestModeGetValue ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setElevation needs API 21
            if (getBuildSdkInt() >= 21) {

                appBarLayout.setElevation(viewModelTitleFullyVisibleAppBarLayoutDimen);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageResource(this.imageBi, androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.searchImageView.setVisibility(viewModelGuestModeViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1 titleFullyVisibleLiveData, 0x2 titleResLiveData, 0x4 guestMode,
    // 0x8 viewModel, 0x10 full rebind, 0x20..0x100 branch results
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
