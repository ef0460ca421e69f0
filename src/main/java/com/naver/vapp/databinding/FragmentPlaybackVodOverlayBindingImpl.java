package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.generated.callback.OnClickListener;

import tv.vlive.ui.playback.viewmodel.TimeBarViewModel;

/**
 * Implements the click listener interface so the generated callbacks route clicks back by source
 * id.
 */
public class FragmentPlaybackVodOverlayBindingImpl extends FragmentPlaybackVodOverlayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; ids 8 and 9 are views found by id only, and slots 0 to 7 by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.media_controller, 8);
        sViewsWithIds.put(com.naver.vapp.R.id.resizeButtonImage, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentPlaybackVodOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackVodOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, one per observable on the model, as numbered in onFieldChange.
        super(bindingComponent, root, 6
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (tv.vlive.ui.playback.thumbnailseek.PlaybackTimeBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rewindLayout.setTag(null);
        this.resizeButton.setTag(null);
        this.forwardLayout.setTag(null);
        this.currentTimeText.setTag(null);
        this.durationText.setTag(null);
        this.toggleLayout.setTag(null);
        this.timeBar.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the all-dirty bit; it also sets the click listeners, which no other bit
                // does.
                mDirtyFlags = 0x80L;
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
        // BR.timeBarViewModel is the binding id of the timeBarViewModel variable
        if (com.naver.vapp.BR.timeBarViewModel == variableId) {
            setTimeBarViewModel((TimeBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeBarViewModel(@Nullable TimeBarViewModel TimeBarViewModel) {
        // The model itself is not registered; its fields are registered one by one in
        // executeBindings.
        this.mTimeBarViewModel = TimeBarViewModel;
        synchronized(this) {
            // 0x40 joins each field mask (0xc1, 0xc2, ...) so a new model rereads every field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.timeBarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 progress, 1 expanded, 2 enabled, 3 position, 4 duration, 5 resizeState, giving
        // bits 0x1 to 0x20.
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onPositionChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 4 :
                return onDurationChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 5 :
                return onResizeStateChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onProgressChanged(androidx.databinding.ObservableLong Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpandedChanged(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPositionChanged(androidx.databinding.ObservableLong Position, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationChanged(androidx.databinding.ObservableLong Duration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onResizeStateChanged(androidx.databinding.ObservableInt ResizeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableLong progress = null;
        long progressField = 0;
        long durationField = 0;
        TimeBarViewModel timeBarViewModel = mTimeBarViewModel;
        boolean notExpanded = false;
        androidx.databinding.ObservableBoolean expanded = null;
        int resizeStateGetResizeStateImageResizeImage = 0;
        java.lang.String expandedMarginRight = null;
        androidx.databinding.ObservableBoolean enabled = null;
        boolean enabledField = false;
        boolean expandedShowRight = false;
        androidx.databinding.ObservableLong duration = null;
        long positionField = 0;
        androidx.databinding.ObservableInt resizeState = null;
        androidx.databinding.ObservableLong position = null;

        // 0xff covers every field bit plus the model and full-invalidate bits.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    // read timeBarViewModel.progress
                    progress = (timeBarViewModel != null) ? timeBarViewModel.bufferedPosition : null;
                    // Rereading also moves the registration to the new model's observable, or
                    // clears it on null.
                    updateRegistration(0, progress);


                    if (progress != null) {
                        // read timeBarViewModel.progress.get()
                        progressField = progress.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read timeBarViewModel.expanded
                    expanded = (timeBarViewModel != null) ? timeBarViewModel.expanded : null;
                    updateRegistration(1, expanded);


                    if (expanded != null) {
                        // read timeBarViewModel.expanded.get()
                        expandedShowRight = expanded.get();
                    }
                // Bits 0x100 and 0x200 record the branch taken but are not read later in this
                // method.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(expandedShowRight) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read expandedShowRight ? "18dp" : "0dp"
                    expandedMarginRight = ((expandedShowRight) ? ("18dp") : ("0dp"));
                    // read !expandedShowRight
                    notExpanded = !expandedShowRight;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read timeBarViewModel.enabled
                    enabled = (timeBarViewModel != null) ? timeBarViewModel.enabled : null;
                    updateRegistration(2, enabled);


                    if (enabled != null) {
                        // read timeBarViewModel.enabled.get()
                        enabledField = enabled.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read timeBarViewModel.position
                    position = (timeBarViewModel != null) ? timeBarViewModel.currentPosition : null;
                    updateRegistration(3, position);


                    if (position != null) {
                        // read timeBarViewModel.position.get()
                        positionField = position.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read timeBarViewModel.duration
                    duration = (timeBarViewModel != null) ? timeBarViewModel.duration : null;
                    updateRegistration(4, duration);


                    if (duration != null) {
                        // read timeBarViewModel.duration.get()
                        durationField = duration.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read timeBarViewModel.resizeState
                    resizeState = (timeBarViewModel != null) ? timeBarViewModel.resizeState : null;
                    updateRegistration(5, resizeState);


                    if (resizeState != null) {
                        // read timeBarViewModel.resizeState.get()
                        resizeStateGetResizeStateImageResizeImage = resizeState.get();
                    }
            }
        }

        // Listeners are set only on a full invalidate, since the callbacks are final and never
        // change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.rewindLayout.setOnClickListener(mCallback7);
            this.forwardLayout.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            tv.vlive.ui.binding.Converter.bindImageResId(this.resizeButton, resizeStateGetResizeStateImageResizeImage);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // A false or missing enabled value hides the forward button.
            tv.vlive.ui.binding.ViewBindingAdapters.setLayoutVisibility(this.forwardLayout, enabledField);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Position drives both the current-time text and the seek bar, kept in the same pass.
            TimeBarViewModel.bindPlaybackTime(this.currentTimeText, positionField);
            TimeBarViewModel.bindCurrentPosition(this.timeBar, positionField);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            tv.vlive.ui.binding.ViewBindingAdapters.setLayoutMarginRight(this.currentTimeText, expandedMarginRight);
            // The toggle is shown only when not expanded, so a null model shows it.
            tv.vlive.ui.binding.ViewBindingAdapters.setLayoutVisibility(this.toggleLayout, notExpanded);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TimeBarViewModel.bindPlaybackTime(this.durationText, durationField);
            TimeBarViewModel.bindDuration(this.timeBar, durationField);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TimeBarViewModel.bindBufferedPosition(this.timeBar, progressField);
        }
        // 0xc0 means a new model or a full invalidate; the bar is rebound to the model itself only
        // then.
        if ((dirtyFlags & 0xc0L) != 0) {
            TimeBarViewModel.bindOnScrub(this.timeBar, timeBarViewModel);
        }
    }
    // callback impls: 1 is the rewind click, 2 the forward click
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TimeBarViewModel timeBarViewModel = mTimeBarViewModel;
                boolean timeBarViewModelJavaLangObjectNull = false;

                // A click with no model set does nothing.
                timeBarViewModelJavaLangObjectNull = (timeBarViewModel) != (null);
                if (timeBarViewModelJavaLangObjectNull) {
                    timeBarViewModel.rewind();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TimeBarViewModel timeBarViewModel = mTimeBarViewModel;
                boolean timeBarViewModelJavaLangObjectNull = false;

                timeBarViewModelJavaLangObjectNull = (timeBarViewModel) != (null);
                if (timeBarViewModelJavaLangObjectNull) {
                    timeBarViewModel.forward();
                }
                break;
            }
        }
    }
    /**
     * Starts all ones so work shows as pending before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
