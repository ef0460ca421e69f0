package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds an audio chat row: upload progress, retry and duration. It passes clicks and play taps to
 * ChannelChatViewModel.
 */
public class ItemAudioChatMeBindingImpl extends ItemAudioChatMeBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener, com.naver.vapp.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        
        sViewsWithIds = new android.util.SparseIntArray();
        // infoLayout has an id but nothing bound to it, so it is found only through this entry
        // (slot 6) and its tag is never cleared.
        sViewsWithIds.put(R.id.Qr, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback18;

    public ItemAudioChatMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 to 6. Slot 0 is the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private ItemAudioChatMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.audio.AudioPlayView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (com.naver.vapp.base.widget.CircularProgressView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.audioView.setTag(null);
        this.container.setTag(null);
        this.loadingView.setTag(null);
        this.overlay.setTag(null);
        this.retryView.setTag(null);
        this.timestampView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.naver.vapp.generated.callback.Function0(this, 4);
        mCallback16 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means a full refresh: listeners are attached and the comment values are
                // bound.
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
            // The flags are cleared under the lock, so a change during binding schedules another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String commentFormattedTime = null;
        long commentExtensionControllerGetDurationAttachmentInfoChatAudio0 = 0;
        com.naver.vapp.model.vfan.comment.ChatAudio commentExtensionControllerGetDurationAttachmentInfoChatAudio = null;
        com.naver.vapp.model.comment.UploadState commentGetUploadState = null;
        boolean commentExtensionControllerGetDurationAttachmentInfoChatAudio00 = false;
        boolean commentGetUploadStateCOMPLETED = false;
        com.naver.vapp.model.vfan.comment.ChatAttachment commentGetAttachment = null;
        boolean commentGetUploadStateFAILED = false;
        boolean commentGetUploadStateUPLOADING = false;
        com.naver.vapp.model.vfan.comment.AttachmentInfo commentGetAttachmentAttachmentInfo = null;
        com.naver.vapp.model.comment.CommentModel comment = mComment;


        // 0x5 is comment changed or full refresh. A view-model-only change (0x2) alters nothing
        // visible, because the view model is read only inside the callbacks.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null comment leaves the upload state null. Then only the overlay is visible,
                // because null is not COMPLETED, and the duration becomes 0.
                if (comment != null) {
                    // read comment.getUploadState()
                    commentGetUploadState = comment.getUploadState();
                    // read comment.getAttachment()
                    commentGetAttachment = comment.getAttachment();
                }


                // read comment.getFormattedTime(context)
                commentFormattedTime = com.naver.vapp.base.extension.CommentModelExKt.getTimeText(comment, getRoot().getContext());


                // read comment.getUploadState() == UploadState.UPLOADING
                commentGetUploadStateUPLOADING = commentGetUploadState == com.naver.vapp.model.comment.UploadState.UPLOADING;
                // read comment.getUploadState() == UploadState.FAILED
                commentGetUploadStateFAILED = commentGetUploadState == com.naver.vapp.model.comment.UploadState.FAILED;
                // read comment.getUploadState() == UploadState.COMPLETED
                commentGetUploadStateCOMPLETED = commentGetUploadState == com.naver.vapp.model.comment.UploadState.COMPLETED;
                // read comment.getUploadState() != UploadState.COMPLETED
                commentExtensionControllerGetDurationAttachmentInfoChatAudio00 = (commentGetUploadState) != (com.naver.vapp.model.comment.UploadState.COMPLETED);


            // Each missing step in the attachment, info and audio chain gives 0L duration, not an
            // exception.
            if (commentGetAttachment != null) {
                // read attachment.attachmentInfo
                commentGetAttachmentAttachmentInfo = commentGetAttachment.getAttachmentInfo();
            }


            if (commentGetAttachmentAttachmentInfo != null) {
                // read attachmentInfo.audio
                commentExtensionControllerGetDurationAttachmentInfoChatAudio = commentGetAttachmentAttachmentInfo.getAudio();
            }


                // read attachment?.attachmentInfo?.audio?.duration ?: 0L
                commentExtensionControllerGetDurationAttachmentInfoChatAudio0 = (commentExtensionControllerGetDurationAttachmentInfoChatAudio != null) ? commentExtensionControllerGetDurationAttachmentInfoChatAudio.getDuration() : 0L;

        }
        // Listeners are set once, on a full refresh. They read mComment and mViewModel when fired.
        if ((dirtyFlags & 0x4L) != 0) {

            this.audioView.setOnClickListener(this.mCallback16);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setOnPlayClicked(this.audioView, this.mCallback18);
            this.loadingView.setOnClickListener(this.mCallback15);
            this.retryView.setOnClickListener(this.mCallback17);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.retryView.setContentDescription(null);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setAudioDuration(this.audioView, commentExtensionControllerGetDurationAttachmentInfoChatAudio0);
            // Progress and visibility share one flag, so the spinner runs only while it is shown.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setStartProgress(this.loadingView, commentGetUploadStateUPLOADING);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.loadingView, commentGetUploadStateUPLOADING);
            // The overlay stays visible for every state except COMPLETED, including a null state.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.overlay, commentExtensionControllerGetDurationAttachmentInfoChatAudio00);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.retryView, commentGetUploadStateFAILED);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampView, commentFormattedTime);
            // The timestamp is shown only after the upload completes, and retry only after it
            // fails.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.timestampView, commentGetUploadStateCOMPLETED);
        }
    }
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
        com.naver.vapp.model.comment.CommentModel comment = mComment;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.playAudio(comment);
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is retryView, which is shown only when the upload state is FAILED.
            case 1: {
                com.naver.vapp.model.comment.CommentModel comment = mComment;
                com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRetryClick(comment);
                }
                break;
            }
            // Id 2 is loadingView, which is shown only while the upload state is UPLOADING.
            case 2: {
                com.naver.vapp.model.comment.CommentModel comment = mComment;
                com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.cancelUpload(comment);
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
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
