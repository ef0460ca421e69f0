package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.model.profile.Member;

public class ItemProfileChangeBindingImpl extends ItemProfileChangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ItemProfileChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 profileIv, 2 the nickname TextView, 3 checkIv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProfileChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            );
        this.checkIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.profileIv.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "all" bit. It intersects both 0x9 and 0xc, so a full invalidation
                // updates every view.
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
        // BR.isSelected, BR.hasSingleLine and 91 are the generated ids for isSelected, hasSingleLine and member; any other
        // id returns false.
        if (com.naver.vapp.BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (com.naver.vapp.BR.hasSingleLine == variableId) {
            setHasSingleLine((Boolean) variable);
        }
        else if (91 == variableId) {
            setMember((Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.isSelected = IsSelected;
        synchronized(this) {
            // Bit 0x1 marks isSelected; it drives checkIv visibility and the nickname text color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.isSelected);
        super.requestRebind();
    }

    @Override
    public void setHasSingleLine(@Nullable Boolean HasSingleLine) {
        // No dirty bit and no notify, so a change here alone never updates the views.
        this.hasSingleLine = HasSingleLine;
    }

    @Override
    public void setMember(@Nullable Member Member) {
        this.member = Member;
        synchronized(this) {
            // Bit 0x4 marks member; it drives the nickname, the badge type and the image.
            mDirtyFlags |= 0x4L;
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
            // Flags are copied and cleared under the lock, so a set() racing with this call
            // re-marks dirty for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.isSelected;
        com.naver.vapp.model.profile.Member member = this.member;


        int selectedViewINVISIBLEViewVISIBLE = 0;
        int selectedTextColor = 0;

        // 0x9 is the isSelected bit 0x1 or the invalidate-all bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read selected
                    boolean selectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                if((dirtyFlags & 0x9L) != 0) {
                    if(selectedGetValue) {
                            // Bits 0x10 to 0x80 only record which branch was taken; nothing tests
                            // them afterwards.
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read selected? VISIBLE : INVISIBLE
                    selectedViewINVISIBLEViewVISIBLE = ((selectedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // Colors Vj and V9 are resolved against mboundView2's context each time the
                    // selection changes.
                    selectedTextColor = ((selectedGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, R.color.Vj)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, R.color.V9)));
        }
        java.lang.String memberNickname = null;
        com.naver.vapp.model.vfan.post.OfficialProfileType memberOfficialProfileType = null;
        java.lang.String memberProfileImageUrl = null;

        // 0xc is the member bit 0x4 or the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null member leaves the nickname, badge type and url as null, which clears the
                // views.
                if (member != null) {
                    // read member.nickname
                    memberNickname = member.getNickname();
                    // read member.officialProfileType
                    memberOfficialProfileType = member.getOfficialProfileType();
                    // read member.profileImageUrl
                    memberProfileImageUrl = member.getProfileImageUrl();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // INVISIBLE keeps the check icon's space, so the row layout does not shift when it is
            // selected.
            this.checkIv.setVisibility(selectedViewINVISIBLEViewVISIBLE);
            this.mboundView2.setTextColor(selectedTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, memberNickname);
            this.profileIv.setOfficialProfileType(memberOfficialProfileType);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileIv, memberProfileImageUrl);
        }
    }
}
