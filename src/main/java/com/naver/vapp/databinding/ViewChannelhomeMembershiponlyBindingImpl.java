package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;
import com.naver.vapp.model.board.Board;
import com.naver.vapp.model.profile.Member;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.model.vfan.post.StarReaction;

import java.util.List;

/**
 * Fills the membership-only post item: counts, star reactions, author image, title and the
 * included profile header, all from one post.
 */
public class ViewChannelhomeMembershiponlyBindingImpl extends ViewChannelhomeMembershiponlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside view slot 1 (the root ConstraintLayout) and its binding takes
        // slot 7.
        sIncludes.setIncludes(1
                , new String[]{"include_profile_with_board"}
                , new int[]{7}
                , new int[]{R.layout.include_profile_with_board});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ro, 8);
        sViewsWithIds.put(R.id.qo, 9);
        sViewsWithIds.put(R.id.oy, 10);
    }

    @NonNull
    private final CelebListImageView starReactionView;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Dirty bits: 0x1 included profile, 0x2 post, 0x4 static values
    private long dirtyFlags = -1L;

    public ViewChannelhomeMembershiponlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewChannelhomeMembershiponlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included profile binding, which is watched so its changes mark this
        // binding dirty.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (Guideline) bindings[9]
                , (Guideline) bindings[8]
                , (TextView) bindings[4]
                , (ImageView) bindings[10]
                , (IncludeProfileWithBoardBinding) bindings[7]
                , (RatioCardView) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.commentCountView.setTag(null);
        this.likeCountView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.starReactionView = (CelebListImageView) bindings[6];
        this.starReactionView.setTag(null);
        // Registers the include as a child so its rebinds and lifecycle go with this binding.
        setContainedBinding(this.includedProfile);
        this.thumbnailCard.setTag(null);
        this.profileImageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too; the pending check and executeBindings below
        // both pass down to it.
        includedProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so executePendingBindings also
        // flushes the child.
        if (includedProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.naver.vapp.BR.bindingId98 == variableId) {
            setPost((Post) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPost(@Nullable Post Post) {
        this.mPost = Post;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.post);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner so any LiveData it observes follows this
        // item's lifecycle.
        includedProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedProfile((IncludeProfileWithBoardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedProfile(IncludeProfileWithBoardBinding IncludedProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Post post = mPost;

        long messageCount = 0;
        String contentTitle = null;
        List<StarReaction> postStarReactions = null;
        Member postAuthor = null;
        long emotionCount = 0;
        Board publicationBoard = null;
        String postAuthorProfileImageUrl = null;
        long createdAt = 0;
        // 0x6 is post or static values; a change only in the include (0x1) skips these reads and
        // needs no view update here.
        if ((dirtyFlags & 0x6L) != 0) {


            if (post != null) {
                // read post.starReactions
                postStarReactions = post.getStarReactions();
                // read post.title
                contentTitle = post.getTitle();
                // read post.emotionCount
                emotionCount = post.getEmotionCount();
                // read post.createdAt
                createdAt = post.getCreatedAt();
                // read post.totalCommentCount
                messageCount = post.getTotalCommentCount();
                // read post.board
                publicationBoard = post.getBoard();
                // read post.author
                postAuthor = post.getAuthor();
            }


            // read post.author.profileImageUrl
            if (postAuthor != null) {
                // A null post or author leaves the image URL null, which goes to the image adapter
                // as is.
                postAuthorProfileImageUrl = postAuthor.getProfileImageUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            Converter.bindShortenNumberLong(this.commentCountView, messageCount);
            Converter.bindShortenNumberLong(this.likeCountView, emotionCount);
            CelebListImageView.setStarReactions(this.starReactionView, postStarReactions);
            // Author, timestamp and board go into the include's variables; they are applied when
            // executeBindingsOn runs below.
            this.includedProfile.setAuthor(postAuthor);
            this.includedProfile.setCreatedAt(createdAt);
            this.includedProfile.setBoard(publicationBoard);
            Converter.setImageUrl(this.profileImageView, postAuthorProfileImageUrl);
            TextViewBindingAdapter.setText(this.titleView, contentTitle);
        }
        // Runs last, so the include binds with the values just set in this pass.
        executeBindingsOn(this.includedProfile);
    }
}
