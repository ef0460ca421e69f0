package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class FragmentPictureInPictureBindingImpl extends FragmentPictureInPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array built by mapBindings. Slots 8 to 18
        // are found by id, while 0 to 7 are the views updated in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o50, 8);
        sViewsWithIds.put(R.id.aC, 9);
        sViewsWithIds.put(R.id.T2, 10);
        sViewsWithIds.put(R.id.eh, 11);
        sViewsWithIds.put(R.id.lo, 12);
        sViewsWithIds.put(R.id.ko, 13);
        sViewsWithIds.put(R.id.eo, 14);
        sViewsWithIds.put(R.id.do__2, 15);
        sViewsWithIds.put(R.id.go, 16);
        sViewsWithIds.put(R.id.fo, 17);
        sViewsWithIds.put(R.id.MH, 18);
    }

    public FragmentPictureInPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total slot count, covering indexes 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPictureInPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed LiveData fields, matching local field ids 0 to 8 in
        // onFieldChange.
        super(bindingComponent, root, 9
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (com.naver.vapp.ui.playback.widget.VLiveMultiViewLayout) bindings[9]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[18]
            , (com.naver.zentemex.ui.ZenteMexView) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.naver.zentemex.video.VideoView) bindings[8]
            );
        // The layout tags that let mapBindings find these views are cleared once the views are
        // stored.
        this.advertisingOverlay.setTag(null);
        this.advertisingThumbnail.setTag(null);
        this.continueOverlay.setTag(null);
        this.errorMessage.setTag(null);
        this.errorOverlay.setTag(null);
        this.playerView.setTag(null);
        this.progress.setTag(null);
        this.thumbnail.setTag(null);
        // Tagging the root ties it to this binding, so a later lookup on the root view returns
        // this instance.
        setRootTag(root);
        // Schedules the first full bind, which fills every view from the current view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit is set, yet every view update below still runs. Each
                // view's mask includes 0x400; for example, 0x601 is errorOverlayVisible 0x1, plus
                // the view model 0x200, plus 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A binding is pending only while some dirty bit remains. There are no included layouts to
        // check, since sIncludes is null.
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
        // Only variable id BR.overlayViewModel is accepted, the same id passed to notifyPropertyChanged below. Any
        // other id returns false and changes nothing.
        if (com.naver.vapp.BR.overlayViewModel == variableId) {
            setOverlayViewModel((com.naver.vapp.ui.playback.component.PIPOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverlayViewModel(@Nullable com.naver.vapp.ui.playback.component.PIPOverlayViewModel ViewModel) {
        // The field is stored before the flag is set, so a rebind triggered by the flag reads the
        // new instance.
        this.mOverlayViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every view mask, so all nine LiveData values are fetched again from the
            // new view model and re-registered.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.overlayViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings. It
        // must stay in step with the flag mapping at the end of the class.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorOverlayVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeAdvertisingOverlayVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVideoThumbnail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeContinueOverlayVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeProgressMax((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeNextVideoThumbnail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeRootVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorOverlayVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelErrorOverlayVisible, int fieldId) {
        // Only fieldId 0, meaning the LiveData value changed, sets a flag and returns true; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvertisingOverlayVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAdvertisingOverlayVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoThumbnail(androidx.lifecycle.LiveData<java.lang.String> ViewModelVideoThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContinueOverlayVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContinueOverlayVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressMax(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextVideoThumbnail(androidx.lifecycle.LiveData<java.lang.String> ViewModelNextVideoThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRootVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRootVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before any work starts. A LiveData
        // change that arrives while the views are being updated therefore sets a fresh bit and
        // causes another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ViewModelProgressGetValue = null;
        int viewModelErrorOverlayVisibleBooleanViewVISIBLEViewGONE = 0;
        int viewModelContinueOverlayVisibleBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelAdvertisingOverlayVisibleSafeUnbox = false;
        java.lang.String viewModelNextVideoThumbnailGetValue = null;
        // The view model is read once into a local, so every value in this pass comes from the
        // same instance even if setOverlayViewModel runs meanwhile.
        com.naver.vapp.ui.playback.component.PIPOverlayViewModel overlayViewModel = this.mOverlayViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelErrorOverlayVisible = null;
        java.lang.Boolean viewModelErrorOverlayVisibleGetValue = null;
        java.lang.String viewModelVideoThumbnailGetValue = null;
        int viewModelRootVisibleBooleanViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressMaxGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelVideoThumbnail = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgressMax = null;
        java.lang.Boolean viewModelRootVisibleGetValue = null;
        boolean viewModelRootVisibleSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgress = null;
        boolean viewModelContinueOverlayVisibleSafeUnbox = false;
        java.lang.String viewModelVideoThumbnailGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAdvertisingOverlayVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelNextVideoThumbnail = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRootVisible = null;
        java.lang.Boolean viewModelContinueOverlayVisibleGetValue = null;
        boolean viewModelErrorOverlayVisibleSafeUnbox = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressValue = 0;
        java.lang.Integer ViewModelProgressMaxGetValue = null;
        int viewModelAdvertisingOverlayVisibleBooleanViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNextVideoThumbnailGetValue1 = null;
        java.lang.Boolean viewModelAdvertisingOverlayVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContinueOverlayVisible = null;

        // 0x7ff covers flags 0 to 10, which are all the inputs this binding watches. Flags 11 and
        // above are only ever set during this method.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    // With a null view model every LiveData stays null. Visibilities then fall to
                    // GONE, progress and max fall to 0, and the text and image URLs fall to null.
                    if (overlayViewModel != null) {
                        // read overlayViewModel.errorOverlayVisible
                        ViewModelErrorOverlayVisible = overlayViewModel.getErrorVisibleLive();
                    }
                    // Registration is redone whenever this value is re-read, so a new view model's
                    // LiveData replaces the old one under local field 0. Passing a null LiveData
                    // removes the observer.
                    updateLiveDataRegistration(0, ViewModelErrorOverlayVisible);


                    // safeUnbox turns a null Boolean into false, so an unset value hides the
                    // overlay instead of throwing on unboxing.
                    if (ViewModelErrorOverlayVisible != null) {
                        // read overlayViewModel.errorOverlayVisible.getValue()
                        viewModelErrorOverlayVisibleGetValue = ViewModelErrorOverlayVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(overlayViewModel.errorOverlayVisible.getValue())
                    viewModelErrorOverlayVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorOverlayVisibleGetValue);
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelErrorOverlayVisibleSafeUnbox) {
                            // Flags 17 and 18 record which side of the visibility choice was
                            // taken. They are set only on the local copy and never written back to
                            // mDirtyFlags, so they cannot trigger a later pass.
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(overlayViewModel.errorOverlayVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelErrorOverlayVisibleBooleanViewVISIBLEViewGONE = ((viewModelErrorOverlayVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.progress
                        ViewModelProgress = overlayViewModel.getProgressLive();
                    }
                    updateLiveDataRegistration(1, ViewModelProgress);


                    // An unset progress value is unboxed to 0 rather than throwing.
                    if (ViewModelProgress != null) {
                        // read overlayViewModel.progress.getValue()
                        ViewModelProgressGetValue = ViewModelProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(overlayViewModel.progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelProgressGetValue);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.advertisingOverlayVisible
                        ViewModelAdvertisingOverlayVisible = overlayViewModel.getLoadingVisibleLive();
                    }
                    updateLiveDataRegistration(2, ViewModelAdvertisingOverlayVisible);


                    if (ViewModelAdvertisingOverlayVisible != null) {
                        // read overlayViewModel.advertisingOverlayVisible.getValue()
                        viewModelAdvertisingOverlayVisibleGetValue = ViewModelAdvertisingOverlayVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(overlayViewModel.advertisingOverlayVisible.getValue())
                    viewModelAdvertisingOverlayVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdvertisingOverlayVisibleGetValue);
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelAdvertisingOverlayVisibleSafeUnbox) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(overlayViewModel.advertisingOverlayVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelAdvertisingOverlayVisibleBooleanViewVISIBLEViewGONE = ((viewModelAdvertisingOverlayVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.videoThumbnail
                        ViewModelVideoThumbnail = overlayViewModel.getThumbUrlLive();
                    }
                    updateLiveDataRegistration(3, ViewModelVideoThumbnail);


                    if (ViewModelVideoThumbnail != null) {
                        // read overlayViewModel.videoThumbnail.getValue()
                        viewModelVideoThumbnailGetValue1 = ViewModelVideoThumbnail.getValue();
                    }
                    // videoThumbnail feeds advertisingThumbnail, while nextVideoThumbnail feeds
                    // thumbnail; both use the HALF image type name.
                    viewModelVideoThumbnailGetValue = viewModelVideoThumbnailGetValue1;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.continueOverlayVisible
                        ViewModelContinueOverlayVisible = overlayViewModel.getCountdownVisibleLive();
                    }
                    updateLiveDataRegistration(4, ViewModelContinueOverlayVisible);


                    if (ViewModelContinueOverlayVisible != null) {
                        // read overlayViewModel.continueOverlayVisible.getValue()
                        viewModelContinueOverlayVisibleGetValue = ViewModelContinueOverlayVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(overlayViewModel.continueOverlayVisible.getValue())
                    viewModelContinueOverlayVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContinueOverlayVisibleGetValue);
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelContinueOverlayVisibleSafeUnbox) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(overlayViewModel.continueOverlayVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelContinueOverlayVisibleBooleanViewVISIBLEViewGONE = ((viewModelContinueOverlayVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.progressMax
                        ViewModelProgressMax = overlayViewModel.getCountdownSecondsLive();
                    }
                    updateLiveDataRegistration(5, ViewModelProgressMax);


                    if (ViewModelProgressMax != null) {
                        // read overlayViewModel.progressMax.getValue()
                        ViewModelProgressMaxGetValue = ViewModelProgressMax.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(overlayViewModel.progressMax.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressMaxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelProgressMaxGetValue);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.nextVideoThumbnail
                        ViewModelNextVideoThumbnail = overlayViewModel.getCountdownTextLive();
                    }
                    updateLiveDataRegistration(6, ViewModelNextVideoThumbnail);


                    if (ViewModelNextVideoThumbnail != null) {
                        // read overlayViewModel.nextVideoThumbnail.getValue()
                        viewModelNextVideoThumbnailGetValue1 = ViewModelNextVideoThumbnail.getValue();
                    }
                    viewModelNextVideoThumbnailGetValue = viewModelNextVideoThumbnailGetValue1;
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.errorMessage
                        ViewModelErrorMessage = overlayViewModel.getErrorTextLive();
                    }
                    updateLiveDataRegistration(7, ViewModelErrorMessage);


                    if (ViewModelErrorMessage != null) {
                        // read overlayViewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = ViewModelErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (overlayViewModel != null) {
                        // read overlayViewModel.rootVisible
                        ViewModelRootVisible = overlayViewModel.getEnteringPip();
                    }
                    updateLiveDataRegistration(8, ViewModelRootVisible);


                    if (ViewModelRootVisible != null) {
                        // read overlayViewModel.rootVisible.getValue()
                        viewModelRootVisibleGetValue = ViewModelRootVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(overlayViewModel.rootVisible.getValue())
                    viewModelRootVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRootVisibleGetValue);
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelRootVisibleSafeUnbox) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(overlayViewModel.rootVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelRootVisibleBooleanViewVISIBLEViewGONE = ((viewModelRootVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x604L) != 0) {

            this.advertisingOverlay.setVisibility(viewModelAdvertisingOverlayVisibleBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlType(this.advertisingThumbnail, viewModelVideoThumbnailGetValue, com.naver.vapp.base.util.ImageUtil.ImageType.HALF.name());
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.continueOverlay.setVisibility(viewModelContinueOverlayVisibleBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.errorOverlay.setVisibility(viewModelErrorOverlayVisibleBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The whole player view's visibility follows rootVisible, not a separate flag.
            this.playerView.setVisibility(viewModelRootVisibleBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // ProgressBar clamps progress to its current max, so the max is applied before the
            // progress in the same pass. For example, with an old max of 0, a new max of 100 and a
            // progress of 50, setting the progress first would clamp it to 0 and leave the bar
            // empty.
            this.progress.setMax(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressMaxGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.progress.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlType(this.thumbnail, viewModelNextVideoThumbnailGetValue, com.naver.vapp.base.util.ImageUtil.ImageType.HALF.name());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overlayViewModel.errorOverlayVisible
        flag 1 (0x2L): overlayViewModel.progress
        flag 2 (0x4L): overlayViewModel.advertisingOverlayVisible
        flag 3 (0x8L): overlayViewModel.videoThumbnail
        flag 4 (0x10L): overlayViewModel.continueOverlayVisible
        flag 5 (0x20L): overlayViewModel.progressMax
        flag 6 (0x40L): overlayViewModel.nextVideoThumbnail
        flag 7 (0x80L): overlayViewModel.errorMessage
        flag 8 (0x100L): overlayViewModel.rootVisible
        flag 9 (0x200L): overlayViewModel
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): overlayViewModel.continueOverlayVisible.getValue() is false
        flag 12 (0x1000L): overlayViewModel.continueOverlayVisible.getValue() is true
        flag 13 (0x2000L): overlayViewModel.rootVisible.getValue() is false
        flag 14 (0x4000L): overlayViewModel.rootVisible.getValue() is true
        flag 15 (0x8000L): overlayViewModel.advertisingOverlayVisible.getValue() is false
        flag 16 (0x10000L): overlayViewModel.advertisingOverlayVisible.getValue() is true
        flag 17 (0x20000L): overlayViewModel.errorOverlayVisible.getValue() is false
        flag 18 (0x40000L): overlayViewModel.errorOverlayVisible.getValue() is true
    flag mapping end*/
}
