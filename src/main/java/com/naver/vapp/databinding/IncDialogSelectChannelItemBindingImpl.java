/*
 * Binding for the channel row. mapBindings fills six slots: the root LinearLayout at 0, the
 * included face binding at 1 and four views found by tag at 2 to 5. The private constructor casts
 * them in the order the base constructor takes them. The face binding is registered as contained,
 * and invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each forward to it.
 * onFieldChange raises flag 0x1 when the face binding reports that all of its properties changed.
 * Flags are read and written under the instance lock.
 */
package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the select channel dialog row. It has no expressions of its own; it only carries the
 * included face layout, whose image URL the dialog sets.
 */
public class IncDialogSelectChannelItemBindingImpl extends IncDialogSelectChannelItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included face layout, slots 2 to 5 the tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Declares the root's include: the layout include_default_face_56_56 fills slot 1, and its
        // binding is built from R.layout.include_default_face_56_56.
        sIncludes.setIncludes(0,
            new String[] {"include_default_face_56_56"},
            new int[] {1},
            new int[] {com.naver.vapp.R.layout.include_default_face_56_56});
        // Null because no view is looked up by id, so every non-root view must come from a binding
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public IncDialogSelectChannelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncDialogSelectChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced from the slots: check is 5, chplus 3, face 1, fanship 4 and title 2. Renumbering
        // a tag in the layout needs the matching cast changed here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.naver.vapp.databinding.IncludeDefaultFace5656Binding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the four tagged views after lookup, as with the root.
        this.checkImage.setTag(null);
        this.chplusImage.setTag(null);
        this.fanshipText.setTag(null);
        this.titleText.setTag(null);
        // Links the child, so a rebind it requests is forwarded to this binding and runs in its
        // pass.
        setContainedBinding(this.faceBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the catch-all bit 0x2 in place of pending bits, then invalidates the face
                // binding so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        faceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the face layout keeps this row pending even when its own flags are zero.
        if (faceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the face binding, is handled; any other local field returns
                // false.
                return onFaceBindingChanged((com.naver.vapp.databinding.IncludeDefaultFace5656Binding) object, fieldId);
        }
        return false;
    }
    private boolean onFaceBindingChanged(com.naver.vapp.databinding.IncludeDefaultFace5656Binding FaceBinding, int fieldId) {
        // Only a change reported for all properties raises bit 0x1; a change to a single property
        // returns false and raises nothing.
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears own flags, then runs the face binding's pending bindings through
        // executeBindingsOn.
        executeBindingsOn(faceBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the face binding, so both follow one lifecycle.
        faceBinding.setLifecycleOwner(lifecycleOwner);
    }
}
