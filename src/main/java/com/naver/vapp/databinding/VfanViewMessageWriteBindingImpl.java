package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;

public class VfanViewMessageWriteBindingImpl extends VfanViewMessageWriteBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts all bits set so a binding is pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are absent because those
        // views have no id entry here and are tagged in the layout instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputArea, 3);
        sViewsWithIds.put(R.id.layoutCeleb, 4);
        sViewsWithIds.put(R.id.ivAlbum, 5);
        sViewsWithIds.put(R.id.ivRecord, 6);
        sViewsWithIds.put(R.id.groupAttachment, 7);
        sViewsWithIds.put(R.id.inputView, 8);
        sViewsWithIds.put(R.id.edittextContainer, 9);
        sViewsWithIds.put(R.id.edittext, 10);
        sViewsWithIds.put(R.id.stickerButton, 11);
        sViewsWithIds.put(R.id.sendButton, 12);
        sViewsWithIds.put(R.id.rightPadding, 13);
        sViewsWithIds.put(R.id.dummyKeyboard, 14);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id as handled, although the layout declares no variables to
        // store.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public VfanViewMessageWriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 must be one above the highest slot used (14 here), or mapBindings
        // indexes out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private VfanViewMessageWriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds profileImage24 and slot 1 feeds profileImage36; the order follows the base
        // constructor, not the slot numbers.
        super(bindingComponent, root, 0, (View) bindings[14], (EditText) bindings[10], (LinearLayout) bindings[9], (Group) bindings[7], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[8], (ImageView) bindings[5], (ImageView) bindings[6], (ConstraintLayout) bindings[4], (ProfileImageView) bindings[2], (ProfileImageView) bindings[1], (View) bindings[13], (LinearLayout) bindings[0], (ImageView) bindings[12], (ImageView) bindings[11]);
        // Clears the binding tags on tagged views so later lookups do not treat them as unbound.
        this.profileImage24.setTag(null);
        this.profileImage36.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used; setting it makes the next executeBindings run the image step.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the lock, so a concurrent invalidate either lands in
        // this pass or schedules a fresh one.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            // Passes a null URL to both profile images on every full rebind; the layout has no
            // variable for it to read.
            ProfileImageView.bindImageUrl(this.profileImage24, null);
            ProfileImageView.bindImageUrl(this.profileImage36, null);
        }
    }
}
