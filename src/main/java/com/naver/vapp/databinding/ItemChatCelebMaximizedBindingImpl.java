package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.chat.ChatItemViewModel;
import com.naver.vapp.ui.chat.LiveChatBindableStatic;

/**
 * Implements the listener so that all three click listeners funnel into _internalCallbackOnClick,
 * told apart by source id.
 */
public class ItemChatCelebMaximizedBindingImpl extends ItemChatCelebMaximizedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views have ids but no binding expressions. They take slots 11 and 12, after
        // the bound views in 0 to 10, so mapBindings is called with 13.
        sViewsWithIds.put(R.id.z40, 11);
        sViewsWithIds.put(R.id.tZ, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    private final View.OnClickListener mStickerClickListener;
    @Nullable
    private final View.OnClickListener mRetryClickListener;
    @Nullable
    private final View.OnClickListener mCommentClickListener;

    public ItemChatCelebMaximizedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must equal the highest index used in bindings plus one, or the casts below fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemChatCelebMaximizedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (ProfileImageView) bindings[2]
                , (LinearLayout) bindings[10]
                , (StickerImageView) bindings[9]
                , (TextView) bindings[5]
                , (ImageView) bindings[12]
                , (FrameLayout) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[11]
        );
        this.badge.setTag(null);
        this.comment.setTag(null);
        this.commentText.setTag(null);
        // bindings[0] is the root layout. It is kept private and is not exposed by the abstract
        // class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.profileImage.setTag(null);
        this.retry.setTag(null);
        this.sticker.setTag(null);
        this.time.setTag(null);
        this.translatedHolder.setTag(null);
        this.translatedText.setTag(null);
        setRootTag(root);
        // listeners
        mStickerClickListener = new OnClickListener(this, 2);
        mRetryClickListener = new OnClickListener(this, 3);
        mCommentClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set. Click listeners and the dark-theme flag are applied only under
            // this bit, and the 0x3 mask still covers it.
            mDirtyFlags = 0x2L;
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
        // BR.viewModel must match notifyPropertyChanged(BR.viewModel) in setViewModel. Any other id returns false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((ChatItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setViewModel that arrives mid-pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSenderName = null;
        String viewModelUserId = null;
        ChatItemViewModel viewModel = mViewModel;
        int viewModelIsMineViewVISIBLEViewGONE = 0;
        String viewModelStickerText = null;
        String viewModelDisplayText = null;
        boolean viewModelIsAnimatedSticker = false;
        float viewModelGetAlphaForStatus = 0f;
        int viewModelHasTextViewVISIBLEViewGONE = 0;
        boolean viewModelHasText = false;
        int viewModelHasLinkViewVISIBLEViewGONE = 0;
        boolean viewModelIsFailed = false;
        String viewModelLinkUrl = null;
        int viewModelHasStickerViewVISIBLEViewGONE = 0;
        boolean viewModelHasSticker = false;
        int viewModelBadgeIconRes = 0;
        boolean viewModelHasLink = false;
        String viewModelProfileImageUrl = null;
        String viewModelBadgeText = null;
        boolean viewModelIsMine = false;

        // With a null viewModel the defaults stay: null texts, false flags, alpha 0f (the comment
        // becomes fully transparent) and badge resource 0.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.hasLink
                viewModelHasLink = viewModel.hasLink();
                // read viewModel.displayText
                viewModelDisplayText = viewModel.getDisplayText();
                // read viewModel.senderName
                viewModelSenderName = viewModel.getSenderName();
                // read viewModel.animatedSticker
                viewModelIsAnimatedSticker = viewModel.isAnimatedSticker();
                // read viewModel.hasText
                viewModelHasText = viewModel.hasText();
                // read viewModel.mine
                viewModelIsMine = viewModel.isMine();
                // read viewModel.profileImageUrl
                viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                // read viewModel.userId
                viewModelUserId = viewModel.getUserId();
                // read viewModel.badgeText
                viewModelBadgeText = viewModel.getBadgeText();
                // read viewModel.failed
                viewModelIsFailed = viewModel.isFailed();
                // read viewModel.alphaForStatus
                viewModelGetAlphaForStatus = viewModel.getAlphaForStatus();
                // read viewModel.linkUrl
                viewModelLinkUrl = viewModel.getLinkUrl();
                // read viewModel.hasSticker
                viewModelHasSticker = viewModel.hasSticker();
                // read viewModel.badgeIconRes
                viewModelBadgeIconRes = viewModel.getBadgeIconRes();
                // read viewModel.getStickerText(context)
                viewModelStickerText = viewModel.getStickerText(getRoot().getContext());
            }
            // The high bits 0x4 to 0x200 only record branches. Nothing below reads them, because
            // every branch is recomputed under 0x3.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelHasLink) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelHasText) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsMine) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelHasSticker) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.hasText ? View.VISIBLE : View.GONE
            viewModelHasTextViewVISIBLEViewGONE = ((viewModelHasText) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read viewModel.mine ? View.VISIBLE : View.GONE
            viewModelIsMineViewVISIBLEViewGONE = ((viewModelIsMine) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read viewModel.hasLink ? View.VISIBLE : View.GONE
            viewModelHasLinkViewVISIBLEViewGONE = ((viewModelHasLink) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read viewModel.hasSticker ? View.VISIBLE : View.GONE
            viewModelHasStickerViewVISIBLEViewGONE = ((viewModelHasSticker) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A resource id of 0 clears the badge background.
            this.badge.setBackgroundResource(viewModelBadgeIconRes);
            TextViewBindingAdapter.setText(this.badge, viewModelBadgeText);
            this.badge.setVisibility(viewModelIsMineViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.commentText, viewModelDisplayText);
            this.commentText.setVisibility(viewModelHasTextViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.name, viewModelSenderName);
            ProfileImageView.bindImageUrl(this.profileImage, viewModelProfileImageUrl);
            BindingAdapters.setVisible(this.retry, viewModelIsFailed);
            this.sticker.setVisibility(viewModelHasStickerViewVISIBLEViewGONE);
            Converter.bindStickerImage(this.sticker, viewModelStickerText, viewModelIsAnimatedSticker);
            TextViewBindingAdapter.setText(this.time, viewModelUserId);
            this.translatedHolder.setVisibility(viewModelHasLinkViewVISIBLEViewGONE);
            LiveChatBindableStatic.setLeadingTranslatedText(this.translatedText, viewModelLinkUrl);
            // Alpha is applied only when the build SDK is 11 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.comment.setAlpha(viewModelGetAlphaForStatus);
            }
        }
        // This runs only on a full rebind (the constructor or invalidateAll). setViewModel sets
        // only 0x1, so listeners are attached once and are not reset.
        if ((dirtyFlags & 0x2L) != 0) {

            this.comment.setOnClickListener(mCommentClickListener);

            // The profile image is always given the non-dark theme in this layout.
            ProfileImageView.bindDarkTheme(this.profileImage, false);
            this.retry.setOnClickListener(mRetryClickListener);
            this.sticker.setOnClickListener(mStickerClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ChatItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onChatClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ChatItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStickerClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ChatItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRetryClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): viewModel.mine ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.mine ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.hasText ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.hasText ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.hasSticker ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.hasSticker ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.hasLink ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.hasLink ? View.VISIBLE : View.GONE
    flag mapping end*/
}
