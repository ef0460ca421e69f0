package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.stick.StickNoticeLineDot;

/**
 * Writes the dot's content into the content text; the dot view itself is only exposed, never bound
 * here.
 */
public class ViewStickNoticeLineDotBindingImpl extends ViewStickNoticeLineDotBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView contentText;
    // bit 1: dot model, bit 2: full rebind
    private long dirtyFlags = -1L;

    static {
        // The view with id Uh goes to slot 2, after the untagged root (0) and content text (1).
        viewIdMap.put(R.id.Uh, 2);
    }

    public ViewStickNoticeLineDotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected, matching the indices 0, 1 and 2 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int fieldId, Object obj, int fieldId2) {
        return false;
    }

    @Override
    public void setDot(@Nullable StickNoticeLineDot dot) {
        this.mDot = dot;
        synchronized (this) {
            // Locked so that a concurrent executeBindings cannot clear the flags and lose this
            // change.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StickNoticeLineDot stickNoticeLineDot = this.mDot;
        String text = null;
        // 3 joins the dot bit and the full-rebind bit; either one rewrites the content.
        long dotBits = flags & 3;
        if (!(dotBits == 0 || stickNoticeLineDot == null)) {
            // The content field is read directly, so a null content clears the text the same way a
            // null dot does.
            text = stickNoticeLineDot.content;
        }
        if (dotBits != 0) {
            TextViewBindingAdapter.setText(this.contentText, text);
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
        // 96 is the dot variable id, the same one notifyPropertyChanged reports.
        if (96 != variableId) {
            return false;
        }
        setDot((StickNoticeLineDot) object);
        return true;
    }

    private ViewStickNoticeLineDotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, filled by the id mapping, becomes the public dot view.
        super(bindingComponent, root, 0, (View) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
