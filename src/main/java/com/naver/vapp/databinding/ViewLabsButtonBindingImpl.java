package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.laboratory.LaboratoryFragment;

/**
 * Binds a ButtonItem: its title goes to the title view and its listener to the root layout.
 */
public class ViewLabsButtonBindingImpl extends ViewLabsButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow has an id but no expressions. It is mapped to slot 2.
        sViewsWithIds.put(R.id.M3, 2);
    }

    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedRelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewLabsButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the title and 2 is the arrow.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        LaboratoryFragment.ButtonItem item;
        CharSequence androidStringNullJavaLangStringCastMItemTitleWithNullVapp;
        View.OnClickListener itemListener;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item = mItem;
        androidStringNullJavaLangStringCastMItemTitleWithNullVapp = null;
        itemListener = null;
        // Mask 3 covers bit 1 (item set) and bit 2 (full invalidation). Either one rereads the
        // item.
        long itemDirtyFlags = dirtyFlags & 3;
        if (itemDirtyFlags != 0) {
            // A null item binds a null title and clears the click listener.
            if (item != null) {
                androidStringNullJavaLangStringCastMItemTitleWithNullVapp = item.title;
                itemListener = item.listener;
            }
        }
        if (itemDirtyFlags != 0) {
            mboundView0.setOnClickListener(itemListener);
            TextViewBindingAdapter.setText(title, androidStringNullJavaLangStringCastMItemTitleWithNullVapp);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false. A value of the wrong type throws ClassCastException.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((LaboratoryFragment.ButtonItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so the first pass binds the item even if it is null.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The whole read happens under the lock that the setters and executeBindings use.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable LaboratoryFragment.ButtonItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    private ViewLabsButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arrow is in slot 2 and the title in slot 1, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
