package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.extension.CommentModelExKt;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.UploadState;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;

/**
 * Bit 0 is the comment, bit 1 the chat view model and bit 2 the click listeners; each view group
 * is redrawn only when the bits it depends on are set.
 */
public class ItemUserTextChatMeBindingImpl extends ItemUserTextChatMeBinding implements OnClickListener.Listener {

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
    private final ConstraintLayout rootLayout;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener contentClickListener;
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;

    private long mDirtyFlags = -1L;

    public ItemUserTextChatMeBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Seven slots: 0 root, 1 retry, 2 loading, 3 timestamp, 4 content layout, 5 text, 6
        // sticker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemUserTextChatMeBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (StickerImageView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        this.contentLayout.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryView.setTag(null);
        this.stickerView.setTag(null);
        this.textView.setTag(null);
        this.timestampView.setTag(null);
        setRootTag(root);
        // listeners
        contentClickListener = new OnClickListener(this, 2);
        retryClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the listener bit is set, yet mask 5 and mask 7 both include bit 2, so every
            // view is redrawn on invalidation.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (96 == variableId) {
            setComment((CommentModel) variable);
        } else if (142 == variableId) {
            setChatViewModel((ChannelChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable CommentModel comment) {
        this.mComment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setChatViewModel(
        @Nullable ChannelChatViewModel chatViewModel) {
        this.mChatViewModel = chatViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // comment
                CommentModel comment = mComment;
                // chatViewModel
                ChannelChatViewModel chatViewModel = mChatViewModel;
                // chatViewModel != null
                boolean chatViewModelJavaLangObjectNull = false;


                chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
                // Clicks are dropped while no chat view model is bound; a null comment is still
                // passed on.
                if (chatViewModelJavaLangObjectNull) {


                    chatViewModel.onRetryClick(comment);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // comment
                CommentModel comment = mComment;
                // chatViewModel
                ChannelChatViewModel chatViewModel = mChatViewModel;
                // chatViewModel != null
                boolean chatViewModelJavaLangObjectNull = false;


                chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
                if (chatViewModelJavaLangObjectNull) {


                    chatViewModel.clickComment(comment);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // chatViewModel
        ChannelChatViewModel chatViewModel = mChatViewModel;
        // chatViewModel.isStickerComment(comment)
        boolean visibleSticker = false;
        // loadingVisible
        boolean loadingVisible = false;
        // text shown in textView
        java.lang.String commentText = null;
        // visibleComplete
        boolean visibleComplete = false;
        // comment.getUploadState()
        UploadState commentGetUploadState = null;
        // retryVisible
        boolean retryVisible = false;
        // comment.getSticker()
        StickerModel commentGetSticker = null;
        // comment
        CommentModel comment = mComment;
        // text shown in timestampView
        java.lang.String timestampText = null;
        // chatViewModel.isTextComment(comment)
        boolean visibleText = false;
        // chatViewModel != null
        boolean chatViewModelJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 5 means the comment or an invalidation; the upload state and texts depend only
            // on the comment, so a view model change alone does not recompute them.
            if ((dirtyFlags & 0x5L) != 0) {

                if (comment != null) {
                    // read comment.uploadState
                    commentGetUploadState = comment.getUploadState();
                    // read comment.sticker
                    commentGetSticker = comment.getSticker();
                }
                // These helpers are called even when comment is null, so they must accept a null
                // comment.
                timestampText = CommentModelExKt.getTimestampText(comment, getRoot().getContext());
                commentText = CommentModelExKt.getMessageText(comment, getRoot().getContext());
                // read UploadState.UPLOADING == comment.uploadState
                loadingVisible = (commentGetUploadState) == (UploadState.UPLOADING);
                // read UploadState.FAILED == comment.uploadState
                retryVisible = (commentGetUploadState) == (UploadState.FAILED);
                // read UploadState.COMPLETED == comment.uploadState
                visibleComplete = (commentGetUploadState) == (UploadState.COMPLETED);
            }




            chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
            if (chatViewModelJavaLangObjectNull) {



                // Sticker and text visibility need both the comment and the view model, so they
                // use mask 7 and stay false while no view model is bound.
                visibleSticker = chatViewModel.isStickerComment(comment);



                visibleText = chatViewModel.isTextComment(comment);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisible(this.loadingView, loadingVisible);
            BindingAdapters.setVisible(this.retryView, retryVisible);
            BindingAdapters.setSticker(this.stickerView, commentGetSticker);
            TextViewBindingAdapter.setText(this.textView, commentText);
            TextViewBindingAdapter.setText(this.timestampView, timestampText);
            BindingAdapters.setVisible(this.timestampView, visibleComplete);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(contentClickListener);
            this.retryView.setOnClickListener(retryClickListener);
            // Content descriptions are cleared only on SDK 4 and above, where this call exists.
            if (getBuildSdkInt() >= 4) {
                this.loadingView.setContentDescription(null);
                this.retryView.setContentDescription(null);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisible(this.stickerView, visibleSticker);
            BindingAdapters.setVisible(this.textView, visibleText);
        }
    }
    // flag mapping
    // flag 0 (0x1L): comment
    // flag 1 (0x2L): chatViewModel
    // flag mapping end
}
