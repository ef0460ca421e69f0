package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.model.store.MetaDetail;

/**
 * Shows metaDetail's key and value in two text views, and hides the whole row when metaDetail is
 * null.
 */
public class ViewProductDescriptionItemBindingImpl extends ViewProductDescriptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView0;

    public ViewProductDescriptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 tagged views: the row at 0, the key text at 1 and the value text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewProductDescriptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. Key and value are read once per bind, so editing them on the
        // same MetaDetail does not refresh the row until the variable is set again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything flag. Mask 0x3 covers both it and the metaDetail flag 0x1.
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
        // BR.metaDetail is the id that setMetaDetail passes to notifyPropertyChanged.
        if (com.naver.vapp.BR.metaDetail == variableId) {
            setMetaDetail((MetaDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMetaDetail(@Nullable MetaDetail MetaDetail) {
        this.metaDetail = MetaDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.metaDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MetaDetail metaDetail = this.metaDetail;
        String metaDetailValue = null;
        String metaDetailKey = null;
        int metaDetailJavaLangObjectNullViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean metaDetailJavaLangObjectNull = metaDetail != null;
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 and 0x8 only record which branch was taken. Nothing reads them.
                dirtyFlags |= metaDetailJavaLangObjectNull ? 0x8L : 0x4L;
            }
            if (metaDetail != null) {
                metaDetailKey = metaDetail.key;
                metaDetailValue = metaDetail.value;
            }
            // read metaDetail != null ? View.VISIBLE : View.GONE
            metaDetailJavaLangObjectNullViewGONEViewVISIBLE = ((metaDetailJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null metaDetail sets both texts to null and makes the row GONE. A non-null
            // MetaDetail with a null key or value still shows the row.
            this.mboundView0.setVisibility(metaDetailJavaLangObjectNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView1, metaDetailKey);
            TextViewBindingAdapter.setText(this.mboundView2, metaDetailValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): metaDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
