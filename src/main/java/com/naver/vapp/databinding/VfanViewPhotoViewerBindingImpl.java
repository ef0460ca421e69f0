package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.ScalableImageView;

public class VfanViewPhotoViewerBindingImpl extends VfanViewPhotoViewerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root RelativeLayout kept privately, since it has no id-based public field.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gifImageView, 1);
        sViewsWithIds.put(R.id.ivGif, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.errorTv, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.tvRemovedImage, 6);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public VfanViewPhotoViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root and 1 to 6 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VfanViewPhotoViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-parameter order follows the base constructor, for example errorTv from slot
        // 4 comes first.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ScalableImageView) bindings[1], (SubsamplingScaleImageView) bindings[3], (ImageView) bindings[2], (ProgressBar) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's binding tag after it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, although executeBindings only clears flags because nothing is
        // bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the dirty flags, which makes hasPendingBindings report false afterward.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
