package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.model.profile.Member;

/**
 * Artist row binding that drives the included 56x56 face layout and forwards its lifecycle and
 * rebinds to it.
 */
public class ItemBoardArtistBindingImpl extends ItemBoardArtistBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // The include sits under the root (index 0) and is placed in bindings slot 2 with layout
        // R.layout.c5.
        sIncludes.setIncludes(0, new String[]{"include_default_face_56_56"}, new int[]{2}, new int[]{R.layout.c5});
    }

    public ItemBoardArtistBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemBoardArtistBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Local field count 1 is the included profile binding, observed as field 0.
        super(dataBindingComponent, view, 1, (IncludeDefaultFace5656Binding) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        setContainedBinding(this.profileImage);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so its own dirty state is not skipped.
        return this.profileImage.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The child is invalidated too, so a full rebind refreshes both layouts.
        this.profileImage.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onProfileImageChanged((IncludeDefaultFace5656Binding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the child so any lifecycle-aware bindings inside it see the same owner.
        this.profileImage.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onProfileImageChanged(IncludeDefaultFace5656Binding includeDefaultFace5656Binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is set but not read in executeBindings, which checks only mask 6.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.naver.vapp.databinding.ItemBoardArtistBinding
    public void setMember(@Nullable Member member) {
        this.member = member;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.naver.vapp.BR.member);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String profileImageUrl = null;
        String nickname;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Member member = this.member;
        // Mask 6 is the member bit (2) plus the initial bit (4); a null member clears both the
        // image and the name.
        if ((dirtyFlags & 6) != 0 && member != null) {
            profileImageUrl = member.getProfileImageUrl();
            nickname = member.getNickname();
        } else {
            nickname = null;
        }
        if ((dirtyFlags & 6) != 0) {
            this.profileImage.setImageUrl(profileImageUrl);
            TextViewBindingAdapter.setText(this.nameText, nickname);
        }
        // The child binding runs after its URL is set, so its pass sees the new value.
        ViewDataBinding.executeBindingsOn(this.profileImage);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.naver.vapp.BR.member == variableId) {
            setMember((Member) variable);
            return true;
        }
        return false;
    }
}
