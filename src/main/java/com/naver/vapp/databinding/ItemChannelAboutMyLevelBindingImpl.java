package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds a MemberLevelInfo to the level row; bit 0x1 marks the info as changed and bit 0x2 marks a
 * full rebind, so any test against 0x3 reacts to either.
 */
public class ItemChannelAboutMyLevelBindingImpl extends ItemChannelAboutMyLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions; their values are the slots in the
        // bindings array, so indexes 4 and 5 must match the casts passed to super.
        sViewsWithIds.put(R.id.vh, 4);
        sViewsWithIds.put(R.id.lC, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintContent;

    /**
     * Starts with every bit set so the first executeBindings runs every branch even before
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ItemChannelAboutMyLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 come from tagged views in the layout, 4 and 5 from sViewsWithIds
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChannelAboutMyLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags are free
        // for other uses afterwards.
        this.levelUpText.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.constraintContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintContent.setTag(null);
        this.myLevelSubText.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, even when no MemberLevelInfo has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; the 0x3 tests in executeBindings still match it.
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
        // BR.memberLevelInfo is the generated id of the memberLevelInfo variable; any other id is reported back as
        // not handled.
        if (com.naver.vapp.BR.memberLevelInfo == variableId) {
            setMemberLevelInfo((com.naver.vapp.model.channelhome.MemberLevelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberLevelInfo(@Nullable com.naver.vapp.model.channelhome.MemberLevelInfo MemberLevelInfo) {
        this.mMemberLevelInfo = MemberLevelInfo;
        synchronized(this) {
            // Marks the change under the lock so a concurrent executeBindings either sees the bit
            // or clears it after reading it, and never loses it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.memberLevelInfo);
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
            // Reading and clearing together lets setters that run during the binding pass queue
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String memberLevelInfoCurrentLevelName = null;
        java.lang.String memberLevelInfoGuideText = null;
        boolean memberLevelInfoPossiblePropose = false;
        com.naver.vapp.model.channelhome.MemberLevelInfo memberLevelInfo = mMemberLevelInfo;
        boolean memberLevelInfoCurrentLevelNameNotEmpty = false;
        int levelUpTextVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null info the defaults stay: no guide text, no level name and no propose
                // flag, so the level-up text is gone.
                if (memberLevelInfo != null) {
                    // read memberLevelInfo.guideText
                    memberLevelInfoGuideText = memberLevelInfo.getGuideText();
                    // read memberLevelInfo.currentLevelName
                    memberLevelInfoCurrentLevelName = memberLevelInfo.getCurrentLevelName();
                    // read memberLevelInfo.possiblePropose
                    memberLevelInfoPossiblePropose = memberLevelInfo.getPossiblePropose();
                }
            // Bits 0x4 and 0x8 record which branch was taken; nothing later in this method reads
            // them.
            if((dirtyFlags & 0x3L) != 0) {
                if(memberLevelInfoPossiblePropose) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // a missing level name counts as not empty
                memberLevelInfoCurrentLevelNameNotEmpty = !(memberLevelInfoCurrentLevelName != null ? memberLevelInfoCurrentLevelName.isEmpty() : false);
            levelUpTextVisibility = ((memberLevelInfoPossiblePropose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.levelUpText.setVisibility(levelUpTextVisibility);
            // A null name leaves the content visible; only an empty string hides it.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.constraintContent, memberLevelInfoCurrentLevelNameNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myLevelSubText, memberLevelInfoGuideText);
        }
    }
}
