package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.vlive.model.vstore.Panel;
import tv.vlive.ui.model.SeasonDesc;

/**
 * Binds a SeasonDesc item's description into a text view; there are no listeners.
 */
public class ViewPanelSeasonDescBindingImpl extends ViewPanelSeasonDescBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewPanelSeasonDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the container, 1 is the description view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPanelSeasonDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a first full bind; 0x1 is set when seasonDesc changes.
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
        // Id BR.seasonDesc is the seasonDesc variable; ViewPanelSeasonEventBindingImpl maps the same id to
        // its SeasonEvent.
        if (com.naver.vapp.BR.seasonDesc == variableId) {
            setSeasonDesc((SeasonDesc) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSeasonDesc(@Nullable SeasonDesc seasonDesc) {
        this.mSeasonDesc = seasonDesc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.seasonDesc);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeasonDesc seasonDesc = mSeasonDesc;
        java.lang.String seasonDescItemDesc = null;
        Panel.Item seasonDescItem = null;

        // A null seasonDesc or item leaves the text null, which empties the view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (seasonDesc != null) {
                    // read seasonDesc.item
                    seasonDescItem = seasonDesc.item;
                }

                if (seasonDescItem != null) {
                    // read seasonDesc.item.desc
                    seasonDescItemDesc = seasonDescItem.desc;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, seasonDescItemDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
