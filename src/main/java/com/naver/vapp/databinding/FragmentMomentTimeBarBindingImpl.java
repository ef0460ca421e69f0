package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

/**
 * Identity View Type:androidx.constraintlayout.widget.ConstraintLayout
 */
public class FragmentMomentTimeBarBindingImpl extends FragmentMomentTimeBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id-only views; the two slots are the root and the bound progress bar.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMomentTimeBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMomentTimeBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes currentPosition and slot 1 observes duration.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all flag; the 0xd and 0xe masks both contain it, so max
                // and progress are both recomputed.
                mDirtyFlags = 0x8L;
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
        // 142 is this binding's generated id for the viewModel variable; any other id is refused
        // with false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.moment.viewmodel.MomentTimeBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.moment.viewmodel.MomentTimeBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Lets outer bindings that observe this variable's property see the change.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCurrentPositionChanged((ObservableLong) object, fieldId);
            case 1 :
                return onDurationChanged((ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onCurrentPositionChanged(ObservableLong ViewModelCurrentPosition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDurationChanged(ObservableLong ViewModelDuration, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        com.naver.vapp.ui.moment.viewmodel.MomentTimeBarViewModel viewModel = mViewModel;
        int progressBarMax = 0;
        int progressBarProgress = 0;
        ObservableLong viewModelCurrentPosition = null;
        ObservableLong viewModelDuration = null;

        // 0xd = currentPosition (0x1) | viewModel (0x4) | all (0x8); progress is recomputed when
        // the model or its position changes.
        if ((dirtyFlags & 0xdL) != 0) {
        	
                if (viewModel != null) {
                    // read viewModel.currentPosition
                    viewModelCurrentPosition = viewModel.positionValue;
                }
                // Registration is redone with the current value, even null, so the old model's
                // observable stops triggering rebinds.
                updateRegistration(0, viewModelCurrentPosition);


                if (viewModelCurrentPosition != null) {
                    // read viewModel.currentPosition.get()
                    progressBarProgress = (int) viewModelCurrentPosition.get();
                }
        }
        // 0xe = duration (0x2) | viewModel (0x4) | all (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
        	
                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.durationValue;
                }
                // Swaps the listener to the new duration observable, or clears it when null.
                updateRegistration(1, viewModelDuration);


                if (viewModelDuration != null) {
                    // read viewModel.duration.get()
                    progressBarMax = (int) viewModelDuration.get();
                }
        }
        // The max is set before progress, since ProgressBar clamps progress to the current max; a
        // null model or observable leaves both at 0.
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setMax(progressBarMax);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setProgress(progressBarProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentPosition
        flag 1 (0x2L): duration
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
