package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.naver.vapp.ui.playback.component.PlaybackVideoViewModel;
import com.naver.vapp.ui.playback.widget.DimLayout;

public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slot 0 is the video container, slot 1 the overlay frame,
        // and the ids below take slots 2 to 11.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.SH, 2);
        sViewsWithIds.put(com.naver.vapp.R.id.LH, 3);
        sViewsWithIds.put(com.naver.vapp.R.id.b50, 4);
        sViewsWithIds.put(com.naver.vapp.R.id.aC, 5);
        sViewsWithIds.put(com.naver.vapp.R.id.k2, 6);
        sViewsWithIds.put(com.naver.vapp.R.id.i2, 7);
        sViewsWithIds.put(com.naver.vapp.R.id.TH, 8);
        sViewsWithIds.put(com.naver.vapp.R.id.LS, 9);
        sViewsWithIds.put(com.naver.vapp.R.id.BP, 10);
        sViewsWithIds.put(com.naver.vapp.R.id.VH, 11);
    }
    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: the dim type, dim visibility and dim duration LiveData,
        // as fields 0, 1 and 2.
        super(bindingComponent, root, 3
                , (com.naver.zentemex.ui.component.advertise.AdBreakLayout) bindings[7]
                , (com.naver.zentemex.ui.component.advertise.AdLayout) bindings[6]
                , (com.naver.vapp.ui.playback.widget.VLiveMultiViewLayout) bindings[5]
                , (com.naver.vapp.ui.playback.widget.DimLayout) bindings[1]
                , (com.naver.zentemex.ui.ZenteMexView) bindings[3]
                , (android.view.View) bindings[2]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.FrameLayout) bindings[0]
                , (com.naver.zentemex.video.VideoView) bindings[4]
        );
        this.overlayFrame.setTag(null);
        // Linking the proxies lets a stub's binding attach to this one once the stub is inflated.
        this.playbackCastStub.setContainingBinding(this);
        this.playbackDebugStub.setContainingBinding(this);
        this.videoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. It lies inside every mask tested in
                // executeBindings, so all branches run.
                mDirtyFlags = 0x10L;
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
        // 142 is the viewModel variable id. Any other id returns false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.playback.component.PlaybackVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveDimType((androidx.lifecycle.LiveData<com.naver.vapp.ui.playback.widget.DimLayout.DimType>) object, fieldId);
            case 1 :
                return onChangeViewModelLiveDimComponent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLiveDimComponentDuration((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveDimType(LiveData<DimLayout.DimType> ViewModelLiveDimType, int fieldId) {
        // Field id 0 means the whole LiveData value changed. Only then is the dim-type bit set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDimComponent(LiveData<Boolean> ViewModelLiveDimComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDimComponentDuration(LiveData<Long> ViewModelLiveDimComponentDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PlaybackVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model, which re-reads and re-registers all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.playback.component.PlaybackVideoViewModel viewModel = mViewModel;
        com.naver.vapp.ui.playback.widget.DimLayout.DimType viewModelLiveDimTypeGetValue = null;
        boolean viewModelLiveDimComponentGetValue = false;
        long viewModelLiveDimComponentDurationGetValue = 0L;
        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x1 | 0x8 | 0x10: a dim-type change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                    androidx.lifecycle.LiveData<com.naver.vapp.ui.playback.widget.DimLayout.DimType> viewModelLiveDimType = null;

                    if (viewModel != null) {
                        viewModelLiveDimType = viewModel.getDimType2();
                    }
                    // registering null drops the previous observer when the view model is gone
                    updateLiveDataRegistration(0, viewModelLiveDimType);

                    if (viewModelLiveDimType != null) {
                        viewModelLiveDimTypeGetValue = viewModelLiveDimType.getValue();
                    }
            }
            // 0x1e = 0x2 | 0x4 | 0x8 | 0x10. Visibility and duration are read together because one
            // adapter call takes both.
            if ((dirtyFlags & 0x1eL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLiveDimComponent = null;
                    androidx.lifecycle.LiveData<java.lang.Long> viewModelLiveDimComponentDuration = null;
                    java.lang.Boolean dimComponentValue = null;
                    java.lang.Long dimComponentDurationValue = null;

                    if (viewModel != null) {
                        viewModelLiveDimComponent = viewModel.getDimVisible();
                        viewModelLiveDimComponentDuration = viewModel.getDimAnimDuration();
                    }
                    updateLiveDataRegistration(1, viewModelLiveDimComponent);
                    updateLiveDataRegistration(2, viewModelLiveDimComponentDuration);

                    if (viewModelLiveDimComponent != null) {
                        dimComponentValue = viewModelLiveDimComponent.getValue();
                    }
                    if (viewModelLiveDimComponentDuration != null) {
                        dimComponentDurationValue = viewModelLiveDimComponentDuration.getValue();
                    }
                    // safeUnbox maps null to false and 0L. A missing view model or value therefore
                    // gives hidden with zero duration.
                    viewModelLiveDimComponentGetValue = safeUnbox(dimComponentValue);
                    viewModelLiveDimComponentDurationGetValue = safeUnbox(dimComponentDurationValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when the view model or its value is absent.
            this.overlayFrame.setDim(viewModelLiveDimTypeGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibilityWithDuration(this.overlayFrame, viewModelLiveDimComponentGetValue, viewModelLiveDimComponentDurationGetValue);
        }
        // A stub binding exists only after inflation, so an uninflated stub is skipped.
        if (playbackCastStub.getBinding() != null) {
            executeBindingsOn(playbackCastStub.getBinding());
        }
        if (playbackDebugStub.getBinding() != null) {
            executeBindingsOn(playbackDebugStub.getBinding());
        }
    }
    // dirty flag: 0x1 dim type, 0x2 dim visibility, 0x4 dim duration, 0x8 view model, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
