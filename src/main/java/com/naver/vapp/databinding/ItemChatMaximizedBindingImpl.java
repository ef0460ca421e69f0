package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.chat.ChatItemViewModel;

/**
 * Binds a ChatItemViewModel to the maximized chat item and routes clicks on the comment, sticker
 * and retry views to it. Bit 0x1 marks a model change, and bit 0x2 marks a full rebind that also
 * attaches the listeners.
 */
public class ItemChatMaximizedBindingImpl extends ItemChatMaximizedBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // userInfo has no binding tag, so it is looked up by id into slot 8, the last of the 9
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.z40, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener retryClickListener;
    @Nullable
    private final View.OnClickListener commentClickListener;
    @Nullable
    private final View.OnClickListener stickerClickListener;

    public ItemChatMaximizedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatMaximizedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.badge.setTag(null);
        this.comment.setTag(null);
        this.commentText.setTag(null);
        // The root layout is held only by this class, because the base class has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.retry.setTag(null);
        this.sticker.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // These source ids must match the cases in _internalCallbackOnClick: 1 comment, 2 sticker, 3 retry.
        retryClickListener = new OnClickListener(this, 3);
        commentClickListener = new OnClickListener(this, 1);
        stickerClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 check, so the next pass rebinds all values and the
                // listeners.
                mDirtyFlags = 0x2L;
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
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.chat.ChatItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.chat.ChatItemViewModel ViewModel) {
        // Only 0x1 is set here. Values are rebound, and the listeners stay as attached at the last
        // full rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each case copies mViewModel into a local once, so a model cleared between the check and the
     * call is never dereferenced. Clicks with no model are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.naver.vapp.ui.chat.ChatItemViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChatClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.naver.vapp.ui.chat.ChatItemViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStickerClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.naver.vapp.ui.chat.ChatItemViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRetryClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped under the lock, so changes made while binding set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatItemViewModel viewModel = mViewModel;
        java.lang.String commentTextValue = null;
        boolean stickerAnimated = false;
        java.lang.String stickerUrl = null;
        java.lang.String messageTime = null;
        java.lang.String badgeText = null;
        boolean retryVisible = false;
        float commentAlpha = 0f;
        java.lang.String senderName = null;
        int badgeBackground = 0;
        int commentTextVisibility = 0;
        int badgeVisibility = 0;
        int stickerVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean commentTextVisible = false;
                boolean badgeVisible = false;
                boolean stickerVisible = false;

                // A null model leaves texts null, flags false and the three visibilities GONE. It
                // also leaves alpha at 0f, which makes the comment fully transparent.
                if (viewModel != null) {
                    commentTextValue = viewModel.getDisplayText();
                    stickerAnimated = viewModel.isAnimatedSticker();
                    commentTextVisible = viewModel.hasText();
                    badgeVisible = viewModel.isBadgeVisible();
                    stickerUrl = viewModel.getStickerText(getRoot().getContext());
                    messageTime = viewModel.getMessageTime();
                    badgeText = viewModel.getBadgeText();
                    retryVisible = viewModel.isFailed();
                    commentAlpha = viewModel.getAlphaForStatus();
                    senderName = viewModel.getSenderName();
                    badgeBackground = viewModel.getBadgeIconRes();
                    stickerVisible = viewModel.hasSticker();
                }
                // record which branch each visibility expression took
                if ((dirtyFlags & 0x3L) != 0) {
                    if (commentTextVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (badgeVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (stickerVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                commentTextVisibility = commentTextVisible ? View.VISIBLE : View.GONE;
                badgeVisibility = badgeVisible ? View.VISIBLE : View.GONE;
                stickerVisibility = stickerVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Here badgeBackground is treated as a drawable resource id, and 0 removes the
            // background.
            this.badge.setBackgroundResource(badgeBackground);
            this.badge.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.badge, badgeText);
            this.commentText.setVisibility(commentTextVisibility);
            TextViewBindingAdapter.setText(this.commentText, commentTextValue);
            TextViewBindingAdapter.setText(this.name, senderName);
            BindingAdapters.setVisible(this.retry, retryVisible);
            this.sticker.setVisibility(stickerVisibility);
            Converter.bindStickerImage(this.sticker, stickerUrl, stickerAnimated);
            TextViewBindingAdapter.setText(this.time, messageTime);
            // View.setAlpha exists only from API 11, which is why the build SDK level is checked
            // first.
            if (getBuildSdkInt() >= 11) {
                this.comment.setAlpha(commentAlpha);
            }
        }
        // This block runs only after invalidateAll, because setViewModel never sets 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.comment.setOnClickListener(this.commentClickListener);
            this.retry.setOnClickListener(this.retryClickListener);
            this.sticker.setOnClickListener(this.stickerClickListener);
        }
    }
}
