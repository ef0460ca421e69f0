package com.naver.vapp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.model.channelhome.LevelDescription;

/**
 * Binds isFirstItem to divider and padding, and levelDescription to the texts, with dirty bits 0x1
 * and 0x2.
 */
public class ItemChannelAboutMemberLevelBindingImpl extends ItemChannelAboutMemberLevelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon gets an id; slot 6 is not bound to any data.
        sViewsWithIds.put(R.id.vw, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemChannelAboutMemberLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, tagged views 1 to 5, and the icon at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChannelAboutMemberLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.divider.setTag(null);
        this.levelTv.setTag(null);
        this.levelUpMethodTv.setTag(null);
        // Slot 0 is the root layout passed as rootLayout; mboundView0 is the inner
        // ConstraintLayout at slot 2, whose padding depends on isFirstItem.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit; it overlaps both 0x5 and 0x6, so every view is set on
            // the first pass.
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
        if (com.naver.vapp.BR.isFirstItem == variableId) {
            setIsFirstItem((Boolean) variable);
        }
        else if (com.naver.vapp.BR.levelDescription == variableId) {
            setLevelDescription((LevelDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flags are set under the lock, and the rebind is posted rather than run here.
     */
    @Override
    public void setIsFirstItem(@Nullable Boolean IsFirstItem) {
        this.mIsFirstItem = IsFirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.isFirstItem);
        super.requestRebind();
    }
    @Override
    public void setLevelDescription(@Nullable LevelDescription LevelDescription) {
        this.mLevelDescription = LevelDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.levelDescription);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so a concurrent setter's bits are kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFirstItem = mIsFirstItem;
        LevelDescription levelDescription = mLevelDescription;
        float conditionTvPaddingTopParam0 = 0f;
        int levelUpMethodTvVISIBLE = 0;
        int dividerVISIBLE;
        float dividerLayoutPaddingTopParam0;
        String conditonText;
        String levelLevelName = null;
        int conditionTvVISIBLE;

        // 0x5 means isFirstItem changed or a full rebind is pending.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so a null value shows the divider and uses G1
            // padding.
            boolean isFirstItemJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isFirstItem);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isFirstItemJavaLangBooleanFalse) {
                    // Bits from 0x8 up are local branch markers and never stored in mDirtyFlags.
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }

            // the first item hides its divider and uses the F1 top padding
            dividerVISIBLE = isFirstItemJavaLangBooleanFalse ? View.GONE : View.VISIBLE;
            dividerLayoutPaddingTopParam0 = mboundView0.getResources().getDimension(
                    isFirstItemJavaLangBooleanFalse ? R.dimen.F1 : R.dimen.G1);
        }
        else {
            dividerLayoutPaddingTopParam0 = 0f;
            dividerVISIBLE = 0;
        }
        // 0x6 means levelDescription changed or a full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean needApproval;
            if (levelDescription != null) {
                needApproval = levelDescription.getNeedApproval();
                levelLevelName = levelDescription.getLevelName();
                conditonText = levelDescription.getConditonText();
            }
            else {
                // A null description clears both texts and hides the approval view and condition
                // text.
                conditonText = null;
                levelLevelName = null;
                needApproval = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (needApproval) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }

            // The level-up view shows only when approval is needed; that case also uses E1 top
            // padding instead of D1.
            levelUpMethodTvVISIBLE = needApproval ? View.VISIBLE : View.GONE;
            conditionTvPaddingTopParam0 = mboundView5.getResources().getDimension(
                    needApproval ? R.dimen.E1 : R.dimen.D1);

            boolean conditionTvConditonTextIsEmpty = TextUtils.isEmpty(conditonText);
            if ((dirtyFlags & 0x6L) != 0) {
                if (conditionTvConditonTextIsEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Null or empty condition text hides the view entirely, not just blanks it.
            conditionTvVISIBLE = conditionTvConditonTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            conditonText = null;
            conditionTvVISIBLE = 0;
        }
        // Views are written only for groups whose bits are set, so unchanged values aren't
        // reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            this.divider.setVisibility(dividerVISIBLE);
            ViewBindingAdapter.setPaddingTop(this.mboundView0, dividerLayoutPaddingTopParam0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.levelTv, levelLevelName);
            this.levelUpMethodTv.setVisibility(levelUpMethodTvVISIBLE);
            ViewBindingAdapter.setPaddingTop(this.mboundView5, conditionTvPaddingTopParam0);
            TextViewBindingAdapter.setText(this.mboundView5, conditonText);
            this.mboundView5.setVisibility(conditionTvVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFirstItem
        flag 1 (0x2L): levelDescription
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
