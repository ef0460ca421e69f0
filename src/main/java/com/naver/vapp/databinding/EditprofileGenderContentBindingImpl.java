package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedRelativeLayout;

/**
 * Implements the gender picker. It has no variables and no expressions, so it only holds view
 * references.
 */
public class EditprofileGenderContentBindingImpl extends EditprofileGenderContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Eight ids take slots 1 to 8 after the root, giving 9 slots. The container is registered
        // under edit_text_holder.
        sViewsWithIds.put(R.id.edit_text_holder, 1);
        sViewsWithIds.put(R.id.male_button, 2);
        sViewsWithIds.put(R.id.male_check, 3);
        sViewsWithIds.put(R.id.female_button, 4);
        sViewsWithIds.put(R.id.female_check, 5);
        sViewsWithIds.put(R.id.private_button, 6);
        sViewsWithIds.put(R.id.private_check, 7);
        sViewsWithIds.put(R.id.save_button, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public EditprofileGenderContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EditprofileGenderContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (AlphaPressedRelativeLayout) bindings[2]
            , (View) bindings[3]
            , (AlphaPressedRelativeLayout) bindings[4]
            , (View) bindings[5]
            , (AlphaPressedRelativeLayout) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding has no variables, so its only bit is 0x1.
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as accepted, even though none is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // pending rebind bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
