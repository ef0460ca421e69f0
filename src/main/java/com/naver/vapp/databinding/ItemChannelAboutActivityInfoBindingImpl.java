package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.model.channelhome.ChannelInfo;

/**
 * Binding for layout l6 that keeps the channel info but has no expressions writing it to any view.
 */
public class ItemChannelAboutActivityInfoBindingImpl extends ItemChannelAboutActivityInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, and each index must
        // match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jY, 1);
        sViewsWithIds.put(R.id.E9, 2);
        sViewsWithIds.put(R.id.F9, 3);
        sViewsWithIds.put(R.id.u9, 4);
        sViewsWithIds.put(R.id.v9, 5);
        sViewsWithIds.put(R.id.vh, 6);
        sViewsWithIds.put(R.id.CH, 7);
        sViewsWithIds.put(R.id.EH, 8);
        sViewsWithIds.put(R.id.Ew, 9);
        sViewsWithIds.put(R.id.Gw, 10);
        sViewsWithIds.put(R.id.Cd, 11);
        sViewsWithIds.put(R.id.Dd, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChannelAboutActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemChannelAboutActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag stops the root's layout tag from being read again as a binding marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit exists here, so this is the entire pending state.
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
        // Only variable id BR.channelInfo is accepted; other ids return false so callers can tell the variable
        // was not set.
        if (com.naver.vapp.BR.channelInfo == variableId) {
            setChannelInfo((ChannelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelInfo(@Nullable ChannelInfo ChannelInfo) {
        // Sets no dirty flag and requests no rebind, because no view depends on this value.
        this.mChannelInfo = ChannelInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since there are no view expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x2L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
