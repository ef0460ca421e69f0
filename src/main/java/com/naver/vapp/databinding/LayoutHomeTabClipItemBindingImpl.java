package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.utils.ImageUtil;

import tv.vlive.model.ClipItem;
import tv.vlive.ui.binding.Converter;

/**
 * Binds a ClipItem to a thumbnail and a keyword. Bit 0x1 is clipItem and 0x2 is a full rebind.
 */
public class LayoutHomeTabClipItemBindingImpl extends LayoutHomeTabClipItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;;
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at all ones so any check before the constructor's invalidateAll sees pending work.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeTabClipItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutHomeTabClipItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        this.thumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.keywordText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // BR.clipItem is the generated id for clipItem; any other id returns false.
        if (com.naver.vapp.BR.clipItem == variableId) {
            setClipItem((ClipItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClipItem(@Nullable final ClipItem ClipItem) {
        this.clipItem = ClipItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.clipItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed here, so field changes never mark the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String clipItemKeyword = null;
        Drawable clipItemThumbnailErrorViewGetResourcesGetDrawableClipNoImage = null;
        float clipRadius = 0f;
        String clipItemThumbnail = null;
        ClipItem clipItem = this.clipItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the keyword and thumbnail URL null; the image load below still
            // runs with the fallback drawable.
            if (clipItem != null) {
                clipItemKeyword = clipItem.getKeyword();
                clipItemThumbnail = clipItem.getThumbnail();
            }

            // The corner radius and the fallback drawable are read from resources on every rebind
            // of the item.
            clipRadius = thumbnail.getResources().getDimension(R.dimen.clip_radius);
            clipItemThumbnailErrorViewGetResourcesGetDrawableClipNoImage = ViewDataBinding.getDrawableFromResource(thumbnail, R.drawable.clip_no_image);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The image type is passed by its enum name, so renaming LARGE_SQUARE changes the
            // string that is sent.
            Converter.loadImageWithPlaceholderAndRadius(this.thumbnail, clipItemThumbnail, ImageUtil.ImageType.LARGE_SQUARE.name(), clipItemThumbnailErrorViewGetResourcesGetDrawableClipNoImage, clipRadius);
            TextViewBindingAdapter.setText(this.keywordText, clipItemKeyword);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clipItem
        flag 1 (0x2L): null
    flag mapping end*/
}
