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

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.extension.CommentModelExKt;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.UploadState;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;

/**
 * Concrete binding. Dirty bit 0x1 is the comment, 0x2 is the view model, and 0x4 means all views
 * need a full rebind.
 */
public class ItemPhotoChatOtherBindingImpl extends ItemPhotoChatOtherBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only this view has an id and no binding tag. It lands in slot 8 of the mapped array,
        // which is the infoLayout slot.
        sViewsWithIds.put(R.id.Qr, 8);
    }

    /**
     * Starts at -1 so every bit is set until invalidateAll resets the flags to the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private final View.OnClickListener mCallback5;

    @Nullable
    private final View.OnClickListener mCallback7;

    @Nullable
    private final View.OnClickListener mCallback6;

    @Nullable
    private final View.OnClickListener mCallback4;

    public ItemPhotoChatOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: tagged views fill 0 to 7, and the id-only view fills 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemPhotoChatOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[1]
            , (View) bindings[4]
            , (ProfileImageView) bindings[2]
            , (TextView) bindings[7]
            );
        // Tags are cleared once the views are mapped so they are not taken as binding tags again.
        this.contentLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.gifBadge.setTag(null);
        this.image.setTag(null);
        this.nameText.setTag(null);
        this.overlay.setTag(null);
        this.profileImage.setTag(null);
        this.timestampText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks one-time setup work: click listeners, content descriptions and the
                // official profile type.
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
        // 96 and 142 are the ids for the comment and view model variables. Any other id returns
        // false so the caller knows it was not applied.
        if (96 == variableId) {
            setComment((CommentModel) variable);
        }
        else if (142 == variableId) {
            setViewModel((ChannelChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable CommentModel Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // The flag is set under the lock, so a concurrent executeBindings either sees the bit
            // or runs again after requestRebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChannelChatViewModel ViewModel) {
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
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // The name text and the profile image both lead to clickProfile.
            case 1: {
                // localize variables for thread safety
                CommentModel comment = mComment;
                ChannelChatViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickProfile(comment);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CommentModel comment = mComment;
                ChannelChatViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickProfile(comment);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CommentModel comment = mComment;
                ChannelChatViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickPhoto(comment);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                CommentModel comment = mComment;
                ChannelChatViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.downloadPhoto(comment);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so changes made during
            // binding stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userProfileImage = null;
        CommentModel comment = mComment;
        String nameComment = null;
        ChannelChatViewModel viewModel = mViewModel;
        String timestampString = null;
        boolean uploadNotCompleted = false;
        boolean uploadCompleted = false;
        boolean ViewModelIsMyComment = false;
        boolean ViewModelIsCompletedByOthers = false;
        boolean ViewModelHasValidPhoto = false;

        // 0x7 means any bit is set. The view-model checks take the comment as an argument, so they
        // are recomputed whenever either variable changes.
        if ((dirtyFlags & 0x7L) != 0) {
            // Fields derived from the comment only (0x1 or 0x4) skip the view model. The time and
            // name helpers receive null when there is no comment.
            if ((dirtyFlags & 0x5L) != 0) {
                UploadState uploadState = null;
                if (comment != null) {
                    uploadState = comment.getUploadState();
                    userProfileImage = comment.getUserProfileImage();
                }
                timestampString = CommentModelExKt.getTimeText(comment, this.getRoot().getContext());
                nameComment = CommentModelExKt.getDisplayName(comment);
                // the timestamp shows once the upload is completed, the overlay until then
                uploadCompleted = uploadState == UploadState.COMPLETED;
                uploadNotCompleted = uploadState != UploadState.COMPLETED;
            }

            // With no view model, all three flags stay false. That hides the download button and
            // the gif badge.
            if (viewModel != null) {
                ViewModelIsMyComment = viewModel.isMyComment(comment);
                ViewModelIsCompletedByOthers = viewModel.isCompletedByOthers(comment);
                ViewModelHasValidPhoto = viewModel.hasValidPhoto(comment);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Always true on supported SDKs. It resets the descriptions to null.
                if (getBuildSdkInt() >= 4) {
                    this.downloadButton.setContentDescription(null);
                    this.gifBadge.setContentDescription(null);
                    this.image.setContentDescription(null);
                }
                this.downloadButton.setOnClickListener(mCallback5);
                this.image.setOnClickListener(mCallback6);
                this.nameText.setOnClickListener(mCallback4);
                this.profileImage.setOnClickListener(mCallback7);
            // Every profile image in this layout is shown as the STAR official type.
            this.profileImage.setOfficialProfileType(OfficialProfileType.STAR);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.downloadButton, ViewModelIsCompletedByOthers);
            BindingAdapters.setVisible(this.gifBadge, ViewModelHasValidPhoto);
            BindingAdapters.setChatPhoto(this.image, comment, ViewModelIsMyComment);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameComment);
            // A null upload state also counts as not completed, so the overlay shows and the
            // timestamp hides.
            BindingAdapters.setVisible(this.overlay, uploadNotCompleted);
            ProfileImageView.bindImageUrl(this.profileImage, userProfileImage);
            TextViewBindingAdapter.setText(this.timestampText, timestampString);
            BindingAdapters.setVisible(this.timestampText, uploadCompleted);
        }
    }
}
