package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.more.store.stick.StickNoticeLineLink;

/**
 * Shows a link's content and, on click of the inner layout, runs the link's click action.
 */
public class ViewStickNoticeLineLinkBindingImpl extends ViewStickNoticeLineLinkBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final AlphaPressedRelativeLayout clickableLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    // bit 1: link model, bit 2: full rebind
    private long dirtyFlags = -1L;

    public ViewStickNoticeLineLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root (0), the clickable layout (1) and the link text (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int fieldId, Object obj, int fieldId2) {
        return false;
    }

    @Override
    public void setLink(@Nullable StickNoticeLineLink link) {
        this.mLink = link;
        synchronized (this) {
            // Locked to match executeBindings, which reads and clears the flags under the same
            // lock.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read once so the null check and the click run use the same link.
        StickNoticeLineLink stickNoticeLineLink = this.mLink;
        int linkPresent = 0;
        if (stickNoticeLineLink != null) {
            linkPresent = 1;
        }
        // Clicking does nothing when either the link or its click action is null.
        if (linkPresent != 0) {
            Runnable click = stickNoticeLineLink.click;
            int clickPresent = 0;
            if (click != null) {
                clickPresent = 1;
            }
            if (clickPresent != 0) {
                click.run();
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = null;
        StickNoticeLineLink stickNoticeLineLink = this.mLink;
        // 3 joins the link bit and the full-rebind bit; either one refreshes the text.
        long linkBits = flags & 3;
        if (!(linkBits == 0 || stickNoticeLineLink == null)) {
            text = stickNoticeLineLink.content;
        }
        if (linkBits != 0) {
            TextViewBindingAdapter.setText(this.linkTextView, text);
        }
        // The listener never changes, so it is attached only on a full rebind, as set by
        // invalidateAll.
        if ((flags & 2) != 0) {
            this.clickableLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (96 != variableId) {
            return false;
        }
        setLink((StickNoticeLineLink) object);
        return true;
    }

    private ViewStickNoticeLineLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        // linkTextView is assigned by the super constructor, so its tag can only be cleared after
        // that call.
        this.linkTextView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (AlphaPressedRelativeLayout) bindings[1];
        this.clickableLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings attaches a non-null listener.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
}
