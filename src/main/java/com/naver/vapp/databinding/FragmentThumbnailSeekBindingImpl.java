package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentThumbnailSeekBindingImpl extends FragmentThumbnailSeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentThumbnailSeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots and no id map: all views are found by tag (0 container, 1 seekView, 2 timeText).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentThumbnailSeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the hasSprite ObservableBoolean, registered at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (tv.vlive.ui.playback.thumbnailseek.ThumbnailSeekView) bindings[1]
            );
        this.timeText.setTag(null);
        this.container.setTag(null);
        this.seekView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the first-bind bit. It also triggers the one-time text shadow.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.playback.thumbnailseek.ThumbnailSeekViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tv.vlive.ui.playback.thumbnailseek.ThumbnailSeekViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is ever registered, so every other index is ignored.
                return onObservableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onObservableChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // Only field id 0 marks hasSprite dirty. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        int viewModelHasSpriteViewVISIBLEViewGONE = 0;
        int viewModelHasSpriteViewGONEViewVISIBLE = 0;
        boolean viewModelHasSprite = false;
        tv.vlive.ui.playback.thumbnailseek.ThumbnailSeekViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHasSprite1 = null;

        // Mask 0x7 covers hasSprite, viewModel and first bind. Any of them recomputes both
        // visibilities.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hasSprite
                    viewModelHasSprite1 = viewModel.getHasSprite();
                }
                // Re-points the listener to the current ObservableBoolean. A replaced view model's
                // old observable stops triggering rebinds.
                updateRegistration(0, viewModelHasSprite1);


                // If the view model or its observable is null, hasSprite stays false: timeText is
                // VISIBLE and seekView is GONE.
                if (viewModelHasSprite1 != null) {
                    // read viewModel.hasSprite.get()
                    viewModelHasSprite = viewModelHasSprite1.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHasSprite) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.hasSprite ? View.VISIBLE : View.GONE
                viewModelHasSpriteViewVISIBLEViewGONE = ((viewModelHasSprite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasSprite ? View.GONE : View.VISIBLE
                viewModelHasSpriteViewGONEViewVISIBLE = ((viewModelHasSprite) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two views always get opposite visibility.
            this.timeText.setVisibility(viewModelHasSpriteViewGONEViewVISIBLE);
            this.seekView.setVisibility(viewModelHasSpriteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Applied only on first bind or after invalidateAll, not when the view model changes.
            tv.vlive.ui.playback.viewmodel.CountBarViewModel.applyTextShadow(this.timeText, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasSprite
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
