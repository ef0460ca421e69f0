package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Fills the count text view with a comma-separated number; the fragment is stored but drives no
 * view.
 */
public class ViewBuycoinStatusBindingImpl extends ViewBuycoinStatusBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id gets slot 2 in the bindings array, which the constructor passes up
        // as coinFaq.
        sViewsWithIds.put(R.id.vc, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;


    private long mDirtyFlags = -1L;

    public ViewBuycoinStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root frame at 0, count text at 1, and the id-tagged FAQ image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBuycoinStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );


        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation bit; it does not overlap mask 0x6 used in
                // executeBindings.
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
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((com.naver.vapp.base.store.buycoin.BuyCoinFragment) variable);
        }
        else if (com.naver.vapp.BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.naver.vapp.base.store.buycoin.BuyCoinFragment Handler) {
        // No dirty bit or notification is raised, so changing the fragment never triggers a
        // rebind.
        this.mFragment = Handler;
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Coin) {
        this.mCount = Coin;
        synchronized(this) {
            // Bit 0x2 marks the count as changed; it is one half of mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.count);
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
        java.lang.Integer count = mCount;

        // Mask 0x6 is count (0x2) plus full invalidation (0x4); the text is only written when one
        // of these is set, so a later invalidateAll with flags 0x4 also redraws it.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null count is handed to the converter as is; what it shows then is up to that
                // adapter.
                com.naver.vapp.base.bindingadapter.Converter.bindCommaSeparatedInteger(this.mboundView1, count);
        }
    }
}
