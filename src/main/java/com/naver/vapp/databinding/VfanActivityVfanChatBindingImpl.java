/*
 * Fills in the chat layout binding: it locates the views, wires up the included error layout's
 * binding as a child, and binds no values of its own. At run time its job is to keep that child in
 * step. Invalidation, pending checks, the lifecycle owner and binding passes are all forwarded to
 * errorViewHolder, and a change reported by the child marks bit 0x1 so this binding runs again.
 */
package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VfanActivityVfanChatBindingImpl extends VfanActivityVfanChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots, matching the count given to mapBindings. The view in slot 1 includes the
        // error layout, and that layout's binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1
            , new String[] {"view_chat_error_listitem"}
            , new int[] {2}
            , new int[] { com.naver.vapp.R.layout.Le});
        // The remaining eleven views, in slots 3 to 13, are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.sY, 3);
        sViewsWithIds.put(com.naver.vapp.R.id.W3, 4);
        sViewsWithIds.put(com.naver.vapp.R.id.T3, 5);
        sViewsWithIds.put(com.naver.vapp.R.id.hb, 6);
        sViewsWithIds.put(com.naver.vapp.R.id.X3, 7);
        sViewsWithIds.put(com.naver.vapp.R.id.Od, 8);
        sViewsWithIds.put(com.naver.vapp.R.id.qE, 9);
        sViewsWithIds.put(com.naver.vapp.R.id.Nd, 10);
        sViewsWithIds.put(com.naver.vapp.R.id.XR, 11);
        sViewsWithIds.put(com.naver.vapp.R.id.zi, 12);
        sViewsWithIds.put(com.naver.vapp.R.id.vn, 13);
    }

    /**
     * Starts as all ones, so the binding is pending until invalidateAll in the constructor sets it
     * to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout errorViewContainer;



    public VfanActivityVfanChatBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VfanActivityVfanChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the child binding, observed under id 0 as onFieldChange shows.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[12]
            , (com.naver.vapp.databinding.ViewChatErrorListitemBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Registers the included binding as a child of this one, so the two are tied together for
        // later passes.
        setContainedBinding(this.errorViewHolder);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorViewContainer = (android.widget.FrameLayout) bindings[1];
        this.errorViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 0x2 only. The child is invalidated separately because its flags live in
            // its own binding.
            mDirtyFlags = 0x2L;
        }
        errorViewHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (errorViewHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the child as well, so any LiveData it observes uses the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        errorViewHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the child binding, is observed; fieldId 0 from it sets bit 0x1, any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onErrorViewHolderChange((com.naver.vapp.databinding.ViewChatErrorListitemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorViewHolderChange(com.naver.vapp.databinding.ViewChatErrorListitemBinding ErrorViewHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears all bits without reading them. Nothing here depends on them, so every pass just
        // runs the child's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorViewHolder);
    }
    /* flag mapping
        flag 0 (0x1L): errorViewHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
