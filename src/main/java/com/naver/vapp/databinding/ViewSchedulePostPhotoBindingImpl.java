package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.vfan.post.Photo;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel;

/**
 * Dirty bits: 1 photo, 2 view model, 4 full rebind; executeBindings reads them to decide which
 * views to touch.
 */
public class ViewSchedulePostPhotoBindingImpl extends ViewSchedulePostPhotoBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;

    public ViewSchedulePostPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, thumb at 1, clear at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewSchedulePostPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RoundCornerImageView) bindings[1]);
        // All bits set so nothing counts as clean until invalidateAll narrows it to 4.
        this.mDirtyFlags = -1;
        this.clear.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumb.setTag(null);
        setRootTag(root);
        // Created once; id 1 is passed back as sourceId on click.
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // com.naver.vapp.databinding.ViewSchedulePostPhotoBinding
    public void setPhoto(@Nullable Photo Photo) {
        this.mPhoto = Photo;
        synchronized (this) {
            // Bit 1 marks the photo dirty; bits already set stay set.
            this.mDirtyFlags |= 1;
        }
        // 103 is the photo variable ID, matching the check in setVariable.
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override // com.naver.vapp.databinding.ViewSchedulePostPhotoBinding
    public void setViewModel(@Nullable PostScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is set but executeBindings never tests it, because no view reads the model; it
            // is read only at click time.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces the one-time listener setup and, through the mask 5, a thumbnail
            // rebind.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 103 is the photo and 142 the view model; any other ID returns false.
        if (103 == variableId) {
            setPhoto((Photo) variable);
        } else if (142 != variableId) {
            return false;
        } else {
            setViewModel((PostScheduleViewModel) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are taken and cleared under the lock so a change made during binding sets new
            // bits for the next pass rather than being lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String photoUrl = null;
        Photo photo = this.mPhoto;
        // Mask 5 is bits 1 and 4: the thumbnail rebinds when the photo changed or on a full
        // rebind, e.g. flags 2 alone give 0 and skip it.
        long j = flags & 5;
        if (j != 0 && photo != null) {
            photoUrl = photo.getUrl();
        }
        if ((flags & 4) != 0) {
            this.clear.setOnClickListener(this.mCallback2);
        }
        if (j != 0) {
            // A null photo passes a null URL, so the thumbnail is still rebound rather than left
            // showing the previous image.
            RoundCornerImageView.bindThumbnailUrl(this.thumb, photoUrl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.naver.vapp.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PostScheduleViewModel vm = this.mViewModel;
        Photo photo = this.mPhoto;
        boolean viewModelNotNull = vm != null;
        if (viewModelNotNull) {
            vm.removePhoto(photo);
        }
    }
}
