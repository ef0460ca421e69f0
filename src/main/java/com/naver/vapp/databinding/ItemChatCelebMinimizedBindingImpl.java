package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.chat.ChatItemViewModel;
import com.naver.vapp.ui.chat.LiveChatBindableStatic;

/**
 * Binds one ChatItemViewModel to the minimized celebrity chat item and forwards clicks on the
 * container, sticker and retry views to it. Dirty bit 0x1 means the view model changed. Bit 0x2
 * means a full rebind, which also attaches the click listeners.
 */
public class ItemChatCelebMinimizedBindingImpl extends ItemChatCelebMinimizedBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry no binding tag, so mapBindings finds them by id and stores them in
        // slots 11 to 13. Every slot must stay below the 14 passed to mapBindings.
        sViewsWithIds.put(R.id.Em, 11);
        sViewsWithIds.put(R.id.z40, 12);
        sViewsWithIds.put(R.id.tZ, 13);
    }
    /**
     * All bits start set, and the constructor's invalidateAll then narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener stickerClickListener;
    @Nullable
    private final View.OnClickListener retryClickListener;
    @Nullable
    private final View.OnClickListener containerClickListener;

    public ItemChatCelebMinimizedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemChatCelebMinimizedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The layout tags only serve to locate views during mapBindings. They are cleared once
        // every view is stored.
        this.badge.setTag(null);
        this.comment.setTag(null);
        this.commentText.setTag(null);
        this.container.setTag(null);
        this.name.setTag(null);
        this.profileImage.setTag(null);
        this.retry.setTag(null);
        this.sticker.setTag(null);
        this.time.setTag(null);
        this.translatedHolder.setTag(null);
        this.translatedText.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 container, 2
        // sticker, 3 retry. Changing an id here requires changing the matching case.
        retryClickListener = new OnClickListener(this, 3);
        containerClickListener = new OnClickListener(this, 1);
        stickerClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing into them. 0x2 alone still passes the
                // 0x3 check in executeBindings, so every value and every listener is rebound.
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
        // BR.viewModel is the only variable id this layout accepts. Any other id returns false and leaves
        // the binding unchanged.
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
        // The field is written before the flag so the scheduled pass reads the new model. Only bit
        // 0x1 is set, so a pass caused by this alone updates content but does not re-attach click
        // listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, since the local field count is 0, so field changes never
     * trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so a model cleared
        // meanwhile is never dereferenced. Clicks with no model are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.naver.vapp.ui.chat.ChatItemViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChatClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.naver.vapp.ui.chat.ChatItemViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStickerClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.naver.vapp.ui.chat.ChatItemViewModel viewModel = mViewModel;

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
        // Taking and zeroing the flags under the lock means a setViewModel call made during this
        // pass sets fresh bits and gets its own pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatItemViewModel viewModel = mViewModel;
        boolean translationVisible = false;
        java.lang.String commentTextValue = null;
        boolean stickerAnimated = false;
        java.lang.String stickerUrl = null;
        java.lang.String profileImageUrl = null;
        java.lang.String messageTime = null;
        java.lang.String badgeText = null;
        boolean retryVisible = false;
        java.lang.String senderName = null;
        java.lang.String translatedTextValue = null;
        int badgeBackground = 0;
        int commentTextVisibility = 0;
        int badgeVisibility = 0;
        int stickerVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean commentTextVisible = false;
                boolean badgeVisible = false;
                boolean stickerVisible = false;

                // With a null model every value keeps its default: null texts, false flags,
                // background 0, and GONE for the three visibilities derived below.
                if (viewModel != null) {
                    translationVisible = viewModel.isTranslationVisible();
                    commentTextValue = viewModel.getDisplayText();
                    stickerAnimated = viewModel.isAnimatedSticker();
                    commentTextVisible = viewModel.hasText();
                    badgeVisible = viewModel.isBadgeVisible();
                    // The sticker URL needs a Context, which is taken from the root view.
                    stickerUrl = viewModel.getStickerText(getRoot().getContext());
                    profileImageUrl = viewModel.getProfileImageUrl();
                    messageTime = viewModel.getMessageTime();
                    badgeText = viewModel.getBadgeText();
                    retryVisible = viewModel.isFailed();
                    senderName = viewModel.getSenderName();
                    translatedTextValue = viewModel.getTranslatedText();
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
            // badgeBackground is the badge's drawable resource (premium or default).
            this.badge.setBackgroundResource(badgeBackground);
            this.badge.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.badge, badgeText);
            this.commentText.setVisibility(commentTextVisibility);
            // The comment text goes through bindLeadingText together with the whole model, not
            // through a plain setText.
            LiveChatBindableStatic.setLeadingText(this.commentText, commentTextValue, viewModel);
            TextViewBindingAdapter.setText(this.name, senderName);
            ProfileImageView.bindImageUrl(this.profileImage, profileImageUrl);
            BindingAdapters.setVisible(this.retry, retryVisible);
            this.sticker.setVisibility(stickerVisibility);
            Converter.bindStickerImage(this.sticker, stickerUrl, stickerAnimated);
            TextViewBindingAdapter.setText(this.time, messageTime);
            BindingAdapters.setVisible(this.translatedHolder, translationVisible);
            LiveChatBindableStatic.setLeadingTranslatedText(this.translatedText, translatedTextValue);
        }
        // Only a full invalidation reaches this block. A view model swap (0x1) keeps the listeners
        // already attached, and those read mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(this.containerClickListener);
            // The dark theme is fixed to false for this item.
            ProfileImageView.bindDarkTheme(this.profileImage, false);
            this.retry.setOnClickListener(this.retryClickListener);
            this.sticker.setOnClickListener(this.stickerClickListener);
        }
    }
}
