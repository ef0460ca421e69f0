package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class FragmentChannelMySettingBoardBindingImpl extends FragmentChannelMySettingBoardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 0 to 2 belong to the root and the two bound views, so id-only views start at slot
        // 3.
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.confirm_btn, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.front_layout, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChannelMySettingBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, one past the highest slot 9 used by front_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentChannelMySettingBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order; confirm_btn takes slot
        // 6, pushing refresh_layout, recycler_view and front_layout to 7, 8 and 9.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        // Clears the layout tags of the bound views once they are mapped so they are not matched
        // again.
        this.channelNameTv.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone falls inside both the 0x6 and 0x7 masks, so the next pass
            // refreshes the channel name and the loading view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 142 is the generated id of the viewModel variable; any other id returns false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingVisibility, int fieldId) {
        // Only field id 0, a change to the LiveData value, marks loading visibility dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under one lock keeps a change made mid-rebind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingVisibility = null;
        java.lang.String viewModelChannelName = null;
        com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingVisibleGetValue = false;
        java.lang.Boolean viewModelIsLoadingVisibilityGetValue = null;
        int viewModelIsLoadingVisibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelName
                        viewModelChannelName = viewModel.getChannelName();
                    }
            }
            if (viewModel != null) {
                // read viewModel.loadingVisibility
                viewModelIsLoadingVisibility = viewModel.getLoading();
            }

            // Re-registers slot 0 on every pass, with null too, so a replaced view model's
            // LiveData no longer drives rebinds.
            updateLiveDataRegistration(0, viewModelIsLoadingVisibility);


            if (viewModelIsLoadingVisibility != null) {
                // read viewModel.loadingVisibility.getValue()
                viewModelIsLoadingVisibilityGetValue = viewModelIsLoadingVisibility.getValue();
            }


            // read safeUnbox(viewModel.loadingVisibility.getValue())
            viewModelIsLoadingVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingVisibilityGetValue);
            // 0x8 and 0x10 mark the chosen branch for this pass only and are not written back.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingVisibleGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.loadingVisibility.getValue() ? View.VISIBLE : View.GONE
                viewModelIsLoadingVisibleViewGONEViewVISIBLE = ((viewModelIsLoadingVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTv, viewModelChannelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingView.setVisibility(viewModelIsLoadingVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flags: 0x1 loading visibility LiveData, 0x2 view model, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
