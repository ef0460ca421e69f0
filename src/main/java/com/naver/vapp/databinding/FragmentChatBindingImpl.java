package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.shared.RxLifecycle;

/**
 * Neither variable is bound to any view, so executeBindings only clears the flags.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the tagged root, and slots 1 and 2 are found by id, giving three bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_area, 1);
        sViewsWithIds.put(R.id.chat_view, 2);
        sViewsWithIds.put(R.id.chat_list_view, 3);
        sViewsWithIds.put(R.id.chat_list_holder, 4);
        sViewsWithIds.put(R.id.input_view_holder, 5);
        sViewsWithIds.put(R.id.sticker_preview_holder, 6);
        sViewsWithIds.put(R.id.banner_view, 7);
    }

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, because nothing is observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.vapp.ui.comment.ChatView) bindings[2]
            , (android.view.View) bindings[1]
            , (tv.vlive.ui.comment.ChatView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (tv.vlive.ui.comment.AdChatOverlayView) bindings[7]
            );
        this.chatOverlay.setTag(null);
        setRootTag(root);
        // runBindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag is used, which keeps hasPendingBindings true until the next
                // execute.
                mDirtyFlags = 0x4L;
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
        if (com.naver.vapp.BR.windowInsetsInfo == variableId) {
            setWindowInsetsInfo((com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo) variable);
        }
        else if (com.naver.vapp.BR.rxLifecycle == variableId) {
            setRxLifecycle((com.naver.vapp.shared.RxLifecycle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWindowInsetsInfo(@Nullable BindingAdapters.WindowInsetsInfo inset) {
        // Only stores the value. There is no dirty flag and no notification, so the view is
        // unaffected.
        this.windowInsetsInfo = inset;
    }

    @Override
    public void setRxLifecycle(@Nullable RxLifecycle lifeCycle) {
        this.rxLifecycle = lifeCycle;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind. Clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
