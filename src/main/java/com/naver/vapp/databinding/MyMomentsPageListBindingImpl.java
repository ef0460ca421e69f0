package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageViewModel;

/**
 * Dirty flags: 0x1 is a change in the loading LiveData, 0x2 a new view model, 0x4 a full rebind;
 * mask 7 reacts to any of them.
 */
public class MyMomentsPageListBindingImpl extends MyMomentsPageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // These two views have ids but no expressions; they fill slots 2 and 3 so the base fields
        // can be assigned.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pL, 2);
        sViewsWithIds.put(R.id.HF, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public MyMomentsPageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private MyMomentsPageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, slot 0, the loading LiveData; the array order is 1,
        // 3, 2 for loading view, error frame and list.
        super(bindingComponent, root, 1, (ProgressBar) bindings[1], (FrameLayout) bindings[3], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (142 == variableId) {
            setViewModel((MyMomentPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MyMomentPageViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean loadingViewVisibleBoolean = false;
        boolean viewModelLoadingGetValueSafeUnbox = false;
        MyMomentPageViewModel viewModel = this.mViewModel;
        LiveData<Boolean> viewModelLoading = null;

        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }

            // Re-registers slot 0 on every pass so a new view model moves observation to its
            // LiveData; a null LiveData drops the old observer.
            this.updateLiveDataRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                // A null view model, null LiveData or null value all yield false, hiding the
                // loading view.
                viewModelLoadingGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
            }

            loadingViewVisibleBoolean = viewModelLoadingGetValueSafeUnbox;
        }

        if ((dirtyFlags & 7L) != 0L) {
            BindingAdapters.setVisible(this.loadingView, loadingViewVisibleBoolean);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);

            default:
                return false;
        }
    }

    /**
     * Field id 0 means the LiveData value changed; it raises flag 0x1 and returns true to request
     * a rebind.
     */
    private boolean onLoadingChanged(LiveData<Boolean> ViewModelLoadingViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            } return true;
        }
        return false;
    }
}
