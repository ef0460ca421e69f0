package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;

/**
 * Binds one post to a card: thumbnail, comment and like counts, star reactions, title, and an
 * included profile header that receives the author, board and creation time.
 */
public class ViewChannelhomeMembershiponlyPhotoBindingImpl extends ViewChannelhomeMembershiponlyPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the 13 passed to mapBindings; every bindings[] index used below
        // must stay under this count.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the view at index 1 and its binding lands in slot 8, which the
        // constructor casts to IncludeProfileWithBoardBinding.
        sIncludes.setIncludes(1
            , new String[] {"include_profile_with_board"}
            , new int[] {8}
            , new int[] {R.layout.include_profile_with_board});
        // Views that have ids but no expressions get slots 9 to 12; changing these indices without
        // changing the constructor casts breaks the mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ro, 9);
        sViewsWithIds.put(R.id.qo, 10);
        sViewsWithIds.put(R.id.oy, 11);
        sViewsWithIds.put(R.id.p6, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final CelebListImageView mboundView7;

    public ViewChannelhomeMembershiponlyPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewChannelhomeMembershiponlyPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the included profile is observed, as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.naver.vapp.databinding.IncludeProfileWithBoardBinding) bindings[8]
            , (com.naver.vapp.base.widget.RatioCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.photoView.setTag(null);
        this.commentCountView.setTag(null);
        this.likeCountView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.naver.vapp.base.widget.celebreact.CelebListImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Registers the include as a child so its pending bindings run and its lifecycle owner
        // follows this binding.
        setContainedBinding(this.includedProfile);
        this.thumbnailCard.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state so the first frame binds even when no post has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: this drops the post and include bits and keeps only
                // flag 2, which the 0x6 mask in executeBindings still matches.
                mDirtyFlags = 0x4L;
        }
        includedProfile.invalidateAll();
        requestRebind();
    }

    /**
     * Also true while the include has unapplied work, because this binding flushes the include at
     * the end of its own pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 98 is the post variable (MembershipOnlyPhotoItem sends 98) and must match notifyPropertyChanged(98) in
        // setPost; any other id returns false so the caller can try elsewhere.
        if (98 == variableId) {
            setPost((com.naver.vapp.model.vfan.post.Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable com.naver.vapp.model.vfan.post.Post Post) {
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedProfile((com.naver.vapp.databinding.IncludeProfileWithBoardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks flag 0 for any change in the include. No expression depends on that flag, so it only
     * makes hasPendingBindings report true.
     */
    private boolean onChangeIncludedProfile(com.naver.vapp.databinding.IncludeProfileWithBoardBinding IncludedProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are read and cleared under the lock, then views are updated outside it; a setter that
     * runs mid-pass sets a new bit and schedules another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postTitle = null;
        java.lang.String thumbnailImageUrl = null;
        java.util.List<com.naver.vapp.model.vfan.post.StarReaction> postStarReactions = null;
        com.naver.vapp.model.board.Board postBoard = null;
        com.naver.vapp.model.profile.Member postAuthor = null;
        long postCommentCount = 0;
        long postCreatedAt = 0;
        com.naver.vapp.model.vfan.post.Post post = this.mPost;
        com.naver.vapp.model.vfan.post.Thumbnail postThumbnail = null;
        long postEmotionCount = 0;

        // 0x6 combines the post bit (0x2) and the invalidate-all bit (0x4). A change only to the
        // include (0x1) skips the reads and sets.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null post leaves every local at null or 0, so the counts show 0 and the images
                // and title are cleared.
                if (post != null) {
                    // read post.title
                    postTitle = post.getTitle();
                    // read post.emotionCount
                    postEmotionCount = post.getEmotionCount();
                    // read post.createdAt
                    postCreatedAt = post.getCreatedAt();
                    // read post.totalCommentCount
                    postCommentCount = post.getTotalCommentCount();
                    // read post.author
                    postAuthor = post.getAuthor();
                    // read post.starReactions
                    postStarReactions = post.getStarReactions();
                    // read post.board
                    postBoard = post.getBoard();
                    // read post.thumbnail
                    postThumbnail = post.getThumbnail();
                }


                if (postThumbnail != null) {
                    // read post.thumbnail.url
                    thumbnailImageUrl = postThumbnail.getUrl();
                }
        }
        // Runs under the same mask as the reads, so views always receive values read in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.setImageUrl(this.photoView, thumbnailImageUrl);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.commentCountView, postCommentCount);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.likeCountView, postEmotionCount);
            // The same thumbnail URL as photoView, requested at the "w640" size.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlType(this.mboundView3, thumbnailImageUrl, "w640");
                    com.naver.vapp.base.widget.celebreact.CelebListImageView.setStarReactions(this.mboundView7, postStarReactions);
            // These three setters only mark the include dirty; executeBindingsOn below applies
            // them in this same frame.
            this.includedProfile.setAuthor(postAuthor);
            this.includedProfile.setBoard(postBoard);
            this.includedProfile.setCreatedAt(postCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, postTitle);
        }
        executeBindingsOn(includedProfile);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedProfile
        flag 1 (0x2L): post
        flag 2 (0x4L): null
    flag mapping end*/
}
