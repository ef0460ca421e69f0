/*
 * Binds the password-check layout, whose two input rows are included layouts owned as child
 * bindings. The constructor maps 7 slots, links both children with setContainedBinding and marks
 * all flags dirty. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to
 * both children, onFieldChange turns a change reported by child 0 or 1 into bit 0x1 or 0x2, and
 * executeBindings runs the children's pending bindings in order. The layout has no variables of
 * its own, so nothing else is bound here.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.BR;
import com.naver.vapp.R;

public class FragmentPasswordCheckBindingImpl extends FragmentPasswordCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total; the entry for slot 0 says the root hosts two copies of layout
        // R.layout.o5, placed in slots 3 and 4 as bindings rather than plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_edit_text_layout", "include_edit_text_layout"},
            new int[] {3, 4},
            new int[] {R.layout.o5, R.layout.o5});
        // Plain views take slots 1, 2, 5 and 6, around the two include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_message, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPasswordCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observable slot per included binding, matching cases
        // 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (IncludeEditTextLayoutBinding) bindings[3]
            , (IncludeEditTextLayoutBinding) bindings[4]
            , (com.naver.vapp.base.widget.TitleBarView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Linking the children makes this binding their parent, so their bindings run as part of
        // this one's pass.
        setContainedBinding(this.password1);
        setContainedBinding(this.password2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 sets all three mapped bits, the two child bits and the catch-all bit.
                mDirtyFlags = 0x7L;
        }
        // Children are invalidated too, so a full refresh of this screen also refreshes both input
        // rows.
        password1.invalidateAll();
        password2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a caller checking this binding also learns
        // whether the rows still need a pass.
        if (password1.hasPendingBindings()) {
            return true;
        }
        if (password2.hasPendingBindings()) {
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
        // The owner is forwarded so lifecycle-aware observation inside the rows follows the same
        // owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        password1.setLifecycleOwner(lifecycleOwner);
        password2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a BR._all change marks the slot dirty; any narrower property id returns false and
        // leaves the flags alone. Example: child 0 reporting BR._all sets bit 0x1 and returns
        // true.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // password1 is executed before password2.
        executeBindingsOn(password1);
        executeBindingsOn(password2);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password1
        flag 1 (0x2L): password2
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
