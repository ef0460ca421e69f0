/*
 * Binding for the report dialog view. mapBindings fills four slots: the root LinearLayout at 0,
 * the close button and nickname text at 1 and 2, and the included face binding at 3. The
 * constructor registers the face binding as contained. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each pass on to that child, so it is invalidated, checked,
 * bound and given the owner along with this binding. This binding's own flags are read and written
 * under the instance lock.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * The layout has no expressions; only the included face layout has bindings to run.
 */
public class IncDialogReportViewBindingImpl extends IncDialogReportViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root (0), the two id'd views (1, 2) and the included face layout (3).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares the root's include: the layout include_default_face_56_56 goes into slot 3, and
        // its binding is built from R.layout.include_default_face_56_56.
        sIncludes.setIncludes(0,
            new String[] {"include_default_face_56_56"},
            new int[] {3},
            new int[] {R.layout.include_default_face_56_56});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.nickname_text, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public IncDialogReportViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncDialogReportViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 reserves one observable local field; onFieldChange below reacts only to local
        // field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (IncludeDefaultFace5656Binding) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding, so a rebind the child requests is forwarded here and
        // runs as part of this binding's pass.
        setContainedBinding(this.defaultFaceBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the catch-all bit 0x2 in place of pending bits, then invalidates the child as
            // well, so the next pass rebinds both.
            mDirtyFlags = 0x2L;
        }
        defaultFaceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own flags the answer is the child's, so pending work in the face layout keeps
        // this binding pending.
        return defaultFaceBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 raises bit 0x1 and reports the change as handled; any
        // other pair returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears this binding's flags first, then runs the child's pending bindings through
        // executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(defaultFaceBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included layout, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        defaultFaceBinding.setLifecycleOwner(lifecycleOwner);
    }
}
