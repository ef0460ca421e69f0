package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the playback video layout; one local field slot per observable: slot 0 is videoVisibility,
 * slot 1 is the included gradation binding.
 */
public class FragmentPlaybackVideoBindingImpl extends FragmentPlaybackVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten view slots in all; slot 3 is filled by the included gradation layout rather than a
        // plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_playback_gradation"},
            new int[] {3},
            new int[] {com.naver.vapp.R.layout.view_playback_gradation});
        // Slots 4 to 9 are views found by id only; slots 0 to 2 are tagged views that mapBindings
        // locates by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.playback_view_holder, 4);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_background, 5);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_black_background, 6);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_view, 7);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_cast_stub, 8);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_debug_stub, 9);
    }

    public FragmentPlaybackVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, matching the two cases in onFieldChange; the stub slots 8 and 9
        // are wrapped in proxies so their bindings can be created lazily on inflate.
        super(bindingComponent, root, 2
            , (com.naver.vapp.databinding.ViewPlaybackGradationBinding) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (tv.vlive.ui.playback.widget.PlaybackView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (com.naver.media.nplayer.ui.SubtitleView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Lets each stub's inflated binding attach to this one, so executeBindings can reach it
        // through getBinding.
        this.landscapeControlsStub.setContainingBinding(this);
        this.portraitControlsStub.setContainingBinding(this);
        // Tags are cleared after mapping so the views are not found again as binding tags.
        this.overlayView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-dirty bit; it falls inside the 0x5 mask, so a full rebind also
                // pushes videoVisibility.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        gradationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (gradationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.videoVisibility is the binding id of the videoVisibility variable
        if (com.naver.vapp.BR.videoVisibility == variableId) {
            setVideoVisibility((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoVisibility(@Nullable androidx.databinding.ObservableBoolean videoVisibility) {
        // Registers in slot 0 before storing, so later changes to the observable set dirty bit 0x1
        // through onShowControlsChanged.
        updateRegistration(0, videoVisibility);
        this.mVideoVisibility = videoVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable accepts.
        notifyPropertyChanged(com.naver.vapp.BR.videoVisibility);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowControlsChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onGradationChanged((com.naver.vapp.databinding.ViewPlaybackGradationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onShowControlsChanged(androidx.databinding.ObservableBoolean ShowControls, int fieldId) {
        // Field id 0 means the whole observable value changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is set but no mask in executeBindings tests it alone.
     */
    private boolean onGradationChanged(com.naver.vapp.databinding.ViewPlaybackGradationBinding Gradation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its LiveData bindings follow the same
        // lifecycle.
        gradationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes made during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean videoVisibility = mVideoVisibility;
        boolean videoVisibilityGet = false;

        // 0x5 covers a variable change (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // read videoVisibility.get()
            videoVisibilityGet = (videoVisibility != null) ? videoVisibility.get() : false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the observable itself on, not its value, so the child registers it on its
            // own.
            this.gradationLayout.setVariable(com.naver.vapp.BR.videoVisibility, videoVisibility);
            tv.vlive.ui.binding.Converter.bindViewVisibility(this.overlayView, videoVisibilityGet);
            tv.vlive.ui.binding.Converter.bindViewVisibility(this.subtitleView, videoVisibilityGet);
        }
        // Runs child bindings after the parent's, so the child sees the value just passed in.
        executeBindingsOn(gradationLayout);
        // A stub is bound only once it has been inflated; before that getBinding returns null.
        if (this.landscapeControlsStub.getBinding() != null) {
            executeBindingsOn(this.landscapeControlsStub.getBinding());
        }
        if (this.portraitControlsStub.getBinding() != null) {
            executeBindingsOn(this.portraitControlsStub.getBinding());
        }
    }
    /**
     * Starts all ones so any check before the constructor's invalidateAll still finds work
     * pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
