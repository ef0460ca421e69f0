package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.ui.playback.widget.PlaybackActionIconView;

/**
 * Concrete binding: bit 0 tracks the replayVisible LiveData, bit 1 the view model, bit 2 a full
 * rebind. Bits 3 and 4 are set only locally in executeBindings.
 */
@SuppressWarnings("unchecked")
public class ViewPlaybackActionBindingImpl extends ViewPlaybackActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: replayVisible changed, bit 1: viewModel changed, bit 2: full rebind
    private long mDirtyFlags = -1;

    public ViewPlaybackActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Three bound views are mapped from the root array; none of them has a separate id lookup
        // because sViewsWithIds is null.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewPlaybackActionBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // One local field slot is reserved for observing the replayVisible LiveData. Note the
        // index order: bindings[1] is pauseToPlay and bindings[0] is playToPause.
        super(bindingComponent, root[0], 1
            , (LottieAnimationView) bindings[1]
            , (LottieAnimationView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tags that were used to locate the views during mapping.
        this.pauseToPlay.setTag(null);
        this.playToPause.setTag(null);
        this.replay.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 4 sets only the full-rebind bit, which is enough because executeBindings
                // reacts to any of the low three bits.
                mDirtyFlags = 4L;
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
        // 142 is the id of the viewModel variable; any other id is reported as unhandled.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.playback.widget.PlaybackActionIconView.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.playback.widget.PlaybackActionIconView.ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        // The view model bit is set before notifying and rebinding, so the next pass re-reads
        // replayVisible from the new model.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onReplayVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onReplayVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelReplayVisible, int fieldId) {
        // Only a whole-value change (fieldId 0) on the LiveData marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so changes that arrive during binding
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> ViewModelReplayVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReplayVisibleGetValue = false;
        PlaybackActionIconView.ViewModel viewModel = this.viewModel;
        Boolean ViewModelReplayVisibleGetValue = null;
        int viewModelReplayVisibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.replayVisible
                    ViewModelReplayVisible = viewModel.getReplayVisible();
                }
            // Re-registers the observer on every pass, so switching view models moves observation
            // to the new LiveData, and a null model drops it.
            updateLiveDataRegistration(0, ViewModelReplayVisible);


            if (ViewModelReplayVisible != null) {
                ViewModelReplayVisibleGetValue = ViewModelReplayVisible.getValue();
            }


            // safeUnbox turns a null model, null LiveData or null value into false, so the replay
            // icon is hidden by default.
            androidxDatabindingViewDataBindingSafeUnboxViewModelReplayVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelReplayVisibleGetValue);
            if((dirtyFlags & 7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelReplayVisibleGetValue) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }
        // true gives VISIBLE and false gives GONE; GONE also removes the icon from layout.
        viewModelReplayVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelReplayVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 7L) != 0) {

            this.replay.setVisibility(viewModelReplayVisibleViewGONEViewVISIBLE);
        }
    }
}
