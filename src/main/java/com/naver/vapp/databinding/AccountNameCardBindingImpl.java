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
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

/**
 * Binding for the name card; it has no variables and only forwards work to the included 64x64
 * profile face.
 */
public class AccountNameCardBindingImpl extends AccountNameCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        // The profile face is included in slot 1 and bound at index 2.
        includedLayouts.setIncludes(1, new String[]{"include_default_face_64_64"},
                new int[]{2}, new int[]{R.layout.e5});
        viewIds = new SparseIntArray();
        // These views are found by id only and bound at indices 3 to 16.
        viewIds.put(R.id.tY, 3);
        viewIds.put(R.id.zY, 4);
        viewIds.put(R.id.c0, 5);
        viewIds.put(R.id.d60, 6);
        viewIds.put(R.id.BI, 7);
        viewIds.put(R.id.d0, 8);
        viewIds.put(R.id.c60, 9);
        viewIds.put(R.id.pI, 10);
        viewIds.put(R.id.e0, 11);
        viewIds.put(R.id.Pw, 12);
        viewIds.put(R.id.uP, 13);
        viewIds.put(R.id.f0, 14);
        viewIds.put(R.id.Ow, 15);
        viewIds.put(R.id.tP, 16);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final RelativeLayout mboundView1;


    private long dirtyFlags = -1;

    public AccountNameCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: root, the include host, the include and fourteen id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIds));
    }

    private AccountNameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the abstract constructor; index 0 and 1 are kept here.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (IncludeDefaultFace6464Binding) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the profile binding so its changes mark this one dirty.
        setContainedBinding(this.profileLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (profileLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidate; the profile binding is invalidated next.
            dirtyFlags = 1L << 1;
        }
        profileLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the profile face binding.
                return markProfileLayoutDirty((IncludeDefaultFace6464Binding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The profile binding shares this binding's lifecycle owner.
        profileLayout.setLifecycleOwner(lifecycleOwner);
    }

    private boolean markProfileLayoutDirty(IncludeDefaultFace6464Binding profileLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Reports every id as accepted although nothing is stored.
            return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared; all the binding work is in the profile layout.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.profileLayout);
    }
}
