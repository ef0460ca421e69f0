package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.playback.widget.PlaybackView;
import com.naver.vapp.base.widget.vfan.UrlImageView;

/**
 * Binding for a layout with no variables; it only resolves views by id, so executeBindings has
 * nothing to apply.
 */
public class VfanViewVideoViewerBindingImpl extends VfanViewVideoViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array; the constructor reads slots 1 to 11 in the
        // order expected by the base constructor, so renumbering must change both together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tI, 1);
        sViewsWithIds.put(R.id.ZH, 2);
        sViewsWithIds.put(R.id.BX, 3);
        sViewsWithIds.put(R.id.xK, 4);
        sViewsWithIds.put(R.id.HH, 5);
        sViewsWithIds.put(R.id.Ie, 6);
        sViewsWithIds.put(R.id.yO, 7);
        sViewsWithIds.put(R.id.JH, 8);
        sViewsWithIds.put(R.id.cZ, 9);
        sViewsWithIds.put(R.id.SL, 10);
        sViewsWithIds.put(R.id.dk, 11);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public VfanViewVideoViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root at 0 plus the eleven ids below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VfanViewVideoViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing in this layout is observed.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[8]
                , (PlaybackView) bindings[2]
                , (AspectRatioFrameLayout) bindings[1]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[10]
                , (SeekBar) bindings[7]
                , (UrlImageView) bindings[3]
                , (TextView) bindings[9]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists, so invalidation just marks a pending pass that clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, so callers cannot tell that no variable was actually stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
