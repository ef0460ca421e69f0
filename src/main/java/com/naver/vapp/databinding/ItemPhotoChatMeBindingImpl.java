package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Also acts as the click dispatcher for the four generated listeners, which are told apart by
 * their source ids 1 to 4.
 */
public class ItemPhotoChatMeBindingImpl extends ItemPhotoChatMeBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Qr, 7);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ItemPhotoChatMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses an 8-slot array; infoLayout has only an id and no binding tag, so it is mapped to
        // slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPhotoChatMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (com.naver.vapp.base.widget.CircularProgressView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.gifBadge.setTag(null);
        this.image.setTag(null);
        this.loading.setTag(null);
        this.overlay.setTag(null);
        this.retry.setTag(null);
        this.timestamp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is the full-invalidation bit, because flags 0x1 and 0x2 already belong
                // to the comment and the view model.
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
        // The ids 96 and 142 must match the ids passed to notifyPropertyChanged in the two
        // setters.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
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
            mDirtyFlags = 0;
        }
        com.naver.vapp.model.comment.CommentModel comment = mComment;
        com.naver.vapp.model.comment.UploadState videoCommentCommentUploadState = null;
        java.lang.String boolVarvideoCommentBindHms = null;
        boolean boolVarvideoCommentIsFailed = false;
        boolean videoCommentIsCompleted = false;
        boolean videoCommentNotCompleted = false;
        com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
        boolean boolVarget = false;
        boolean boolVarhasSavedExternalFile = false;
        boolean videoCommentIsUpload = false;

        // Mask 0x7 covers any change; values that depend on the view model also need the comment,
        // so they are read on either change.
        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 means the comment changed or everything is invalidated; a null comment
            // gives a null upload state, which is never COMPLETED, so the overlay is shown and the
            // timestamp is hidden.
            if ((dirtyFlags & 0x5L) != 0) {

                if (comment != null) {
                    // read comment.uploadState
                    videoCommentCommentUploadState = comment.getUploadState();
                }


                // read CommentModelExKt.getTimestampText(comment, context)
                boolVarvideoCommentBindHms = com.naver.vapp.base.extension.CommentModelExKt.getTimestampText(comment, getRoot().getContext());


                boolVarvideoCommentIsFailed = (videoCommentCommentUploadState) == (com.naver.vapp.model.comment.UploadState.FAILED);
                videoCommentIsCompleted = (videoCommentCommentUploadState) == (com.naver.vapp.model.comment.UploadState.COMPLETED);
                videoCommentNotCompleted = (videoCommentCommentUploadState) != (com.naver.vapp.model.comment.UploadState.COMPLETED);
                videoCommentIsUpload = (videoCommentCommentUploadState) == (com.naver.vapp.model.comment.UploadState.UPLOADING);
            }

                if (viewModel != null) {
                    // read viewModel.isMyComment(comment)
                    boolVarget = viewModel.isMyComment(comment);
                    // read viewModel.hasValidPhoto(comment)
                    boolVarhasSavedExternalFile = viewModel.hasValidPhoto(comment);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Content descriptions are cleared only when the build SDK is at least API 4.
                if(getBuildSdkInt() >= 4) {
                    this.gifBadge.setContentDescription(null);
                    this.image.setContentDescription(null);
                    this.retry.setContentDescription(null);
                }

            // Listeners are attached only on a full invalidation, because the callback objects are
            // final and read mViewModel and mComment when they fire.
            this.image.setOnClickListener(mCallback5);
            this.loading.setOnClickListener(mCallback4);
            this.overlay.setOnClickListener(mCallback6);
            this.retry.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.gifBadge, boolVarhasSavedExternalFile);
            // The photo is bound with both the comment and the ownership flag, so it is refreshed
            // when either variable changes.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setChatPhoto(this.image, comment, boolVarget);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setStartProgress(this.loading, videoCommentIsUpload);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.loading, videoCommentIsUpload);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.overlay, videoCommentNotCompleted);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.retry, boolVarvideoCommentIsFailed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, boolVarvideoCommentBindHms);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.timestamp, videoCommentIsCompleted);
        }
    }
    /**
     * Reads the current fields when the click happens; a null view model turns the click into a
     * no-op, while a null comment is passed through.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
        // comment
        com.naver.vapp.model.comment.CommentModel comment = mComment;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRetryClick(comment);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.cancelUpload(comment);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickComment(comment);
                }
                break;
            }
            // The overlay (id 4) and the image (id 3) both open the comment.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickComment(comment);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
