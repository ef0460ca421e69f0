package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.vlive.ui.binding.BindingAdapters;

/**
 * Binds a TagList and a TagLayout.Style to the single TagLayout of the layout; each property has
 * its own dirty bit, so changing one doesn't re-run the other's adapter.
 */
public class ViewHomeTabTagBindingImpl extends ViewHomeTabTagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewHomeTabTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root tree is scanned for 1 bound view; with no includes and no id-only views, both
        // lookup tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewHomeTabTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tv.vlive.ui.widget.TagLayout) bindings[0]
            );
        // Clearing the tag drops the layout marker set at inflation, so the view can't be bound a
        // second time later.
        this.tagLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the "bind everything" flag; both masks in executeBindings include it,
                // so a full invalidate re-applies style and tags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids BR.style and BR.tagList must match the ones passed to notifyPropertyChanged below; an unknown id
        // returns false so the caller can try elsewhere.
        if (com.naver.vapp.BR.style == variableId) {
            setTagStyle((tv.vlive.ui.widget.TagLayout.Style) variable);
        }
        else if (com.naver.vapp.BR.tagList == variableId) {
            setTagList((tv.vlive.model.TagList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagStyle(@Nullable tv.vlive.ui.widget.TagLayout.Style Style) {
        this.tagStyle = Style;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost to a concurrent
            // executeBindings that is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.style);
        super.requestRebind();
    }
    @Override
    public void setTagList(@Nullable tv.vlive.model.TagList TagList) {
        this.mTagList = TagList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.tagList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setter racing with
            // this bind is kept for the next pass, not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.widget.TagLayout.Style style = tagStyle;
        tv.vlive.model.TagList tagList = mTagList;

        // 0x5 is style (0x1) or full invalidate (0x4); a tag-list-only change skips the style
        // adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setTagStyle(this.tagLayout, style);
        }
        // 0x6 is tagList (0x2) or full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setTags(this.tagLayout, tagList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): tagList
        flag 2 (0x4L): null
    flag mapping end*/
}
