package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds one admin text chat row to a CommentModel and a ChannelChatViewModel. It receives clicks
 * from four views and link taps from two text views, and passes each to the view model.
 */
public class ItemAdminTextChatOtherBindingImpl extends ItemAdminTextChatOtherBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener, com.naver.vapp.generated.callback.onLinkSpanClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        
        // These two views have ids but no bound expressions. They are looked up only by id, at
        // array slots 13 and 14, which are the two Barrier arguments passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kW, 13);
        sViewsWithIds.put(R.id.db, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final com.naver.vapp.base.widget.FeedBodyTextView.onLinkSpanClickListener mCallback6;
    @Nullable
    private final com.naver.vapp.base.widget.FeedBodyTextView.onLinkSpanClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemAdminTextChatOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the size of the bindings array, slots 0 to 14. It must cover every index used
        // below, including slots 13 and 14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludedLayouts, sViewsWithIds));
    }
    private ItemAdminTextChatOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[3]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[12]
            , (com.naver.vapp.base.widget.FeedBodyTextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (com.naver.vapp.base.widget.FeedBodyTextView) bindings[9]
            );
        // Clearing the tags drops the markers used to locate each view while mapping bindings, so
        // a tag set later by the app is not misread. The two barriers are never tagged, so they
        // are skipped.
        this.btnTranslate.setTag(null);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.profileView.setTag(null);
        this.stickerView.setTag(null);
        this.textView.setTag(null);
        this.timestampView.setTag(null);
        this.translateIcon.setTag(null);
        this.translateIndicator.setTag(null);
        this.translateTextLayout.setTag(null);
        this.translatedText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        // Link-span ids 4 and 5 belong to textView and translatedText. Both lead to the same
        // view-model call.
        mCallback6 = new com.naver.vapp.generated.callback.onLinkSpanClickListener(this, 4);
        mCallback7 = new com.naver.vapp.generated.callback.onLinkSpanClickListener(this, 5);
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // This sets only bit 0x4, which executeBindings treats as a full refresh: it attaches
        // every listener and also satisfies the 0x5 and 0x7 checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, rather than OR-ing, replaces whatever flags were pending, because a
                // full rebind already covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued and executeBindings has not yet cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96 and 142 are the variable ids this layout accepts. Any other id returns false, so the
        // caller knows the variable was not taken.
        if (96 == variableId) {
            setComment((com.naver.vapp.model.comment.CommentModel) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.naver.vapp.model.comment.CommentModel Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x1 marks the comment as changed. It feeds both the 0x5 and 0x7 checks in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed. It reaches only the 0x7 block, because
            // comment-only values do not depend on the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false because no bound value is an observable field here. Changes arrive
        // only through the two setters.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBackgroundColor = 0;
        boolean viewModelIsTranslatedWithTextComment = false;
        com.naver.vapp.model.store.main.StickerModel commentGetSticker = null;
        boolean viewModelIsStickerCommentComment = false;
        com.naver.vapp.model.comment.CommentModel comment = mComment;
        boolean viewModelGetTranslateStateNEED_TRANSLATE = false;
        com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
        java.lang.String commentUserProfileImage = null;
        com.naver.vapp.model.vfan.post.OfficialProfileType commentGetOfficialProfileTypeOFFICIAL = null;
        java.lang.String commentUserName = null;
        java.lang.String commentText = null;
        java.lang.String commentTimestamp = null;
        int commentIsMeViewIdRDrawableAE = 0;
        android.graphics.drawable.Drawable commentlayoutContextGetDrawableViewAndroidDrawableAE = null;
        boolean viewModelGetTranslateStateTRANSLATING = false;
        com.naver.vapp.ui.channeltab.channelhome.chat.etc.CommentTranslateState viewModelGetTranslateStateComment = null;
        boolean viewModelIsTextCommentComment = false;
        int commentform = 0;
        java.lang.String commentTranslateText = null;
        boolean commentIsMe = false;
        boolean commentToNotBoolean1NOT_APPLICABLE = false;

        // 0x7 is true for any change, whether comment, view model or full refresh. Values that
        // depend on both inputs are read here.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 is comment changed or full refresh. A view-model-only change skips these comment
            // reads and leaves the views they feed untouched.
            if ((dirtyFlags & 0x5L) != 0) {
                // read comment.getFormattedTime(context)
                commentTimestamp = com.naver.vapp.base.extension.CommentModelExKt.getTimeText(comment, getRoot().getContext());
                // read comment.isMe()
                commentIsMe = comment != null && com.naver.vapp.shared.extension.CommentModelExKt.isMine(comment);
                // read comment.getTranslateText()
                commentTranslateText = com.naver.vapp.base.extension.CommentModelExKt.getTranslationText(comment);
                // read comment.getOfficialProfileType()
                commentGetOfficialProfileTypeOFFICIAL = com.naver.vapp.base.extension.CommentModelExKt.getOfficialProfileType(comment);
                // read comment.getUserName()
                commentUserName = com.naver.vapp.base.extension.CommentModelExKt.getDisplayName(comment);

                // These bits are set on the local copy only. The checks below test only 0x4, 0x5
                // and 0x7, so these bits alter none of them.
                if(commentIsMe) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }

                // A null comment leaves the profile image and sticker null, so the views below are
                // bound with null.
                if (comment != null) {
                    // read comment.getUserProfileImage()
                    commentUserProfileImage = comment.getUserProfileImage();
                    // read comment.getSticker()
                    commentGetSticker = comment.getSticker();
                }

                // The name colour and the bubble background both follow isMe. The two always
                // switch together.
                commentform = commentIsMe ? androidx.databinding.ViewDataBinding.getColorFromResource(nameView, R.color.Vj) : androidx.databinding.ViewDataBinding.getColorFromResource(nameView, R.color.ma);

                commentIsMeViewIdRDrawableAE = commentIsMe ? R.drawable.AE : R.drawable.yE;
                commentlayoutContextGetDrawableViewAndroidDrawableAE = androidx.appcompat.content.res.AppCompatResources.getDrawable(contentLayout.getContext(), commentIsMeViewIdRDrawableAE);
            }

            // read comment.getDisplayText(context)
            commentText = com.naver.vapp.base.extension.CommentModelExKt.getDisplayText(comment, getRoot().getContext());

            // With no view model, every flag stays false and the background colour stays 0. All
            // translate and sticker views are then bound as not visible.
            if (viewModel != null) {
                viewModelIsStickerCommentComment = viewModel.isStickerComment(comment);
                viewModelBackgroundColor = viewModel.getBackgroundColor();
                viewModelIsTranslatedWithTextComment = viewModel.isTranslatedWithText(comment);
                viewModelIsTextCommentComment = viewModel.isTextComment(comment);
                viewModelGetTranslateStateComment = viewModel.getTranslateState(comment);
            }

            // read getTranslateState(comment) == TRANSLATING
            viewModelGetTranslateStateTRANSLATING = viewModelGetTranslateStateComment == com.naver.vapp.ui.channeltab.channelhome.chat.etc.CommentTranslateState.TRANSLATING;

            // read getTranslateState(comment) == NEED_TRANSLATE
            viewModelGetTranslateStateNEED_TRANSLATE = viewModelGetTranslateStateComment == com.naver.vapp.ui.channeltab.channelhome.chat.etc.CommentTranslateState.NEED_TRANSLATE;

            // read getTranslateState(comment) != NOT_APPLICABLE
            commentToNotBoolean1NOT_APPLICABLE = (viewModelGetTranslateStateComment) != (com.naver.vapp.ui.channeltab.channelhome.chat.etc.CommentTranslateState.NOT_APPLICABLE);
        }
        // Listeners are attached only on a full refresh. They read mComment and mViewModel when
        // clicked, so they never need rebinding after a setter.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnTranslate.setOnClickListener(this.mCallback2);
            this.contentLayout.setOnClickListener(this.mCallback3);
            this.nameView.setOnClickListener(this.mCallback4);
            this.profileView.setOnClickListener(this.mCallback5);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setOnHyperLinkClick(this.textView, this.mCallback6);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setOnHyperLinkClick(this.translatedText, this.mCallback7);
            // Content descriptions need SDK 4 or later, so older SDKs skip this.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.translateIcon.setContentDescription(null);
                this.translateIndicator.setContentDescription(null);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.btnTranslate, viewModelGetTranslateStateNEED_TRANSLATE);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.divider, commentToNotBoolean1NOT_APPLICABLE);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.stickerView, viewModelIsStickerCommentComment);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.textView, viewModelIsTextCommentComment);
            // The body text depends on the comment, and its colour input on the view model, so it
            // sits in the 0x7 block.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setPostText(this.textView, commentText, viewModelBackgroundColor);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.translateIcon, viewModelIsTranslatedWithTextComment);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.translateIndicator, viewModelGetTranslateStateTRANSLATING);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.translateTextLayout, commentToNotBoolean1NOT_APPLICABLE);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.translatedText, viewModelIsTranslatedWithTextComment);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, commentlayoutContextGetDrawableViewAndroidDrawableAE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, commentUserName);
            this.nameView.setTextColor(commentform);
            this.profileView.setOfficialProfileType(commentGetOfficialProfileTypeOFFICIAL);
            this.profileView.setImageUrl(commentUserProfileImage);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setSticker(this.stickerView, commentGetSticker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampView, commentTimestamp);
            // 19 is passed through unchanged to setTranslatedText.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setTranslatedText(this.translatedText, commentTranslateText, 19);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is nameView. It makes the same profile call as id 2, profileView.
            case 1: {
                com.naver.vapp.model.comment.CommentModel comment = mComment;
                com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickProfile(comment);
                }
                break;
            }
            case 2: {
                com.naver.vapp.model.comment.CommentModel comment = mComment;
                com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickProfile(comment);
                }
                break;
            }
            case 3: {
                com.naver.vapp.model.comment.CommentModel comment = mComment;
                com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickComment(comment);
                }
                break;
            }
            // Id 6 is btnTranslate, which is shown only while the state is NEED_TRANSLATE.
            case 6: {
                com.naver.vapp.model.comment.CommentModel comment = mComment;
                com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.translateComment(comment);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnLinkSpanClick(int sourceId , java.lang.String callbackArg_0) {
        switch(sourceId) {
            case 4: {
                com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickHyperLink(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickHyperLink(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * All bits are set until the constructor calls invalidateAll, which narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
