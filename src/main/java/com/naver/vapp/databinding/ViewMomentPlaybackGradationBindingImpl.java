package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Watches viewModel.visiblePort as local field 0 and animates both gradient views from its value.
 */
public class ViewMomentPlaybackGradationBindingImpl extends ViewMomentPlaybackGradationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.JI, 3);
    }

    public ViewMomentPlaybackGradationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMomentPlaybackGradationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed visiblePort.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.gradationOverlay.setTag(null);
        this.gradationPortBottom.setTag(null);
        this.gradationPortTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((com.naver.vapp.ui.moment.viewmodel.MomentPlaybackGradationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.moment.viewmodel.MomentPlaybackGradationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 for the view model; it also causes the visiblePort observer to be registered
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisiblePort((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisiblePort(androidx.databinding.ObservableBoolean ViewModelVisiblePort, int fieldId) {
        // Only field id 0, a change of the whole observable, marks the view dirty; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        boolean viewModelVisiblePortGet = false;
        com.naver.vapp.ui.moment.viewmodel.MomentPlaybackGradationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelVisiblePort = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visiblePort
                    viewModelVisiblePort = viewModel.isNotWatchMode;
                }
                // Called even when the value is null, so an old observable is unregistered when
                // the view model goes away.
                updateRegistration(0, viewModelVisiblePort);


                // A null view model or observable hides both gradients, because the flag stays
                // false.
                if (viewModelVisiblePort != null) {
                    // read viewModel.visiblePort.get()
                    viewModelVisiblePortGet = viewModelVisiblePort.get();
                }
        }
        // Mask 0x7 covers observable, view model and setup, so any of them causes the visibility
        // to be applied again.
        if ((dirtyFlags & 0x7L) != 0) {

            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibility(this.gradationPortBottom, viewModelVisiblePortGet);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibility(this.gradationPortTop, viewModelVisiblePortGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visiblePort
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    */
}
