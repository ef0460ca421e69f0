package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds a reply: profile image and official type, sticker, posting time and author name, all from
 * the comment.
 */
public class ItemReplyBindingImpl extends ItemReplyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each id maps to its slot in the
        // bindings array, slots 5 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.s10, 5);
        sViewsWithIds.put(R.id.S00, 6);
        sViewsWithIds.put(R.id.c20, 7);
        sViewsWithIds.put(R.id.q00, 8);
        sViewsWithIds.put(R.id.t9, 9);
        sViewsWithIds.put(R.id.L20, 10);
        sViewsWithIds.put(R.id.W4, 11);
        sViewsWithIds.put(R.id.g8, 12);
        sViewsWithIds.put(R.id.kr, 13);
        sViewsWithIds.put(R.id.g40, 14);
        sViewsWithIds.put(R.id.je, 15);
    }

    public ItemReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 0 to 4 hold views with expressions, 5 to 15 the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.vapp.base.widget.vfan.board.CommentBodyTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Tags are cleared only on views that carry binding expressions, after mapBindings has
        // used them to find slots.
        this.imgProfile.setTag(null);
        this.imgSticker.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvCommentPostingTime.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; with the comment bit 0x1 the mask 0x3 covers every
                // case executeBindings handles.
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
        if (com.naver.vapp.BR.comment == variableId) {
            setComment((com.naver.vapp.model.vfan.comment.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.naver.vapp.model.vfan.comment.Comment Reply) {
        this.mComment = Reply;
        synchronized(this) {
            // ORed in so a pending full rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.comment);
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
            // Read and clear together under the lock; a concurrent setComment lands in the next
            // pass.
            mDirtyFlags = 0;
        }
        boolean commentJavaLangObjectNull = false;
        java.util.List<com.naver.vapp.model.vfan.post.Sticker> commentSticker = null;
        long commentCreatedAt = 0L;
        // localize variables for thread safety
        // comment
        com.naver.vapp.model.vfan.comment.Comment comment = mComment;
        com.naver.vapp.model.vfan.post.OfficialProfileType commentAuthorOfficialProfileType = null;
        com.naver.vapp.model.profile.Member commentAuthor = null;
        // comment.author != null
        boolean commentJavaLangObjectNull_1 = false;
        java.lang.String commentAuthorNickname = null;
        java.lang.String commentAuthorJoinedUserProfileImageUrl = null;


        if ((dirtyFlags & 0x3L) != 0) {



                commentJavaLangObjectNull = (comment) != (null);
            // A null comment leaves sticker null and created time 0, which are still passed to the
            // adapters.
            if (commentJavaLangObjectNull) {


                    commentAuthor = comment.getAuthor();
                    commentSticker = comment.getSticker();
                    commentCreatedAt = comment.getCreatedAt();
            }


                // Runs even when the comment is null; author stays null then, so name, image URL
                // and profile type bind as null.
                commentJavaLangObjectNull_1 = (commentAuthor) != (null);
            if (commentJavaLangObjectNull_1) {

                    commentAuthorOfficialProfileType = commentAuthor.getOfficialProfileType();
                    commentAuthorJoinedUserProfileImageUrl = commentAuthor.getJoinedUserProfileImageUrl();
                    commentAuthorNickname = commentAuthor.getNickname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgProfile.setOfficialProfileType(commentAuthorOfficialProfileType);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.imgProfile, commentAuthorJoinedUserProfileImageUrl);
            com.naver.vapp.base.widget.StickerImageView.setStickers(this.imgSticker, commentSticker);
            com.naver.vapp.base.bindingadapter.Converter.bindPostingTime(this.tvCommentPostingTime, commentCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, commentAuthorNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
