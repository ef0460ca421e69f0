package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemUserTextChatOtherBindingImpl extends ItemUserTextChatOtherBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemUserTextChatOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUserTextChatOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array order comes from the layout's view tags: index 0 is the root, 1
        // nameView, 2 timestampView, 3 contentLayout, 4 textView, 5 stickerView. Reordering the
        // casts without changing the layout swaps views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags after mapping leaves them free, and setRootTag then marks the
        // root so bind() can find this binding again.
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.stickerView.setTag(null);
        this.textView.setTag(null);
        this.timestampView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "bind everything" flag; executeBindings tests it alone to attach the
                // click listeners once, and masks 0x5 and 0x7 include it so a full invalidate also
                // refreshes text and visibility.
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
        // Ids 96 and 142 are the generated BR ids for comment and viewModel; any other id returns
        // false so callers can tell the variable does not belong to this layout.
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
        // The flags are read and reset under the lock so a setter running during binding sets new
        // bits that trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.model.comment.CommentModel comment = mComment;
        com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
        java.lang.String commentChatText = null;
        java.lang.String commentDisplayName = null;
        java.lang.String commentTimestampText = null;
        com.naver.vapp.model.store.main.StickerModel commentSticker = null;
        boolean viewModelIsStickerCommentComment = false;
        boolean viewModelIsTextCommentComment = false;

        // 0x7 means any of comment, viewModel or full invalidate; sticker/text visibility depends
        // on both variables, so it is recomputed when either changes.
        if ((dirtyFlags & 0x7L) != 0) {
            // Text, name, timestamp and sticker depend only on comment (0x1) or a full invalidate
            // (0x4), so a view-model change alone skips them.
            if ((dirtyFlags & 0x5L) != 0) {
                // The CommentModelExKt helpers are called even when comment is null; only the
                // sticker read is guarded here.
                commentChatText = com.naver.vapp.base.extension.CommentModelExKt.getDisplayText(comment, getRoot().getContext());
                commentDisplayName = com.naver.vapp.base.extension.CommentModelExKt.getDisplayName(comment);
                commentTimestampText = com.naver.vapp.base.extension.CommentModelExKt.getTimestampText(comment, getRoot().getContext());
                if (comment != null) {
                    // read comment.sticker
                    commentSticker = comment.getSticker();
                }
            }

            // With no view model both visibility flags stay false, hiding stickerView and
            // textView.
            if (viewModel != null) {
                // read viewModel.isStickerComment(comment)
                viewModelIsStickerCommentComment = viewModel.isStickerComment(comment);
                // read viewModel.isTextComment(comment)
                viewModelIsTextCommentComment = viewModel.isTextComment(comment);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentLayout.setOnClickListener(mCallback2);
            this.nameView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, commentDisplayName);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setSticker(this.stickerView, commentSticker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, commentChatText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampView, commentTimestampText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.stickerView, viewModelIsStickerCommentComment);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.textView, viewModelIsTextCommentComment);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // comment
                com.naver.vapp.model.comment.CommentModel comment = mComment;
                // viewModel
                com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Fields are copied into locals first so a concurrent setter cannot null the view
                // model between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickProfile(comment);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // comment
                com.naver.vapp.model.comment.CommentModel comment = mComment;
                // viewModel
                com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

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
