package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Static tab strip with no variables; only the dirty flag changes.
 */
public class StubStoreTabBindingImpl
extends StubStoreTabBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slots follow this order: tab1 (5) holds fanship 6 and 7, tab2 (8) holds vlive 9 and 10,
        // tab3 (11) holds stick 12 and 13, tab4 (14) holds sticker 15 and 16.
        sViewsWithIds.put(R.id.store_tab_title_text_view, 1);
        sViewsWithIds.put(R.id.store_tab_scroll_view, 2);
        sViewsWithIds.put(R.id.store_tabs_layout, 3);
        sViewsWithIds.put(R.id.space_start, 4);
        sViewsWithIds.put(R.id.tab1, 5);
        sViewsWithIds.put(R.id.fanship_text_view, 6);
        sViewsWithIds.put(R.id.fanship_bottom_view, 7);
        sViewsWithIds.put(R.id.tab2, 8);
        sViewsWithIds.put(R.id.vlive_text_view, 9);
        sViewsWithIds.put(R.id.vlive_bottom_view, 10);
        sViewsWithIds.put(R.id.tab3, 11);
        sViewsWithIds.put(R.id.stick_text_view, 12);
        sViewsWithIds.put(R.id.stick_bottom_view, 13);
        sViewsWithIds.put(R.id.tab4, 14);
        sViewsWithIds.put(R.id.sticker_text_view, 15);
        sViewsWithIds.put(R.id.sticker_bottom_view, 16);
        sViewsWithIds.put(R.id.space_end, 17);
    }

    public StubStoreTabBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 18 is the root plus the 17 id'd views; it must be one more than the largest index.
        this(dataBindingComponent, view, StubStoreTabBindingImpl.mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private StubStoreTabBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (View)bindings[7], (TextView)bindings[6], (Space)bindings[17], (View)bindings[4], (View)bindings[13], (TextView)bindings[12], (View)bindings[16], (TextView)bindings[15], (HorizontalScrollView)bindings[2], (TextView)bindings[1], (ConstraintLayout)bindings[3], (LinearLayout)bindings[5], (LinearLayout)bindings[8], (LinearLayout)bindings[11], (LinearLayout)bindings[14], (View)bindings[10], (TextView)bindings[9]);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the root's layout tag before this binding tags it.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // Forces one initial binding pass.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions; only marks clean.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            long clean = 0L;
            boolean pending = dirtyFlags != clean;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true though no variable is kept.
        return true;
    }
}
