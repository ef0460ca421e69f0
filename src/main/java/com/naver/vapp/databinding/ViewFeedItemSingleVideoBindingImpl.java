package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.model.vfan.post.Video;
import com.naver.vapp.ui.post.common.model.ThumbnailType;

public class ViewFeedItemSingleVideoBindingImpl extends ViewFeedItemSingleVideoBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 2 requests the one-time static bindings.
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Only the play button gets an id-based slot; the thumbnail and root are mapped by their
        // binding tags instead, giving three slots (0 to 2) in total.
        sViewsWithIds.put(R.id.MH, 2);
    }

    public ViewFeedItemSingleVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 must match the highest slot index plus one, or bindings[2] would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewFeedItemSingleVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: nothing in this layout is watched, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (UrlImageView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the binding tags after mapping stops the views from being mapped again if the
        // root is re-bound.
        this.mboundView0.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, so the next executeBindings reapplies the static thumbnail type and
            // nothing else.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 96 is the generated id for the "video" variable; any other id is reported back as not
        // handled.
        if (96 != variableId) {
            return false;
        }
        setVideo((Video) variable);
        return true;
    }

    @Override
    public void setVideo(@Nullable Video video) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so changing the
        // video alone does not refresh any view.
        this.mVideo = video;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a change arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.videoView.setThumbnailType(ThumbnailType.PHOTO_MEDIUM);
        }
    }
}
