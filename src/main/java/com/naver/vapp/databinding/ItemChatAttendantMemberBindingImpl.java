package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.profile.Member;

/**
 * Dirty bits: 1 is model, 2 is isFanship, and 4 is invalidate; bits 8 and 16 only record the
 * branch taken.
 */
public class ItemChatAttendantMemberBindingImpl extends ItemChatAttendantMemberBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ItemChatAttendantMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setIsFanship(@Nullable Boolean IsFanship) {
        this.isFanship = IsFanship;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable Member Model) {
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        Drawable drawable;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Member member = this.model;
        Boolean bool = this.isFanship;
        long dirtyFlags2 = dirtyFlags & 5;
        // A null model, or a clean model bit, leaves the url null, which clears the image when bit
        // 5 applies.
        String str = (dirtyFlags2 == 0 || member == null) ? null : member.getProfileImageUrl();
        long dirtyFlags3 = dirtyFlags & 6;
        if (dirtyFlags3 != 0) {
            boolean isFanshipUnboxed = ViewDataBinding.safeUnbox(bool);
            if (dirtyFlags3 != 0) {
                dirtyFlags = isFanshipUnboxed ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            Drawable drawableStart = AppCompatResources.getDrawable(isFanshipUnboxed ? this.starBoundary.getContext() : this.starBoundary.getContext(), isFanshipUnboxed ? R.drawable.dJ : R.drawable.Fw);
            drawable = drawableStart;
        } else {
            drawable = null;
        }
        // Runs only on a full invalidate: the official profile type is reset once and is never
        // driven by a variable.
        if ((dirtyFlags & 4) != 0) {
            this.starImage.setOfficialProfileType(null);
        }
        if ((dirtyFlags & 5) != 0) {
            ProfileImageView.bindImageUrl(this.starImage, str);
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapter.setBackground(this.starBoundary, drawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (96 == variableId) {
            setModel((Member) variable);
            variableSet = true;
        } else if (69 != variableId) {
            variableSet = false;
        } else {
            setIsFanship((Boolean) variable);
            variableSet = true;
        }
        return variableSet;
    }

    private ItemChatAttendantMemberBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Index 2 is the star image, 0 is the root constraint layout, and 1 is the boundary view.
        super(bindingComponent, root, 0, (ProfileImageView) bindings[2], (ConstraintLayout) bindings[0],
                (View) bindings[1]);
        this.starImage.setTag(null);
        this.imageLayout.setTag(null);
        this.starBoundary.setTag(null);
        setRootTag(root);
        // Sets bit 4 so the first bind applies the image, the background and the profile-type
        // reset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
