package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekView;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel;

/**
 * Dirty bits: 1 means hasThumbnail changed, 2 means viewModel was replaced, 4 means a full rebind.
 * 8, 16, 32 and 64 are only set on the local copy inside executeBindings.
 */
public class ThumbnailSeekLayoutBindingImpl extends ThumbnailSeekLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    private long dirtyFlags;

    public ThumbnailSeekLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View[] viewArr) {
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 2, includedLayouts, sparseIntArray));
    }

    /**
     * Only fieldId 0, the whole-value change, marks bit 1 dirty; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeViewModelHasThumbnail(ObservableBoolean viewModelHasThumbnail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        long branchFlags;
        long resultFlag;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThumbnailSeekViewModel thumbnailSeekViewModel = this.viewModel;
        int noThumbVisibility = 0;
        int seekViewVisibility = 0;
        // 7 is bits 1, 2 and 4; any of them means the observable or its value may have changed.
        if ((flags & 7) != 0) {
            ObservableBoolean hasThumbnail = thumbnailSeekViewModel != null ? thumbnailSeekViewModel.getSpriteAvailable() : null;
            // Re-registers slot 0 on the current model's observable, dropping the listener on the
            // one from a previous model.
            updateRegistration(0, hasThumbnail);
            // A null model or a null observable counts as no thumbnail, which shows the duration
            // text and hides the seek view.
            boolean hasThumbnailValue = hasThumbnail != null ? hasThumbnail.get() : false;
            if ((flags & 7) != 0) {
                if (hasThumbnailValue) {
                    branchFlags = flags | 16;
                    resultFlag = 64;
                } else {
                    branchFlags = flags | 8;
                    resultFlag = 32;
                }
                flags = branchFlags | resultFlag;
            }
            // Only one of the two views is visible: 8 is View.GONE and 0 is View.VISIBLE.
            noThumbVisibility = hasThumbnailValue ? 8 : 0;
            seekViewVisibility = hasThumbnailValue ? 0 : 8;
        }
        if ((flags & 7) != 0) {
            this.noThumbDurationTextView.setVisibility(noThumbVisibility);
            this.thumbnailSeekView.setVisibility(seekViewVisibility);
        }
        // Text shadow depends on no variable, so it is applied only on a full rebind, bit 4.
        if ((4 & flags) != 0) {
            Converter.bindTextShadow(this.noThumbDurationTextView, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelHasThumbnail((ObservableBoolean) object, fieldId);
    }

    @Override // com.naver.vapp.databinding.ThumbnailSeekLayoutBinding
    public void setViewModel(@Nullable ThumbnailSeekViewModel thumbnailSeekViewModel) {
        this.viewModel = thumbnailSeekViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 142 is the viewModel variable id, the same one setVariable accepts.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false so callers know the variable is not part of this layout.
        if (142 == variableId) {
            setViewModel((ThumbnailSeekViewModel) variable);
            return true;
        }
        return false;
    }

    private ThumbnailSeekLayoutBindingImpl(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] bindings) {
        // mapBindings places the seek view in slot 0 and the duration text in slot 1.
        super(dataBindingComponent, viewArr[0], 1, (TextView) bindings[1], (ThumbnailSeekView) bindings[0]);
        // -1 marks every bit dirty until invalidateAll replaces it with 4 a few lines below.
        this.dirtyFlags = -1L;
        this.noThumbDurationTextView.setTag(null);
        this.thumbnailSeekView.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }
}
