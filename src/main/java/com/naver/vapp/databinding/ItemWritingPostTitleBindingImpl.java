package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds the post title row: the author's avatar, nickname, and staff and celeb badges, all read
 * from the single member variable.
 */
public class ItemWritingPostTitleBindingImpl extends ItemWritingPostTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without a tag get their slot here; slot 5 is the EditText, which no binding writes
        // to.
        sViewsWithIds.put(R.id.ej, 5);
    }

    public ItemWritingPostTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root and 1 to 5 are the child views, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWritingPostTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to find the views returns them to normal use;
        // setRootTag then marks the root as owned by this binding.
        this.boardArea.setTag(null);
        this.ivCeleb.setTag(null);
        this.ivStaff.setTag(null);
        this.profileImageView.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag, meaning "rebind everything". Any nonzero value passes
                // the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // 91 is the generated id for "member", the same id that setMember passes to
        // notifyPropertyChanged.
        if (91 == variableId) {
            setMember((com.naver.vapp.model.profile.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable com.naver.vapp.model.profile.Member Member) {
        this.mMember = Member;
        synchronized(this) {
            // Flag 0x1 marks member as changed. The lock guards the flags against executeBindings,
            // which reads and clears them under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a change made while the views
            // are being updated sets fresh flags and triggers another pass.
            mDirtyFlags = 0;
        }
        com.naver.vapp.model.profile.Member member = this.mMember;
        java.lang.String memberNickname = null;
        int memberIsCelebVFanViewBoardBoardWritingPostCelebOverlayViewGONE = 0;
        int memberIsStaffVFanViewBoardBoardWritingPostStaffOverlayViewGONE = 0;
        boolean memberIsStaff = false;
        boolean memberIsCeleb = false;
        java.lang.String memberProfileImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If member is null, every value keeps its default: nickname and URL stay null and
                // both badges become GONE, since the booleans stay false.
                if (member != null) {
                    // read member.isStaff()
                    memberIsStaff = member.isStaff();
                    // read member.nickname
                    memberNickname = member.getNickname();
                    // read member.isCeleb()
                    memberIsCeleb = member.isCeleb();
                    // read member.profileImageUrl
                    memberProfileImageUrl = member.getProfileImageUrl();
                }
            // Bits 0x4 to 0x20 record which branch of each ternary was taken. Nothing below reads
            // them.
            if((dirtyFlags & 0x3L) != 0) {
                if(memberIsStaff) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(memberIsCeleb) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read member.isStaff() ? VFanViewBoardBoardWritingPostStaffOverlayViewVISIBLE : VFanViewBoardBoardWritingPostStaffOverlayViewGONE
                memberIsStaffVFanViewBoardBoardWritingPostStaffOverlayViewGONE = ((memberIsStaff) ? (0) : (8));
                // read member.isCeleb() ? VFanViewBoardBoardWritingPostCelebOverlayViewVISIBLE : VFanViewBoardBoardWritingPostCelebOverlayViewGONE
                memberIsCelebVFanViewBoardBoardWritingPostCelebOverlayViewGONE = ((memberIsCeleb) ? (0) : (8));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.ivCeleb.setVisibility(memberIsCelebVFanViewBoardBoardWritingPostCelebOverlayViewGONE);
            this.ivStaff.setVisibility(memberIsStaffVFanViewBoardBoardWritingPostStaffOverlayViewGONE);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImageView, memberProfileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, memberNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
        flag 2 (0x4L): member.isStaff() ? VFanViewBoardBoardWritingPostStaffOverlayViewVISIBLE : VFanViewBoardBoardWritingPostStaffOverlayViewGONE
        flag 3 (0x8L): member.isStaff() ? VFanViewBoardBoardWritingPostStaffOverlayViewVISIBLE : VFanViewBoardBoardWritingPostStaffOverlayViewGONE
        flag 4 (0x10L): member.isCeleb() ? VFanViewBoardBoardWritingPostCelebOverlayViewVISIBLE : VFanViewBoardBoardWritingPostCelebOverlayViewGONE
        flag 5 (0x20L): member.isCeleb() ? VFanViewBoardBoardWritingPostCelebOverlayViewVISIBLE : VFanViewBoardBoardWritingPostCelebOverlayViewGONE
    flag mapping end*/
}
