package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.ui.uke.binder.StickUkeBinder;

/**
 * Shows the binder's description in a single text view, with no click handling.
 */
public class ViewStickDescBindingImpl extends ViewStickDescBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView descText;
    // bit 1: binder, bit 2: full rebind
    private long dirtyFlags = -1L;

    public ViewStickDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two views, the root layout at index 0 and the description text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int fieldId, Object obj, int fieldId2) {
        return false;
    }

    @Override
    public void setBinder(@Nullable StickUkeBinder binder) {
        this.mBinder = binder;
        // Marked dirty under the lock so it cannot be lost between executeBindings reading and
        // clearing the flags.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.naver.vapp.BR.binder);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = null;
        StickUkeBinder stickUkeBinder = this.mBinder;
        // 3 covers the binder bit (1) and the full-rebind bit (2), so either one rewrites the
        // description.
        long binderBits = flags & 3;
        if (!(binderBits == 0 || stickUkeBinder == null)) {
            // A null binder leaves the text null, so the view is cleared rather than keeping stale
            // content.
            text = stickUkeBinder.getDescription();
        }
        if (binderBits != 0) {
            TextViewBindingAdapter.setText(this.descText, text);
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
            // Only bit 2 is kept; this is enough because the text refresh mask includes it.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Only the binder id belongs to this layout; other ids return false so the caller knows the
        // variable was not accepted.
        if (com.naver.vapp.BR.binder != variableId) {
            return false;
        }
        setBinder((StickUkeBinder) object);
        return true;
    }

    private ViewStickDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[1];
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
