package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Each variable has its own dirty bit, 0x1 up to 0x20, and 0x40 means rebind everything; each view
 * is updated only when its own bit or 0x40 is set.
 */
public class ItemChannelAboutTitleBindingImpl extends ItemChannelAboutTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.BS, 5);
        sViewsWithIds.put(R.id.Ir, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits are set at first, so the opening pass updates every view.
     */
    private long mDirtyFlags = -1L;

    public ItemChannelAboutTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 are tagged views in the layout, and 5 and 6 are the two barriers
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChannelAboutTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.infoView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTextView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every mask below, such as 0x41 or 0x60, so the whole row
                // rebinds.
                mDirtyFlags = 0x40L;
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
        // The numbers are generated variable ids; each setter later sends the same id to
        // notifyPropertyChanged.
        if (com.naver.vapp.BR.icon == variableId) {
            setIcon((Integer) variable);
        }
        else if (com.naver.vapp.BR.paddingBottom == variableId) {
            setPaddingBottom((Integer) variable);
        }
        else if (com.naver.vapp.BR.paddingTop == variableId) {
            setPaddingTop((Integer) variable);
        }
        else if (com.naver.vapp.BR.subText == variableId) {
            setSubText((String) variable);
        }
        else if (132 == variableId) {
            setTitle((String) variable);
        }
        else if (com.naver.vapp.BR.infoVisibility == variableId) {
            setInfoVisibility((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.icon);
        super.requestRebind();
    }
    @Override
    public void setPaddingBottom(@Nullable Integer PaddingBottom) {
        this.mPaddingBottom = PaddingBottom;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.paddingBottom);
        super.requestRebind();
    }
    @Override
    public void setPaddingTop(@Nullable Integer PaddingTop) {
        this.mPaddingTop = PaddingTop;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.paddingTop);
        super.requestRebind();
    }
    @Override
    public void setSubText(@Nullable String SubText) {
        this.mSubText = SubText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.subText);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setInfoVisibility(@Nullable Boolean InfoVisibility) {
        this.mInfoVisibility = InfoVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.infoVisibility);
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
        // field variables
        java.lang.Integer iconValue = mIcon;
        java.lang.Integer paddingBottomValue = mPaddingBottom;
        java.lang.Integer paddingTopValue = mPaddingTop;
        java.lang.String subTextValue = mSubText;
        java.lang.String titleValue = mTitle;
        java.lang.Boolean infoVisibilityValue = mInfoVisibility;
        // Each derived value is computed only when its view will be written; a null Integer
        // unboxes to 0, so a null icon passes 0 on and null padding sets 0 px.
        int iconResource = (dirtyFlags & 0x41L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(iconValue) : 0;
        int paddingBottomSize = (dirtyFlags & 0x42L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(paddingBottomValue) : 0;
        int paddingTopSize = (dirtyFlags & 0x44L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(paddingTopValue) : 0;
        // a missing sub text counts as not empty
        boolean subTextVisible = (dirtyFlags & 0x48L) != 0 ? !(subTextValue != null ? subTextValue.isEmpty() : false) : false;
        int infoViewVisibility = 0;

        // 0x60 is infoVisibility (0x20) together with the full rebind bit (0x40); a null Boolean
        // unboxes to false, so the info icon is gone.
        if ((dirtyFlags & 0x60L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(infoVisibilityValue)
                boolean infoVisible = androidx.databinding.ViewDataBinding.safeUnbox(infoVisibilityValue);
            if((dirtyFlags & 0x60L) != 0) {
                if(infoVisible) {
                        // 0x100 and 0x80 only record which branch was taken; nothing reads them
                        // afterwards.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                infoViewVisibility = ((infoVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindImageResource(this.iconView, iconResource);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.infoView.setVisibility(infoViewVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Top and bottom padding use separate bits, so changing one leaves the other as it is.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, paddingTopSize);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, paddingBottomSize);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The text is set before the visibility, and both share mask 0x48, so they always
            // change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTextView, subTextValue);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.subTextView, subTextVisible);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }
}
