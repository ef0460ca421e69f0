package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.account.EditProfileModel;

/**
 * Binding for the name edit pane. It holds thirteen id-tagged views, a length counter among them,
 * and stores the model without binding it.
 */
public class EditprofileNameContentBindingImpl extends EditprofileNameContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen ids plus the root slot gives the array size of 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_pane, 1);
        sViewsWithIds.put(R.id.text_length_holder, 2);
        sViewsWithIds.put(R.id.text_length, 3);
        sViewsWithIds.put(R.id.text_divider, 4);
        sViewsWithIds.put(R.id.max_text_length, 5);
        sViewsWithIds.put(R.id.edit_text_holder, 6);
        sViewsWithIds.put(R.id.edit_icon, 7);
        sViewsWithIds.put(R.id.edit_text, 8);
        sViewsWithIds.put(R.id.edit_clear, 9);
        sViewsWithIds.put(R.id.save_button, 10);
        sViewsWithIds.put(R.id.message_holder, 11);
        sViewsWithIds.put(R.id.error_message_text, 12);
        sViewsWithIds.put(R.id.message_text, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public EditprofileNameContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EditprofileNameContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, the clear button in slot 9
        // comes first and the top pane in slot 1 comes last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (EditText) bindings[8]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit in use.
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
        // This pane shares model id BR.model with the email pane.
        if (com.naver.vapp.BR.model == variableId) {
            setModel((EditProfileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable EditProfileModel Model) {
        // Only stores the model, so nothing is redrawn when it changes.
        this.mModel = Model;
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
