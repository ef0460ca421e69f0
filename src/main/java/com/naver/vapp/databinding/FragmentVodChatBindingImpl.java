package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for layout y4 without variables; it only resolves the 13 views.
 */
public class FragmentVodChatBindingImpl extends FragmentVodChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gi, 1);
        sViewsWithIds.put(R.id.di, 2);
        // A raw resource ID works here like the R.id constants; it only has to match the ID of a
        // view in the inflated layout.
        sViewsWithIds.put(2131298575, 3);
        sViewsWithIds.put(R.id.yv, 4);
        sViewsWithIds.put(R.id.Zh, 5);
        sViewsWithIds.put(R.id.st, 6);
        sViewsWithIds.put(R.id.ei, 7);
        sViewsWithIds.put(R.id.mx, 8);
        sViewsWithIds.put(R.id.IO, 9);
        sViewsWithIds.put(2131297361, 10);
        sViewsWithIds.put(R.id.jr, 11);
        sViewsWithIds.put(R.id.cn, 12);
    }

    public FragmentVodChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in slot 0 and the 12 mapped views in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentVodChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent field order, so slots are out of sequence; for example
        // swipeRefresh comes from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.naver.vapp.base.widget.vfan.MessageWriteView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Only the root is cleared, because no other view in this layout carries a binding tag.
        this.chatContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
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
        // Accepts every variable ID without storing anything, so the true result does not mean a
        // value was applied.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has nothing to write; resetting the flags only stops hasPendingBindings
            // from reporting true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
