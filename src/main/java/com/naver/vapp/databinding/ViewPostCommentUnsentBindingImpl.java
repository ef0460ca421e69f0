package com.naver.vapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.feature.board.detail.entity.UnsentComment;
import com.naver.vapp.R;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.comment.StickerImageView;

import tv.vlive.ui.viewmodel.UnsentViewModel;

/**
 * Binds the unsent-comment row to an UnsentViewModel and a celebComment flag, and routes clicks on
 * the name, the unfold icon and the status text back to the view model.
 */
public class ViewPostCommentUnsentBindingImpl extends ViewPostCommentUnsentBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.entire_comment_layout, 13);
        sViewsWithIds.put(R.id.name_layout, 14);
        sViewsWithIds.put(R.id.time, 15);
        sViewsWithIds.put(R.id.comment_layout, 16);
        sViewsWithIds.put(R.id.reaction, 17);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;
    // 0x1: viewModel, 0x2: celebComment, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ViewPostCommentUnsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 here is the size of the bindings array. It has to stay in step with the highest
        // index used in the constructor below, which is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewPostCommentUnsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.naver.vapp.base.widget.vfan.board.CommentLikeView) bindings[12]
            , (com.naver.vapp.base.widget.vfan.board.CommentReplyView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.peldatia.vfan.customview.board.NameWithLevelTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.flexbox.FlexboxLayout) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.naver.vapp.ui.comment.StickerImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clearing the tags removes the layout markers used during mapping. Several of these tags
        // are later reused to carry the model or sticker object.
        this.badgeImage.setTag(null);
        this.contentText.setTag(null);
        this.likeView.setTag(null);
        this.replyView.setTag(null);
        this.profileImage.setTag(null);
        this.menuButton.setTag(null);
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.nameView.setTag(null);
        this.unfoldIcon.setTag(null);
        this.stickerContainer.setTag(null);
        this.stickerView.setTag(null);
        this.statusText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Starts with every flag dirty, so the first executeBindings pass fills all views and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because every bit test in executeBindings includes
                // 0x4. A full rebind therefore refreshes all groups.
                mDirtyFlags = 0x4L;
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
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((UnsentViewModel) variable);
        }
        else if (com.naver.vapp.BR.celebComment == variableId) {
            setCelebComment((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UnsentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 only marks views derived from the view model as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCelebComment(boolean CelebComment) {
        this.mCelebComment = CelebComment;
        synchronized(this) {
            // Bit 0x2 is tested only through the 0x7 mask. Changing celebComment therefore
            // refreshes just the badge and level visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.celebComment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super constructor was given 0 local
        // fields. Changes inside the view model do not trigger a rebind on their own; a setter has
        // to be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs during binding
            // sets fresh bits, which schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnsentViewModel viewModel = mViewModel;
        boolean celebComment = mCelebComment;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelTranslateLabel = null;
        java.lang.String viewModelAuthorNickname = null;
        java.lang.String viewModelStickerUrl = null;
        int viewModelEmotionCount = 0;
        int viewModelAuthorLevel = 0;
        int viewModelReplyCount = 0;
        int viewModelBackgroundColor = 0;
        boolean viewModelIsTranslateAllowed2 = false;
        boolean viewModelIsFolded = false;
        boolean viewModelIsMenuVisible = false;
        boolean viewModelHasSticker = false;
        boolean viewModelIsStickerVisible = false;
        boolean viewModelIsCelebComment2 = false;
        boolean viewModelIsOptionVisible = false;
        boolean viewModelIsLiked2 = false;
        boolean viewModelIsNormal = false;
        boolean viewModelShouldHideIfEmpty = false;
        Author viewModelAuthor = null;
        UnsentComment viewModelModel = null;
        Sticker viewModelSticker = null;
        boolean viewModelIsLevelVisible = false;
        boolean viewModelIsChannelPlusMember = false;
        int statusTextVisibility = 0;
        int translateLayoutVisibility = 0;
        int menuButtonVisibility = 0;
        int stickerContainerVisibility = 0;
        int stickerViewVisibility = 0;
        int unfoldIconVisibility = 0;
        int contentTextVisibility = 0;
        int badgeImageVisibility = 0;

        // Any of bits 0x1, 0x2 or 0x4 means at least the badge and level views need recomputing.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // When the view model is null, every value keeps its default: null text, zero
                // counts and false flags. As a result, every optional view becomes GONE.
                if (viewModel != null) {
                    viewModelIsTranslateAllowed2 = viewModel.isTranslatable2();
                    viewModelContent = viewModel.getBodyText();
                    viewModelEmotionCount = viewModel.getEmotionCount2();
                    viewModelIsFolded = viewModel.isFolded();
                    viewModelIsMenuVisible = viewModel.isNotRestricted();
                    viewModelAuthorLevel = viewModel.getAuthorLevel();
                    viewModelHasSticker = viewModel.hasStickerFlag();
                    viewModelIsStickerVisible = viewModel.hasSticker();
                    viewModelTranslateLabel = viewModel.getTranslateLabel();
                    viewModelAuthorNickname = viewModel.getAuthorNickname();
                    viewModelIsCelebComment2 = viewModel.isCelebComment2();
                    viewModelAuthor = viewModel.getAuthor3();
                    viewModelModel = viewModel.model();
                    viewModelReplyCount = viewModel.getReplyCount();
                    viewModelIsOptionVisible = viewModel.hasSticker();
                    viewModelIsLiked2 = viewModel.isLiked2();
                    viewModelIsNormal = viewModel.isNormal();
                    viewModelSticker = viewModel.getSticker2();
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                    viewModelShouldHideIfEmpty = viewModel.hasBody();
                    viewModelStickerUrl = viewModel.getStickerUrl();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelIsTranslateAllowed2) {
                            // The bits from 0x8 upward record which branch each conditional took.
                            // Nothing after this point reads them; only the low three bits drive
                            // the updates.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelIsMenuVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelIsStickerVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelIsOptionVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelIsNormal) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelShouldHideIfEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Note the pairing of flags to views: the translate flag drives statusText, the
                // option flag drives stickerView, isNormal drives unfoldIcon, and
                // shouldHideIfEmpty makes contentText VISIBLE when true.
                statusTextVisibility = viewModelIsTranslateAllowed2 ? View.VISIBLE : View.GONE;
                boolean viewModelIsNotFolded = !viewModelIsFolded;
                menuButtonVisibility = viewModelIsMenuVisible ? View.VISIBLE : View.GONE;
                stickerContainerVisibility = viewModelIsStickerVisible ? View.VISIBLE : View.GONE;
                stickerViewVisibility = viewModelIsOptionVisible ? View.VISIBLE : View.GONE;
                unfoldIconVisibility = viewModelIsNormal ? View.VISIBLE : View.GONE;
                contentTextVisibility = viewModelShouldHideIfEmpty ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelIsNotFolded) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // translateLayout is shown only while the comment is not folded.
                translateLayoutVisibility = viewModelIsNotFolded ? View.VISIBLE : View.GONE;
            }
                if (viewModel != null) {
                    // This call depends on both celebComment and the view model, which is why it
                    // runs outside the 0x5 block and is guarded by the wider 0x7 mask.
                    viewModelIsLevelVisible = viewModel.isLevelVisible(celebComment);
                    viewModelIsChannelPlusMember = viewModel.isChannelPlusMember(celebComment);
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsChannelPlusMember) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            badgeImageVisibility = viewModelIsChannelPlusMember ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.badgeImage.setVisibility(badgeImageVisibility);
            this.nameView.setShowLevel(viewModelIsLevelVisible);
        }
        // The 0x5 mask means these views refresh only when the view model or a full rebind changed
        // them. A celebComment change alone leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, viewModelContent);
            this.contentText.setVisibility(contentTextVisibility);
            // The like, reply and profile views carry the comment model in their tag. This lets
            // their own handlers find which comment was tapped.
            this.likeView.setTag(viewModelModel);
            this.likeView.setCelebComment(viewModelIsCelebComment2);
            this.likeView.setLikeCount(viewModelEmotionCount);
            this.likeView.setIsLiked(viewModelIsLiked2);
            this.replyView.setTag(viewModelModel);
            this.replyView.setCelebComment(viewModelIsCelebComment2);
            this.replyView.setReplyCount(viewModelReplyCount);
            this.profileImage.setImageUrl(viewModelAuthor != null ? viewModelAuthor.getProfileImage() : null);
            this.profileImage.setTag(viewModelModel);
            this.menuButton.setVisibility(menuButtonVisibility);
            // An int color is wrapped into a drawable. A value of 0 yields a fully transparent
            // background.
            ViewBindingAdapter.setBackground(this.rootLayout3, Converters.convertColorToDrawable(viewModelBackgroundColor));
            TextViewBindingAdapter.setText(this.nameView, viewModelAuthorNickname);
            this.nameView.setLevel(viewModelAuthorLevel);
            this.unfoldIcon.setVisibility(unfoldIconVisibility);
            this.stickerContainer.setVisibility(stickerContainerVisibility);
            this.stickerView.setVisibility(stickerViewVisibility);
            this.stickerView.setTag(viewModelSticker);
            StickerImageView.bindStickerUrl(this.stickerView, viewModelStickerUrl, viewModelHasSticker);
            TextViewBindingAdapter.setText(this.statusText, viewModelTranslateLabel);
            this.statusText.setVisibility(statusTextVisibility);
            this.footerLayout.setVisibility(translateLayoutVisibility);
        }
        // Listeners are attached only on a full rebind, because they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nameView.setOnClickListener(mCallback7);
            this.unfoldIcon.setOnClickListener(mCallback8);
            this.statusText.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                UnsentViewModel viewModel = mViewModel;
                // The view model is read into a local once, so a concurrent setViewModel(null)
                // cannot cause a null call between the check and the use. A click with no view
                // model does nothing.
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.fireSecondActionEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                UnsentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.fireThirdActionEvent();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                UnsentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.fireFirstActionEvent();
                }
                break;
            }
        }
    }
}
