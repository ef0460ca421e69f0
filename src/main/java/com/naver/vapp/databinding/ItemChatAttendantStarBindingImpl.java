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
import com.naver.vapp.model.vfan.post.OfficialProfileType;

/**
 * Dirty bits: 0x1 model, 0x2 fanship, 0x4 badgeVisibility, 0x8 full rebind. Bits 0x10 to 0x80 only
 * record which branch of each ternary was taken during one pass.
 */
public class ItemChatAttendantStarBindingImpl extends ItemChatAttendantStarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemChatAttendantStarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of mapped views. bindings[0] is layoutImage (the root), [1] is
        // starBoundary and [2] is starImage, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatAttendantStarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProfileImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            );
        this.starImage.setTag(null);
        this.layoutImage.setTag(null);
        this.starBoundary.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, because every mask checked in executeBindings (0x9,
                // 0xa, 0xd) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones passed to notifyPropertyChanged in the setters. An unknown
        // id leaves all state unchanged and returns false.
        if (96 == variableId) {
            setModel((Member) variable);
        }
        else if (com.naver.vapp.BR.fanship == variableId) {
            setFanship((Boolean) variable);
        }
        else if (com.naver.vapp.BR.badgeVisibility == variableId) {
            setBadgeVisibility((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Member model) {
        this.mModel = model;
        synchronized(this) {
            // Only the flag update is locked. The field is written before it, so a concurrent pass
            // may already see the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setFanship(@Nullable Boolean fanship) {
        this.mFanship = fanship;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fanship);
        super.requestRebind();
    }
    @Override
    public void setBadgeVisibility(@Nullable Boolean badgeVisibility) {
        this.mBadgeVisibility = badgeVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.badgeVisibility);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs during binding therefore
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String strModelProfileImageUrl = null;
        Drawable starBoundaryBackground = null;
        boolean badgeVisible = false;
        Member model = mModel;
        boolean fanshipValue = false;
        Boolean fanship = mFanship;
        Boolean badgeVisibility = mBadgeVisibility;
        OfficialProfileType officialProfileType = null;

        // 0x9 = model | full rebind. A null model passes a null URL to setImageUrl.
        if (((dirtyFlags & 0x9L) != 0)) {



                if (model != null) {
                    // read model.profileImageUrl
                    strModelProfileImageUrl = model.getProfileImageUrl();
                }
        }
        // 0xa = fanship | full rebind. A null fanship unboxes to false and selects R.drawable.Fw.
        if (((dirtyFlags & 0xaL) != 0)) {

                // read ViewDataBinding.safeUnbox(fanship)
                fanshipValue = ViewDataBinding.safeUnbox(fanship);
            if((dirtyFlags & 0xaL) != 0) {
                if(fanshipValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewDataBinding.safeUnbox(fanship) ? R.drawable.dJ : R.drawable.Fw
                starBoundaryBackground = ((fanshipValue) ? (AppCompatResources.getDrawable(starBoundary.getContext(), R.drawable.dJ)) : (AppCompatResources.getDrawable(starBoundary.getContext(), R.drawable.Fw)));
        }
        // 0xd = model | badgeVisibility | full rebind. Model is included because
        // officialProfileType is read from it.
        if (((dirtyFlags & 0xdL) != 0)) {

                // read ViewDataBinding.safeUnbox(badgeVisibility)
                badgeVisible = ViewDataBinding.safeUnbox(badgeVisibility);
            if((dirtyFlags & 0xdL) != 0) {
                if(badgeVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }



                // The model is read only when bit 0x20 is set, that is, when the badge is visible.
                if ((dirtyFlags & 0x20L) != 0) {
                    if (model != null) {
                        // read model.officialProfileType
                        officialProfileType = model.getOfficialProfileType();
                    }
                }

                if (badgeVisible) {
                    officialProfileType = officialProfileType;
                }
                else {
                    // When the badge is hidden, null is passed to starImage.
                    officialProfileType = null;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.starImage.setOfficialProfileType(officialProfileType);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ProfileImageView.bindImageUrl(this.starImage, strModelProfileImageUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.starBoundary, starBoundaryBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): fanship
        flag 2 (0x4L): badgeVisibility
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): safeUnbox(badgeVisibility) ? model.officialProfileType : null
        flag 5 (0x20L): safeUnbox(badgeVisibility) ? model.officialProfileType : null
        flag 6 (0x40L): safeUnbox(fanship) ? R.drawable.dJ : R.drawable.Fw
        flag 7 (0x80L): safeUnbox(fanship) ? R.drawable.dJ : R.drawable.Fw
    flag mapping end*/
}
