package com.naver.vapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.base.widget.ProfileImageView;

public class ChatNoticeViewBindingImpl extends ChatNoticeViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 5 because slots 0 to 4 hold tagged views (root and four image views) that
        // are found by tag, not id.
        sViewsWithIds.put(R.id.rf, 5);
        sViewsWithIds.put(R.id.KE, 6);
        sViewsWithIds.put(R.id.n20, 7);
        sViewsWithIds.put(R.id.JE, 8);
        sViewsWithIds.put(R.id.vZ, 9);
        sViewsWithIds.put(R.id.t20, 10);
        sViewsWithIds.put(R.id.At, 11);
        sViewsWithIds.put(R.id.s20, 12);
        sViewsWithIds.put(R.id.Bp, 13);
        sViewsWithIds.put(R.id.p20, 14);
        sViewsWithIds.put(R.id.nl, 15);
        sViewsWithIds.put(R.id.sZ, 16);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ChatNoticeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 17 covers slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ChatNoticeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[4],
                (View) bindings[5],
                (Group) bindings[15],
                (View) bindings[13],
                (ImageView) bindings[2],
                (ProfileImageView) bindings[11],
                (ImageView) bindings[1],
                (View) bindings[8],
                (ConstraintLayout) bindings[6],
                (Group) bindings[16],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[9],
                (FeedBodyTextView) bindings[7],
                (TextView) bindings[14],
                (TextView) bindings[12],
                (FeedBodyTextView) bindings[10]);
        // Clearing tags on the views found by their binding tag keeps those tags from being
        // mistaken for binding data later.
        this.btnFloatingNotice.setTag(null);
        this.ivNoticeMore.setTag(null);
        this.ivPin.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.translateIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so a concurrent invalidateAll is not lost;
        // it will set the bit again for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only runs on the first bind or after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            // API level 4 is the lowest where content description is set through this path; on
            // every current device the check passes.
            if (getBuildSdkInt() >= 4) {
                btnFloatingNotice.setContentDescription(null);
                ivNoticeMore.setContentDescription(null);
                ivPin.setContentDescription(null);
                translateIcon.setContentDescription(null);
            }
        }
    }
}
