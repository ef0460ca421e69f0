package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binding for the channel "my" tab header. postSelected switches the text colours and the two
 * indicator views, and newSelected picks the filter label.
 */
public class ItemChannelMyTabBindingImpl extends ItemChannelMyTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vh, 6);
        sViewsWithIds.put(R.id.fm, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemChannelMyTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count of 8 covers slots 0 to 5, which carry expressions, and the id-mapped
        // slots 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChannelMyTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.commentText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.postText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full rebind bit. It is included in both masks 0x5 and 0x6.
                mDirtyFlags = 0x4L;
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
        if (com.naver.vapp.BR.newSelected == variableId) {
            setNewSelected((java.lang.Boolean) variable);
        }
        else if (com.naver.vapp.BR.postSelected == variableId) {
            setPostSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewSelected(@Nullable Boolean IsNewSelected) {
        this.mNewSelected = IsNewSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.newSelected);
        super.requestRebind();
    }
    @Override
    public void setPostSelected(@Nullable Boolean IsPostSelected) {
        this.mPostSelected = IsPostSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.postSelected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean pPostSelected = mPostSelected;
        int postTextColor = 0;
        int postSelectedVisibility = 0;
        boolean pPostSelectedBoolean0 = false;
        boolean pNewSelectedBoolean0 = false;
        int commentTextColor = 0;
        int postUnselectedVisibility = 0;
        java.lang.Boolean pNewSelected = mNewSelected;

        // Mask 0x5 is bit 0 (post selected) or bit 2. A null Boolean unboxes to false, which shows
        // the comment side as selected.
        if ((dirtyFlags & 0x5L) != 0) {
                pPostSelectedBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(pPostSelected);
            if((dirtyFlags & 0x5L) != 0) {
                if(pPostSelectedBoolean0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

                // The colours are swapped between the two texts. Whichever side is selected gets
                // Vj, and the other gets V9.
                postTextColor = ((pPostSelectedBoolean0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.postText, R.color.Vj)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.postText, R.color.V9)));
                // The two indicator views always have opposite visibility, so exactly one of them
                // is shown.
                postSelectedVisibility = ((pPostSelectedBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                postUnselectedVisibility = ((pPostSelectedBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                commentTextColor = ((pPostSelectedBoolean0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.commentText, R.color.V9)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.commentText, R.color.Vj)));
        }
        java.lang.String filterText = null;
        if ((dirtyFlags & 0x6L) != 0) {
                pNewSelectedBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(pNewSelected);
            if((dirtyFlags & 0x6L) != 0) {
                if(pNewSelectedBoolean0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // A null newSelected counts as false and shows string bJ.
                filterText = ((pNewSelectedBoolean0) ? (this.mboundView5.getResources().getString(R.string.lB)) : (this.mboundView5.getResources().getString(R.string.bJ)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.commentText.setTextColor(commentTextColor);
            this.mboundView2.setVisibility(postSelectedVisibility);
            this.mboundView4.setVisibility(postUnselectedVisibility);
            this.postText.setTextColor(postTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, filterText);
        }
    }
    // bit 0: post selected, bit 1: new selected, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
