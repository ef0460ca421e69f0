package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the playback info layout; one observed field, the keyboard visibility LiveData in
 * slot 0, drives the end margin of the message write view.
 */
public class FragmentPlaybackInfoBindingImpl extends FragmentPlaybackInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 are tagged views, so these
        // start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oL, 2);
        sViewsWithIds.put(R.id.Iv, 3);
        sViewsWithIds.put(R.id.oz, 4);
        sViewsWithIds.put(R.id.Ix, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPlaybackInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, the message write view at 1, and the four id-mapped views at 2 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observed LiveData registered under id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[4]
            , (com.naver.vapp.base.widget.vfan.MessageWriteView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageWriteView.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the margin is applied before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the "everything" flag; 0x1 marks the LiveData value and 0x2 the view
                // model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 142 is the view model variable; any other id is rejected by returning false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit; the next bind re-reads the LiveData from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInputMarginRightChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a value change; other ids leave the flags alone and report no
     * change.
     */
    private boolean onInputMarginRightChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelGetInputMarginRight, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change that lands mid-bind sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelKeyboardVisibility = null;
        int viewModelKeyboardVisibilityGetValue = 0;
        java.lang.Integer viewModelKeyboardVisibilityGetValue1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getKeyboardVisibility()
                    viewModelKeyboardVisibility = viewModel.getKeyboardHeight();
                }
                // Registers the current LiveData in slot 0, or clears the slot when the model or
                // its LiveData is null, so a replaced source stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelKeyboardVisibility);


                if (viewModelKeyboardVisibility != null) {
                    // read viewModel.getKeyboardVisibility().getValue()
                    viewModelKeyboardVisibilityGetValue1 = viewModelKeyboardVisibility.getValue();
                }


                // read safeUnbox(viewModel.getKeyboardVisibility().getValue())
                viewModelKeyboardVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelKeyboardVisibilityGetValue1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The keyboard visibility value is passed straight on as a pixel margin.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginEndPx(this.messageWriteView, viewModelKeyboardVisibilityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
