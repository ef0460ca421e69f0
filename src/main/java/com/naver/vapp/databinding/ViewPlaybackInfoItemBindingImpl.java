package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel;
import com.naver.vapp.ui.playback.widget.BadgeViewModel;
import com.naver.vapp.ui.playback.widget.CountBarViewModel;
import com.naver.vapp.ui.playback.widget.PlaybackInfoView;

/**
 * Each variable has one dirty bit: 0x1 for the playback view model, 0x2 for the count bar and 0x4
 * for the badge. Bit 0x8 means everything needs rebinding.
 */
public class ViewPlaybackInfoItemBindingImpl extends ViewPlaybackInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public ViewPlaybackInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells mapBindings how many views to collect into the array. bindings[0] is the
        // root PlaybackInfoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewPlaybackInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PlaybackInfoView) bindings[0]
        );
        // The tag is cleared so the view no longer carries the layout marker that binding uses to
        // find it.
        this.layoutPlaybackInfo.setTag(null);
        // root tag
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These numbers are the variable ids that the setters below report in
        // notifyPropertyChanged. An unknown id returns false and changes nothing.
        if (com.naver.vapp.BR.playbackInfoViewModel == variableId) {
            setPlaybackInfoViewModel((PlaybackInfoViewModel) variable);
        } else if (com.naver.vapp.BR.countBarViewModel == variableId) {
            setCountBarViewModel((CountBarViewModel) variable);
        } else if (com.naver.vapp.BR.badgeViewModel == variableId) {
            setBadgeViewModel((BadgeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlaybackInfoViewModel(@Nullable PlaybackInfoViewModel PlaybackInfoViewModel) {
        this.mPlaybackInfoViewModel = PlaybackInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.playbackInfoViewModel);
        super.requestRebind();
    }

    @Override
    public void setCountBarViewModel(@Nullable CountBarViewModel CountBarViewModel) {
        this.mCountBarViewModel = CountBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.countBarViewModel);
        super.requestRebind();
    }

    @Override
    public void setBadgeViewModel(@Nullable BadgeViewModel BadgeViewModel) {
        this.mBadgeViewModel = BadgeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.badgeViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaybackInfoViewModel playbackInfoViewModel = mPlaybackInfoViewModel;
        CountBarViewModel countBarViewModel = mCountBarViewModel;
        BadgeViewModel badgeViewModel = mBadgeViewModel;

        // The masks add the 0x8 bit to each variable's own bit. For example, 0xc = 0x4 | 0x8
        // rebinds the badge when either the badge changed or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutPlaybackInfo.setBadgeViewModel(badgeViewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutPlaybackInfo.setCountBarViewModel(countBarViewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.layoutPlaybackInfo.setViewModel(playbackInfoViewModel);
        }
    }
}
