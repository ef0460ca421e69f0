package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.vfan.board.CommentBodyTextView;
import com.naver.vapp.base.widget.vfan.board.CommentLikeView;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.Comment;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.comment.StickerImageView;

import tv.vlive.ui.viewmodel.ReplyViewModel;

/**
 * Click ids are 1 for the sticker badge, 2 for the reply text and 3 for the like view.
 */
public class ViewPostReplyBindingImpl extends ViewPostReplyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // name_layout has no binding expression, so it is found by id into slot 15 rather than by
        // tag.
        sViewsWithIds.put(R.id.name_layout, 15);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ViewPostReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 16 slots: 0 is the root, 1 to 14 are tagged views and 15 is name_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewPostReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the tag order in the layout. For example, slot 8 is the body
        // text and slot 11 is the like view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CommentBodyTextView) bindings[8]
            , (CommentLikeView) bindings[11]
            , (ImageView) bindings[4]
            , (ProfileImageView) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[13]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[6]
            , (View) bindings[12]
            , (StickerImageView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (View) bindings[14]
            );
        // The binding tags are cleared once the views are mapped. name_layout is skipped because
        // it was found by id.
        this.badgeImage.setTag(null);
        this.bodyText.setTag(null);
        this.likeView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.profileImage.setTag(null);
        this.nameText.setTag(null);
        this.nameDivider.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        this.stickerBadge.setTag(null);
        this.upDivider.setTag(null);
        this.stickerImage.setTag(null);
        this.countText.setTag(null);
        this.replyText.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is invalidate all. It is the only bit that sets click listeners, and it
                // also falls inside the 0x5 and 0x7 masks.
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
        // BR.viewModel and BR.replyFlag are the BR ids of viewModel and replyFlag
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((ReplyViewModel) variable);
        }
        else if (com.naver.vapp.BR.replyFlag == variableId) {
            setReplyFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReplyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setReplyFlag(@Nullable Boolean replyFlag) {
        this.replyFlag = replyFlag;
        synchronized(this) {
            // Bit 0x2 falls only under the 0x7 mask, so a replyFlag change refreshes just the
            // badge and name visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.replyFlag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Comment viewModelModel = null;
        Author viewModelAuthor = null;
        Sticker viewModelSticker = null;
        String viewModelBodyText = null;
        String viewModelDateText = null;
        String viewModelCountText = null;
        String viewModelReplyText = null;
        String viewModelStickerUrl = null;
        String viewModelNameText = null;
        boolean viewModelCelebComment = false;
        boolean viewModelLiked = false;
        boolean viewModelAnimatedSticker = false;
        int viewModelLikeCount = 0;
        int viewModelReplyTextColor = 0;
        int viewModelBackgroundColor = 0;
        int viewModelNameVisibility = 0;
        int replyTextVisibility = 0;
        int stickerBadgeVisibility = 0;
        int stickerVisibility = 0;
        int bodyTextVisibility = 0;
        int upDividerVisibility = 0;
        int shortDividerVisibility = 0;
        int longDividerVisibility = 0;
        int badgeVisibility = 0;
        synchronized(this) {
            // Copy and clear under the lock. Setters called during binding set the flags again and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyViewModel viewModel = this.viewModel;
        Boolean replyFlag = this.replyFlag;

        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x5 means the viewModel changed or everything was invalidated. With a null
            // model, the texts are null, colours are 0 and every flag is false.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean viewModelReplyTextVisible = false;
                boolean viewModelStickerBadgeVisible = false;
                boolean viewModelStickerVisible = false;
                boolean viewModelBodyTextVisible = false;

                if (viewModel != null) {
                    viewModelReplyTextVisible = viewModel.canTranslate();
                    viewModelLikeCount = viewModel.getEmotionCount();
                    viewModelBodyText = viewModel.getBodyText();
                    viewModelReplyTextColor = viewModel.getTextColor();
                    viewModelAnimatedSticker = viewModel.isStickerFlagged();
                    viewModelReplyText = viewModel.getTranslateLabel();
                    viewModelDateText = viewModel.getCreatedAtText();
                    viewModelCelebComment = viewModel.isCelebComment();
                    viewModelCountText = viewModel.getLevelText();
                    viewModelStickerBadgeVisible = viewModel.isStickerFlagged();
                    viewModelAuthor = viewModel.getAuthor();
                    viewModelModel = viewModel.model();
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                    viewModelStickerVisible = viewModel.hasSticker();
                    viewModelLiked = viewModel.isLikedByUser();
                    viewModelSticker = viewModel.getSticker();
                    viewModelBodyTextVisible = viewModel.hasBodyText();
                    viewModelStickerUrl = viewModel.getStickerUrl();
                    viewModelNameText = viewModel.getNickname();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                        // These higher bits go only into the local copy. mDirtyFlags is not
                        // changed by them.
                        dirtyFlags |= viewModelReplyTextVisible ?   0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= viewModelStickerBadgeVisible ?   0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= viewModelStickerVisible ?   0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= viewModelBodyTextVisible ?   0x100L : 0x80L;
                }

                // false maps to GONE, not INVISIBLE, so hidden parts take no space in the row.
                replyTextVisibility = viewModelReplyTextVisible ? View.VISIBLE : View.GONE;
                stickerBadgeVisibility = viewModelStickerBadgeVisible ? View.VISIBLE : View.GONE;
                stickerVisibility = viewModelStickerVisible ? View.VISIBLE : View.GONE;
                bodyTextVisibility = viewModelBodyTextVisible ? View.VISIBLE : View.GONE;

                boolean viewModelModelUpDivider = false;
                boolean viewModelModelShortDivider = false;
                boolean viewModelModelLongDivider = false;
                // The divider flags come from the Comment model. With a null model all three
                // dividers are hidden.
                if (viewModelModel != null) {
                    viewModelModelUpDivider = viewModelModel.isUpDivider();
                    viewModelModelShortDivider = viewModelModel.isShortDivider();
                    viewModelModelLongDivider = viewModelModel.isLongDivider();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= viewModelModelUpDivider ?   0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= viewModelModelShortDivider ?   0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= viewModelModelLongDivider ?   0x40L : 0x20L;
                }

                upDividerVisibility = viewModelModelUpDivider ? View.VISIBLE : View.GONE;
                shortDividerVisibility = viewModelModelShortDivider ? View.VISIBLE : View.GONE;
                longDividerVisibility = viewModelModelLongDivider ? View.VISIBLE : View.GONE;
            }

            // safeUnbox turns a null replyFlag into false.
            boolean replyFlagUnboxed = ViewDataBinding.safeUnbox(replyFlag);
            boolean viewModelBadgeVisible = false;
            if (viewModel != null) {
                viewModelBadgeVisible = viewModel.showChannelPlusBadge(replyFlagUnboxed);
                // If the model is null this stays 0, which equals View.VISIBLE. The name and
                // thumbnail then stay visible while the badge is hidden.
                viewModelNameVisibility = viewModel.getLevelVisibility(replyFlagUnboxed);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelBadgeVisible ?   0x10L : 0x8L;
            }
            badgeVisibility = viewModelBadgeVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.badgeImage.setVisibility(badgeVisibility);
            // The thumbnail and the name text always share one visibility value.
            this.thumbnailImage.setVisibility(viewModelNameVisibility);
            this.nameText.setVisibility(viewModelNameVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.bodyText.setVisibility(bodyTextVisibility);
            this.bodyText.setTextWrapper(viewModelBodyText);
            // The Comment model is stored as the tag on the like view and the profile image, so
            // other code can read it from the view.
            this.likeView.setTag(viewModelModel);
            this.likeView.setCelebComment(viewModelCelebComment);
            this.likeView.setIsLiked(viewModelLiked);
            this.likeView.setLikeCount(viewModelLikeCount);
            this.profileImage.setTag(viewModelModel);
            this.profileImage.setImageUrl(viewModelAuthor != null ? viewModelAuthor.getProfileImage() : null);
            TextViewBindingAdapter.setText(this.nameText, viewModelNameText);
            // The views and flags do not match by name: nameDivider follows the long-divider flag,
            // upDivider the short one, and bottomDivider the up one.
            this.nameDivider.setVisibility(longDividerVisibility);
            // A background colour of 0 comes from a null model and becomes a transparent
            // ColorDrawable.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelBackgroundColor));
            TextViewBindingAdapter.setText(this.dateText, viewModelDateText);
            this.stickerBadge.setVisibility(stickerBadgeVisibility);
            this.upDivider.setVisibility(shortDividerVisibility);
            this.stickerImage.setTag(viewModelSticker);
            this.stickerImage.setVisibility(stickerVisibility);
            // This runs on every model rebind, including when the URL is null because the model is
            // null.
            StickerImageView.bindStickerUrl(this.stickerImage, viewModelStickerUrl, viewModelAnimatedSticker);
            TextViewBindingAdapter.setText(this.countText, viewModelCountText);
            TextViewBindingAdapter.setText(this.replyText, viewModelReplyText);
            this.replyText.setTextColor(viewModelReplyTextColor);
            this.replyText.setVisibility(replyTextVisibility);
            this.bottomDivider.setVisibility(upDividerVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.likeView.setOnClickListener(mCallback3);
            this.stickerBadge.setOnClickListener(mCallback1);
            this.replyText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull1 = false;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull2 = false;
        ReplyViewModel viewModel = null;

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.onEditClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onDeleteClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReportClick();
                }
                break;
            }
        }
    }
    // 0x1: viewModel, 0x2: replyFlag, 0x4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
