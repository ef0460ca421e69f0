package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.model.feed.RehearsalModel;

/**
 * Binds one RehearsalModel into counts, thumbnail, time and title; every update happens in
 * executeBindings.
 */
public class ViewChannelhomeCelebNewRehearsalBindingImpl extends ViewChannelhomeCelebNewRehearsalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are bound without an expression, so only slots 0 to 6 are mapped.
        sViewsWithIds = null;
    }

    /**
     * All bits set, so the binding reports pending work before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewChannelhomeCelebNewRehearsalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 equals the number of bound views (slots 0 to 6); adding a view means raising this
        // size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewChannelhomeCelebNewRehearsalBindingImpl(DataBindingComponent bindingComponent, View root,
                                                        Object[] bindings) {
        // Slot order must match the base-class parameter order exactly, or the casts fail or views
        // swap.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.naver.vapp.base.widget.RatioCardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        this.commentCountView.setTag(null);
        this.likeCountView.setTag(null);
        this.playCountView.setTag(null);
        this.thumbnailCard.setTag(null);
        this.thumbnailImage.setTag(null);
        this.createdAtView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The initial full bind shows empty values for a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind and lies within the 0x3 mask checked in executeBindings.
            mDirtyFlags = 2L;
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
        // BR.rehearsalModel is the generated id for "rehearsalModel"; any other id returns false so lookup can
        // continue elsewhere.
        if (107 == variableId) {
            setRehearsalModel((RehearsalModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRehearsalModel(@Nullable RehearsalModel RehearsalModel) {
        this.mRehearsalModel = RehearsalModel;
        synchronized (this) {
            // Bit 1 marks the model as dirty; the field is set first so the next pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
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
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps changes made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long rehearsalModelCreatedAt = 0;
        java.lang.String rehearsalModelThumb = null;
        // A local snapshot keeps a concurrent setter from mixing two models within one pass.
        com.naver.vapp.model.feed.RehearsalModel rehearsalModel = mRehearsalModel;
        long rehearsalModelCommentCount = 0;
        long rehearsalModelPlayCount = 0;
        java.lang.String rehearsalModelTitle = null;
        long rehearsalModelLikeCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the counts and timestamp stay 0 and the title and thumbnail stay
            // null.
            if (rehearsalModel != null) {
                // read rehearsalModel.createdAt
                rehearsalModelCreatedAt = rehearsalModel.getCreatedAt();
                // read rehearsalModel.thumb
                rehearsalModelThumb = rehearsalModel.getThumb();
                // read rehearsalModel.commentCount
                rehearsalModelCommentCount = rehearsalModel.getCommentCount();
                // read rehearsalModel.title
                rehearsalModelTitle = rehearsalModel.getTitle();
                // read rehearsalModel.playCount
                rehearsalModelPlayCount = rehearsalModel.getPlayCount();
                // read rehearsalModel.likeCount
                rehearsalModelLikeCount = rehearsalModel.getLikeCount();
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.commentCountView, rehearsalModelCommentCount);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.likeCountView, rehearsalModelLikeCount);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.playCountView, rehearsalModelPlayCount);
            // "w720" is passed through to the image loader with the thumbnail URL.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlType(this.thumbnailImage, rehearsalModelThumb, "w720");
            com.naver.vapp.base.bindingadapter.Converter.bindTextPostTime(this.createdAtView, rehearsalModelCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, rehearsalModelTitle);
        }
    }
}
