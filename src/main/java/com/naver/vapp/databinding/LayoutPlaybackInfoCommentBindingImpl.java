package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.ui.playback.component.info.item.RepresentativeCommentItemData;

/**
 * Dirty flag bit 0x1 is set when the comment changes and bit 0x2 forces a full refresh; both bits
 * lead to the same single update of all views.
 */
public class LayoutPlaybackInfoCommentBindingImpl extends LayoutPlaybackInfoCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPlaybackInfoCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots are mapped: the root ConstraintLayout and the four child views, all
        // found through binding tags, since no ids are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPlaybackInfoCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order (1 image, 4 comment, 3 time, 2 nickname) must match the tag numbering in
        // the layout, or the casts would fail or put data in the wrong view.
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags frees them, so the views can be tagged again later without
        // clashing with this binding.
        this.mboundView0.setTag(null);
        this.profileImage.setTag(null);
        this.textComment.setTag(null);
        this.textCreateAt.setTag(null);
        this.textNickName.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the views show the initial state even if no comment is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.representativeComment is the generated id of the representativeComment variable; any other id returns
        // false, so callers can tell that this layout does not declare it.
        if (com.naver.vapp.BR.representativeComment == variableId) {
            setRepresentativeComment((RepresentativeCommentItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRepresentativeComment(@Nullable RepresentativeCommentItemData ViewModel) {
        this.mRepresentativeComment = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the property before the rebind is scheduled.
        notifyPropertyChanged(com.naver.vapp.BR.representativeComment);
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
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being bound sets a new bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String repComment1Profile = null;
        long representativeCommentCreatedAt = 0;
        com.naver.vapp.model.vfan.comment.Comment representativeCommentComment = null;
        com.naver.vapp.model.vfan.post.OfficialProfileType authorOfficialProfileTypeRepresentativeCommentComment = null;
        java.lang.String representativeCommentNickname = null;
        com.naver.vapp.model.profile.Member representativeCommentCommentAuthor = null;
        java.lang.String representativeCommentDisplayTextGet = null;
        com.naver.vapp.ui.playback.component.info.item.RepresentativeCommentItemData representativeComment = mRepresentativeComment;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the comment is null, every value keeps its default: null text, no image and a
                // createdAt of 0, which is still passed to bindPostingTime.
                if (representativeComment != null) {
                    // read representativeComment.createdAt
                    representativeCommentCreatedAt = representativeComment.getCreatedAt();
                    // read representativeComment.comment
                    representativeCommentComment = representativeComment.getComment();
                    // read representativeComment.profileImageUrl
                    repComment1Profile = representativeComment.getProfileImageUrl();
                    // read representativeComment.getDisplayText(getRoot().getContext())
                    representativeCommentDisplayTextGet = representativeComment.getDisplayText(getRoot().getContext());
                    // read representativeComment.nickname
                    representativeCommentNickname = representativeComment.getNickname();
                }


                // The null checks go down the comment and author chain, so a missing comment or
                // author leaves the official profile type null instead of throwing.
                if (representativeCommentComment != null) {
                    // read representativeComment.comment.author
                    representativeCommentCommentAuthor = representativeCommentComment.getAuthor();
                }


                if (representativeCommentCommentAuthor != null) {
                    // read representativeComment.comment.author.officialProfileType
                    authorOfficialProfileTypeRepresentativeCommentComment = representativeCommentCommentAuthor.getOfficialProfileType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The profile type is set before the image URL is bound, the same order the adapter
            // calls are listed in.
            this.profileImage.setOfficialProfileType(authorOfficialProfileTypeRepresentativeCommentComment);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImage, repComment1Profile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textComment, representativeCommentDisplayTextGet);
            com.naver.vapp.base.bindingadapter.Converter.bindPostingTime(this.textCreateAt, representativeCommentCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNickName, representativeCommentNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): representativeComment
        flag 1 (0x2L): null
    flag mapping end*/
}
