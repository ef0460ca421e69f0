package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.model.profile.Member;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.model.vfan.post.StarReaction;
import com.naver.vapp.model.vfan.post.Thumbnail;
import com.naver.vapp.ui.globaltab.feed.FeedPostViewModel;

import java.util.List;

/**
 * Binds a FeedPostViewModel onto a bookmarked post row. It also receives the option button's
 * clicks.
 */
public class ViewBookmarkItemPostBindingImpl extends ViewBookmarkItemPostBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 17 to 21 are only given ids so they can be exposed as fields. Nothing is bound to
        // them.
        sViewsWithIds.put(R.id.cq, 17);
        sViewsWithIds.put(R.id.oq, 18);
        sViewsWithIds.put(R.id.xr, 19);
        sViewsWithIds.put(R.id.xq, 20);
        sViewsWithIds.put(R.id.mq, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public ViewBookmarkItemPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: 0 is the root, 1 to 16 are bound views, and 17 to 21 are the id-only views
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewBookmarkItemPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside the view model is observed. Changes there only
        // appear after setViewModel or invalidateAll.
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.celebreact.CelebListImageView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.celebImageList.setTag(null);
        this.groupContent.setTag(null);
        this.imageAuthorProfile.setTag(null);
        this.imageGif.setTag(null);
        this.imageThumbnail.setTag(null);
        this.layoutToStar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionButton.setTag(null);
        this.postTitle.setTag(null);
        this.textAttachCount.setTag(null);
        this.textAuthor.setTag(null);
        this.textBoardTitle.setTag(null);
        this.textChannelName.setTag(null);
        this.textCommentCount.setTag(null);
        this.textLikeCount.setTag(null);
        this.textTime.setTag(null);
        this.textToStarName.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on click. This binding has one callback, so the id is
        // never checked.
        mCallback0 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. It is also the only bit that attaches the option button
                // listener.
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
        // 142 is the viewModel variable id, the same id passed to notifyPropertyChanged.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.feed.FeedPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.feed.FeedPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock so a concurrent setViewModel marks the binding
            // dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedPostViewModel viewModel = mViewModel;
        String viewModelCommentCount = null;
        Post viewModelPost = null;
        View.OnClickListener viewModelItemClickListener = null;
        boolean viewModelHasGifAttachment = false;
        List<StarReaction> viewModelStarReactions = null;
        int textAttachCountVisibility = 0;
        int attachmentCount = 0;
        String viewModelTitle = null;
        String viewModelFormatEmotionCountViewGetContext = null;
        OfficialProfileType viewModelOfficialProfileType = null;
        int imageGifVisibility = 0;
        String viewModelChannelName = null;
        boolean viewModelHasTitle = false;
        String viewModelAuthorProfileImageUrl = null;
        Thumbnail thumbnail = null;
        View.OnClickListener viewModelChannelClickListener = null;
        String thumbnailUrl = null;
        String viewModelFormatCreatedAtViewGetContext = null;
        String viewModelBoardTitle = null;
        String viewModelAuthorNickname = null;
        Member targetMember = null;
        boolean hasTargetMember = false;
        boolean thumbnailMissing = false;
        boolean hasMultipleAttachments = false;
        String attachmentCountText = null;
        String targetMemberNickname = null;
        int imageThumbnailVisibility = 0;

        // Taken for either a new model (0x1) or a full rebind (0x2). A null model leaves every
        // value below at its default.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClickListener
                    viewModelItemClickListener = viewModel.getItemClickListener();
                    // read viewModel.starReactions
                    viewModelStarReactions = viewModel.getStarReactions();
                }
                if (viewModel != null) {
                    // read viewModel.authorNickname
                    viewModelAuthorNickname = viewModel.getAuthorNickname();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.hasTitle
                    viewModelHasTitle = viewModel.hasTitle();
                    // read viewModel.channelName
                    viewModelChannelName = viewModel.getChannelName();
                    // read viewModel.boardTitle
                    viewModelBoardTitle = viewModel.getBoardTitle();
                    // read viewModel.hasGifAttachment
                    viewModelHasGifAttachment = viewModel.hasGif();
                }
                if (viewModel != null) {
                    // read viewModel.formatEmotionCount(getRoot().getContext())
                    viewModelFormatEmotionCountViewGetContext = viewModel.formatEmotionCount(getRoot().getContext());
                }
                if (viewModel != null) {
                    // read viewModel.formatCreatedAt(getRoot().getContext())
                    viewModelFormatCreatedAtViewGetContext = viewModel.formatCreatedAt(getRoot().getContext());
                }
                if (viewModel != null) {
                    // read viewModel.officialProfileType
                    viewModelOfficialProfileType = viewModel.getOfficialProfileType();
                }
                if (viewModel != null) {
                    // read viewModel.formatCommentCount(getRoot().getContext())
                    viewModelCommentCount = viewModel.formatCommentCount(getRoot().getContext());
                }
                if (viewModel != null) {
                    // read viewModel.authorProfileImageUrl
                    viewModelAuthorProfileImageUrl = viewModel.getAuthorProfileImageUrl();
                }
                if (viewModel != null) {
                    // read viewModel.post
                    viewModelPost = viewModel.getPost();
                }
                if (viewModel != null) {
                    // read viewModel.channelClickListener
                    viewModelChannelClickListener = viewModel.getChannelClickListener();
                }

                // The higher bits set from here on record which branch each condition took. They
                // only steer later blocks in this same call, because the local copy is discarded.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModelHasTitle) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModelHasGifAttachment) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModelHasGifAttachment ? View.VISIBLE : View.GONE
                    imageGifVisibility = ((viewModelHasGifAttachment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // A null post leaves targetMember and thumbnail null and attachmentCount 0. The
                // target row and thumbnail then hide, and the count text becomes "0" but is not
                // shown.
                if (viewModelPost != null) {
                    // read viewModel.post.targetMember
                    targetMember = viewModelPost.getTargetMember();
                    // read viewModel.post.thumbnail
                    thumbnail = viewModelPost.getThumbnail();
                    // read viewModel.post.attachmentCount
                    attachmentCount = viewModelPost.getAttachmentCount();
                }

                hasTargetMember = targetMember != null;
                thumbnailMissing = thumbnail == null;
                // read String.valueOf(attachmentCount)
                attachmentCountText = java.lang.String.valueOf(attachmentCount);
                // The badge appears only from two attachments up. For example, 1 gives GONE, and 3
                // gives VISIBLE with text "3".
                hasMultipleAttachments = attachmentCount > 1;

                if ((dirtyFlags & 0x3L) != 0) {
                    if(hasTargetMember) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(thumbnailMissing) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(hasMultipleAttachments) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                if (targetMember != null) {
                    // read viewModel.post.targetMember.nickname
                    targetMemberNickname = targetMember.getNickname();
                }
                // read viewModel.post.thumbnail.url
                thumbnailUrl = thumbnail != null ? thumbnail.getUrl() : null;
                textAttachCountVisibility = ((hasMultipleAttachments) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                imageThumbnailVisibility = ((thumbnailMissing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // the title is shown only for a titled post without thumbnails
        boolean showToStar = true;
        boolean showTitle = false;
        // 0x800 is set only for a titled post, so the thumbnail count is read only then. For
        // example, a titled post with 0 thumbnails shows the title, and one with 2 hides it.
        if ((dirtyFlags & 0x800L) != 0) {
            int viewModelThumbnailCount = viewModel != null ? viewModel.getThumbnailCount() : 0;
            showTitle = viewModelThumbnailCount < 1;
        }
        // The target row needs both a target member and a non-null nickname. A member with no
        // nickname hides the row.
        if ((dirtyFlags & 0x200L) == 0 || targetMemberNickname == null) {
            showToStar = false;
        }
        int layoutToStarVisibility = 0;
        int postTitleVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasTargetMember) {
                showToStar = false;
            }
            if (!viewModelHasTitle) {
                showTitle = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(showToStar) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(showTitle) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            layoutToStarVisibility = ((showToStar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            postTitleVisibility = ((showTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every model-derived property is reapplied together. With a null model, texts and the
        // root click listener are cleared and the optional views are hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.vapp.base.widget.celebreact.CelebListImageView.bindStarReactions(this.celebImageList, viewModelStarReactions);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setOnGroupClick(this.groupContent, viewModelChannelClickListener);
            this.imageAuthorProfile.setOfficialProfileType(viewModelOfficialProfileType);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.imageAuthorProfile, viewModelAuthorProfileImageUrl);
            this.imageGif.setVisibility(imageGifVisibility);
            this.imageThumbnail.setVisibility(imageThumbnailVisibility);
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.imageThumbnail, thumbnailUrl);
            this.layoutToStar.setVisibility(layoutToStarVisibility);
            this.mboundView0.setOnClickListener(viewModelItemClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTitle, viewModelTitle);
            this.postTitle.setVisibility(postTitleVisibility);
            this.textAttachCount.setVisibility(textAttachCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAttachCount, attachmentCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAuthor, viewModelAuthorNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBoardTitle, viewModelBoardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textChannelName, viewModelChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCommentCount, viewModelCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLikeCount, viewModelFormatEmotionCountViewGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, viewModelFormatCreatedAtViewGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textToStarName, targetMemberNickname);
        }
        // The option button's listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.optionButton.setOnClickListener(mCallback0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.naver.vapp.ui.globaltab.feed.FeedPostViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;


        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            viewModel.dispatchMoreClick();
        }
    }
    // dirty flag: 0x1 = viewModel changed, 0x2 = full rebind; higher bits record the branches taken in executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
