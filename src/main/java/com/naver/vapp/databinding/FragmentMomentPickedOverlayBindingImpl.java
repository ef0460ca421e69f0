package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel;

/**
 * Receives clicks by source id through the generated OnClickListener and passes them to the view
 * model.
 */
public class FragmentMomentPickedOverlayBindingImpl extends FragmentMomentPickedOverlayBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views 1 to 3 bind to data and get no ids here; these start at 4 after them.
        sViewsWithIds.put(R.id.tE, 4);
        sViewsWithIds.put(R.id.ic, 5);
        sViewsWithIds.put(R.id.aq, 6);
        sViewsWithIds.put(R.id.Qz, 7);
        sViewsWithIds.put(R.id.IG, 8);
        sViewsWithIds.put(R.id.JG, 9);
        sViewsWithIds.put(R.id.hS, 10);
        sViewsWithIds.put(R.id.xK, 11);
        sViewsWithIds.put(R.id.iS, 12);
        sViewsWithIds.put(R.id.mI, 13);
        sViewsWithIds.put(R.id.OJ, 14);
        sViewsWithIds.put(R.id.HZ, 15);
        sViewsWithIds.put(R.id.Ix, 16);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentMomentPickedOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, three data-bound views and thirteen id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMomentPickedOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field, the model's recordTime at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.vapp.base.widget.NoTouchView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            );
        this.momentVideoOverlay.setTag(null);
        this.pick.setTag(null);
        this.recordedTime.setTag(null);
        this.stopButton.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 must match the cases in onClick3.
        mCallback7 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the one-time setup of listeners and text shadow; 0x7 checks also
                // include it.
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
        // 142 is the generated id of the viewModel variable; other ids are refused with false.
        if (142 == variableId) {
            setViewModel((MomentPickedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MomentPickedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next rebind fetch recordTime again from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRecordedTimeChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onRecordedTimeChanged(androidx.databinding.ObservableInt ViewModelRecordTime, int fieldId) {
        // Only fieldId 0, the change to the whole value, marks recordTime dirty.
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
            // The flags are copied and cleared under the lock, so changes during the bind queue a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelRecordTime = null;
        com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel viewModel = mViewModel;
        int viewModelRecordTimeGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.recordTime
                viewModelRecordTime = viewModel.getRecordTime();
            }
            // Observes the new ObservableInt, or drops the old one when the model or value is
            // null.
            updateRegistration(0, viewModelRecordTime);
            // With no model or no recordTime the time is bound as 0.
            if (viewModelRecordTime != null) {
                // read viewModel.recordTime.get()
                viewModelRecordTimeGet = viewModelRecordTime.get();
            }
        }
        // Runs only after invalidateAll; changing the model alone does not reassign listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.pick.setOnClickListener(mCallback7);
            com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.recordedTime, true);
            this.stopButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three flags rebinds the time, e.g. dirty 0x2 after a model change.
            com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel.bindRecordTime(this.recordedTime, viewModelRecordTimeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // The model is read into a local first so a concurrent setViewModel cannot null it
                // midway.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startPick();
                }
                break;
            }
            case 2: {
                com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitPick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recordTime
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
