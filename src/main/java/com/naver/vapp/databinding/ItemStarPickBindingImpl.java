package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a StarEmotionItem to a profile image and a nickname. Clicks on the root are forwarded to
 * the item.
 */
public class ItemStarPickBindingImpl extends ItemStarPickBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemStarPickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the profile image at 1 and the nickname text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStarPickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            );
        this.profileImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // BR.item is the only variable id this binding accepts; any other id returns false.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.ui.post.starpick.StarEmotionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.post.starpick.StarEmotionItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so only setItem or invalidateAll can cause a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.naver.vapp.ui.post.starpick.StarEmotionItem item = mItem;
        boolean itemJavaLangObjectNull = false;



        // A click with no item bound does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.notifyMemberClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNickname = null;
        com.naver.vapp.model.vfan.post.OfficialProfileType itemOfficialProfileType = null;
        java.lang.String itemProfileImageUrl = null;
        com.naver.vapp.ui.post.starpick.StarEmotionItem item = mItem;

        // With no item, all three values stay null. The views are then cleared rather than keeping
        // the previous entry's data.
        if ((dirtyFlags & 0x3L) != 0 && (item) != (null)) {
            itemOfficialProfileType = item.getOfficialProfileType();
            itemProfileImageUrl = item.getProfileImageUrl();
            itemNickname = item.getNickname();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.profileImage.setOfficialProfileType(itemOfficialProfileType);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImage, itemProfileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNickname);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The root listener is attached only on full invalidation, which the constructor
            // triggers once.
            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
