package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.vlive.ui.home.channelplus.ChannelplusDetailFragment;

/**
 * Wires clicks on the title text and the icon; both end in finishActivity on the bound fragment.
 * Dirty bits: 2 means the fragment changed and 4 means a full rebind.
 */
public class ViewChplusInstructionTitleBinding extends ViewDataBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView iconView;
    @Nullable
    private ChannelplusDetailFragment.InstructionTitle instructionTitle;
    @Nullable
    private ChannelplusDetailFragment fragment;
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback1;

    public ViewChplusInstructionTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots (0 root, 1 title, 2 icon) and no id-only views, so sViews is null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViews);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.setRootTag(root);
        // The ids passed here, 1 and 2, are the values _internalCallbackOnClick switches on, so
        // the two must stay in step.
        this.callback2 = new OnClickListener(this, 2);
        this.callback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 installs the listeners in executeBindings, so they are set once after
            // construction or after invalidateAll.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 36 and 23 are accepted. Any other id returns false without touching state.
        if (36 == variableId) {
            this.setInstructionTitle((ChannelplusDetailFragment.InstructionTitle) variable);
        } else {
            if (23 != variableId) {
                return false;
            }

            this.setFragment((ChannelplusDetailFragment) variable);
        }

        return true;
    }

    public void setInstructionTitle(@Nullable ChannelplusDetailFragment.InstructionTitle instructionTitle) {
        this.instructionTitle = instructionTitle;
    }

    public void setFragment(@Nullable ChannelplusDetailFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // executeBindings only acts on bit 4, so a new fragment takes effect through the field
            // read at click time, not through a rebind.
            this.mDirtyFlags |= 2L;
        }

        super.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChannelplusDetailFragment tempFragment = this.fragment;

        if ((dirtyFlags & 4L) != 0L) {
            this.titleText.setOnClickListener(this.callback1);
            this.iconView.setOnClickListener(this.callback2);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        switch (callbackId) {
            case 1:
                // The fragment is read when the click happens, so one set after binding is used. A
                // null fragment makes the click do nothing.
                ChannelplusDetailFragment fragment1 = this.fragment;
                boolean flag = (fragment1 != null);
                if (flag) {
                    fragment1.finishActivity();
                }

                return;
            case 2:
                ChannelplusDetailFragment fragment = this.fragment;
                boolean flag1 = (fragment != null);
                if (flag1) {
                    fragment.finishActivity();
                }
            default:
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
