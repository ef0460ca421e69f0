package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.extension.CommentModelExKt;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.audio.AudioPlayView;
import com.naver.vapp.generated.callback.Function0;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.UploadState;
import com.naver.vapp.model.vfan.comment.AttachmentInfo;
import com.naver.vapp.model.vfan.comment.ChatAttachment;
import com.naver.vapp.model.vfan.comment.ChatAudio;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;

import kotlin.Unit;

/**
 * Fills the audio chat row from a CommentModel and sends play and profile clicks to the
 * ChannelChatViewModel.
 */
public class ItemAudioChatOtherBindingImpl extends ItemAudioChatOtherBinding implements Function0.Listener, OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback19;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback21;

    public ItemAudioChatOtherBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemAudioChatOtherBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AudioPlayView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (View) bindings[4], (ProfileImageView) bindings[1], (TextView) bindings[5]);
        // All bits are set until invalidateAll narrows the mask to the listener bit below.
        this.mDirtyFlags = -1;
        this.audio.setTag(null);
        this.container.setTag(null);
        this.name.setTag(null);
        this.overlay.setTag(null);
        this.profile.setTag(null);
        this.timestamp.setTag(null);
        setRootTag(view);
        // Callback ids 1, 2 and 3 are the sourceId values switched on in the click and invoke
        // handlers.
        this.mCallback19 = new Function0(this, 3);
        this.mCallback20 = new OnClickListener(this, 1);
        this.mCallback21 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set here, so the next pass attaches the listeners; comment-driven
            // views wait until bit 1 is set by setComment.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override // com.naver.vapp.databinding.ItemAudioChatOtherBinding
    public void setComment(@Nullable CommentModel commentModel) {
        this.comment = commentModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Variable id 96 must match the id checked in setVariable.
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override // com.naver.vapp.databinding.ItemAudioChatOtherBinding
    public void setViewModel(@Nullable ChannelChatViewModel channelChatViewModel) {
        this.viewModel = channelChatViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override // com.naver.vapp.generated.callback.Function0.Listener
    public final Unit _internalCallbackInvoke(int sourceId) {
        CommentModel commentModel = this.comment;
        ChannelChatViewModel channelChatViewModel = this.viewModel;
        boolean hasViewModel = false;
        if (channelChatViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            channelChatViewModel.playAudio(commentModel);
            return null;
        }
        return null;
    }

    @Override // com.naver.vapp.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CommentModel commentModel;
        ChannelChatViewModel channelChatViewModel;
        if (sourceId != 1) {
            if (sourceId == 2) {
                commentModel = this.comment;
                channelChatViewModel = this.viewModel;
                if (channelChatViewModel != null) {
                    channelChatViewModel.clickProfile(commentModel);
                }
            }
        } else {
            commentModel = this.comment;
            channelChatViewModel = this.viewModel;
            if (channelChatViewModel != null) {
                channelChatViewModel.clickProfile(commentModel);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String timestampText;
        String nameText = null;
        UploadState uploadState;
        ChatAttachment chatAttachment;
        ChatAudio chatAudio = null;
        long duration;
        String profileImageUrl;
        boolean overlayVisible = false;
        boolean timestampVisible;
        // Flags are read and cleared under the lock so a setter running concurrently is picked up
        // on the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommentModel commentModel = this.comment;
        // Mask 5 is the comment bit (1) plus the initial bit (4), so this block runs on the first
        // bind and on every comment change.
        if ((dirtyFlags & 5) != 0) {
            if (commentModel != null) {
                uploadState = commentModel.getUploadState();
                profileImageUrl = commentModel.getUserProfileImage();
                chatAttachment = commentModel.getAttachment();
            } else {
                uploadState = null;
                profileImageUrl = null;
                chatAttachment = null;
            }
            timestampText = CommentModelExKt.getTimeText(commentModel, getRoot().getContext());
            nameText = CommentModelExKt.getDisplayName(commentModel);
            // A null upload state counts as not completed: the timestamp is hidden and the overlay
            // shown.
            timestampVisible = uploadState == UploadState.COMPLETED;
            if (uploadState != UploadState.COMPLETED) {
                overlayVisible = true;
            }
            AttachmentInfo attachmentInfo = chatAttachment != null ? chatAttachment.getAttachmentInfo() : null;
            if (attachmentInfo != null) {
                chatAudio = attachmentInfo.getAudio();
            }
            // A missing attachment, attachment info or audio gives a duration of 0.
            duration = chatAudio != null ? chatAudio.getDuration() : 0;
        } else {
            duration = 0;
            profileImageUrl = null;
            timestampText = null;
            timestampVisible = false;
        }
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setAudioDuration(this.audio, duration);
            TextViewBindingAdapter.setText(this.name, nameText);
            BindingAdapters.setVisible(this.overlay, overlayVisible);
            ProfileImageView.bindImageUrl(this.profile, profileImageUrl);
            TextViewBindingAdapter.setText(this.timestamp, timestampText);
            BindingAdapters.setVisible(this.timestamp, timestampVisible);
        }
        // Listeners and the STAR profile type are set only on full invalidation because they do
        // not depend on either variable.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setOnPlayClicked(this.audio, this.mCallback19);
            this.name.setOnClickListener(this.mCallback21);
            this.profile.setOnClickListener(this.mCallback20);
            this.profile.setOfficialProfileType(OfficialProfileType.STAR);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for unknown ids so the caller knows the variable was not applied.
        if (96 == variableId) {
            setComment((CommentModel) variable);
            return true;
        } else if (142 != variableId) {
            return false;
        } else {
            setViewModel((ChannelChatViewModel) variable);
            return true;
        }
    }
}
