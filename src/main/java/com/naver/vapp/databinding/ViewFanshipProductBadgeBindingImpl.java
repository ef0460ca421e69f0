package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Chooses which badge lines show, depending on whether the primary text, the secondary text or
 * both are non-empty.
 */
public class ViewFanshipProductBadgeBindingImpl extends ViewFanshipProductBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // guideView has an id only and takes slot 3. Slots 0 to 2 are fanshipBadge, title1 and
        // title2, which makes a count of 4.
        sViewsWithIds.put(R.id.Vo, 3);
    }

    public ViewFanshipProductBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFanshipProductBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.fanshipBadge.setTag(null);
        this.title1.setTag(null);
        this.title2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It sets every branch in executeBindings through the
                // 0x7 and 0x6 masks.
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
        // BR.secondaryText maps to secondaryText and BR.primaryText to primaryText, the same ids their setters notify. Any
        // other id returns false.
        if (com.naver.vapp.BR.secondaryText == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else if (com.naver.vapp.BR.primaryText == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            // Only the secondary bit is set. title1's text (mask 0x6) is left alone, but the
            // visibility logic (mask 0x7) reruns.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.secondaryText);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.primaryText);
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
        java.lang.String viewModelSecondaryText = null;
        java.lang.String viewModelPrimaryText = null;
        boolean viewModelSecondaryTextJavaLangObjectNullBoolean0ViewModelPrimaryTextJavaLangObjectNullViewModelPrimaryTextEmptyManual0 = false;
        java.lang.String viewModelSecondaryText1 = null;
        java.lang.String viewModelPrimaryTextEmptyViewModelTitle = null;
        boolean primaryText = false;

        // Both fields are read on every pass, so each branch sees the current pair.
        viewModelSecondaryText = this.secondaryText;
        viewModelPrimaryText = this.primaryText;


        if ((dirtyFlags & 0x7L) != 0) {
            // Examples: primary "A" with secondary "B" shows title1 "A" and title2 "B". Primary
            // "A" with a null secondary puts "A" in title2, shows it, and passes false for title1.
            // When both are empty, title2 gets the primary text and false.
            viewModelSecondaryTextJavaLangObjectNullBoolean0ViewModelPrimaryTextJavaLangObjectNullViewModelPrimaryTextEmptyManual0 = com.naver.vapp.shared.util.StringUtils.bothNotEmpty(viewModelPrimaryText, viewModelSecondaryText);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSecondaryTextJavaLangObjectNullBoolean0ViewModelPrimaryTextJavaLangObjectNullViewModelPrimaryTextEmptyManual0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        boolean viewModelSecondaryTextJavaLangObjectNullBoolean0ViewModelPrimaryTextJavaLangObjectNullViewModelPrimaryTextEmptyManual0N = false;
        // 0x20 is set only in the not-both branch, so the emptiness check on the primary text runs
        // only when the ternary below uses it.
        if ((dirtyFlags & 0x20L) != 0) {
            primaryText = !android.text.TextUtils.isEmpty(viewModelPrimaryText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // title2 is shown when both texts are set, or else when the primary text alone is set
            viewModelSecondaryTextJavaLangObjectNullBoolean0ViewModelPrimaryTextJavaLangObjectNullViewModelPrimaryTextEmptyManual0N = viewModelSecondaryTextJavaLangObjectNullBoolean0ViewModelPrimaryTextJavaLangObjectNullViewModelPrimaryTextEmptyManual0 ? true : primaryText;
        }


        if ((dirtyFlags & 0x7L) != 0) {
            if(viewModelSecondaryTextJavaLangObjectNullBoolean0ViewModelPrimaryTextJavaLangObjectNullViewModelPrimaryTextEmptyManual0) {
                    viewModelPrimaryTextEmptyViewModelTitle = viewModelSecondaryText;
            }
            else {
                    viewModelPrimaryTextEmptyViewModelTitle = viewModelPrimaryText;
            }
            if(viewModelSecondaryTextJavaLangObjectNullBoolean0ViewModelPrimaryTextJavaLangObjectNullViewModelPrimaryTextEmptyManual0) {
                    viewModelSecondaryText1 = viewModelPrimaryTextEmptyViewModelTitle;
            }
            else {
                    viewModelSecondaryText1 = viewModelPrimaryTextEmptyViewModelTitle;
            }
        }

        // title1's text depends only on the primary text, so it is rewritten on a primary change
        // (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title1, viewModelPrimaryText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // title1 gets true only when both texts are non-empty. In every other case it gets
            // false even though its text is still set.
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setVisibility(this.title1, viewModelSecondaryTextJavaLangObjectNullBoolean0ViewModelPrimaryTextJavaLangObjectNullViewModelPrimaryTextEmptyManual0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title2, viewModelSecondaryText1);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setVisibility(this.title2, viewModelSecondaryTextJavaLangObjectNullBoolean0ViewModelPrimaryTextJavaLangObjectNullViewModelPrimaryTextEmptyManual0N);
        }
    }
    // dirty flags: 0x1 secondary text, 0x2 primary text, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
