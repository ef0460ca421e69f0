package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the preview overlay. One shared click callback, source id 1, forwards clicks on
 * clickableLayout to the view model.
 */
public class FragmentPlaybackPreviewOverlayBindingImpl extends FragmentPlaybackPreviewOverlayBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen views with ids only, slots 5 to 18. Slots 0 to 4 are the views with bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 5);
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.message_holder, 7);
        sViewsWithIds.put(R.id.badge, 8);
        sViewsWithIds.put(R.id.end_message, 9);
        sViewsWithIds.put(R.id.end_store_button, 10);
        sViewsWithIds.put(R.id.media_controller, 11);
        sViewsWithIds.put(R.id.responsive_area, 12);
        sViewsWithIds.put(R.id.message, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.purchaseButton, 15);
        sViewsWithIds.put(R.id.purchaseText, 16);
        sViewsWithIds.put(R.id.resizeButton, 17);
        sViewsWithIds.put(R.id.resizeButtonImage, 18);
        sViewsWithIds.put(R.id.premium_button, 19);
        sViewsWithIds.put(R.id.preview_layout, 20);
        sViewsWithIds.put(R.id.preview_status_text, 21);
        sViewsWithIds.put(R.id.progress_layout, 22);
        sViewsWithIds.put(R.id.time_layout, 23);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;
    public FragmentPlaybackPreviewOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the size of the bindings array, slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackPreviewOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observables can be registered: currentTime, timeRemaining, timePassed,
        // showTimeRemaining and statusIcon, in local slots 0 to 4.
        super(bindingComponent, root, 5
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            );
        this.clickableLayout.setTag(null);
        this.statusImage.setTag(null);
        this.currentTimeText.setTag(null);
        this.remainingTimeText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also sets the click listener, because that depends only on 0x40.
                mDirtyFlags = 0x40L;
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
        // Id BR.timeBarViewModel is the BR id for timeBarViewModel in this layout. Any other id is rejected.
        if (com.naver.vapp.BR.timeBarViewModel == variableId) {
            setTimeBarViewModel((tv.vlive.ui.playback.viewmodel.TimeBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeBarViewModel(@Nullable tv.vlive.ui.playback.viewmodel.TimeBarViewModel TimeBarViewModel) {
        this.mTimeBarViewModel = TimeBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.timeBarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeBarViewModelCurrentTime((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeTimeBarViewModelTimeRemaining((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeTimeBarViewModelTimePassed((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeTimeBarViewModelShowTimeRemaining((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTimeBarViewModelStatusIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeBarViewModelCurrentTime(androidx.databinding.ObservableLong TimeBarViewModelCurrentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeBarViewModelTimeRemaining(androidx.databinding.ObservableLong TimeBarViewModelTimeRemaining, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeBarViewModelTimePassed(androidx.databinding.ObservableLong TimeBarViewModelTimePassed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeBarViewModelShowTimeRemaining(androidx.databinding.ObservableBoolean TimeBarViewModelShowTimeRemaining, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeBarViewModelStatusIcon(androidx.databinding.ObservableInt TimeBarViewModelStatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        long timeBarViewModelCurrentTimeGet = 0;
        long timeBarViewModelTimeRemainingGet = 0;
        tv.vlive.ui.playback.viewmodel.TimeBarViewModel timeBarViewModel = mTimeBarViewModel;
        long timeBarViewModelTimePassedGet = 0;
        boolean timeBarVMShowTimeRemaining = false;
        int timeBarViewModelStatusIconGet = 0;
        androidx.databinding.ObservableLong timeBarViewModelCurrentTime = null;
        androidx.databinding.ObservableLong timeBarViewModelTimeRemaining = null;
        androidx.databinding.ObservableLong timeBarViewModelTimePassed = null;
        androidx.databinding.ObservableBoolean timeBarViewModelShowTimeRemaining = null;
        androidx.databinding.ObservableInt timeBarViewModelStatusIcon = null;

        // 0x7f covers bits 0 to 6, which is every input except the two branch bits set below.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (timeBarViewModel != null) {
                        // read timeBarViewModel.currentTime
                        timeBarViewModelCurrentTime = timeBarViewModel.currentPosition;
                    }
                    updateRegistration(0, timeBarViewModelCurrentTime);

                    if (timeBarViewModelCurrentTime != null) {
                        // read timeBarViewModel.currentTime.get()
                        timeBarViewModelCurrentTimeGet = timeBarViewModelCurrentTime.get();
                    }
            }
            // 0x6e includes timeRemaining (0x2) and timePassed (0x4) as well as showTimeRemaining,
            // so a tick of either time value reruns the branch choice.
            if ((dirtyFlags & 0x6eL) != 0) {

                    if (timeBarViewModel != null) {
                        // read timeBarViewModel.showTimeRemaining
                        timeBarViewModelShowTimeRemaining = timeBarViewModel.showTimeRemaining;
                    }
                    updateRegistration(3, timeBarViewModelShowTimeRemaining);

                    if (timeBarViewModelShowTimeRemaining != null) {
                        // read timeBarViewModel.showTimeRemaining.get()
                        timeBarVMShowTimeRemaining = timeBarViewModelShowTimeRemaining.get();
                    }

                    // pick which of the two time values is read below
                    if (timeBarVMShowTimeRemaining) {
                            // The 0x100 and 0x80 branch bits exist only inside this pass. They
                            // make sure that only the time value currently shown gets read and
                            // registered.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (timeBarViewModel != null) {
                        // read timeBarViewModel.statusIcon
                        timeBarViewModelStatusIcon = timeBarViewModel.playIcon;
                    }
                    updateRegistration(4, timeBarViewModelStatusIcon);

                    if (timeBarViewModelStatusIcon != null) {
                        // read timeBarViewModel.statusIcon.get()
                        timeBarViewModelStatusIconGet = timeBarViewModelStatusIcon.get();
                    }
            }
        }
        long timeBarVMTimePassedRemaining = 0;
        // Only the selected branch calls updateRegistration. The other observable stays registered
        // from earlier passes, and its changes still set 0x6e.
        if ((dirtyFlags & 0x100L) != 0) {

                if (timeBarViewModel != null) {
                    // read timeBarViewModel.timeRemaining
                    timeBarViewModelTimeRemaining = timeBarViewModel.timeRemaining;
                }
                updateRegistration(1, timeBarViewModelTimeRemaining);

                if (timeBarViewModelTimeRemaining != null) {
                    // read timeBarViewModel.timeRemaining.get()
                    timeBarViewModelTimeRemainingGet = timeBarViewModelTimeRemaining.get();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (timeBarViewModel != null) {
                    // read timeBarViewModel.timePassed
                    timeBarViewModelTimePassed = timeBarViewModel.timePassed;
                }
                updateRegistration(2, timeBarViewModelTimePassed);

                if (timeBarViewModelTimePassed != null) {
                    // read timeBarViewModel.timePassed.get()
                    timeBarViewModelTimePassedGet = timeBarViewModelTimePassed.get();
                }
        }
        if ((dirtyFlags & 0x6eL) != 0) {

                // For example, if showTimeRemaining is true, remainingTimeText shows
                // timeRemaining. If it is false, or the model is null, it shows timePassed, and a
                // null model leaves that value at 0.
                if (timeBarVMShowTimeRemaining) {
                    timeBarVMTimePassedRemaining = timeBarViewModelTimeRemainingGet;
                }
                else {
                    timeBarVMTimePassedRemaining = timeBarViewModelTimePassedGet;
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.clickableLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // With no model, 0 is passed as the resource id.
            tv.vlive.ui.binding.Converter.bindImageResource(this.statusImage, timeBarViewModelStatusIconGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            tv.vlive.ui.playback.viewmodel.TimeBarViewModel.bindPlaybackTime(this.currentTimeText, timeBarViewModelCurrentTimeGet);
        }
        if ((dirtyFlags & 0x6eL) != 0) {

            tv.vlive.ui.playback.viewmodel.TimeBarViewModel.bindPlaybackTime(this.remainingTimeText, timeBarVMTimePassedRemaining);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // timeBarViewModel != null
        boolean timeBarViewModelJavaLangObjectNull = false;
        // timeBarViewModel
        tv.vlive.ui.playback.viewmodel.TimeBarViewModel timeBarViewModel = mTimeBarViewModel;



        // The view model is copied into a local first, so a concurrent setTimeBarViewModel cannot
        // null it between the check and the call. Clicks with no model do nothing.
        timeBarViewModelJavaLangObjectNull = (timeBarViewModel) != (null);
        if (timeBarViewModelJavaLangObjectNull) {

                    timeBarViewModel.onActionClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): timeBarViewModel.currentTime
        flag 1 (0x2L): timeBarViewModel.timeRemaining
        flag 2 (0x4L): timeBarViewModel.timePassed
        flag 3 (0x8L): timeBarViewModel.showTimeRemaining
        flag 4 (0x10L): timeBarViewModel.statusIcon
        flag 5 (0x20L): timeBarViewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): showTimeRemaining is false
        flag 8 (0x100L): showTimeRemaining is true
    flag mapping end*/
}
