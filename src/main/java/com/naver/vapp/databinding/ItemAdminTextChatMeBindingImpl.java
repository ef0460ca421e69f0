package com.naver.vapp.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.extension.CommentModelExKt;
import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.generated.callback.onLinkSpanClickListener;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.UploadState;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;

public class ItemAdminTextChatMeBindingImpl extends ItemAdminTextChatMeBinding implements OnClickListener.Listener, onLinkSpanClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final FeedBodyTextView.onLinkSpanClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;

    public ItemAdminTextChatMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemAdminTextChatMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array comes from mapping seven views under the root, so indices 0 to 6 are
        // valid. Index 0 is the root layout; the others are passed in the order this base
        // constructor expects: content, loading, retry, sticker, text, timestamp.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (ImageView) bindings[2], (ImageView) bindings[1], (StickerImageView) bindings[6], (FeedBodyTextView) bindings[5], (TextView) bindings[3]);
        // Start with every bit set so nothing counts as clean before the first bind; invalidateAll
        // below then narrows the flags to the one-time bit.
        this.mDirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryView.setTag(null);
        this.stickerView.setTag(null);
        this.textView.setTag(null);
        this.timestampView.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 pick the branch in onClick3 (1 is retry, 2 is a content tap), and 3
        // is routed to onLinkSpanClick. They must stay in step with those methods.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback3 = new onLinkSpanClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setComment(@Nullable CommentModel Comment) {
        this.mComment = Comment;
        synchronized (this) {
            // Bit 1 marks the comment as changed. The flag is set under the lock because
            // executeBindings reads and clears it under the same monitor.
            this.mDirtyFlags |= 1;
        }
        // 96 is the comment variable id; setVariable maps the same id back to this setter.
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChannelChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 marks the view model as changed, and 142 is its variable id, the same one
            // setVariable checks.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CommentModel comment;
        ChannelChatViewModel viewModel;
        boolean nonNull;
        // Each case reads the current fields when the click happens, so a rebind with a new
        // comment is reflected at once. With a null view model, clicks are dropped, and a null
        // comment is passed through unchanged.
        switch (sourceId) {
            case 1:
                comment = this.mComment;
                viewModel = this.mViewModel;
                nonNull = viewModel != null;
                if (nonNull) {
                    viewModel.onRetryClick(comment);
                    return;
                }
                return;
            case 2:
                comment = this.mComment;
                viewModel = this.mViewModel;
                nonNull = viewModel != null;
                if (nonNull) {
                    viewModel.clickComment(comment);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        String commentText = null;
        long dirtyFlags = 0;
        boolean isStickerComment = false;
        int backgroundColorResId = 0;
        boolean isTextComment = false;
        synchronized (this) {
            // Take a snapshot of the flags and clear them in one locked step, so a setter that
            // runs during the bind raises a new bit and triggers a later pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isUploading = false;
        boolean isCompleted = false;
        boolean isFailed = false;
        StickerModel sticker = null;
        Drawable chat_me_least_one_highlighted = null;
        String postText = null;
        CommentModel comment = this.mComment;
        ChannelChatViewModel viewModel = this.mViewModel;
        // dirty bits: 1 = comment, 2 = view model, 4 = one-time bindings
        if ((dirtyFlags & 7) != 0) {
            boolean containsHighlight = false;
            if ((dirtyFlags & 5) != 0) {
                UploadState uploadState = null;
                // A null comment leaves uploadState null, so the loading, retry and timestamp
                // views all end up hidden and the sticker is set to null.
                if (comment != null) {
                    uploadState = comment.getUploadState();
                    sticker = comment.getSticker();
                }

                postText = CommentModelExKt.getChatTimestamp(comment, this.getRoot().getContext());
                containsHighlight = CommentModelExKt.hasHighlight(comment);
                if ((dirtyFlags & 5) != 0) {
                    dirtyFlags |= containsHighlight ? 16 : 8;
                }

                isUploading = uploadState == UploadState.UPLOADING;
                isFailed = uploadState == UploadState.FAILED;
                isCompleted = uploadState == UploadState.COMPLETED;
                Context context = this.contentLayout.getContext();
                int backgroundResId;
                // The background follows hasHighlight: highlighted comments get the highlighted
                // drawable and all others get the plain one.
                if (containsHighlight) {
                    backgroundResId = R.drawable.chat_me_highlighted_background;
                } else {
                    backgroundResId = R.drawable.chat_me_background;
                }

                Drawable contentLayoutDrawable = AppCompatResources.getDrawable(context, backgroundResId);
                chat_me_least_one_highlighted = contentLayoutDrawable;
            }

            // This runs for view model changes too, because the text colour comes from the view
            // model. A null view model hides both the sticker and text views and passes a colour
            // resource id of 0.
            String postText1 = CommentModelExKt.getPostText(comment, this.getRoot().getContext());
            if (viewModel != null) {
                isStickerComment = viewModel.isStickerComment(comment);
                isTextComment = viewModel.isTextComment(comment);
                backgroundColorResId = viewModel.getBackgroundColor();
            }

            commentText = postText1;
        }

        if ((5 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, chat_me_least_one_highlighted);
            BindingAdapters.setVisible(this.loadingView, isUploading);
            BindingAdapters.setVisible(this.retryView, isFailed);
            BindingAdapters.setSticker(this.stickerView, sticker);
            TextViewBindingAdapter.setText(this.timestampView, postText);
            BindingAdapters.setVisible(this.timestampView, isCompleted);
        }
        // Listeners and content descriptions are set only on the first bind or after
        // invalidateAll. They read mComment and mViewModel when fired, so they do not need to be
        // set again on each change.
        if ((4 & dirtyFlags) != 0) {
            this.contentLayout.setOnClickListener(this.mCallback2);
            this.retryView.setOnClickListener(this.mCallback1);
            BindingAdapters.setOnHyperLinkClick(this.textView, this.mCallback3);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.loadingView.setContentDescription(null);
                this.retryView.setContentDescription(null);
            }
        }
        if ((7 & dirtyFlags) != 0) {
            BindingAdapters.setVisible(this.stickerView, isStickerComment);
            BindingAdapters.setVisible(this.textView, isTextComment);
            BindingAdapters.setPostText(this.textView, commentText, backgroundColorResId);
        }
    }

    @Override
    public final void _internalCallbackOnLinkSpanClick(int sourceId, String callbackArg_0) {
        ChannelChatViewModel viewModel = this.mViewModel;
        // A link tap is ignored while the view model is null. The source id is not checked,
        // because mCallback3 is the only link callback.
        if (viewModel != null) {
            viewModel.clickHyperLink(callbackArg_0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the one-time bit is set here. Because the comment checks use mask 5, this still
            // rebinds every comment-driven view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 96:
                setComment((CommentModel) variable);
                break;
            case 142:
                setViewModel((ChannelChatViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }
}
