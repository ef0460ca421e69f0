package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the bottom menu of the playback overlay: a VR button, a resize button and a replay text,
 * all fed from one PlaybackOverlayViewModel whose LiveData fields are watched through local field
 * ids 0 to 5.
 */
public class ViewPlaybackOverlayBottomMenuBindingImpl extends ViewPlaybackOverlayBottomMenuBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-only views, so mapBindings fills only the three
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // click callbacks, dispatched to onClick3 by their source id
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ViewPlaybackOverlayBottomMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three binding slots: index 0 is the replay text, 1 the resize button and 2 the VR image,
        // matching the casts in the private constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewPlaybackOverlayBottomMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Six is the local field count, one per LiveData observed in onFieldChange; raising it
        // without new cases leaves those ids ignored.
        super(bindingComponent, roots[0], 6
            , (com.naver.vapp.ui.playback.widget.PlaybackImageView) bindings[2]
            , (com.naver.vapp.ui.playback.widget.PlaybackImageView) bindings[1]
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[0]
            );
        // Clearing the layout tags keeps them from being matched again as binding markers.
        this.imageVr.setTag(null);
        this.resizeButtonImage.setTag(null);
        this.replayText.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches listeners and reads every
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the "all" bit; every mask used in executeBindings includes 0x80 or
                // 0x40, so this one bit forces a full rebind.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the ones held over from the field initialiser, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.overlayViewModel (overlayViewModel) is accepted; any other id returns false so the
        // caller can report an unknown variable.
        if (com.naver.vapp.BR.overlayViewModel == variableId) {
            setOverlayViewModel((com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOverlayViewModel(@Nullable com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel ViewModel) {
        this.mOverlayViewModel = ViewModel;
        synchronized(this) {
            // 0x40 marks the view model itself changed, which is part of every LiveData mask so
            // all of them are re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.overlayViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the indexes passed to updateLiveDataRegistration: 0 resize button,
        // 1 continue visible, 2 resize component, 3 translation to bottom, 4 VR component, 5
        // bottom translation.
        switch (localFieldId) {
            case 0 :
                return onResizeButtonChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onContinueVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onResizeComponentChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTranslationToBottomChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onVrComponentChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onBottomTranslationChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onResizeButtonChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLiveResizeButton, int fieldId) {
        // Only fieldId 0 (the whole value) marks the field dirty; other property ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onContinueVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLiveContinueOverlayViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onResizeComponentChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLiveResizeComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTranslationToBottomChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLiveTranslationToBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onVrComponentChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLiveVrComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomTranslationChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLiveBottomTranslationValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so changes arriving during binding set fresh
        // bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLiveResizeButtonGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLiveResizeButton = null;
        long OverlayViewModelGetResizeComponentVisibilityDelay = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> OverlayViewModelLiveContinueOverlayViewVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveTranslationToBottomGetValueViewModelLiveTranslationToBottomGetValue0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveBottomTranslationValueGetValueViewModelLiveBottomTranslationValueGetValue0 = 0;
        com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel overlayViewModel = mOverlayViewModel;
        long OverlayViewModelGetMenuVisibilityDelay = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> OverlayViewModelLiveResizeComponent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> OverlayViewModelLiveVrComponent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveContinueOverlayViewVisibleGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxContinueVisibleGotoVisible = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> OverlayViewModelLiveTranslationToBottom = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveVrComponentGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveResizeComponentGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> OverlayViewModelLiveBottomTranslationValue = null;

        // 0xff covers the six field bits, the view model bit 0x40 and the all bit 0x80.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.liveResizeButton
                        ViewModelLiveResizeButton = overlayViewModel.getLiveMaximizedIconRes();
                    }
                    // Registration runs even when the LiveData is null, which drops any observer
                    // left on a previous view model.
                    updateLiveDataRegistration(0, ViewModelLiveResizeButton);
                    // safeUnbox turns a null value into 0, so a missing LiveData binds resource id
                    // 0.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLiveResizeButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLiveResizeButton != null ? ViewModelLiveResizeButton.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.liveContinueOverlayViewVisible
                        OverlayViewModelLiveContinueOverlayViewVisible = overlayViewModel.getLiveContinueOverlay();
                    }
                    updateLiveDataRegistration(1, OverlayViewModelLiveContinueOverlayViewVisible);
                    androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveContinueOverlayViewVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(OverlayViewModelLiveContinueOverlayViewVisible != null ? OverlayViewModelLiveContinueOverlayViewVisible.getValue() : null);
                // Bits 0x100 and 0x200 record which branch was taken; no mask read later tests
                // them.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveContinueOverlayViewVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                        androidxDatabindingViewDataBindingSafeUnboxContinueVisibleGotoVisible = android.view.View.VISIBLE;
                    } else {
                            dirtyFlags |= 0x100L;
                        // With no view model or a null value, safeUnbox gives false, so both
                        // resize button and replay text are hidden.
                        androidxDatabindingViewDataBindingSafeUnboxContinueVisibleGotoVisible = android.view.View.GONE;
                    }
                }
            }
            // Mask 0xec includes the translation bits 0x8 and 0x20 because the resize button
            // animation also takes both translation values.
            if ((dirtyFlags & 0xecL) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.liveResizeComponent
                        OverlayViewModelLiveResizeComponent = overlayViewModel.getLiveMenuVisible();
                    }
                    updateLiveDataRegistration(2, OverlayViewModelLiveResizeComponent);
                    androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveResizeComponentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(OverlayViewModelLiveResizeComponent != null ? OverlayViewModelLiveResizeComponent.getValue() : null);


                if (overlayViewModel != null) {
                    // read overlayViewModel.getAutoHideDelay(safeUnbox(liveResizeComponent.getValue()))
                    OverlayViewModelGetResizeComponentVisibilityDelay = overlayViewModel.getAutoHideDelay(androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveResizeComponentGetValue);
                }
            }
            // Mask 0xfc spans both visibility components, since both animations read the two
            // translation values; any of their changes re-reads them.
            if ((dirtyFlags & 0xfcL) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.liveTranslationToBottom
                        OverlayViewModelLiveTranslationToBottom = overlayViewModel.getLiveTranslationToBottom();
                        // read overlayViewModel.liveBottomTranslationValue
                        OverlayViewModelLiveBottomTranslationValue = overlayViewModel.getLiveBottomTranslation();
                    }
                    updateLiveDataRegistration(3, OverlayViewModelLiveTranslationToBottom);
                    updateLiveDataRegistration(5, OverlayViewModelLiveBottomTranslationValue);


                    androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveTranslationToBottomGetValueViewModelLiveTranslationToBottomGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(OverlayViewModelLiveTranslationToBottom != null ? OverlayViewModelLiveTranslationToBottom.getValue() : null);
                    androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveBottomTranslationValueGetValueViewModelLiveBottomTranslationValueGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(OverlayViewModelLiveBottomTranslationValue != null ? OverlayViewModelLiveBottomTranslationValue.getValue() : null);
            }
            if ((dirtyFlags & 0xf8L) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.liveVrComponent
                        OverlayViewModelLiveVrComponent = overlayViewModel.getLiveVrComponent();
                    }
                    updateLiveDataRegistration(4, OverlayViewModelLiveVrComponent);
                    androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveVrComponentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(OverlayViewModelLiveVrComponent != null ? OverlayViewModelLiveVrComponent.getValue() : null);


                // With a null view model the delay stays 0.
                if (overlayViewModel != null) {
                    // read overlayViewModel.getAutoHideDelay(safeUnbox(liveVrComponent.getValue()))
                    OverlayViewModelGetMenuVisibilityDelay = overlayViewModel.getAutoHideDelay(androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveVrComponentGetValue);
                }
            }
        }

        // Listeners are only set on a full invalidate; changing the view model alone does not
        // reattach them, as they read mOverlayViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imageVr.setOnClickListener(mCallback5);
            this.resizeButtonImage.setOnClickListener(mCallback4);
            this.replayText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xf8L) != 0) {

            // The VR image gets the shared translation values together with its own visibility and
            // delay.
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibilityWithTranslation(this.imageVr, androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveVrComponentGetValue, OverlayViewModelGetMenuVisibilityDelay, androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveTranslationToBottomGetValueViewModelLiveTranslationToBottomGetValue0, androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveBottomTranslationValueGetValueViewModelLiveBottomTranslationValueGetValue0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both resize button and replay text follow the same continue-overlay flag; the resize
            // button also gets the animated visibility below, which may override this.
            this.resizeButtonImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxContinueVisibleGotoVisible);
            this.replayText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxContinueVisibleGotoVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageResId(this.resizeButtonImage, androidxDatabindingViewDataBindingSafeUnboxViewModelLiveResizeButtonGetValue);
        }
        if ((dirtyFlags & 0xecL) != 0) {

            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibilityWithTranslation(this.resizeButtonImage, androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveResizeComponentGetValue, OverlayViewModelGetResizeComponentVisibilityDelay, androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveTranslationToBottomGetValueViewModelLiveTranslationToBottomGetValue0, androidxDatabindingViewDataBindingSafeUnboxOverlayViewModelLiveBottomTranslationValueGetValueViewModelLiveBottomTranslationValueGetValue0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel overlayViewModel = mOverlayViewModel;
                boolean overlayViewModelJavaLangObjectNull = false;



                // Clicks with no view model bound do nothing.
                overlayViewModelJavaLangObjectNull = (overlayViewModel) != (null);
                if (overlayViewModelJavaLangObjectNull) {


                    overlayViewModel.dismissOverlay();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel overlayViewModel = mOverlayViewModel;
                boolean overlayViewModelJavaLangObjectNull = false;



                overlayViewModelJavaLangObjectNull = (overlayViewModel) != (null);
                if (overlayViewModelJavaLangObjectNull) {


                    overlayViewModel.toggleMaximized();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel overlayViewModel = mOverlayViewModel;
                boolean overlayViewModelJavaLangObjectNull = false;



                overlayViewModelJavaLangObjectNull = (overlayViewModel) != (null);
                if (overlayViewModelJavaLangObjectNull) {


                    overlayViewModel.switchToVrMode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
