package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewDeveloperHeadlineItemBindingImpl extends ViewDeveloperHeadlineItemBinding  {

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
    private final android.widget.FrameLayout mboundView0;

    // requirement data fields
    // bit 0: text changed, bit 1: full rebind
    private long mRequirementData = 0xffffffffffffffffL;

    public ViewDeveloperHeadlineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root at index 0 and title at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewDeveloperHeadlineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags drops the binding markers that mapBindings relied on, so these views
        // are not bound twice.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (full rebind) replaces, not ORs; any earlier bits are folded into one full
                // pass.
                mRequirementData = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mRequirementData != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          block1: {
              switch (variableId) {
                    // Variable id 125 is the only one handled; any other id returns false.
                    case 125:
                      setText((String) variable);
                        break block1;
              }
              variableSet = false;
          break block1; }return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // Sets bit 0 under the lock because executeBindings reads and clears the flags under
            // the same lock.
            mRequirementData |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long requirementFlags;
        synchronized(this) {
            requirementFlags = this.mRequirementData;
            // Flags are taken and reset in one locked step so a change made during binding sets
            // new bits and triggers another pass.
            this.mRequirementData = 0;
        }
        java.lang.String text = mText;

          // Mask 0x3 runs for a text change (bit 0) or a full rebind (bit 1); a null text is
          // passed through to the adapter.
          if ((requirementFlags & 0x3L) != 0) {
              androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, text);
          }
    }
}
