package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class FragmentChannelMySettingBindingImpl extends FragmentChannelMySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each view with an id but no binding expression gets a fixed slot in the bindings array;
        // slots 0 to 2 are taken by the root and the two bound views, so these start at 3.
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.front_layout, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChannelMySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one more than the highest slot index 8; a new view
        // id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentChannelMySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: these casts must line up with the parent constructor's parameter order,
        // and each index must match the slot the view was given in sViewsWithIds or by its tag (1
        // and 2 are tagged views, 0 is the root).
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        // Bound views carry layout tags used only to find them while mapping; clearing the tags
        // afterwards stops them being matched again.
        this.channelNameTv.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind flag so the first executeBindings pushes the channel name
        // and loading visibility even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x4 alone falls inside both the 0x6 and 0x7
            // masks, so every binding runs.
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
        // 142 is the generated id of the viewModel variable; any other id is ignored and reported
        // as not set.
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
            // Only the view model flag is raised; the loading LiveData is re-read anyway because
            // its check in executeBindings uses the wider 0x7 mask.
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
        // Field id 0 is the change notification for the LiveData value itself; other ids do not
        // change anything this binding reads.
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
            // Flags are read and cleared together under the lock, so a change arriving during the
            // rebind sets fresh flags and schedules another pass instead of being lost.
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


            // The channel name is read only when the view model or a full rebind is pending,
            // because a LiveData change alone does not affect it.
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

            // Always re-registers slot 0, even with null, so an old view model's LiveData stops
            // triggering rebinds after the view model is swapped.
            updateLiveDataRegistration(0, viewModelIsLoadingVisibility);


            if (viewModelIsLoadingVisibility != null) {
                // read viewModel.loadingVisibility.getValue()
                viewModelIsLoadingVisibilityGetValue = viewModelIsLoadingVisibility.getValue();
            }


            // read safeUnbox(viewModel.loadingVisibility.getValue())
            viewModelIsLoadingVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingVisibilityGetValue);
            // Bits 0x8 and 0x10 record which visibility branch was taken; they are local to this
            // pass and never stored back into mDirtyFlags.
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
