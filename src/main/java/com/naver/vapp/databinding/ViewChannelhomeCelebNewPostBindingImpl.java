package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;

/**
 * Data-binding implementation that copies one Post into the views of the new-post item; all view
 * updates happen in executeBindings, never in the setter.
 */
public class ViewChannelhomeCelebNewPostBindingImpl extends ViewChannelhomeCelebNewPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Held only here, not in the base class; it is bound from slot 10 of the mapped views array.
     */
    @NonNull
    private final CelebListImageView celebListImage;
    /**
     * Starts with all bits set so the first hasPendingBindings call reports work even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression; each is mapped to its fixed slot (11
        // to 15) in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ro, 11);
        sViewsWithIds.put(R.id.qo, 12);
        sViewsWithIds.put(R.id.W5, 13);
        sViewsWithIds.put(R.id.oy, 14);
        sViewsWithIds.put(R.id.kn, 15);
    }

    public ViewChannelhomeCelebNewPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 must cover every slot used below (0 to 15); a larger slot index would
        // fall outside the mapped array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ViewChannelhomeCelebNewPostBindingImpl(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        // The slot order must match the base-class constructor's parameter order; a mismatch gives
        // a ClassCastException or a view bound to the wrong field.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[7]
                , (android.widget.TableLayout) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
                , (com.naver.vapp.base.widget.RatioCardView) bindings[0]
                , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Clearing the tags stops data binding from treating these views as still unmapped on a
        // later bind.
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.commentText.setTag(null);
        this.likeText.setTag(null);
        this.celebListImage = (com.naver.vapp.base.widget.celebreact.CelebListImageView) bindings[10];
        this.celebListImage.setTag(null);
        this.dateText.setTag(null);
        this.profileImage.setTag(null);
        this.cardView.setTag(null);
        this.roundImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Forces one full bind so the views reflect a null post instead of the layout's
        // placeholder content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "rebind everything"; it falls inside the 0x3 mask, so every view is
            // rewritten on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock the setters use, so a concurrent setPost is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.post is the generated id for the "post" variable; any other id is rejected so the caller
        // can try another binding.
        if (98 == variableId) {
            setPost((com.naver.vapp.model.vfan.post.Post) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPost(@Nullable com.naver.vapp.model.vfan.post.Post Post) {
        this.mPost = Post;
        synchronized (this) {
            // Bit 1 marks the post as changed; the field is written before the flag so the next
            // executeBindings reads the new value.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared atomically, so a change arriving during binding sets
            // them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postTitle = null;
        java.util.List<com.naver.vapp.model.vfan.post.StarReaction> postStarReactions = null;
        long postEmotionCount = 0;
        com.naver.vapp.model.vfan.post.Thumbnail postThumbnail = null;
        java.lang.String postThumbnailUrl = null;
        int postAttachmentCount = 0;
        // A single snapshot of mPost is used for the whole pass, so a concurrent setPost cannot
        // mix values from two posts.
        com.naver.vapp.model.vfan.post.Post post = mPost;
        boolean postThumbnailNull = false;
        java.lang.String postAttachmentCountText = null;
        java.lang.String postAuthorProfileImageUrl = null;
        long postTotalCommentCount = 0;
        int postThumbnailVisibility = 0;
        com.naver.vapp.model.vfan.post.OfficialProfileType postAuthorOfficialProfileType = null;
        java.lang.String postAuthorNickname = null;
        java.lang.String postBoardTitle = null;
        com.naver.vapp.model.profile.Member postAuthor = null;
        com.naver.vapp.model.board.Board postBoard = null;
        long postCreatedAt = 0;

        if ((dirtyFlags & 0x3l) != 0) {


            // With a null post every value keeps its default: null text, zero counts, and a hidden
            // thumbnail.
            if (post != null) {
                // read post.title
                postTitle = post.getTitle();
                // read post.emotionCount
                postEmotionCount = post.getEmotionCount();
                // read post.createdAt
                postCreatedAt = post.getCreatedAt();
                // read post.totalCommentCount
                postTotalCommentCount = post.getTotalCommentCount();
                // read post.author
                postAuthor = post.getAuthor();
                // read post.attachmentCount
                postAttachmentCount = post.getAttachmentCount();
                // read post.starReactions
                postStarReactions = post.getStarReactions();
                // read post.board
                postBoard = post.getBoard();
                // read post.thumbnail
                postThumbnail = post.getThumbnail();
            }


            if (postAuthor != null) {
                // read post.author.profileImageUrl
                postAuthorProfileImageUrl = postAuthor.getProfileImageUrl();
                // read post.author.nickname
                postAuthorNickname = postAuthor.getNickname();
                // read post.author.officialProfileType
                postAuthorOfficialProfileType = postAuthor.getOfficialProfileType();
            }
            // read String.valueOf(post.attachmentCount)
            postAttachmentCountText = java.lang.String.valueOf(postAttachmentCount);

            // read post.thumbnail == null
            postThumbnailNull = (postThumbnail) == (null);
            if ((dirtyFlags & 0x3l) != 0) {
                if (postThumbnailNull) {
                    dirtyFlags |= 0x8l;
                } else {
                    dirtyFlags |= 0x4l;
                }
            }


            if (postBoard != null) {
                // read post.board.title
                postBoardTitle = postBoard.getTitle();
            }
            if (postThumbnail != null) {
                // read post.thumbnail.url
                postThumbnailUrl = postThumbnail.getUrl();
            }


            // read (post.thumbnail == null) ? 8 : 0
            postThumbnailVisibility = ((postThumbnailNull) ? (8) : (0));
        }
        // Views are written only when the post changed or a full rebind was requested.
        if ((dirtyFlags & 0x3l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, postAttachmentCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, postBoardTitle);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.commentText, postTotalCommentCount);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.likeText, postEmotionCount);
            com.naver.vapp.base.widget.celebreact.CelebListImageView.bindStarReactions(this.celebListImage, postStarReactions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, postAuthorNickname);
            this.profileImage.setOfficialProfileType(postAuthorOfficialProfileType);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImage, postAuthorProfileImageUrl);
            this.roundImage.setVisibility(postThumbnailVisibility);
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.roundImage, postThumbnailUrl);
            com.naver.vapp.base.bindingadapter.Converter.bindTextPostTime(this.nameText, postCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, postTitle);
        }
    }
}
