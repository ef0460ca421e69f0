package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;

/**
 * The binding reads and sets the label from slot 1 through its own field, which is why that view
 * is not exposed on the base class.
 */
public class ItemCommentShowLiveChatBindingImpl extends ItemCommentShowLiveChatBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final TextView tvShowLiveChat;

    static {
        // Only the unbound views are listed. Slots 0 and 1 are tagged views in the layout.
        viewIdMap.put(R.id.Ip, 2);
        viewIdMap.put(R.id.vh, 3);
    }

    public ItemCommentShowLiveChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover the highest slot, 3, plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ItemCommentShowLiveChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[3], (ImageView) bindings[2]);
        this.dirtyFlags = -1;
        this.btnShowLiveChat.setTag(null);
        this.tvShowLiveChat = (TextView) bindings[1];
        this.tvShowLiveChat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.naver.vapp.databinding.ItemCommentShowLiveChatBinding
    public void setShowLiveChat(boolean showLiveChat2) {
        this.showLiveChat = showLiveChat2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 106 must match the id checked in setVariable.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (106 != variableId) {
            return false;
        }
        // Unboxing throws if variable is null or not a Boolean.
        setShowLiveChat((Boolean) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        String showLiveChatText;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showLiveChat2 = this.showLiveChat;
        // Either bit 1 (value changed) or bit 2 (invalidate all) causes a rebind.
        if ((dirtyFlags2 & 3) != 0) {
            if ((dirtyFlags2 & 3) != 0) {
                if (showLiveChat2) {
                    // Bits 4 and 8 are set only on the local copy after the flags were cleared and
                    // are never read, so they have no effect.
                    dirtyFlags2 |= 8;
                } else {
                    dirtyFlags2 |= 4;
                }
            }
            // The text is looked up again on every pass through the view's resources, so it
            // follows the current configuration.
            showLiveChatText = this.tvShowLiveChat.getResources().getString(showLiveChat2 ? R.string.Q9 : R.string.S9);
        } else {
            showLiveChatText = null;
        }
        if ((dirtyFlags2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvShowLiveChat, showLiveChatText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the "invalidate all" marker. It is kept apart from bit 1, but both fall
            // under the mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
